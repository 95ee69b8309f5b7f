/*
 * Protobuf-lite message whose dynamicMethod answers the runtime's numbered requests: the memoized
 * initialization state, schema info, a new instance, a builder wrapper and the shared default
 * instance. The static block registers that default instance so the runtime can look it up by
 * class.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageBase {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private ProtoList zbi = EmptyProtoList.INSTANCE;
    /**
     * Starts at 2 and is returned as-is by the first case until the fallthrough path overwrites it
     * with 0 or 1.
     */
    private byte memoizedIsInitialized = (byte)2;
    private BodyMessage zbg;
    private int zbe;
    private long zbf;
    private HeaderMessage zbh;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite other) {
        switch(method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SubMessage.class, ""});
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 4: {
                return new ProtoWrapper(ConfigMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage2.DEFAULT_INSTANCE;
            }
        }

        // Any request not handled above ends here, recording 0 when other is null and 1 otherwise.
        this.memoizedIsInitialized = other == null ? ((byte)0) : ((byte)1);
        return null;
    }

static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

}
