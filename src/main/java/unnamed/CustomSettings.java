/*
 * Holds a generated-message-style settings record with brightness, animation, label, speed,
 * visibility, colour name, hue range, saturation and RGB mode fields, and answers the message
 * runtime through dynamicMethod. A static block builds one default instance and registers it.
 * dynamicMethod then hands out that instance, fresh objects, a RawMessageInfo or a SourceWrapper,
 * depending on the requested code.
 */
package unnamed;

public final class CustomSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final CustomSettings DEFAULT_INSTANCE;
    private int brightness;
    private boolean animated;
    private String label;
    private int speed;
    private boolean visible;
    private String colorName;
    private int hueStart;
    private int hueEnd;
    private int saturation;
    private int rgbMode;

    public CustomSettings() {
        // visible starts true while the other booleans and ints keep Java defaults; both strings
        // start empty rather than null.
        this.visible = true;
        String str = "";
        this.label = str;
        this.colorName = str;
    }

    static {
        CustomSettings customSettings = new CustomSettings();
        DEFAULT_INSTANCE = customSettings;
        GeneratedMessageLite.registerDefaultInstance(CustomSettings.class, customSettings);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite subclass) {
        // Codes are shifted by one: method 1 returns 1, and MessageInfoFactory's code 3 lands on
        // case 2 and yields the RawMessageInfo. Method 2 and any unlisted code return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldDescriptors.ENTRY_F, "", "", FieldDescriptors.ENTRY_D, "", FieldDescriptors.ENTRY_E, "", FieldDescriptors.ENTRY_E, "", FieldDescriptors.ENTRY_E, "", ""});
            case 3:
                return new CustomSettings();
            case 4:
                return new SourceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
