/*
 * A lite message holding a bit field, a float ratio, a nested BodyMessage, a long timestamp and a
 * byte payload. invokeMethod dispatches on i − 1: 0 gives 1, 2 a layout over five field entries, 3
 * a new message, 4 a builder on the default, 5 the default itself, and other values give null.
 */
package unnamed;

public final class SettingsMessage2 extends LiteMessage implements MessageContract {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private float ratio;
    private BodyMessage settings;
    private long timestamp;
    /**
     * The payload starts as the shared empty ByteData rather than null.
     */
    private ByteData payload = ByteData.EMPTY;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        // The default is registered under this class so the runtime can look it up by type.
        LiteMessage.registerDefault(SettingsMessage2.class, settingsMessage2);
    }

    public SettingsMessage2() {
    }

    @Override // unnamed.LiteMessage
    public final Object invokeMethod(int i, LiteMessage message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
