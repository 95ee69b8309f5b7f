/*
 * Protobuf-lite message made of a bit field, a HeadPartMessage, a ProtoTimestamp and two
 * DetailPartMessage parts. Its dispatch method j serves the runtime's requests for the memoized
 * state, the message info, new instances, a DefaultInstanceHolder builder and the default
 * instance. The static block registers that default instance when the class is initialized.
 */
package unnamed;

public final class FivePartMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final FivePartMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private HeadPartMessage firstPart_;
    private byte memoizedState = 2;
    private DetailPartMessage fourthPart_;
    private ProtoTimestamp secondPart_;
    private DetailPartMessage thirdPart_;

    @Override
    public final Object j(int method, GeneratedMessageLite arg1) {
        // For method 2 or unlisted values, the default branch records whether arg1 is non-null as
        // memoizedState, which starts at 2.
        switch (method - 1) {
            case 0:
                return this.memoizedState;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new FivePartMessage();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedState = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        FivePartMessage fivePartMessage = new FivePartMessage();
        DEFAULT_INSTANCE = fivePartMessage;
        registerDefaultInstance(FivePartMessage.class, fivePartMessage);
    }
}
