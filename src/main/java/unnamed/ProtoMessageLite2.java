/*
 * A protobuf-lite style message with no declared fields. The static block creates its single
 * default instance and registers it with LiteMessage before any use. dynamicMethod answers by flag
 * number.
 */
package unnamed;

public final class ProtoMessageLite2 extends LiteMessage implements MessageContract {
    private static final ProtoMessageLite2 DEFAULT_INSTANCE;
    private int bitField;
    private int memoizedSize = -1;

    static {
        ProtoMessageLite2 defaultInstance = new ProtoMessageLite2();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ProtoMessageLite2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int flag, LiteMessage other) {
        // The switch is on flag - 1. Flag 1 returns byte 1, 3 returns the layout description, 4
        // returns a new instance, 5 wraps the default, and 6 returns the default itself. Flag 2
        // and all others return null.
        switch (flag - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessageLite2();
            case 4:
                return new SourceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
