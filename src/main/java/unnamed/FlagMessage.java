/*
 * Declares a LiteMessage subtype whose schema, instances and builder are reached only through
 * dynamicMethod.
 */
package unnamed;

public final class FlagMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final FlagMessage DEFAULT_INSTANCE = new FlagMessage();
    private int presenceBits;
    private FlagPayload payload;
    /**
     * Starts at 2 and is overwritten with 0 or 1 by the set-state operation; dynamicMethod(1)
     * returns it.
     */
    private byte initializedState = 2;
    private IntProtoList values = IntArrayProtoList.EMPTY;

    static {
        // Registering at class load lets LiteMessage look up DEFAULT_INSTANCE by class.
        LiteMessage.registerDefaultInstance(FlagMessage.class, DEFAULT_INSTANCE);
    }

    // Operation index: 1 initialization state, 2 set initialization state, 3 schema info, 4 new instance, 5 builder, 6 default instance
    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage arg) {
        int operation = methodToInvoke - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            // Operation 2 and every unlisted index end up here, for example 7: a
                            // null arg stores 0, and any other arg stores 1.
                            initializedState = arg == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return FlagMessage.DEFAULT_INSTANCE;
                    }
                    return new FlagMessageBuilder(FlagMessage.DEFAULT_INSTANCE);
                }
                return new FlagMessage();
            }
            Object[] objects = {"", "", ""};
            FlagMessage defaultInstance = FlagMessage.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", objects);
        }
        return initializedState;
    }
}
