/*
 * A protobuf-lite message type with three private fields, reached only through the runtime's
 * schema in dynamicMethod. The runtime passes a request code, and one is subtracted from it. Then
 * 0 reports the message as initialized, 2 returns its message info, 3 returns a fresh instance, 4
 * returns a builder and 5 returns the shared default instance.
 */
package unnamed;

public final class PreferenceMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final PreferenceMessage DEFAULT_INSTANCE = new PreferenceMessage();
    private int zbd;
    private long zbe;
    /**
     * This non-zero default of 0.5 applies to every new instance, the registered default instance
     * included.
     */
    private float zbf = 0.5F;

    static {
        GeneratedMessageLite.registerDefaultInstance(PreferenceMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                PreferenceMessage preferenceMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(preferenceMessage, "", objArr);
            case 3:
                return new PreferenceMessage();
            case 4:
                return new ProtoDefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
