/*
 * Twenty-three named int values for other code to read by field name, with no methods; they are
 * static but not final, so each read fetches the current value and none can be a switch case
 * label.
 */
package app.resources;

/** String resource ids. */
public abstract class StringIds {
    /**
     * Values rise strictly from A to W, so no two fields share a value; B to E are consecutive, as
     * are H to K and Q to U.
     */
    public static int stringLowerA = 2131951733;
    public static int stringLowerB = 2131951784;
    public static int stringLowerC = 2131951785;
    public static int stringLowerD = 2131951786;
    public static int stringLowerE = 2131951787;
    public static int stringLowerF = 2131951846;
    public static int stringLowerG = 2131951847;
    public static int stringLowerH = 2131952286;
    public static int stringLowerI = 2131952287;
    public static int stringLowerJ = 2131952288;
    public static int stringLowerK = 2131952289;
    public static int stringLowerL = 2131952302;
    public static int stringLowerM = 2131952303;
    public static int stringLowerN = 2131952308;
    public static int stringLowerO = 2131952309;
    public static int stringLowerP = 2131952317;
    public static int stringLowerQ = 2131952324;
    public static int stringLowerR = 2131952325;
    public static int stringLowerS = 2131952326;
    public static int stringLowerT = 2131952327;
    public static int stringLowerU = 2131952328;
    public static int stringLowerV = 2131952524;
    public static int stringLowerW = 2131952891;
}
