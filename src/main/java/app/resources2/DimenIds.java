/*
 * Dimension resource IDs as public, non-final static ints on an abstract class; each name ends in
 * its value in hex, e.g. dimen_7f0702aa is 0x7f0702aa = 2131165866, with gaps where entries are
 * absent.
 */
package app.resources2;

public abstract class DimenIds {
    public static int dimen_7f0702aa = 2131165866;
    public static int dimen_7f0702ab = 2131165867;
    public static int dimen_7f0702bd = 2131165885;
    public static int dimen_7f0702be = 2131165886;
    public static int dimen_7f0702ca = 2131165898;
    public static int dimen_7f0702cb = 2131165899;
    public static int dimen_7f0702cf = 2131165903;
    public static int dimen_7f0702d0 = 2131165904;
    public static int dimen_7f0702d1 = 2131165905;
    public static int dimen_7f070607 = 2131166727;
    public static int dimen_7f070608 = 2131166728;
    public static int dimen_7f07060a = 2131166730;
    public static int dimen_7f07060b = 2131166731;
}
