// Stand-in for the native-ads template's style holder (not the real library): built empty.
package app.templates;

public class TemplateStyles {
    public static class TemplateStylesBuilder {
        public TemplateStyles build() {
            return new TemplateStyles();
        }
    }
}
