/*
 * A lite message with one repeated items field. invokeMethod answers the runtime by the value of i
 * − 1: 0 reports initialized (1), 2 gives the layout, 3 a new instance, 4 a builder on the
 * default, 5 the shared default, and anything else gives null.
 */
package unnamed;

public final class RecordMessage extends LiteMessage implements MessageContract {
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();

    private ValueList items = ValueArrayList.EMPTY;

    static {
        // Registering in the static block makes the default available before any instance is
        // requested.
        LiteMessage.registerDefault(RecordMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.LiteMessage
    public final Object invokeMethod(int i, LiteMessage message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
