/*
 * Message type with an int count and a boolean flag, registered with kn1.e through a static
 * default instance. j maps code 1 to the byte 1, 3 to a two-string uo1 descriptor, 4 to a new
 * instance, 5 to a DefaultInstanceHolder, and 6 to the default instance.
 */
package unnamed;

public final class ProtoToggleMessage2 extends kn1 implements jo1 {
    private static final ProtoToggleMessage2 DEFAULT_INSTANCE;
    private int count;
    private boolean enabled;

    static {
        ProtoToggleMessage2 protoToggleMessage2 = new ProtoToggleMessage2();
        DEFAULT_INSTANCE = protoToggleMessage2;
        kn1.e(ProtoToggleMessage2.class, protoToggleMessage2);
    }

    @Override
    public final Object j(int i, kn1 message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", ""};
            ProtoToggleMessage2 protoToggleMessage2 = DEFAULT_INSTANCE;
            return new uo1(protoToggleMessage2, "", objArr);
        } else if (i2 == 3) {
            return new ProtoToggleMessage2();
        } else {
            if (i2 == 4) {
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            }
            // Code 2 and any code outside 1 to 6 return null.
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
