/*
 * Protobuf-lite message whose schema names ProtoEntryMessage as its element class. The default
 * instance is created and registered when the class loads, and j answers the runtime's requests by
 * operation code.
 */
package unnamed;

public final class ProtoFieldsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoFieldsMessage DEFAULT_INSTANCE;
    private ProtoList unknownFields;

    public ProtoFieldsMessage() {
        this.unknownFields = EmptyProtoList.EMPTY;
    }

    // protobuf-lite dispatch on the requested operation
    @Override
    public final Object j(int methodToInvoke, GeneratedMessageLite arg) {
        // Codes are shifted by one: 1 reports initialized, 3 the schema, 4 a new instance, 5 a
        // builder and 6 the default instance; 2 and unknown codes return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoEntryMessage.class});
            case 3:
                return new ProtoFieldsMessage();
            case 4:
                return new ProtoBuilderInfo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoFieldsMessage protoFieldsMessage = new ProtoFieldsMessage();
        DEFAULT_INSTANCE = protoFieldsMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoFieldsMessage.class, protoFieldsMessage);
    }
}
