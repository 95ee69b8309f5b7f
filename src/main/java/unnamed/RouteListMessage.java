/*
 * Message type with two int fields and two list fields. The static block registers the shared
 * default with ProtoMessage, and dispatch returns it, schema info, new instances or a
 * DefaultInstanceFactory by operation code.
 */
package unnamed;

public final class RouteListMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final RouteListMessage DEFAULT_INSTANCE;
    private int flags_;
    private ProtoList items_ = EmptyProtoList.EMPTY;
    /**
     * extras_ starts as the same EMPTY list object that items_ holds.
     */
    private ProtoList extras_ = items_;
    private int version_;

    static {
        RouteListMessage defaultInstance = new RouteListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(RouteListMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int op, ProtoMessage arg2) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                // The schema array carries RouteItem.class and RouteExtra.class beside the field
                // entries.
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RouteItem.class, "", RouteExtra.class, ""});
            case 3:
                return new RouteListMessage();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
