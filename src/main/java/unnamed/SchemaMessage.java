/*
 * Protocol-buffer lite message that declares no fields, with its runtime behaviour served through
 * dynamicMethod. Operation codes there return the initialization flag, the schema, a new instance,
 * a builder wrapper or the default instance registered in the static block.
 */
package unnamed;

public final class SchemaMessage extends GeneratedMessageBase {
    private static final SchemaMessage DEFAULT_INSTANCE = new SchemaMessage();
    /**
     * A value of 2 means not yet computed; dynamicMethod stores 0 or 1 here.
     */
    private byte memoizedIsInitialized = 2;

    static {
        LiteMessage.registerDefaultInstance(SchemaMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // The code mapping matches the other generated messages: i of 1 returns the flag, 3 the
        // schema, 4 a new message, 5 a builder and 6 the default; other codes store the flag based
        // on whether message is null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoWrapper(DEFAULT_INSTANCE);
                }
                return new SchemaMessage();
            }
            // No field objects are passed, which fits a message with no fields.
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", null);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }
}
