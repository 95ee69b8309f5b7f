/*
 * A kn1 subclass with one shared instance, zbb, which is passed with the class to kn1.e when the
 * class loads. All its work is in j, which answers according to method: the stored byte zbv, a uo1
 * built from zbb and a table of strings and classes, a new cj1, a kh1 wrapping zbb, or zbb itself.
 */
package unnamed;

public final class cj1 extends kn1 implements jo1 {
    private static final cj1 zbb = new cj1();
    private bj1 zbj;
    private int zbl;
    private int zbm;
    private wj1 zbn;
    private xj1 zbo;
    private hj1 zbr;
    private int zbs;
    private byte zbv = 2;
    private String zbd = "";
    private String zbe = "";
    private rn1 zbf = to1.f;
    /**
     * Each of these rn1 fields is initialised from the one before, so all of them start as the
     * same to1.f object.
     */
    private rn1 zbg = zbf;
    private rn1 zbh = zbg;
    private rn1 zbi = zbh;
    private rn1 zbk = zbi;
    private rn1 zbp = zbk;
    private String zbq = "";
    private rn1 zbt = zbp;
    private rn1 zbu = zbt;

    static {
        kn1.e(cj1.class, zbb);
    }

    @Override
    public final Object j(int method, kn1 argument) {
        // A method of 1 returns zbv, 3 returns the uo1, 4 a new cj1, 5 the kh1 and 6 zbb; 2 and
        // any other value take the innermost branch.
        int ordinal = method - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            // That branch stores 0 for a null argument and 1 otherwise, replacing
                            // the initial 2, and returns null.
                            zbv = argument == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return cj1.zbb;
                    }
                    return new kh1(cj1.zbb);
                }
                return new cj1();
            }
            Object[] objects = {"", "", "", "", "", "", "", "", nm1.class, "", "", "",
                    "", "", gj1.class, "", "", "", "", ""};
            cj1 instance = cj1.zbb;
            return new uo1(instance,
                    "",
                    objects);
        }
        return zbv;
    }
}
