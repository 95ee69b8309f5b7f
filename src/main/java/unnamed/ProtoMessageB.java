/*
 * A message class with a coordinate-list field and a double threshold. The static block registers
 * its default instance with kn1. j answers method codes 1 to 6 with an initialized flag, null, a
 * two-entry ProtoInfo schema, a new instance, a DetailsDefaults builder or the shared default
 * instance.
 */
package unnamed;

public final class ProtoMessageB extends kn1 implements jo1 {
    private CoordinateList coordinates;
    private double threshold;
    private static final ProtoMessageB DEFAULT_INSTANCE = new ProtoMessageB();

    static {
        kn1.e(ProtoMessageB.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int i, kn1 message) {
        // Same shifted code table as in the other message classes; i = 2 and unknown codes return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                ProtoMessageB protoMessageB = DEFAULT_INSTANCE;
                return new ProtoInfo(protoMessageB, "", objArr);
            case 3:
                return new ProtoMessageB();
            case 4:
                return new DetailsDefaults(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
