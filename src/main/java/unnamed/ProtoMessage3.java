/*
 * Serves a lite protobuf message through dispatch, keyed by op. Op 1 returns 1, op 3 builds a
 * RawMessageInfo over the shared default instance, op 4 makes a new empty message, op 5 wraps the
 * default in a MessageWrapper and op 6 returns the default itself; op 2 and any other op return
 * null. The static block passes the class and its default instance to GeneratedMessageLite.e.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
	private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();

	private int bitField0;
    private int bitField1;

    private String name = "";
    private String address = "";
    private String note = "";
    private boolean flag;
    private int count;
    private ProtoList items = EmptyProtoList.f;
    /**
     * All three list fields start out as the same EmptyProtoList.f object.
     */
    private ProtoList extraItems = items;
    private ProtoList otherItems = extraItems;

    static {
        GeneratedMessageLite.e(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
	public final Object dispatch(int op, GeneratedMessageLite instance) {
        switch ((op - 1)) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                Object[] objs = {"", "", "", "", "", nq1.class, "", "", "", "", ""};
                ProtoMessage3 instance2 = DEFAULT_INSTANCE;
                RawMessageInfo rawMessageInfo = new RawMessageInfo(instance2,
                        "",
                        objs);

                return rawMessageInfo;

            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
	    return null;
    }
}
