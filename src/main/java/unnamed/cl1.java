/*
 * Holds five ints, a float, an il1 and the byte zbk, which starts at 2; its one instance zbb is
 * passed to kn1.e at class load. j dispatches on method as cj1 does, with a kj1 wrapping zbb for
 * method 4 and zbk as the result for method 1.
 */
package unnamed;

public final class cl1 extends kn1 implements jo1 {
    private static final cl1 zbb = new cl1();
    private int zbd;
    private int zbe;
    private int zbf;
    private int zbg;
    private int zbh;
    private float zbi;
    private il1 zbj;
    private byte zbk = 2;

    static {
        kn1.e(cl1.class, zbb);
    }

    @Override
    public final Object j(int method, kn1 argument) {
        int ordinal = method - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            // A method of 2 or any unmatched value sets zbk to 0 for a null
                            // argument and 1 otherwise, so later method-1 calls report that value.
                            zbk = argument == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return cl1.zbb;
                    }
                    return new kj1(cl1.zbb);
                }
                return new cl1();
            }
            Object[] objects = {"", "", "", "", "", "", ""};
            cl1 instance = cl1.zbb;
            return new uo1(instance,
                    "",
                    objects);
        }
        return zbk;
    }
}
