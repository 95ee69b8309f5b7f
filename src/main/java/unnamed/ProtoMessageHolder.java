/*
 * A lite protobuf message holding a RectMessage and a repeated field list, registered as its
 * class's default instance when the class loads. dynamicMethod answers the runtime's numbered
 * requests after subtracting one. It returns 1 for 0, the message schema for 2, a new instance for
 * 3, a builder over the default for 4, and the default instance for 5. Any other number gives
 * null.
 */
package unnamed;

public final class ProtoMessageHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessageHolder DEFAULT_INSTANCE;
    private RectMessage metadata;
    /**
     * Starts as the shared empty list rather than null.
     */
    private ProtoList fieldList = EmptyProtoList.INSTANCE;

    static {
        ProtoMessageHolder defaultInstance = new ProtoMessageHolder();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageHolder.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method == 3) {
                return new ProtoMessageHolder();
            }
            if (method == 4) {
                return new DetailsDefaults(DEFAULT_INSTANCE);
            }
            if (method != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        // These objects are paired with the encoded info string inside RawMessageInfo to describe
        // the fields.
        Object[] objects = {"", "", ProtoFieldType.class};
        ProtoMessageHolder defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objects);
    }
}
