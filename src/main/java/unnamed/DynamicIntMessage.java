/*
 * Protobuf-lite message with five int fields. Its dispatch method j answers the runtime's requests
 * for the memoized initialization state, the message info, new instances, builders and the shared
 * default instance. The static block creates the default instance and registers it when the class
 * is initialized.
 */
package unnamed;

public final class DynamicIntMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DynamicIntMessage DEFAULT_INSTANCE;
    private int fifthValue;
    private int firstValue;
    private byte memoizedState = 2;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;

    @Override
    public final Object j(int method, GeneratedMessageLite arg1) {
        // method is 1-based. Method 2 and any unlisted value fall to default, which stores 1 as
        // the memoized state when arg1 is non-null and 0 when it is null.
        switch (method - 1) {
            case 0:
                return this.memoizedState;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new DynamicIntMessage();
            case 4:
                return new ProtoFloatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedState = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        DynamicIntMessage dynamicIntMessage = new DynamicIntMessage();
        DEFAULT_INSTANCE = dynamicIntMessage;
        registerDefaultInstance(DynamicIntMessage.class, dynamicIntMessage);
    }
}
