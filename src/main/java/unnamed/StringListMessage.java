package unnamed;

/**
 * Message class in the protobuf-lite style with a string list, a string label, two int lists and a
 * bit field, all starting empty; its default instance is registered on class load.
 */
public final class StringListMessage extends LiteProtoMessage implements LiteProtoMessageOrBuilder {
    private static final StringListMessage DEFAULT_INSTANCE;
    private ProtoList TextProtoStringType_maxValue_ = EmptyProtoList.EMPTY;
    private int bitField;
    private String label = "";
    private IntProtoList values = EmptyIntProtoList.EMPTY;
    private IntProtoList secondaryValues = EmptyIntProtoList.EMPTY;

    static {
        StringListMessage instance = new StringListMessage();
        DEFAULT_INSTANCE = instance;
        LiteProtoMessage.registerDefaultInstance(StringListMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, LiteProtoMessage message) {
        // The argument minus one selects: 0 the byte 1, 2 message info on the default, 3 a new
        // message, 4 a builder, 5 the default; 1 and others null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new StringListMessage();
            case 4:
                return new ProtoDefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
