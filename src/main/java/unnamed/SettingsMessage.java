/*
 * A message class holding an int, an int list and a bytes value, with the list and bytes starting
 * as shared empty constants. The static block creates the default instance and registers it.
 * dispatch answers the runtime's request codes with schema info, a new instance, a
 * ProtoBuilderInfo over the default, or the default.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessage implements MessageLike {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int zbd;
    private IntProtoList zbe = EmptyIntProtoList.EMPTY;
    private ProtoBytes zbf = ProtoBytes.EMPTY;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object dispatch(int i, ProtoMessage extensionRegistry) {
        // Request code i maps to case i-1, so i=4 builds a fresh message and unlisted codes give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new ProtoBuilderInfo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
