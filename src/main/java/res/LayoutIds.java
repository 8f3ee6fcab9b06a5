/*
 * One field holding the language screen's layout id.
 */
package res;

/**
 * Layout resource ids that LanguageActivity reads, from the generated R.
 */
public abstract class LayoutIds {

        public static int activityLanguage = com.selrilor.schedule.R.layout.activity_language;
}
