/*
 * Message class in the protobuf-lite style holding an object-valued field, a float and a bit
 * field, with one registered default instance.
 */
package unnamed;

public final class MixedValueMessage extends LiteProtoMessage implements LiteProtoMessageOrBuilder {
    private static final MixedValueMessage DEFAULT_INSTANCE;
    private Object value;
    private int bitField = 0;
    private float floatValue;

    static {
        MixedValueMessage instance = new MixedValueMessage();
        DEFAULT_INSTANCE = instance;
        LiteProtoMessage.registerDefaultInstance(MixedValueMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, LiteProtoMessage message) {
        // Same dispatch as the other messages: 0 gives the byte 1, 2 info naming
        // OneofValueMessage, 3 a new message, 4 a float builder and 5 the default; others give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", OneofValueMessage.class});
            case 3:
                return new MixedValueMessage();
            case 4:
                return new ProtoFloatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
