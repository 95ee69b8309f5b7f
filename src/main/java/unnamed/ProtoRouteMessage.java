/*
 * A message type with a payload slot and a bit field; its shared default instance is created and
 * registered when the class loads.
 */
package unnamed;

public final class ProtoRouteMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoRouteMessage DEFAULT_INSTANCE;
    private Object payload;
    private int bitField;

    public ProtoRouteMessage() {
        this.bitField = 0;
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessageLite message) {
        // Codes are method - 1: 0 returns the byte 1, 2 a RawMessageInfo naming EventProto and
        // ProtoFieldsMessage2, 3 a new instance, 4 a DetailsDefaults over the default instance,
        // and 5 the default instance itself. Code 1 and other codes return null.
        switch (method - 1) {
            case 4: {
                return new DetailsDefaults(ProtoRouteMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoRouteMessage();
            }
            case 2: {
                return new RawMessageInfo(ProtoRouteMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", EventProto.class, ProtoFieldsMessage2.class });
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return ProtoRouteMessage.DEFAULT_INSTANCE;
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
        GeneratedMessageLite.registerDefaultInstance(ProtoRouteMessage.class, DEFAULT_INSTANCE = new ProtoRouteMessage());
    }
}
