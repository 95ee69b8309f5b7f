/*
 * Protobuf-lite message whose only field is an IntProtoList starting as IntProtoArrayList.EMPTY,
 * with its default instance registered in the static block. dynamicMethod returns byte 1 for code
 * 1, a RawMessageInfo for 3, a new instance for 4, a DetailsDefaults for 5, the default instance
 * for 6 and null otherwise.
 */
package unnamed;

public final class EventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final EventProto DEFAULT_INSTANCE;
    private IntProtoList unknownFields = IntProtoArrayList.EMPTY;

    static {
        EventProto eventProto = new EventProto();
        DEFAULT_INSTANCE = eventProto;
        GeneratedMessageLite.registerDefaultInstance(EventProto.class, eventProto);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        if (i == 1) {
            return (byte) 1;
        }
        if (i == 3) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
        }
        if (i == 4) {
            return new EventProto();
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
