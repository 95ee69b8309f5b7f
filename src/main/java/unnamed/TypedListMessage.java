/*
 * A class holding a single ProtoList, plus a shared default instance created and passed to kn1.e
 * when the class loads. Its j method maps a numeric code to cached state, a uo1 built from the
 * default instance and a field table that names SettingsMessage3, a fresh instance, a
 * MessageWrapper or the default itself.
 */
package unnamed;

public final class TypedListMessage extends kn1 implements jo1 {
    private static final TypedListMessage DEFAULT_INSTANCE = new TypedListMessage();
    private byte memoizedIsInitialized = 2;
    /**
     * Starts as the shared EmptyProtoList.EMPTY, so new instances share one empty list until it is
     * replaced.
     */
    private ProtoList zbd = EmptyProtoList.EMPTY;

    static {
        kn1.e(TypedListMessage.class, DEFAULT_INSTANCE);
    }

    // The index selects the operation: cached init state, message info, new instance, builder or default instance
    @Override
    public final Object j(int methodToInvoke, kn1 obj) {
        // Codes are shifted down by one, so methodToInvoke 2 reaches case 1, which has no branch
        // and goes to default.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", SettingsMessage3.class};
                return new uo1(DEFAULT_INSTANCE,
                        "",
                        objArr);
            case 3:
                return new TypedListMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Stores 0 when obj is null and 1 otherwise, then returns null.
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
