package unnamed;

public final class ObjectValueMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ObjectValueMessage DEFAULT_INSTANCE;
    private Object value_;
    private int valueCase_ = 0;

    @Override
    public final Object j(int method, GeneratedMessageLite arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PrimaryChoiceMessage.class, AlternateChoiceMessage.class, ProtoMessageDefault.class});
            case 3:
                return new ObjectValueMessage();
            case 4:
                return new ProtoFloatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ObjectValueMessage objectValueMessage = new ObjectValueMessage();
        DEFAULT_INSTANCE = objectValueMessage;
        registerDefaultInstance(ObjectValueMessage.class, objectValueMessage);
    }
}
