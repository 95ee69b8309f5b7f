/*
 * Acts as a lite protobuf-style request message that holds a repeated list of entries and one
 * value chosen among alternatives, tracked by valueCase_. Its dispatch method gives the message
 * runtime the schema, new instances, a builder and the registered default instance, and it stores
 * the initialization state when asked.
 */
package unnamed;

public final class DeviceRequestMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final DeviceRequestMessage DEFAULT_INSTANCE = new DeviceRequestMessage();
    private Object value_;
    private int valueCase_ = 0;
    private byte memoizedIsInitialized = 2;
    /**
     * Starts as the shared empty list, so every new message begins with no entries and does not
     * allocate a list of its own.
     */
    private LiteList entries_ = LiteArrayList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(DeviceRequestMessage.class, DEFAULT_INSTANCE);
    }

    // 1: initialization state, 3: schema, 4: new instance, 5: new builder, 6: default instance;
    // any other code stores the initialization state
    @Override
    public final Object dispatch(int method, LiteMessage argument) {
        // The codes follow the mapping in the comment above; method 2 and anything above 6 land in
        // the storing branch.
        int code = method - 1;
        if (code != 0) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    // The builder type here is ProtoWrapperMessage, wrapped around the default
                    // instance.
                    return new ProtoWrapperMessage(DEFAULT_INSTANCE);
                }
                return new DeviceRequestMessage();
            }
            // The DeviceEntry class is passed to the runtime together with the schema objects.
            Object[] objects = {"", "", "", DeviceEntry.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return memoizedIsInitialized;
    }
}
