/*
 * Message type with an int version and two string fields that start empty. A single default
 * instance is created and registered when the class loads. dynamicMethod hands out values by a
 * 1-based selector.
 */
package unnamed;

public final class DefaultProtoMessage extends ProtoMessage implements ProtoMessageView {
    private static final DefaultProtoMessage defaultInstance;
    private int version;

    private String primaryValue = "";

    private String secondaryValue = "";

    static {
        // This runs once during class initialisation, so any lookup by DefaultProtoMessage.class
        // finds this same instance.
        DefaultProtoMessage defaultProtoMessage = new DefaultProtoMessage();
        defaultInstance = defaultProtoMessage;
        ProtoMessage.registerDefaultInstance(DefaultProtoMessage.class, defaultProtoMessage);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage arg) {
        // Shifted to 0-based. Example: method 1 gives byte 1, method 4 a fresh instance and method
        // 6 the shared default. Method 2 and any unlisted value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageFieldInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new DefaultProtoMessage();
            case 4:
                return new SourceWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
