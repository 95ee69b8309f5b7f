/*
 * A protobuf-lite message with sub-message, float, list and ByteString fields, all private and
 * reached through the schema that dynamicMethod returns for code 2. Request codes have one
 * subtracted, as in the other lite messages. 3 returns a new instance, 4 a SettingsMessageBuilder
 * and 5 the default instance. zbo caches the initialization state: it starts at 2 and is returned
 * for code 0.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessageBase {
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    private int zbe;
    private ProtoMotionState zbf;
    private float zbh;
    private float zbi;
    private ProtoMotionState zbl;
    private MapMode zbm;
    private byte zbo = (byte) 2;
    /**
     * All three list fields start out as the same shared ProtoArrayList.EMPTY_LIST, because each
     * one copies the field initialized before it.
     */
    private ProtoList zbg = ProtoArrayList.EMPTY_LIST;
    private ProtoList zbj = zbg;
    private ByteString zbk = ByteString.EMPTY;
    private ProtoList zbn = zbj;

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int requestedData, GeneratedMessageLite extensionRegistryLite) {
        requestedData -= 1;
        if (requestedData == 0) {
            return Byte.valueOf(this.zbo);
        }
        if (requestedData == 2) {
            // Besides its field entries, the object array lists the message classes SettingsEntry,
            // SettingsItem and SettingsElement.
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SettingsEntry.class, "", "", SettingsItem.class, "", "", SettingsElement.class, "", "", ""});
        }
        if (requestedData != 3) {
            if (requestedData == 4) {
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            }
            if (requestedData != 5) {
                // Any unhandled code sets zbo to 1 when the second argument is non-null and to 0
                // otherwise.
                this.zbo = extensionRegistryLite != null ? (byte) 1 : (byte) 0;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new SettingsMessage3();
    }
}
