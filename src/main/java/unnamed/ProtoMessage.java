/*
 * Declares a message type whose one default instance is built and registered with MessageBase when
 * the class loads. dispatch answers numbered requests with that instance, a new instance, a schema
 * description or a MultiField built from the default.
 */
package unnamed;

public final class ProtoMessage extends MessageBase implements MessageContract {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private boolean enabled_;
    private boolean flag_;
    private int name_;
    private int type_;
    private PendingSchema value_;
    private ProtoList unknownFields = EmptyFieldSet.EMPTY;
    private int status_ = 1;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.e(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, MessageBase arg1) {
        // The request number is shifted down by one: request 1 gives the byte 1, request 3 the
        // schema info, 4 a new message, 5 a MultiField and 6 the default instance; any other
        // number gives null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {"", "", "", NestedEntry.class, "", "", "", "", "", ""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawSchemaInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new MultiField(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
