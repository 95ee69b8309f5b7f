/*
 * Lite protocol-buffer message with two string fields and one float field. Its default instance is
 * registered when the class loads, and j serves the runtime's requests, handing out a
 * ProtoFloatBuilder as the builder.
 */
package unnamed;

public final class ProtoSettingsMessage3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoSettingsMessage3 DEFAULT_INSTANCE;
    /**
     * The strings start empty and rawScore starts at 0, which is what a fresh or default message
     * reports.
     */
    private String label = "";
    private String description = "";
    private float rawScore;

    static {
        ProtoSettingsMessage3 protoSettingsMessage3 = new ProtoSettingsMessage3();
        DEFAULT_INSTANCE = protoSettingsMessage3;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettingsMessage3.class, protoSettingsMessage3);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // i - 1 picks the case, as in the other messages, and codes with no case return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoSettingsMessage3();
            case 4:
                return new ProtoFloatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
