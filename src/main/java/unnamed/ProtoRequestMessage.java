/*
 * Message class holding a bit field, a RouteProto and an int list, with one shared default
 * instance created and registered as the class loads.
 */
package unnamed;

public final class ProtoRequestMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoRequestMessage DEFAULT_INSTANCE;
    private int bitField;
    private RouteProto field;
    private IntProtoList list = IntProtoListImpl.EMPTY;

    static {
        ProtoRequestMessage protoRequestMessage = new ProtoRequestMessage();
        DEFAULT_INSTANCE = protoRequestMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoRequestMessage.class, protoRequestMessage);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite generatedMessageLite) {
        // Request numbers start at 1, so i - 1 maps them to cases 0 to 5. Case 0 answers 1, and
        // cases 2 to 5 give schema info, a new instance, a Utf8SafeDecoder over the default, or
        // the default itself. Case 1 and any other number return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoRequestMessage protoRequestMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoRequestMessage, "", objArr);
            case 3:
                return new ProtoRequestMessage();
            case 4:
                return new Utf8SafeDecoder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
