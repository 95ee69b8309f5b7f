/*
 * Protobuf-lite style message with a bit field, a float and an untyped value slot; its default
 * instance is created and registered with the base class at class load. j answers numbered
 * requests: 1 returns the byte 1, 3 an uo1 for the default instance, 4 a fresh message, 5 a
 * ProtoFloatBuilder and 6 the default instance. Request 2 and any other value return null.
 */
package unnamed;

public final class ProtoValueMessage extends kn1 implements jo1 {
    private static final ProtoValueMessage DEFAULT_INSTANCE;
    /**
     * Starts at 0, so no bit is set in a fresh message.
     */
    private int bitField = 0;
    private float floatValue;
    private Object value_;

    static {
        ProtoValueMessage protoValueMessage = new ProtoValueMessage();
        DEFAULT_INSTANCE = protoValueMessage;
        kn1.e(ProtoValueMessage.class, protoValueMessage);
    }

    @Override // unnamed.kn1
    public final Object j(int i, kn1 messageLite) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoFloatBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoValueMessage();
            }
            // Unlike the other entries, the descriptor array here also carries
            // ProtoMessageA.class.
            return new uo1(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoMessageA.class});
        }
        return (byte) 1;
    }
}
