/*
 * Message class in the protobuf-lite style with several int fields, two of them starting at 1; one
 * default instance is created and registered when the class loads.
 */
package unnamed;

public final class IntSettingsMessage extends LiteProtoMessage implements LiteProtoMessageOrBuilder {
    private static final IntSettingsMessage DEFAULT_INSTANCE;
    private int TextProtoStringType_minValue_ = 1;
    private int TextProtoStringType_maxValue_ = 1;
    private int bitField;
    private int phone;
    private int mode;

    static {
        IntSettingsMessage intSettingsMessage = new IntSettingsMessage();
        DEFAULT_INSTANCE = intSettingsMessage;
        LiteProtoMessage.registerDefaultInstance(IntSettingsMessage.class, intSettingsMessage);
    }

    @Override
    public final Object dynamicMethod(int i, LiteProtoMessage message) {
        // The argument minus one picks the result: 0 gives the byte 1, 2 message info on the
        // default instance, 3 a new message, 4 a builder and 5 the shared default; 1 and anything
        // else give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new IntSettingsMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
