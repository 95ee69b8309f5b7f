/*
 * A lite protobuf message with a presence bit field, an int count and a float scale, registered as
 * the default instance at class load. dynamicMethod maps the runtime's request number minus one.
 * It returns 1 for 0, the schema for 2, a new instance for 3, a builder for 4, and the default
 * instance for 5; any other number gives null.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    /**
     * A non-zero default, so a fresh message reports scale 1.0 rather than 0.
     */
    private float scale = 1.0f;

    static {
        ProtoSettingsMessage defaultInstance = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettingsMessage.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method == 3) {
                return new ProtoSettingsMessage();
            }
            if (method == 4) {
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            }
            if (method != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objects = {"", "", ""};
        ProtoSettingsMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objects);
    }
}
