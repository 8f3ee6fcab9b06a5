/*
 * Drawable resource IDs held as public static int fields of an abstract class that has no methods,
 * read by class name. Each suffix is the field's value in hexadecimal, e.g. drawable_7f080059 is
 * 0x7f080059 = 2131230809. Values climb in declaration order and skip numbers that have no entry,
 * such as 0x7f08005a. Because the fields are not final, any class can overwrite one, and every
 * later read in that process sees the new number; they also cannot be switch case labels.
 */
package app.resources2;

public abstract class DrawableIds {
    public static int drawable_7f080059 = 2131230809;
    public static int drawable_7f08005b = 2131230811;
    public static int drawable_7f08005c = 2131230812;
    public static int drawable_7f08005d = 2131230813;
    public static int drawable_7f080060 = 2131230816;
    public static int drawable_7f080061 = 2131230817;
    public static int drawable_7f080062 = 2131230818;
    public static int drawable_7f080063 = 2131230819;
    public static int drawable_7f080068 = 2131230824;
    public static int drawable_7f080069 = 2131230825;
    public static int drawable_7f08006a = 2131230826;
    public static int drawable_7f08006c = 2131230828;
    public static int drawable_7f08006d = 2131230829;
    public static int drawable_7f08006e = 2131230830;
    public static int drawable_7f080071 = 2131230833;
    public static int drawable_7f080073 = 2131230835;
    public static int drawable_7f080074 = 2131230836;
    public static int drawable_7f080076 = 2131230838;
    public static int drawable_7f080077 = 2131230839;
    public static int drawable_7f080078 = 2131230840;
    public static int drawable_7f08007e = 2131230846;
    public static int drawable_7f080089 = 2131230857;
    public static int drawable_7f08008a = 2131230858;
    public static int drawable_7f08008b = 2131230859;
    public static int drawable_7f08008c = 2131230860;
    public static int drawable_7f08008d = 2131230861;

    /**
     * The list resumes after the blank line at 0x7f080093 = 2131230867, skipping 0x7f08008e
     * through 0x7f080092; 0x7f08009d is also absent further down.
     */
    public static int drawable_7f080093 = 2131230867;
    public static int drawable_7f080094 = 2131230868;
    public static int drawable_7f080095 = 2131230869;
    public static int drawable_7f080096 = 2131230870;
    public static int drawable_7f080097 = 2131230871;
    public static int drawable_7f080098 = 2131230872;
    public static int drawable_7f080099 = 2131230873;
    public static int drawable_7f08009a = 2131230874;
    public static int drawable_7f08009b = 2131230875;
    public static int drawable_7f08009c = 2131230876;
    public static int drawable_7f08009e = 2131230878;
    public static int drawable_7f08009f = 2131230879;
    public static int drawable_7f0800a0 = 2131230880;
    public static int drawable_7f0800a1 = 2131230881;
    public static int drawable_7f0800a2 = 2131230882;
    public static int drawable_7f0800a3 = 2131230883;
    public static int drawable_7f0800a4 = 2131230884;
    public static int drawable_7f0800a5 = 2131230885;
    public static int drawable_7f0800a6 = 2131230886;
}
