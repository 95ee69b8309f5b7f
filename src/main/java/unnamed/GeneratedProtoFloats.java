/*
 * A protobuf-lite message with five float fields and three int fields. The static block creates
 * and registers the default instance, and dynamicMethod answers the runtime's numbered requests by
 * returning the matching object.
 */
package unnamed;

public final class GeneratedProtoFloats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final GeneratedProtoFloats DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema
    private int zbd;
    private float zbe;
    private float zbf;
    private float zbg;
    private int zbi;
    private float zbj;
    /**
     * Starts at 15000 rather than zero, so new instances and the default instance both carry it.
     */
    private int zbh = 15000;

    static {
        GeneratedProtoFloats generatedProtoFloats = new GeneratedProtoFloats();
        DEFAULT_INSTANCE = generatedProtoFloats;
        GeneratedMessageLite.registerDefaultInstance(GeneratedProtoFloats.class, generatedProtoFloats);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // After subtracting 1: code 0 returns the initialized marker 1, 2 returns the schema info,
        // 3 a new instance, 4 a builder and 5 the shared default. Every other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema object list includes two verifier objects from DefaultValues among
                // the field entries.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", DefaultValues.primaryVerifier, "", DefaultValues.secondaryVerifier, ""});
            case 3:
                return new GeneratedProtoFloats();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
