/*
 * Follows the same j dispatch as cj1, with a shared instance zbb passed to kn1.e at class load.
 * The differences are that a method of 1 always returns the constant 1 and a method of 4 wraps zbb
 * in kj1.
 */
package unnamed;

public final class ck1 extends kn1 implements jo1 {
    private static final ck1 zbb = new ck1();
    private int zbd;
    private int zbf;
    private int zbg;
    private rn1 zbe = to1.f;

    static {
        kn1.e(ck1.class, zbb);
    }

    @Override
    public final Object j(int method, kn1 argument) {
        int ordinal = method - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            // Unlike cj1, a method of 2 or any unmatched value changes no state
                            // and just returns null.
                            return null;
                        }
                        return ck1.zbb;
                    }
                    return new kj1(ck1.zbb);
                }
                return new ck1();
            }
            Object[] objects = {"", "", bk1.class, "", cf1.q, "", cf1.p};
            ck1 instance = ck1.zbb;
            return new uo1(instance,
                    "", objects);
        }
        return (byte) 1;
    }
}
