/*
 * Protobuf-lite style message holding one list field, whose default instance is created and
 * registered with the base class at class load. j answers numbered requests: 1 returns the byte 1,
 * 3 an uo1 for the default instance, 4 a fresh message, 5 a DetailsDefaults builder and 6 the
 * default instance. Any other request returns null.
 */
package unnamed;

public final class ProtoFieldsMessage2 extends kn1 implements jo1 {
    private static final ProtoFieldsMessage2 DEFAULT_INSTANCE;
    /**
     * Each new message starts with the shared empty list constant rather than allocating a list of
     * its own.
     */
    private ProtoList fieldInfo_ = ProtoArrayList.EMPTY;

    static {
        ProtoFieldsMessage2 protoFieldsMessage2 = new ProtoFieldsMessage2();
        DEFAULT_INSTANCE = protoFieldsMessage2;
        kn1.e(ProtoFieldsMessage2.class, protoFieldsMessage2);
    }

    @Override // unnamed.kn1
    public final Object j(int i, kn1 messageLite) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DetailsDefaults(DEFAULT_INSTANCE);
                }
                return new ProtoFieldsMessage2();
            }
            // Request 3, shifted to 2, lands here and describes the single field of this message.
            return new uo1(DEFAULT_INSTANCE, "", new Object[]{""});
        }
        return (byte) 1;
    }
}
