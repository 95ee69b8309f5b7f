/*
 * Message type with an int flags field and two string fields. When the class loads, it passes its
 * class and its shared default instance to kn1.e.
 */
package unnamed;

public final class LiteMessage3 extends kn1 implements jo1 {
    private static final LiteMessage3 DEFAULT_INSTANCE = new LiteMessage3();
    private int flags;
    private String name = "";
    private String value = "";

    static {
        kn1.e(LiteMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int method, kn1 params) {
        // Dispatches on the method number: 1 returns byte 1, 3 returns a uo1 built from the
        // default instance, 4 a new instance, 5 a SourceWrapper around the default instance, and 6
        // the default instance itself. 2 and any other number return null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return new uo1(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3: return new LiteMessage3();
            case 4: return new SourceWrapper(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
