/*
 * Protobuf-lite message holding an int bit field, a RouteChild reference and a ProtoList starting
 * as EmptyProtoList.INSTANCE, with its default instance registered statically. dynamicMethod
 * returns byte 1 for code 1, a RawMessageInfo naming RouteStep.class for 3, a new instance for 4,
 * a ProtoWrapperMessage over the default instance for 5, the default instance for 6, and null
 * otherwise.
 */
package unnamed;

public final class RouteProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final RouteProto DEFAULT_INSTANCE;
    private int bitField;
    private RouteChild childMessage;
    private ProtoList unknownFields = EmptyProtoList.INSTANCE;

    static {
        RouteProto routeProto = new RouteProto();
        DEFAULT_INSTANCE = routeProto;
        GeneratedMessageLite.registerDefaultInstance(RouteProto.class, routeProto);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        if (i == 1) {
            return (byte) 1;
        }
        if (i == 3) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RouteStep.class, ""});
        }
        if (i == 4) {
            return new RouteProto();
        }
        if (i == 5) {
            return new ProtoWrapperMessage(DEFAULT_INSTANCE);
        }
        if (i != 6) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
