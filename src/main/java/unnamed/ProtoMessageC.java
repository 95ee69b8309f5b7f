/*
 * A message class with a presence bit field, a float ratio and an int mode. The static block
 * registers its default instance with kn1. j answers method codes 1 to 6 with an initialized flag,
 * null, a three-entry ProtoInfo schema, a new instance, a ProtoWrapperMessage builder or the
 * shared default instance.
 */
package unnamed;

public final class ProtoMessageC extends kn1 implements jo1 {
    private int bitField0;
    /**
     * These initializers run for every instance, DEFAULT_INSTANCE included, so defaults are ratio
     * 50.0 and mode 1 rather than zero.
     */
    private float ratio = 50.0f;
    private int mode = 1;
    private static final ProtoMessageC DEFAULT_INSTANCE = new ProtoMessageC();

    static {
        kn1.e(ProtoMessageC.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int i, kn1 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoMessageC protoMessageC = DEFAULT_INSTANCE;
                return new ProtoInfo(protoMessageC, "", objArr);
            case 3:
                return new ProtoMessageC();
            case 4:
                return new ProtoWrapperMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
