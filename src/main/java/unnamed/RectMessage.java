/*
 * A lite protobuf-style message with four float fields and a presence bitfield, whose shared
 * default instance is registered in the static block. invokeMethod is the single dispatch point
 * that hands out the initialized flag, schema info, fresh instances, a ProtoWrapperMessage or the
 * default instance.
 */
package unnamed;

public final class RectMessage extends LiteProtoMessage implements LiteProtoAccessor {
    private static final RectMessage DEFAULT_INSTANCE = new RectMessage();
    private int bitField0_;
    private float left_;
    private float top_;
    private float right_;
    private float bottom_;

    static {
        LiteProtoMessage.registerDefault(RectMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object invokeMethod(int i, LiteProtoMessage obj) {
        // After subtracting 1: i=1 gives byte 1, i=3 schema info, i=4 a new instance, i=5 a
        // wrapper around the default, i=6 the default; i=2 and all other values give null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new RectMessage();
            }
            if (i2 == 4) {
                return new ProtoWrapperMessage(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objArr = {
                "",
                "",
                "",
                "",
                ""
        };
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
    }
}
