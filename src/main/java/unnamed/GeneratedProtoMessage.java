/*
 * A protobuf-lite message composed mostly of nested message fields, plus ints and booleans. The
 * static block registers the default instance, and dynamicMethod maps numbered runtime requests to
 * the initialized marker, schema info, new instance, builder or default instance.
 */
package unnamed;

public final class GeneratedProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema
    private int zbd;
    private int zbe;
    /**
     * Three of these fields share the SensorMessage type, so equal types do not identify a field;
     * the schema order does.
     */
    private SettingsMessage zbf;
    private RequestMessage zbg;
    private OptionsMessage zbh;
    private ScheduleMessage zbi;
    private TimerMessage zbj;
    private PacketMessage zbk;
    private DeviceMessage zbl;
    private ZoneMessage zbm;
    private LightMessage zbn;
    private SensorMessage zbo;
    private SensorMessage zbp;
    private SensorMessage zbq;
    private boolean zbr;
    private InnerMessage zbs;
    private boolean zbu;
    private PresetMessage zbv;
    private ThemeMessage zbw;
    /**
     * The only field with a non-zero initial value; -1 applies to new instances and to the default
     * instance.
     */
    private int zbt = -1;

    static {
        GeneratedProtoMessage generatedProtoMessage = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = generatedProtoMessage;
        GeneratedMessageLite.registerDefaultInstance(GeneratedProtoMessage.class, generatedProtoMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // After subtracting 1: code 0 returns the marker 1, 2 the schema, 3 a new instance, 4 a
        // builder and 5 the default. Every other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Only one field entry in this schema is paired with an enum verifier.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.defaultVerifier, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
