/*
 * Protocol-buffer lite message with many scalar, string, list and nested-message fields, whose
 * runtime behaviour is served through dynamicMethod. The runtime passes an operation code and gets
 * back the memoized initialization flag, the schema description, a fresh instance, a builder
 * wrapper or the shared default instance. The static block registers that default instance, so the
 * runtime can find it by class before any message is parsed.
 */
package unnamed;

public final class FormMessage extends GeneratedMessageBase {
    private static final FormMessage DEFAULT_INSTANCE = new FormMessage();
    // Field names are resolved reflectively by the message schema.
    private int zbA;
    private float zbB;
    private boolean zbC;
    private int zbD;
    private int zbe;
    private GeoSettings zbg;
    private GeoSettings zbh;
    private GeoSettings zbi;
    private float zbk;
    private float zbn;
    private boolean zbp;
    private int zbr;
    private int zbs;
    private boolean zbt;
    private LiteMessageLayout zbu;
    private boolean zbv;
    private int zbw;
    private int zbx;
    private int zby;
    private RouteListMessage zbz;
    /**
     * A value of 2 means not yet computed; dynamicMethod later stores 0 or 1 here and returns it
     * for the flag query.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoList zbf = EmptyProtoList.EMPTY;
    private String zbj = "";
    /**
     * zbl, zbm and zbq are chained from zbf's initial value, so all four list fields start as the
     * same shared empty list.
     */
    private ProtoList zbl = zbf;
    private ProtoList zbm = zbl;
    private String zbo = "";
    private ProtoList zbq = zbm;

    static {
        LiteMessage.registerDefaultInstance(FormMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // Codes are shifted to zero-based: i of 1 returns the flag, 3 the schema, 4 a new message,
        // 5 a builder wrapper and 6 the default instance, while any other code, 2 included, stores
        // the flag.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            // A non-null argument records the message as initialized (1); a null
                            // one records it as not initialized (0).
                            byte b = message == null ? (byte) 0 : (byte) 1;
                            this.memoizedIsInitialized = b;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoWrapper(DEFAULT_INSTANCE);
                }
                return new FormMessage();
            }
            // The runtime consumes these entries positionally, pairing field slots with the nested
            // message classes and the enum verifier it needs to parse those fields.
            Object[] objArr = {"", "", ListItemMessage.class, "", "", "", "", "", ElementMessage.class, "", "", "", ProtoNestedMessageD.class, "", "", ProtoPayload.class, "", "", "", "", "", "", "", "", "", "", "", DefaultValues.ENUM_VERIFIER, "", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }
}
