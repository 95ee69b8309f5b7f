/*
 * A protobuf-lite style message holding a repeated list of RouteStop entries. A static block
 * registers its default instance. dispatch returns schema info, a new instance, a RouteListBuilder
 * over the default, or the default, depending on the request code.
 */
package unnamed;

public final class RouteList extends ProtoMessage implements MessageLike {
    private static final RouteList DEFAULT_INSTANCE;
    private ProtoList zbd = EmptyProtoList.EMPTY;

    static {
        RouteList routeList = new RouteList();
        DEFAULT_INSTANCE = routeList;
        ProtoMessage.registerDefaultInstance(RouteList.class, routeList);
    }

    @Override
    public final Object dispatch(int i, ProtoMessage extensionRegistry) {
        // Codes are shifted down by one, so i=1 yields the byte 1 and i=6 the default. Codes
        // without a case return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", RouteStop.class});
            case 3:
                return new RouteList();
            case 4:
                return new RouteListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
