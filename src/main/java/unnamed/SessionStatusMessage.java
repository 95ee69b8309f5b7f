/*
 * Message type with a boolean and a String field. Its default is registered once at class load,
 * and dispatch serves it, schema info, new instances and a ProtoBuilderInfo by operation code.
 */
package unnamed;

public final class SessionStatusMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final SessionStatusMessage DEFAULT_INSTANCE;
    private boolean active_;
    /**
     * Starts as an empty string rather than null.
     */
    private String label_ = "";

    static {
        SessionStatusMessage defaultInstance = new SessionStatusMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(SessionStatusMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int op, ProtoMessage arg2) {
        // Codes 1 to 6 map to cases 0 to 5; codes without a case return null.
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SessionStatusMessage();
            case 4:
                return new ProtoBuilderInfo(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
