/*
 * Protobuf-lite style message with two int fields, whose single default instance is created and
 * registered with the base class when the class loads. j answers the base class's numbered
 * requests: 1 returns the byte 1, 3 an uo1 built from the default instance, 4 a fresh message, 5 a
 * builder and 6 the default instance. Request 2 and any other value return null.
 */
package unnamed;

public final class ProtoCountMessage extends kn1 implements jo1 {
    private static final ProtoCountMessage DEFAULT_INSTANCE;
    private int count_;
    private int flags_;

    static {
        ProtoCountMessage protoCountMessage = new ProtoCountMessage();
        DEFAULT_INSTANCE = protoCountMessage;
        kn1.e(ProtoCountMessage.class, protoCountMessage);
    }

    @Override // unnamed.kn1
    public final Object j(int i, kn1 messageLite) {
        // Requests are shifted down by one before the checks; for example, request 5 gives 4 and
        // returns a builder.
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
                    return new ProtoToggleBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoCountMessage();
            }
            return new uo1(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
