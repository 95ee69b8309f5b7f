/*
 * Message type with no fields besides unknownFields, which registers a single default instance
 * through kn1.e when the class loads. j dispatches on i - 1. Case 0 returns byte 1, case 2 returns
 * a uo1 built with ProtoField2, case 3 returns a new instance, case 4 returns a factory over the
 * default, and case 5 returns the default itself. Case 1 and any other value return null.
 */
package unnamed;

public final class LiteMessage2 extends kn1 implements jo1 {
    private static final LiteMessage2 DEFAULT_INSTANCE;
    private ProtoList unknownFields = EmptyProtoList.f;

    static {
        LiteMessage2 liteMessage2 = new LiteMessage2();
        DEFAULT_INSTANCE = liteMessage2;
        kn1.e(LiteMessage2.class, liteMessage2);
    }

    @Override
    public final Object j(int i, kn1 message) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                return new uo1(DEFAULT_INSTANCE, "", new Object[]{"", ProtoField2.class});
            case 3:
                return new LiteMessage2();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
