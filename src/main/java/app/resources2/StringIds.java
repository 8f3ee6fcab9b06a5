/*
 * String resource IDs as public, non-final static ints on an abstract class; every name ends in
 * its value in hex, e.g. string_7f13000a is 0x7f13000a = 2131951626, and the run skips 0x7f13000b
 * through 0x7f13000e.
 */
package app.resources2;

public abstract class StringIds {
    public static int string_7f13000a = 2131951626;
    public static int string_7f13000f = 2131951631;
    public static int string_7f130010 = 2131951632;
    public static int string_7f130011 = 2131951633;
    public static int string_7f130012 = 2131951634;
    public static int string_7f130013 = 2131951635;
    public static int string_7f130014 = 2131951636;
    public static int string_7f130015 = 2131951637;
    public static int string_7f130016 = 2131951638;
    public static int string_7f130017 = 2131951639;
    public static int string_7f130018 = 2131951640;
    public static int string_7f130019 = 2131951641;
    public static int string_7f13001a = 2131951642;
    public static int string_7f13001e = 2131951646;
}
