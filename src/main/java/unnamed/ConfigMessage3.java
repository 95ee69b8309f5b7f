/*
 * A class with an int, a NestedMessage and a float field, plus a shared default instance created
 * and passed to kn1.e when the class loads. Its j method maps a numeric code to cached state, a
 * uo1 built from the default instance and a field table, a fresh instance, a MessageWrapper or the
 * default itself.
 */
package unnamed;

public final class ConfigMessage3 extends kn1 implements jo1 {
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    private int zbd;
    private NestedMessage zbf;
    private float zbg;
    /**
     * Holds 2 until the default branch of j stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private int zbe = 2;

    static {
        kn1.e(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    // The index selects the operation: cached init state, message info, new instance, builder or default instance
    @Override
    public final Object j(int methodToInvoke, kn1 obj) {
        // Codes are shifted down by one, so methodToInvoke 2 lands on case 1, which has no branch
        // and falls to default along with any other unlisted code.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objArr = {"", "", DefaultValues.verifier, "", ""};
                return new uo1(DEFAULT_INSTANCE,
                        "",
                        objArr);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Stores 0 when obj is null and 1 otherwise, then returns null.
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
