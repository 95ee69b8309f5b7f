/*
 * Message class in the protobuf-lite style with one int list field that starts as the shared empty
 * list; its default instance is registered on class load.
 */
package unnamed;

public final class SingleListMessage extends LiteProtoMessage implements LiteProtoMessageOrBuilder {
    private static final SingleListMessage DEFAULT_INSTANCE;
    private IntProtoList listField_ = EmptyIntProtoList.EMPTY;

    static {
        SingleListMessage instance = new SingleListMessage();
        DEFAULT_INSTANCE = instance;
        LiteProtoMessage.registerDefaultInstance(SingleListMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, LiteProtoMessage message) {
        // The argument minus one selects: 0 the byte 1, 2 message info, 3 a new message, 4 a
        // builder, 5 the default; 1 and others null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new SingleListMessage();
            case 4:
                return new ProtoDefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
