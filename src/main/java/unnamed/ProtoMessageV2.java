/*
 * Protobuf-lite message with a flags int, a label, three byte strings and a GeoSettings options
 * field. It registers its default instance when the class loads, and j answers the runtime's
 * requests by operation code.
 */
package unnamed;

public final class ProtoMessageV2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessageV2 DEFAULT_INSTANCE;
    private int flags;
    private String label;
    private ByteString primaryBytes;
    private ByteString secondaryBytes;
    private ByteString tertiaryBytes;
    private GeoSettings options;
    /**
     * 2 means not yet computed; j stores 0 or 1 here.
     */
    private byte memoizedIsInitialized = 2;

    public ProtoMessageV2() {
        ByteString byteString = ByteString.EMPTY;
        this.primaryBytes = byteString;
        this.secondaryBytes = byteString;
        this.tertiaryBytes = byteString;
        // The byte strings and the label start empty rather than null; options starts null.
        this.label = "";
    }

    // protobuf-lite dispatch on the requested operation
    @Override
    public final Object j(int methodToInvoke, GeneratedMessageLite arg) {
        // Codes are shifted by one: 1 returns the cached flag, 3 the schema, 4 a new instance, 5 a
        // builder factory and 6 the default instance; 2 and unknown codes fall through to the
        // store below.
        int handler = methodToInvoke - 1;
        switch (handler) {
            case 0:
                return this.memoizedIsInitialized;
            default:
                break;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ProtoMessageV2();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        // Example: j(2, null) stores 0 and returns null; any non-null arg stores 1.
        this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
        return null;
    }

    static {
        ProtoMessageV2 protoMessageV2 = new ProtoMessageV2();
        DEFAULT_INSTANCE = protoMessageV2;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageV2.class, protoMessageV2);
    }
}
