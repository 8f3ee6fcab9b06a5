/*
 * Twenty-three named int values in ascending order for other code to read by field name; they are
 * static but not final, so reads fetch current values rather than inlined constants.
 */
package app.resources;

/** Layout resource ids. */
public abstract class LayoutIds {
    public static int layoutLowerA = 2131558481;
    public static int layoutLowerB = 2131558482;
    public static int layoutLowerC = 2131558483;
    public static int layoutLowerD = 2131558484;
    public static int layoutLowerE = 2131558485;
    public static int layoutLowerF = 2131558486;
    public static int layoutLowerG = 2131558487;
    public static int layoutLowerH = 2131558488;
    public static int layoutLowerI = 2131558542;
    public static int layoutLowerJ = 2131558543;
    public static int layoutLowerK = 2131558544;
    public static int layoutLowerL = 2131558546;
    public static int layoutLowerM = 2131558547;
    public static int layoutLowerN = 2131558548;
    public static int layoutLowerO = 2131558565;
    public static int layoutLowerP = 2131558566;
    public static int layoutLowerQ = 2131558567;
    public static int layoutLowerR = 2131558569;
    public static int layoutLowerS = 2131558571;
    public static int layoutLowerT = 2131558574;
    public static int layoutLowerU = 2131558575;
    public static int layoutLowerV = 2131558580;
    public static int layoutLowerW = 2131558581;
}
