/*
 * A message class with one entry in its field table. The static block registers the default
 * instance with kn1. j answers method codes 1 to 6 with an initialized flag, null, a ProtoInfo
 * schema, a new instance, a ProtoFloatBuilder or the shared default instance.
 */
package unnamed;

public final class ProtoMessageA extends kn1 implements jo1 {
    private IntProtoList unknownFields = cn1.f;
    private static final ProtoMessageA DEFAULT_INSTANCE = new ProtoMessageA();

    static {
        kn1.e(ProtoMessageA.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int i, kn1 message) {
        // Codes are shifted by one: i = 1 returns 1, and i = 2 or anything outside 1..6 returns
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {""};
                ProtoMessageA protoMessageA = DEFAULT_INSTANCE;
                return new ProtoInfo(protoMessageA, "", objArr);
            case 3:
                return new ProtoMessageA();
            case 4:
                return new ProtoFloatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
