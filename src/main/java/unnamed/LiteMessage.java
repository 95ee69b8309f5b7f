/*
 * A message type with one shared default instance, registered with ProtoMessage when the class
 * loads, whose dynamicMethod answers generated operations by number.
 */
package unnamed;

public final class LiteMessage extends ProtoMessage implements MessageContract {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int bitField;
    private long firstValue;
    private long secondValue;

    static {
        // Registration runs once in the static initializer, so DEFAULT_INSTANCE exists before any
        // dynamicMethod call.
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        ProtoMessage.registerDefaultInstance(LiteMessage.class, liteMessage);
    }

    // Dispatches the generated message operations by their index.
    @Override
    public final Object dynamicMethod(int methodId, ProtoMessage message) {
        // Ids map as 1 → byte 1, 3 → a layout built on the default instance, 4 → a fresh instance,
        // 5 → a wrapper, 6 → the default instance; 2 and any other id → null.
        int methodIndex = methodId - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        return methodIndex != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new ProtoWrapperMessage(DEFAULT_INSTANCE);
                }
                return new LiteMessage();
            }
            return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
