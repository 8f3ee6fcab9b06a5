/*
 * Nineteen named int values in ascending order for other code to read by field name; they are
 * static but not final, so they are read at run time rather than inlined.
 */
package app.resources;

/** Style resource ids. */
public abstract class StyleIds {
    /**
     * Values rise strictly from A to S, so each is distinct; pairs such as E and F (2132018023,
     * 2132018024), G and H, and M and N are consecutive.
     */
    public static int styleLowerA = 2132017601;
    public static int styleLowerB = 2132017953;
    public static int styleLowerC = 2132018018;
    public static int styleLowerD = 2132018020;
    public static int styleLowerE = 2132018023;
    public static int styleLowerF = 2132018024;
    public static int styleLowerG = 2132018027;
    public static int styleLowerH = 2132018028;
    public static int styleLowerI = 2132018164;
    public static int styleLowerJ = 2132018205;
    public static int styleLowerK = 2132018213;
    public static int styleLowerL = 2132018227;
    public static int styleLowerM = 2132018237;
    public static int styleLowerN = 2132018238;
    public static int styleLowerO = 2132018241;
    public static int styleLowerP = 2132018245;
    public static int styleLowerQ = 2132018246;
    public static int styleLowerR = 2132018305;
    public static int styleLowerS = 2132018313;
}
