/*
 * Message type holding seven nested message fields, all null in a new instance. A static default
 * instance is registered with kn1.e. j maps operation codes to results: 1 gives the byte 1, 3 a
 * uo1 descriptor with seven strings, 4 a new instance, 5 a DetailsDefaults builder, and 6 the
 * shared default instance.
 */
package unnamed;

public final class RecordMessageB extends kn1 implements jo1 {
    private static final RecordMessageB DEFAULT_INSTANCE;
    private ProtoBodyMessage bodyPart;
    private ItemTypeList footerPart;
    private ProtoMessageHolder headerPart;
    /**
     * Together with the three fields above, all seven part fields start null; the explicit
     * initialisers only repeat the Java default.
     */
    private ProtoRouteMessage detailPart = null;
    private ProtoExtraMessage extraPart = null;
    private ProtoStatusMessage statusPart = null;
    private ProtoEntryListMessage metaPart = null;

    static {
        RecordMessageB recordMessageB = new RecordMessageB();
        DEFAULT_INSTANCE = recordMessageB;
        kn1.e(RecordMessageB.class, recordMessageB);
    }

    @Override
    public final Object j(int i, kn1 message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", "", ""};
            RecordMessageB recordMessageB = DEFAULT_INSTANCE;
            return new uo1(recordMessageB, "", objArr);
        } else if (i2 == 3) {
            return new RecordMessageB();
        } else {
            if (i2 == 4) {
                return new DetailsDefaults(DEFAULT_INSTANCE);
            }
            // Code 2 and codes outside 1 to 6 fall through to null.
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
