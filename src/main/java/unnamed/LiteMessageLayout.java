/*
 * Message type with many scalar, string, byte and list fields. Its only logic is the dispatch
 * method j and a cached initialization byte that j reads and writes. The static block creates and
 * registers the default instance, which several codes of j return or wrap.
 */
package unnamed;

public final class LiteMessageLayout extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LiteMessageLayout DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts at 2 and changes only in the branch j takes for code 2 or for any unmatched code.
     */
    private byte memoizedIsInitialized;
    private boolean enabled_;
    private boolean visible_;
    private int style_;
    private float zIndex_;
    private int visibility_;
    private int align_;
    private int margin_;
    private int spacing_;
    private float width_;
    private float height_;
    private float loopSpeed_;
    private int interpolation_;
    private float strength_;
    private ProtoNestedMessageG position_;
    private LayoutBox boundingBox_;
    private LayoutBox behavior_;
    private ByteString data_;
    private ByteString observers_;
    private String id_;
    private String tag_;
    private ProtoList channels_;
    private ProtoList states_;
    private ProtoList layers_;
    private ProtoList entries_;
    private ProtoList config_;
    private FloatProtoList flags_;
    private IntProtoList behaviors_;

    public LiteMessageLayout() {
        this.memoizedIsInitialized = 2;
        // One empty byte string and one empty list are shared by several fields here and by every
        // instance.
        ByteString emptyBytes = ByteString.EMPTY;
        this.data_ = emptyBytes;
        this.observers_ = emptyBytes;
        ProtoList emptyList = ProtoArrayList.EMPTY;
        this.channels_ = emptyList;
        this.states_ = emptyList;
        this.id_ = "";
        this.tag_ = "";
        this.layers_ = emptyList;
        this.entries_ = emptyList;
        // interpolation_ is the only int field with a non-zero default, which is 1.
        this.interpolation_ = 1;
        this.config_ = emptyList;
        this.flags_ = FloatArrayProtoList.EMPTY;
        this.behaviors_ = IntArrayProtoList.EMPTY;
    }

    @Override
    public final Object j(int method, GeneratedMessageLite argument) {
        // The default label shares the code 2 branch, so j(2, …) and any code outside 1–6 store 0
        // for a null argument or 1 otherwise, then return null. j(1, …) reads that byte back: a
        // fresh instance gives 2, and after j(2, null) it gives 0.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
            default:
                if (argument == null) {
                    this.memoizedIsInitialized = 0;
                } else {
                    this.memoizedIsInitialized = 1;
                }

                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ProtoNestedMessageE.class, "", "", "",
                        ProtoNestedMessageD.class, "", "", LayoutBox.class, "", Position.class, "", "", EnumVerifiers.LAYOUT_TYPE_VERIFIER, "", "", "",
                        "", "", LayoutBox.class, "", "", "", "", "", "", ""};
                LiteMessageLayout defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new LiteMessageLayout();
            case 4:
                return new ProtoMakeDefaultMethod(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        DEFAULT_INSTANCE = new LiteMessageLayout();
        GeneratedMessageLite.registerDefaultInstance(LiteMessageLayout.class, DEFAULT_INSTANCE);
    }
}
