/*
 * A message type with a float value, a payload slot and a bit field; its shared default instance
 * is created and registered when the class loads.
 */
package unnamed;

public final class ProtoFloatMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoFloatMessage DEFAULT_INSTANCE;
    private Object payload;
    private float value;
    private int bitField;

    public ProtoFloatMessage() {
        this.bitField = 0;
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessageLite message) {
        // Codes are method - 1: 0 returns the byte 1, 2 a RawMessageInfo with no class entries, 3
        // a new instance, 4 a ProtoFloatBuilder, and 5 the default instance. Any other code
        // returns null.
        switch (method - 1) {
            case 4: {
                return new ProtoFloatBuilder(ProtoFloatMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoFloatMessage();
            }
            case 2: {
                return new RawMessageInfo(ProtoFloatMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return ProtoFloatMessage.DEFAULT_INSTANCE;
            }
            case 1: {
                return null;
            }
            default: {
                return null;
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoFloatMessage.class, DEFAULT_INSTANCE = new ProtoFloatMessage());
    }
}
