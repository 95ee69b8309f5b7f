/*
 * Protobuf-lite message holding leading, middle and trailing parts plus a bit field. Its dispatch
 * method j builds instances, message info and a DetailsDefaults builder, and returns the default
 * instance registered by the static block.
 */
package unnamed;

public final class FourPartMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final FourPartMessage DEFAULT_INSTANCE;
    private LeadingPartMessage firstPart_;
    private MiddlePartMessage secondPart_;
    private TrailingPartMessage thirdPart_;
    private int bitField0_;

    @Override
    public final Object j(int method, GeneratedMessageLite arg1) {
        switch (method - 1) {
            case 0:
                // Initialization state is always reported as 1. Method 2 returns null without
                // storing anything, so no memoized state field is needed.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new FourPartMessage();
            case 4:
                return new DetailsDefaults(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        FourPartMessage fourPartMessage = new FourPartMessage();
        DEFAULT_INSTANCE = fourPartMessage;
        registerDefaultInstance(FourPartMessage.class, fourPartMessage);
    }
}
