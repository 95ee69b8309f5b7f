/*
 * Protobuf-lite message with a single ProtoList field starting as EmptyProtoList.INSTANCE and a
 * default instance registered in the static block. dynamicMethod returns byte 1 for code 1, a
 * RawMessageInfo naming ProtoValue.class for 3, a new instance for 4, a DetailsDefaults over the
 * default instance for 5, the default instance for 6, and null for any other code.
 */
package unnamed;

public final class ProtoListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoListMessage DEFAULT_INSTANCE;
    private ProtoList unknownFields = EmptyProtoList.INSTANCE;

    static {
        ProtoListMessage protoListMessage = new ProtoListMessage();
        DEFAULT_INSTANCE = protoListMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoListMessage.class, protoListMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        if (i == 1) {
            return (byte) 1;
        }
        if (i == 3) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoValue.class});
        }
        if (i == 4) {
            return new ProtoListMessage();
        }
        if (i == 5) {
            return new DetailsDefaults(DEFAULT_INSTANCE);
        }
        if (i != 6) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
