/*
 * Attribute resource IDs kept as public static int fields of an abstract class with no methods, so
 * they are read by class name. Each name ends in its own value in hexadecimal, e.g. attr_7f040004
 * is 0x7f040004 = 2130968580. Values rise in declaration order, with gaps such as the absent
 * 0x7f040006. The fields are not final, so they are not compile-time constants: each read takes
 * the current value at run time, any code may reassign one, and none can serve as a switch case
 * label.
 */
package app.resources2;

public abstract class AttrIds {
    public static int attr_7f040004 = 2130968580;
    public static int attr_7f040005 = 2130968581;
    public static int attr_7f040007 = 2130968583;
    public static int attr_7f04000b = 2130968587;
    public static int attr_7f04000c = 2130968588;
    public static int attr_7f04001a = 2130968602;
    public static int attr_7f04001e = 2130968606;
    public static int attr_7f040021 = 2130968609;
    public static int attr_7f040022 = 2130968610;
    public static int attr_7f04002d = 2130968621;
    public static int attr_7f04002e = 2130968622;
    public static int attr_7f04002f = 2130968623;
    public static int attr_7f040041 = 2130968641;
    public static int attr_7f04009a = 2130968730;
    public static int attr_7f0400b5 = 2130968757;
    public static int attr_7f0400c0 = 2130968768;
    public static int attr_7f0400f7 = 2130968823;
    public static int attr_7f040108 = 2130968840;
    public static int attr_7f04010d = 2130968845;
    public static int attr_7f04010e = 2130968846;
    public static int attr_7f04010f = 2130968847;
    public static int attr_7f04016c = 2130968940;
    public static int attr_7f04019d = 2130968989;
    public static int attr_7f0401f1 = 2130969073;
    public static int attr_7f04021e = 2130969118;
    public static int attr_7f040224 = 2130969124;

    /**
     * The same naming rule holds past the blank line: 0x7f0402bc is 2130969276.
     */
    public static int attr_7f0402bc = 2130969276;
    public static int attr_7f04034c = 2130969420;
    public static int attr_7f04034d = 2130969421;
    public static int attr_7f040406 = 2130969606;
    public static int attr_7f04042b = 2130969643;
    public static int attr_7f04042d = 2130969645;
    public static int attr_7f040454 = 2130969684;
    public static int attr_7f040455 = 2130969685;
    public static int attr_7f040482 = 2130969730;
    public static int attr_7f0404b2 = 2130969778;
    public static int attr_7f040501 = 2130969857;
    public static int attr_7f040541 = 2130969921;
    public static int attr_7f040542 = 2130969922;
}
