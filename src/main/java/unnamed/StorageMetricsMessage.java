/*
 * Protobuf-lite message with three int fields whose default instance is registered when the class
 * loads; dynamicMethod answers the runtime's requests by method number.
 */
package unnamed;

public final class StorageMetricsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final StorageMetricsMessage DEFAULT_INSTANCE;
    private int fileCount_;
    private int maxBytes_;
    private int totalBytes_;
    /**
     * Starts at 2, a value the default branch never writes, since it only stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        StorageMetricsMessage storageMetrics = new StorageMetricsMessage();
        DEFAULT_INSTANCE = storageMetrics;
        GeneratedMessageLite.registerDefaultInstance(StorageMetricsMessage.class, storageMetrics);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite other) {
        // Worked cases: method 1 returns the memoized flag, 3 the message info, 4 a new instance,
        // 5 a builder wrapper, 6 the default instance; 2 and numbers without a case reach default.
        switch (method - 1) {
            case 0: return (byte) this.memoizedIsInitialized;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3: return new StorageMetricsMessage();
            case 4: return new MessageWrapper(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (other == null ? 0 : 1);
                return null;
        }
    }
}
