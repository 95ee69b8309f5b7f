/*
 * A protobuf-lite message with one repeated field of TypeMessage elements, starting as the shared
 * empty list. dynamicMethod serves the runtime's numbered requests, and its builder comes from
 * ProtoDefaultBuilder.
 */
package unnamed;

public final class GeneratedProtoTypes extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final GeneratedProtoTypes DEFAULT_INSTANCE;
    // Field name is resolved reflectively by the message schema
    private ProtoList zbd = EmptyProtoList.EMPTY;

    static {
        GeneratedProtoTypes generatedProtoTypes = new GeneratedProtoTypes();
        DEFAULT_INSTANCE = generatedProtoTypes;
        GeneratedMessageLite.registerDefaultInstance(GeneratedProtoTypes.class, generatedProtoTypes);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // After subtracting 1: code 0 returns the marker 1, 2 the schema, 3 a new instance, 4 a
        // builder and 5 the default. Every other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The element class is listed in the schema so the runtime knows the repeated
                // field's type.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", TypeMessage.class});
            case 3:
                return new GeneratedProtoTypes();
            case 4:
                return new ProtoDefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
