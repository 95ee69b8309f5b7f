/*
 * A message type with a boolean enabled flag, a float scale and a bit field; one default instance
 * is created and registered when the class loads.
 */
package unnamed;

public final class ProtoToggleMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoToggleMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private float scale;

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessageLite message) {
        // Codes are method - 1: 0 returns the byte 1, 2 a RawMessageInfo, 3 a new instance, 4 a
        // ProtoWrapperMessage over the default instance, and 5 the default itself. Other codes
        // return null.
        switch (method - 1) {
            case 4: {
                return new ProtoWrapperMessage(ProtoToggleMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoToggleMessage();
            }
            case 2: {
                return new RawMessageInfo(ProtoToggleMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return ProtoToggleMessage.DEFAULT_INSTANCE;
            }
            case 1: {
                return null;
            }
            default: {
                return null;
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoToggleMessage.class, DEFAULT_INSTANCE = new ProtoToggleMessage());
    }
}
