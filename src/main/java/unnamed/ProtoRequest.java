/*
 * Message class with a single default instance, created and registered with GeneratedMessageLite
 * in the static block; dispatch answers the base class's numbered requests with that instance, a
 * fresh instance, schema info or a wrapper.
 */
package unnamed;

public final class ProtoRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoRequest DEFAULT_INSTANCE;
    private int bitField0_;
    private int firstValue_;
    private int secondValue_;
    private ProtoMessage2 message_;
    private boolean firstFlag_;
    private int thirdValue_;
    private boolean secondFlag_;
    private boolean thirdFlag_;
    private boolean fourthFlag_;
    private long longValue_;
    private String firstText_ = "";
    private String secondText_ = "";
    private String thirdText_ = "";

    static {
        ProtoRequest rsp = new ProtoRequest();
        DEFAULT_INSTANCE = rsp;
        GeneratedMessageLite.registerDefaultInstance(ProtoRequest.class, rsp);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dispatch(int i, GeneratedMessageLite generatedMessageLite) {
        // Requests are numbered from 1, so i = 1 lands on case 0 and returns the byte 1; cases 1
        // and 6 and any unknown number return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", DefaultValues.DEFAULT_FIRST, "", "", "", "", DefaultValues.DEFAULT_SECOND, "", "", "", ""};
                ProtoRequest protoRequest = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoRequest, "", objArr);
            case 3:
                return new ProtoRequest();
            case 4:
                // Wraps the shared default instance, not a newly built one.
                return new SourceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
