/*
 * Declares a LiteMessage subtype holding flags, text fields, a byte payload and a repeated entry
 * list. It is built through ProfileMessageBuilder, and its schema is reached through
 * dynamicMethod.
 */
package unnamed;

public final class ProfileMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    private boolean primaryFlag;
    private boolean secondaryFlag;
    private boolean extraFlag;
    private ByteBlock payload = ByteBlock.EMPTY;
    private String primaryText = "";
    private String secondaryText = "";
    private String tertiaryText = "";
    private String noteText = "";
    private String labelText = "";
    private String extraText = "";
    /**
     * The repeated field starts as the static empty list.
     */
    private ProtoList entries = ProtoArrayList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    public static ProfileMessageBuilder newBuilder() {
        // createBuilder on the registered default instance is expected to return a
        // ProfileMessageBuilder; otherwise the cast fails.
        return (ProfileMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Writes the field directly on the given message with no check, so a null string is stored as
     * is.
     */
    public static void setPrimaryText(ProfileMessage message, String primaryText) {
        message.primaryText = primaryText;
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
                            // Index 2 and every unlisted index return null.
                            return null;
                        }
                        return ProfileMessage.DEFAULT_INSTANCE;
                    }
                    return new ProfileMessageBuilder(ProfileMessage.DEFAULT_INSTANCE);
                }
                return new ProfileMessage();
            }
            // ProfileFieldVerifier.INSTANCE is second among the schema objects and is the only
            // entry that is not a string.
            Object[] objects = {"", ProfileFieldVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", ""};
            ProfileMessage defaultInstance = ProfileMessage.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
