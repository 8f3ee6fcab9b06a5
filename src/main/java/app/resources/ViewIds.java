/*
 * Named int values in two groups for other code to read by field name, with no methods, each group
 * in ascending order. The class cannot be instantiated, and its static, non-final fields are not
 * compile-time constants, so each read fetches the current value.
 */
package app.resources;

/** View resource ids. */
public abstract class ViewIds {
    /**
     * Ascending from 2131362520 to 2131362915, with J to O six consecutive values; viewIdA lies
     * above viewLowerZ, so this whole group sits above the viewLower group.
     */
    public static int viewIdA = 2131362520;
    public static int viewIdB = 2131362527;
    public static int viewIdC = 2131362529;
    public static int viewIdD = 2131362533;
    public static int viewIdE = 2131362719;
    public static int viewIdF = 2131362733;
    public static int viewIdG = 2131362734;
    public static int viewIdH = 2131362826;
    public static int viewIdI = 2131362827;
    public static int viewIdJ = 2131362836;
    public static int viewIdK = 2131362837;
    public static int viewIdL = 2131362838;
    public static int viewIdM = 2131362839;
    public static int viewIdN = 2131362840;
    public static int viewIdO = 2131362841;
    public static int viewIdP = 2131362915;

    /**
     * Ascending from 2131362087 to 2131362517; V to Z are five consecutive values.
     */
    public static int viewLowerA = 2131362087;
    public static int viewLowerB = 2131362100;
    public static int viewLowerC = 2131362103;
    public static int viewLowerD = 2131362116;
    public static int viewLowerE = 2131362156;
    public static int viewLowerF = 2131362157;
    public static int viewLowerG = 2131362243;
    public static int viewLowerH = 2131362346;
    public static int viewLowerI = 2131362418;
    public static int viewLowerJ = 2131362419;
    public static int viewLowerK = 2131362420;
    public static int viewLowerL = 2131362423;
    public static int viewLowerM = 2131362425;
    public static int viewLowerN = 2131362426;
    public static int viewLowerO = 2131362428;
    public static int viewLowerP = 2131362435;
    public static int viewLowerQ = 2131362480;
    public static int viewLowerR = 2131362482;
    public static int viewLowerS = 2131362483;
    public static int viewLowerT = 2131362484;
    public static int viewLowerU = 2131362485;
    public static int viewLowerV = 2131362513;
    public static int viewLowerW = 2131362514;
    public static int viewLowerX = 2131362515;
    public static int viewLowerY = 2131362516;
    public static int viewLowerZ = 2131362517;
}
