/*
 * Message class holding a bit field, an enabled flag, a float threshold and a list, with one
 * default instance created and registered as the class loads. dispatch shifts its request number
 * down by one and answers with one of: the constant 1, schema info whose object array also names
 * ProtoFieldVerifier, a new instance, a ProtoBuilderA over the default, the default itself, or
 * null.
 */
package unnamed;

public final class ProtoSettingsMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoSettingsMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    /**
     * Each new instance, the default included, starts with threshold 0.2 and the shared empty
     * list.
     */
    private float threshold = 0.2f;
    private ProtoList list = EmptyProtoList.EMPTY;

    static {
        ProtoSettingsMessage2 protoSettingsMessage2 = new ProtoSettingsMessage2();
        DEFAULT_INSTANCE = protoSettingsMessage2;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettingsMessage2.class, protoSettingsMessage2);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", ProtoFieldVerifier.class};
                ProtoSettingsMessage2 protoSettingsMessage2 = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoSettingsMessage2, "", objArr);
            case 3:
                return new ProtoSettingsMessage2();
            case 4:
                return new ProtoBuilderA(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
