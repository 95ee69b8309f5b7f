/*
 * Lite protobuf message with a float, an int and two string fields. A single default instance is
 * built in the static block and registered with GeneratedMessageLite before any dispatch call can
 * use it. The runtime calls dispatch with an operation code, and the method returns initialization
 * state, schema info, new instances or the default instance.
 */
package unnamed;

public final class ProtoPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoPayload DEFAULT_INSTANCE;
    private float ratio;
    private int score;
    private String label = "";
    private String text = "";

    static {
        ProtoPayload protoPayload = new ProtoPayload();
        DEFAULT_INSTANCE = protoPayload;
        GeneratedMessageLite.registerDefaultInstance(ProtoPayload.class, protoPayload);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite generatedMessageLite) {
        // Codes are shifted down by one, so code 1 becomes 0 and reports the message as always
        // initialized.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ""};
            ProtoPayload protoPayload = DEFAULT_INSTANCE;
            return new RawMessageInfo(protoPayload, "", objArr);
        }
        if (i2 == 3) {
            return new ProtoPayload();
        }
        // Code 5 yields the default instance, code 4 a factory over it, and every code not handled
        // above yields null.
        if (i2 != 4) {
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new DefaultInstanceFactory(DEFAULT_INSTANCE);
    }
}
