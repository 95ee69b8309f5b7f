/*
 * Message type with an int and two strings that default to 0 and "". A static default instance is
 * registered with kn1.e. j maps code 1 to the byte 1, 3 to a uo1 descriptor built from three
 * strings, 4 to a new instance, 5 to a ProtoWrapperMessage builder, and 6 to the default instance.
 */
package unnamed;

public final class ProtoStringMessage extends kn1 implements jo1 {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    private int typeCode;
    private String nameText = "";
    private String valueText = "";

    static {
        ProtoStringMessage protoStringMessage = new ProtoStringMessage();
        DEFAULT_INSTANCE = protoStringMessage;
        kn1.e(ProtoStringMessage.class, protoStringMessage);
    }

    @Override
    public final Object j(int i, kn1 message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ""};
            ProtoStringMessage protoStringMessage = DEFAULT_INSTANCE;
            return new uo1(protoStringMessage, "", objArr);
        } else if (i2 == 3) {
            return new ProtoStringMessage();
        } else {
            if (i2 == 4) {
                return new ProtoWrapperMessage(DEFAULT_INSTANCE);
            }
            // Any code not handled above, such as 2, returns null.
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
