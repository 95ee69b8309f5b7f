/*
 * Lite protocol-buffer message with a count, an enabled flag, a mode defaulting to 1 and a text
 * defaulting to empty. Its shared default instance is registered with GeneratedMessageLite when
 * the class loads.
 */
package unnamed;

public final class SettingsProtoMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final SettingsProtoMessage2 DEFAULT_INSTANCE = new SettingsProtoMessage2();
    private int bitField0;
    private int count;
    private boolean enabled;
    private int mode = 1;
    private String text = "";

    static
    {
        GeneratedMessageLite.e(SettingsProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int i, GeneratedMessageLite message)
    {
        // Dispatches on i - 1: 0 returns 1, 2 the message layout info, 3 a new empty instance, 4 a
        // builder seeded from the default, and 5 the default itself; any other value yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {
                    "", "", "", Mode.verifier, "", ""
                });
            case 3:
                return new SettingsProtoMessage2();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

}
