/*
 * Defines a generated-style message type that has a registered default instance, a repeated list
 * of SettingsEntry items, and a cached initialization state. dynamicMethod is the single entry
 * point the base class uses: it returns the cached state, the field schema, a fresh instance, a
 * builder or the default instance. For any other operation it records 0 or 1 in the cache,
 * depending on whether the argument is null.
 */
package unnamed;

public final class SettingsProto extends ProtoMessageBase implements ProtoMessageType {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private int bits;
    private boolean enabled;
    private int sessionId;
    /**
     * Starts at 2, and dynamicMethod later overwrites it with 0 or 1.
     */
    private byte memoizedState = 2;
    /**
     * Starts as the shared empty list, not null.
     */
    private ProtoList entries = EmptyProtoList.EMPTY;
    private int version;

    static {
        ProtoMessageBase.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase other) {
        int operation = methodToInvoke - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation == 4) {
                        return new ProtoDefaultBuilder(DEFAULT_INSTANCE);
                    }
                    if (operation != 5) {
                        // Operations not listed above store 1 when an argument is passed and 0
                        // when it is null, then return null.
                        this.memoizedState = other == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new SettingsProto();
            }
            // SettingsEntry.class tells the schema which element type the repeated entries field
            // holds.
            Object[] objectInfoFields = {"", "", "", SettingsEntry.class, "", ""};
            SettingsProto settingsProto = DEFAULT_INSTANCE;
            ProtoMessageInfo messageInfo = new ProtoMessageInfo(settingsProto, "", objectInfoFields);
            return messageInfo;
        }
        // Operation 0 returns the cached state, which is 2 until an operation stores 0 or 1.
        return this.memoizedState;
    }
}
