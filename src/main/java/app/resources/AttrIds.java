/*
 * Named int values in two groups for other code to read by field name, with no methods, and each
 * group runs in ascending order. Being abstract, the class cannot be instantiated, and because the
 * fields are static but not final they are not compile-time constants, so every read fetches the
 * field's current value and none can serve as a switch case label.
 */
package app.resources;

/** Attribute resource ids. */
public abstract class AttrIds {
    /**
     * Every value in this group is larger than every value in the attrLower group below; the
     * lowest here is 2130969542 and the highest there is 2130969540.
     */
    public static int attrIdA = 2130969542;
    public static int attrIdB = 2130969543;
    public static int attrIdC = 2130969544;
    public static int attrIdD = 2130969549;
    public static int attrIdE = 2130969550;
    public static int attrIdF = 2130969552;
    public static int attrIdG = 2130969555;
    public static int attrIdH = 2130969556;
    public static int attrIdI = 2130969580;
    public static int attrIdJ = 2130969583;
    public static int attrIdK = 2130969643;
    public static int attrIdL = 2130969725;
    public static int attrIdM = 2130969748;
    public static int attrIdN = 2130969749;
    public static int attrIdO = 2130969751;
    public static int attrIdP = 2130969752;
    public static int attrIdQ = 2130969753;
    public static int attrIdR = 2130969754;
    public static int attrIdS = 2130969837;
    public static int attrIdT = 2130969867;
    public static int attrIdU = 2130969878;
    public static int attrIdV = 2130969922;

    /**
     * Letters A to Z follow ascending value order, from 2130968633 up to 2130969540.
     */
    public static int attrLowerA = 2130968633;
    public static int attrLowerB = 2130968641;
    public static int attrLowerC = 2130968704;
    public static int attrLowerD = 2130968757;
    public static int attrLowerE = 2130968787;
    public static int attrLowerF = 2130968845;
    public static int attrLowerG = 2130968846;
    public static int attrLowerH = 2130968850;
    public static int attrLowerI = 2130968931;
    public static int attrLowerJ = 2130968940;
    public static int attrLowerK = 2130968948;
    public static int attrLowerL = 2130968979;
    public static int attrLowerM = 2130969124;
    public static int attrLowerN = 2130969126;
    public static int attrLowerO = 2130969127;
    public static int attrLowerP = 2130969128;
    public static int attrLowerQ = 2130969292;
    public static int attrLowerR = 2130969293;
    public static int attrLowerS = 2130969462;
    public static int attrLowerT = 2130969463;
    public static int attrLowerU = 2130969476;
    public static int attrLowerV = 2130969484;
    public static int attrLowerW = 2130969498;
    public static int attrLowerX = 2130969534;
    public static int attrLowerY = 2130969538;
    public static int attrLowerZ = 2130969540;
}
