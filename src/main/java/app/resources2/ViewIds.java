/*
 * View ID resources as public static int fields of an abstract class without methods, looked up by
 * class name. Each suffix is the value in hexadecimal, e.g. id_7f0a005a is 0x7f0a005a =
 * 2131361882, and values increase in declaration order with uneven gaps. The fields are not final,
 * so a reassignment anywhere changes what every later reader gets. For the same reason they cannot
 * appear as switch case labels and must be compared with if/else instead.
 */
package app.resources2;

public abstract class ViewIds {
    public static int id_7f0a005a = 2131361882;
    public static int id_7f0a005b = 2131361883;
    public static int id_7f0a005c = 2131361884;
    public static int id_7f0a005f = 2131361887;
    public static int id_7f0a0060 = 2131361888;
    public static int id_7f0a0062 = 2131361890;
    public static int id_7f0a0067 = 2131361895;
    public static int id_7f0a0069 = 2131361897;
    public static int id_7f0a006a = 2131361898;
    public static int id_7f0a0084 = 2131361924;
    public static int id_7f0a011f = 2131362079;
    public static int id_7f0a0147 = 2131362119;
    public static int id_7f0a0148 = 2131362120;
    public static int id_7f0a0155 = 2131362133;
    public static int id_7f0a0156 = 2131362134;
    public static int id_7f0a0163 = 2131362147;
    public static int id_7f0a0197 = 2131362199;
    public static int id_7f0a01cd = 2131362253;
    public static int id_7f0a02ab = 2131362475;
    public static int id_7f0a0329 = 2131362601;
    public static int id_7f0a038c = 2131362700;
    public static int id_7f0a038d = 2131362701;
    public static int id_7f0a038e = 2131362702;
    public static int id_7f0a0392 = 2131362706;
    public static int id_7f0a0393 = 2131362707;
    public static int id_7f0a0394 = 2131362708;

    /**
     * Past the blank line, the run 0x7f0a0392 to 0x7f0a0399 stays unbroken, 2131362706 to
     * 2131362713, one per step.
     */
    public static int id_7f0a0395 = 2131362709;
    public static int id_7f0a0396 = 2131362710;
    public static int id_7f0a0397 = 2131362711;
    public static int id_7f0a0398 = 2131362712;
    public static int id_7f0a0399 = 2131362713;
    public static int id_7f0a03a4 = 2131362724;
    public static int id_7f0a03b3 = 2131362739;
    public static int id_7f0a03bd = 2131362749;
    public static int id_7f0a03d4 = 2131362772;
    public static int id_7f0a03d6 = 2131362774;
    public static int id_7f0a03f5 = 2131362805;
    public static int id_7f0a03f6 = 2131362806;
    public static int id_7f0a041f = 2131362847;
    public static int id_7f0a0420 = 2131362848;
    public static int id_7f0a0423 = 2131362851;
    public static int id_7f0a0448 = 2131362888;
}
