/*
 * Protobuf-style message with no fields of its own. A static default instance is registered with
 * kn1.e, and j answers operation codes by returning that instance, new instances, a ProtoWrapper,
 * a descriptor, or the cached init flag.
 */
package unnamed;

public final class ProtoFlagMessage extends GeneratedMessageBase {
    private static final ProtoFlagMessage DEFAULT_INSTANCE;
    /**
     * 2 means not computed yet. j stores 1 or 0 here and returns it for code 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProtoFlagMessage protoFlagMessage = new ProtoFlagMessage();
        DEFAULT_INSTANCE = protoFlagMessage;
        kn1.e(ProtoFlagMessage.class, protoFlagMessage);
    }

    @Override
    public final Object j(int i, kn1 message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return this.memoizedIsInitialized;
        }
        if (i2 == 2) {
            return new uo1(DEFAULT_INSTANCE, "", null);
        }
        if (i2 == 3) {
            return new ProtoFlagMessage();
        }
        if (i2 == 4) {
            return new ProtoWrapper(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            // Reached for code 2 or any code outside 1 to 6. It records 1 if a message was passed
            // and 0 for null, then returns null.
            this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
