/*
 * A protobuf-lite message type whose schema and builder are reached only through dynamicMethod.
 * After one is subtracted from the request code, 0 reports the message as initialized and 2
 * returns its message info. 3 returns a fresh instance, 4 a ProtoFloatBuilder over the default
 * instance and 5 the default instance itself. Any other code returns null.
 */
package unnamed;

public final class RouteMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final RouteMessage DEFAULT_INSTANCE = new RouteMessage();
    private Object zbe;
    private float zbf;
    private int zbd = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(RouteMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                RouteMessage routeMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(routeMessage, "", objArr);
            case 3:
                return new RouteMessage();
            case 4:
                return new ProtoFloatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
