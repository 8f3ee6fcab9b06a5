/*
 * Named int values in two groups for other code to read by field name, with no methods; the class
 * cannot be instantiated, and its static, non-final fields are read at run time rather than
 * inlined as constants.
 */
package app.resources;

/** Dimension resource ids. */
public abstract class DimenIds {
    /**
     * Ascending from 2131166480 to 2131166679; dimenIdA is one more than dimenLowerZ, so the two
     * lettered groups meet with neither a gap nor an overlap.
     */
    public static int dimenIdA = 2131166480;
    public static int dimenIdB = 2131166481;
    public static int dimenIdC = 2131166482;
    public static int dimenIdD = 2131166483;
    public static int dimenIdE = 2131166484;
    public static int dimenIdF = 2131166488;
    public static int dimenIdG = 2131166489;
    public static int dimenIdH = 2131166540;
    public static int dimenIdI = 2131166541;
    public static int dimenIdJ = 2131166543;
    public static int dimenIdK = 2131166547;
    public static int dimenIdL = 2131166548;
    public static int dimenIdM = 2131166549;
    public static int dimenIdN = 2131166561;
    public static int dimenIdO = 2131166562;
    public static int dimenIdP = 2131166563;
    public static int dimenIdQ = 2131166564;
    public static int dimenIdR = 2131166565;
    public static int dimenIdS = 2131166587;
    public static int dimenIdT = 2131166589;
    public static int dimenIdU = 2131166618;
    public static int dimenIdV = 2131166652;
    public static int dimenIdW = 2131166664;
    public static int dimenIdX = 2131166677;
    public static int dimenIdY = 2131166678;
    public static int dimenIdZ = 2131166679;

    /**
     * Ascending through the letters A to Z, from 2131165972 to 2131166479.
     */
    public static int dimenLowerA = 2131165972;
    public static int dimenLowerB = 2131165987;
    public static int dimenLowerC = 2131165997;
    public static int dimenLowerD = 2131166003;
    public static int dimenLowerE = 2131166012;
    public static int dimenLowerF = 2131166013;
    public static int dimenLowerG = 2131166019;
    public static int dimenLowerH = 2131166088;
    public static int dimenLowerI = 2131166089;
    public static int dimenLowerJ = 2131166092;
    public static int dimenLowerK = 2131166093;
    public static int dimenLowerL = 2131166094;
    public static int dimenLowerM = 2131166153;
    public static int dimenLowerN = 2131166155;
    public static int dimenLowerO = 2131166157;
    public static int dimenLowerP = 2131166158;
    public static int dimenLowerQ = 2131166251;
    public static int dimenLowerR = 2131166459;
    public static int dimenLowerS = 2131166460;
    public static int dimenLowerT = 2131166461;
    public static int dimenLowerU = 2131166467;
    public static int dimenLowerV = 2131166475;
    public static int dimenLowerW = 2131166476;
    public static int dimenLowerX = 2131166477;
    public static int dimenLowerY = 2131166478;
    public static int dimenLowerZ = 2131166479;
    /**
     * Breaks this group's order: its value is one more than dimenIdZ and is the largest in the
     * class.
     */
    public static int dimenLowerA0 = 2131166680;
}
