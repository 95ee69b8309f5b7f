/*
 * A message type with a payload slot and a bit field; its shared default instance is created and
 * registered when the class loads.
 */
package unnamed;

public final class ProtoEventMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoEventMessage DEFAULT_INSTANCE;
    private Object payload;
    private int bitField;

    public ProtoEventMessage() {
        this.bitField = 0;
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessageLite message) {
        // Codes are method - 1: 0 returns the byte 1, 2 a RawMessageInfo naming ProtoEventType and
        // ProtoEventPayload, 3 a new instance, 4 a ProtoDefaultBuilder, and 5 the default
        // instance. Code 1 and any other code return null without storing anything.
        switch (method - 1) {
            case 4: {
                return new ProtoDefaultBuilder(ProtoEventMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoEventMessage();
            }
            case 2: {
                return new RawMessageInfo(ProtoEventMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", ProtoEventType.class, ProtoEventPayload.class });
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return ProtoEventMessage.DEFAULT_INSTANCE;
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
        GeneratedMessageLite.registerDefaultInstance(ProtoEventMessage.class, DEFAULT_INSTANCE = new ProtoEventMessage());
    }
}
