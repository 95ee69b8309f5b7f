/*
 * Message type with scalar, list and untyped fields. It is handled only through the dispatch
 * method j, which also caches an initialization byte, and through a default instance registered
 * when the class loads.
 */
package unnamed;

public final class LiteMessageSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LiteMessageSettings DEFAULT_INSTANCE;
    private int bitField0_;
    private int option_ = 0;
    /**
     * Stays 2 until j is called with code 2 or an unmatched code, which store 0 for a null
     * argument and 1 otherwise; j(1, …) returns the current byte.
     */
    private byte memoizedIsInitialized = 2;
    private Object value_;
    private boolean status_;
    private long version_;
    private float xMin_;
    private float yMin_;
    private float xMax_;
    private ProtoList codes_ = ProtoArrayList.EMPTY;
    private FloatProtoList vertices_ = FloatArrayProtoList.EMPTY;
    /**
     * area_ is the only float field with a non-zero default: a new instance has 0.15 here, while
     * xMin_, yMin_ and xMax_ start at 0.
     */
    private float area_ = 0.15F;

    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
            default:
                if (argument == null) {
                    this.memoizedIsInitialized = 0;
                } else {
                    this.memoizedIsInitialized = 1;
                }

                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", ProtoNestedMessageC.class, "", "", GeoSettings.class, "", "", "", "", "", ""};
                LiteMessageSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new LiteMessageSettings();
            case 4:
                return new ProtoBuilderA(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        DEFAULT_INSTANCE = new LiteMessageSettings();
        GeneratedMessageLite.registerDefaultInstance(LiteMessageSettings.class, DEFAULT_INSTANCE);
    }
}
