/*
 * Defines a lite protobuf-style message whose layout and lifecycle objects are handed to the
 * runtime through dynamicMethod. The static block creates the shared default instance and
 * registers it with LiteMessage, so lookups by class can find it.
 */
package unnamed;

public final class ProtoRecord extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int flags;
    private long timestamp;
    private int count;
    private int status;
    private ProtoHeader header;
    private DynamicIntMessage detail;
    /**
     * Cached initialization state: 2 means not yet computed, and dynamicMethod overwrites it with
     * 0 or 1.
     */
    private byte initialized = 2;
    private String name = "";
    private String value = "";
    private LiteList entries = LiteArrayList.EMPTY;
    private String label = "";
    private ByteSequence data = ByteSequence.EMPTY;
    private String text = "";
    private LiteList items = entries;
    private LiteList values = items;
    private ByteSequence extraData = data;
    private String note = "";

    static {
        ProtoRecord ProtoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = ProtoRecord;
        LiteMessage.registerDefaultInstance(ProtoRecord.class, ProtoRecord);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // The method id becomes a zero-based ordinal. Ordinal 0 returns the cached byte, 2 the
        // schema, 3 a new instance, 4 a builder over the default and 5 the default. Any other
        // ordinal stores 1 or 0 depending on whether message is non-null.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return Byte.valueOf(this.initialized);
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ProtoRecord();
            }
            if (ordinal == 4) {
                return new ProtoDefaultBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            this.initialized = message == null ? (byte) 0 : (byte) 1;
            return null;
        }
        // Field descriptors go into this array alongside the nested message classes PlayerProto
        // and ProtoEntry.
        Object[] objArr = {"", "", "", PlayerProto.class, "", "", "", "", "", "", "", "",
                "", "", "", "", "", ProtoEntry.class};
        ProtoRecord protoRecord = DEFAULT_INSTANCE;
        return new SchemaInfo(protoRecord, "", objArr);
    }
}
