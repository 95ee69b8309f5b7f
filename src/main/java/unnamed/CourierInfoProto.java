/*
 * A message type holding an optional Header plus a one-byte memo of its initialization check. One
 * shared default instance is created and registered with GeneratedMessageLite when the class
 * loads. Every runtime operation goes through dynamicMethod, keyed by an operation code.
 */
package unnamed;

public final class CourierInfoProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final CourierInfoProto DEFAULT_INSTANCE;
    private int bitField;
    private Header header;
    private byte memoizedIsInitialized;
    private ProtoList unknownFields;

    public static CourierInfoProto getDefaultInstance() {
        return CourierInfoProto.DEFAULT_INSTANCE;
    }

    /**
     * Never returns null: an unset header yields Header.getDefaultInstance().
     */
    public final Header getHeader() {
        final Header header = this.header;
        Header result;
        if (header == null) {
            result = Header.getDefaultInstance();
        } else {
            result = header;
        }
        return result;
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessageLite message) {
        // Codes are shifted by one. Method 1 reads the memo, and method 2 and any unlisted code
        // store it. Methods 3 to 6 return message info, a new instance, a MessageWrapper and the
        // default instance.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawMessageInfo(CourierInfoProto.DEFAULT_INSTANCE, "", new Object[] { "", "", CourierInfoEntry.class, "" });
            }
            case 3: {
                return new CourierInfoProto();
            }
            case 4: {
                return new MessageWrapper(CourierInfoProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return CourierInfoProto.DEFAULT_INSTANCE;
            }
            default: {
                int initialized;
                if (message == null) {
                    initialized = 0;
                } else {
                    initialized = 1;
                }
                this.memoizedIsInitialized = (byte) initialized;
                return null;
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CourierInfoProto.class, DEFAULT_INSTANCE = new CourierInfoProto());
    }

    public CourierInfoProto() {
        // Only the default branch of dynamicMethod writes this field, and it stores 0 for a null
        // message or 1 otherwise. A value of 2 therefore means that branch has not run since
        // construction.
        this.memoizedIsInitialized = 2;
        this.unknownFields = EmptyProtoList.EMPTY;
    }
}
