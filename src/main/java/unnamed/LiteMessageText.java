/*
 * Small message type with a title, a version starting at 1, a limit and a threshold, handled only
 * by the dispatch method j and a default instance registered when the class loads.
 */
package unnamed;

public final class LiteMessageText extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LiteMessageText DEFAULT_INSTANCE;
    private String title_ = "";
    private int version_ = 1;
    private int limit_;
    private float threshold_;

    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        // j(1, …) always returns 1, j(2, …) does nothing, and codes outside 1–6 return null; j(5,
        // …) wraps the default instance in a DefaultInstanceFactory.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                LiteMessageText defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new LiteMessageText();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new LiteMessageText();
        GeneratedMessageLite.registerDefaultInstance(LiteMessageText.class, DEFAULT_INSTANCE);
    }
}
