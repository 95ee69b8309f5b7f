/*
 * Message type with one int and two double fields. The static block creates the single shared
 * default and registers it with ProtoMessage, and dispatch serves it, schema info, fresh instances
 * and a default-based factory by operation code.
 */
package unnamed;

public final class CoordinateMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final CoordinateMessage DEFAULT_INSTANCE;
    private int count_;
    private double latitude_;
    private double longitude_;

    static {
        CoordinateMessage defaultInstance = new CoordinateMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(CoordinateMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int op, ProtoMessage arg2) {
        // Codes are shifted by one: op 6 reaches case 5, while op 2 (case 1) and unknown codes
        // return null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CoordinateMessage();
            case 4:
                return new ProtoMakeDefaultMethod(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
