/*
 * Serves a lite protobuf message through dispatch, keyed by op: op 1 gives 1, op 3 a
 * RawMessageInfo over the default instance with a five-entry object array, op 4 a new empty
 * message, op 5 a MessageWrapper around the default and op 6 the default itself. Op 2 and any
 * other op give null, and class loading passes the default to GeneratedMessageLite.e.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();

	private float ratio;
	private int bitField0;
	private int count;
	private ByteString kind = ByteString.d;
	private String label = "";

    static {
        GeneratedMessageLite.e(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

	@Override
	public final Object dispatch(int op, GeneratedMessageLite instance) {

        switch ((op - 1)) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                Object[] objs = {"", "", "", "", ""};
                RawMessageInfo rawMessageInfo = new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objs);

                return rawMessageInfo;

            case 3:
                return new ProtoMessageLite();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
	}
}
