/*
 * Lite protobuf-style message with a text field, a nested RecognizerOptionsMessage and a bit
 * field; it answers runtime queries through dynamicMethod. The static block registers its default
 * instance with LiteMessage.
 */
package unnamed;

public final class ProtoTextRecord extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoTextRecord DEFAULT_INSTANCE;
    private int bitField;
    private RecognizerOptionsMessage hash;
    private String text = "";

    static {
        ProtoTextRecord ProtoTextRecord = new ProtoTextRecord();
        DEFAULT_INSTANCE = ProtoTextRecord;
        LiteMessage.registerDefaultInstance(ProtoTextRecord.class, ProtoTextRecord);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        int ordinal = i - 1;
        // There is no cached initialization byte, so ordinal 0 always reports 1, and other
        // unlisted ordinals return null without storing anything.
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return new ProtoTextRecord();
                }
                if (ordinal == 4) {
                    return new ProtoFloatBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                return null;
            }
            Object[] objArr = {"", "", ""};
            ProtoTextRecord protoTextRecord = DEFAULT_INSTANCE;
            return new SchemaInfo(protoTextRecord, "", objArr);
        }
        return (byte) 1;
    }
}
