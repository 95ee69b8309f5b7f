/*
 * Supplies message schema information for classes of the generated-message runtime. The shared
 * INSTANCE uses type 0, which accepts only GeneratedMessageLite subclasses and reads their
 * RawMessageInfo from the registered default instance. Any other type reports no support and
 * refuses lookups.
 */
package unnamed;

public final class MessageInfoFactory implements MessageFactory {
    /**
     * The shared factory, built with type 0, is the only variant that resolves schemas.
     */
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory((byte) 0);
    public final byte type;

    public MessageInfoFactory(byte type) {
        this.type = type;
    }

    @Override
    public final RawMessageInfo messageInfoFor(Class cls) {
        switch (type) {
            case 0:
                // Rejects classes outside the GeneratedMessageLite hierarchy before any casting.
                if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    DeliveryPackageDialog.throwIllegalArgument("Unsupported message type: ".concat(String.valueOf(cls.getName())));
                    return null;
                }
                try {
                    Class<? extends GeneratedMessageLite> asSubclass = cls.asSubclass(GeneratedMessageLite.class);
                    // Code 3 reaches case 2 of dynamicMethod, which in CustomSettings returns its
                    // RawMessageInfo.
                    return (RawMessageInfo) GeneratedMessageLite.getDefaultInstance(asSubclass).dynamicMethod(3, null);
                } catch (Exception e2) {
                    // Failures from the lookup or the cast go to reportError together with the
                    // class name.
                    DeviceSurfaceManagerProvider.reportError("Unable to get message info for ".concat(String.valueOf(cls.getName())), e2);
                    return null;
                }
            default:
                // Non-zero types must be screened with isSupported first, which returns false for
                // them.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (type) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
