/*
 * Message type with four repeated fields, all starting as the shared EmptyProtoList.EMPTY. A
 * static default instance is registered with kn1.e. j maps operation code i to results: 1 gives
 * the byte 1, 3 a uo1 descriptor, 4 a new instance, 5 a ProtoFloatBuilder, and 6 the default
 * instance.
 */
package unnamed;

public final class ProtoGroupMessage extends kn1 implements jo1 {
    private static final ProtoGroupMessage DEFAULT_INSTANCE;
    private ProtoList entryList;
    private ProtoList itemList;
    private ProtoList ruleList;
    private ProtoList tagList;

    static {
        ProtoGroupMessage protoGroupMessage = new ProtoGroupMessage();
        DEFAULT_INSTANCE = protoGroupMessage;
        kn1.e(ProtoGroupMessage.class, protoGroupMessage);
    }

    /**
     * All four lists share one empty list object until replaced, so a new message never holds a
     * null list.
     */
    public ProtoGroupMessage() {
        ProtoList protoList = EmptyProtoList.EMPTY;
        this.ruleList = protoList;
        this.entryList = protoList;
        this.itemList = protoList;
        this.tagList = protoList;
    }

    @Override
    public final Object j(int i, kn1 message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // Strings alternate with the element classes of the repeated fields, in the order
            // rule, entry, mixed value, request.
            Object[] objArr = {"", ProtoRuleMessage.class, "", ProtoEntryMessage.class, "", MixedValueMessage.class, "", ProtoRequestMessage2.class};
            ProtoGroupMessage protoGroupMessage = DEFAULT_INSTANCE;
            return new uo1(protoGroupMessage, "", objArr);
        } else if (i2 == 3) {
            return new ProtoGroupMessage();
        } else {
            if (i2 == 4) {
                return new ProtoFloatBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                // Codes 2, 7 and above, and zero or below all return null.
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
