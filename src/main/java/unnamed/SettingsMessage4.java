/*
 * A message class with flags, timestamp and weight fields. The static block registers its shared
 * default instance with kn1, and j answers kn1's numbered requests.
 */
package unnamed;

public final class SettingsMessage4 extends kn1 implements jo1 {
    private static final SettingsMessage4 DEFAULT_INSTANCE;

    private int flags;

    private long timestamp;

    private float weight;

    static {
        SettingsMessage4 settings = new SettingsMessage4();
        DEFAULT_INSTANCE = settings;
        kn1.e(SettingsMessage4.class, settings);
    }

    @Override
    public final Object j(int i, kn1 message) {
        // Request i is shifted down by one. Code 1 yields 1, 4 a fresh instance, 6 the default
        // instance, and unlisted codes null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new uo1(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsMessage4();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
