/*
 * Declares a LiteMessage subtype that exposes its schema, instances and builder only through
 * dynamicMethod, with its default instance registered by class at load.
 */
package unnamed;

public final class OptionsMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();
    private int presenceBits;
    private int type;
    private OptionsPayload payload;
    private String text = "";

    static {
        LiteMessage.registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    // Operation index: 1 initialization state, 3 schema info, 4 new instance, 5 builder, 6 default instance
    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage arg) {
        int operation = methodToInvoke - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            // Index 2 and every unlisted index return null, and nothing is stored.
                            return null;
                        }
                        return OptionsMessage.DEFAULT_INSTANCE;
                    }
                    return new OptionsMessageBuilder(OptionsMessage.DEFAULT_INSTANCE);
                }
                return new OptionsMessage();
            }
            Object[] objects = {"", "", "", ""};
            OptionsMessage defaultInstance = OptionsMessage.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance,
                    "",
                    objects);
        }
        // The initialization state is always reported as 1, since no field tracks it.
        return (byte) 1;
    }
}
