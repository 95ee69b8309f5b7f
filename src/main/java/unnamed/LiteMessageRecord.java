/*
 * Message type holding a payload as a case number plus an untyped value, and a list of items, all
 * handled through the dispatch method j. The info array built for code 3 names ProtoFieldsMessage
 * and this class itself.
 */
package unnamed;

public final class LiteMessageRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LiteMessageRecord DEFAULT_INSTANCE;
    /**
     * A payloadCase_ of 0 with payload_ null is the starting state of every instance, including
     * the registered default.
     */
    private int payloadCase_ = 0;
    private Object payload_;
    private ProtoList items_ = ProtoArrayList.EMPTY;

    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", ProtoFieldsMessage.class, "", LiteMessageRecord.class};
                LiteMessageRecord defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new LiteMessageRecord();
            case 4:
                return new ProtoBuilderInfo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new LiteMessageRecord();
        GeneratedMessageLite.registerDefaultInstance(LiteMessageRecord.class, DEFAULT_INSTANCE);
    }
}
