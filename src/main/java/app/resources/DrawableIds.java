/*
 * Ten named int values, ascending from drawableLowerA to drawableLowerJ, for other code to read by
 * field name; the fields are static but not final, so they are read at run time rather than
 * inlined.
 */
package app.resources;

/** Drawable resource ids. */
public abstract class DrawableIds {
    public static int drawableLowerA = 2131231046;
    public static int drawableLowerB = 2131231192;
    public static int drawableLowerC = 2131231194;
    public static int drawableLowerD = 2131231202;
    public static int drawableLowerE = 2131231203;
    public static int drawableLowerF = 2131231204;
    public static int drawableLowerG = 2131231213;
    public static int drawableLowerH = 2131231214;
    public static int drawableLowerI = 2131231216;
    public static int drawableLowerJ = 2131231241;
}
