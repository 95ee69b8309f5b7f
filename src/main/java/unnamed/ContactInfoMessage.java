/*
 * Defines a message type holding a phone number and a company name, both starting empty. A default
 * instance is built and registered with ProtoMessageBase when the class loads, and dynamicMethod
 * answers numbered requests from it.
 */
package unnamed;

public final class ContactInfoMessage extends ProtoMessageBase implements MessageAccessor {
    private static final ContactInfoMessage DEFAULT_INSTANCE = new ContactInfoMessage();
    private int bitField0;
    private String phoneNumber_ = "";
    private String companyName_ = "";

    static {
        ProtoMessageBase.registerDefaultInstance(ContactInfoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        // Request codes start at 1, so i = 4 lands on case 3 and yields a fresh empty message, and
        // i = 6 returns the shared default.
        switch (i - 1) {
            case 0:
                // The initialized state is a constant 1 here, with nothing remembered per message.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ContactInfoMessage();
            case 4:
                return new ContactInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
