/*
 * Four style resource IDs as mutable static ints, each named by its hex value.
 */
package app.resources2;

public abstract class StyleIds {
    public static int style_7f140004 = 2132017156;
    public static int style_7f140236 = 2132017718;
    public static int style_7f140242 = 2132017730;
    public static int style_7f140243 = 2132017731;
}
