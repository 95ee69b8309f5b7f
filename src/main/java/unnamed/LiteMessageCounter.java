/*
 * Message type whose only logic is the dispatch method j, which answers the base class by
 * operation code, and a registered default instance that j returns, wraps or copies.
 */
package unnamed;

public final class LiteMessageCounter extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LiteMessageCounter DEFAULT_INSTANCE;
    private static final ByteConverter defaultConverter = new ByteConverterImpl((byte) 12);
    private int bitField0_;
    private int score_;
    private int streakDays_;
    private IntProtoList scores_;
    private int counters_;
    private int currentStreak_;

    /**
     * The non-zero values 1, 4 and 240 are what every new instance starts with, including the
     * default instance, and scores_ starts as the shared empty list.
     */
    public LiteMessageCounter() {
        this.score_ = 1;
        this.streakDays_ = 4;
        this.scores_ = IntArrayProtoList.EMPTY;
        this.counters_ = 240;
    }

    @Override
    public final Object j(int i, GeneratedMessageLite message) {
        // Codes are 1-based: j(1, …) returns 1 whatever the fields hold, j(4, …) returns a fresh
        // instance, j(6, …) returns the shared default, and codes outside 1–6 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", EnumVerifiers.COUNTER_MODE_VERIFIER, "", "", "", "", EnumVerifiers.COUNTER_UNIT_VERIFIER};
                LiteMessageCounter defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new LiteMessageCounter();
            case 4:
                return new ProtoBuilderInfo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new LiteMessageCounter();
        GeneratedMessageLite.registerDefaultInstance(LiteMessageCounter.class, DEFAULT_INSTANCE);
    }
}
