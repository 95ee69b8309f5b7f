/*
 * Holds the server base address and the function-name constants, and joins the base with a path
 * into a full URL.
 */
package unnamed;

/**
 * The one setting for the server's address. The app's own address is not in the code, so every
 * server URL is built here from baseUrl, which comes from the system property "kurye.sunucu"
 * (tests may also assign it). It also holds the names chosen for the server functions whose real
 * names are hidden; the stand-in server uses the same constants.
 */
public final class BackendConfig {
    /**
     * Volatile, so a new base assigned on one thread is seen by URLs built on other threads. When
     * the system property is absent, a fixed local default is used.
     */
    public static volatile String baseUrl = System.getProperty("kurye.sunucu", "http://127.0.0.1:54321");

    // Tree read, write batch, fuel-receipt reader, account function (password reset).
    public static final String FN_READ = "veri_oku";
    public static final String FN_WRITE = "veri_yaz";
    public static final String FN_RECEIPT = "arac_fisi_oku";
    public static final String AUTH_FUNCTION = "hesap_islemi";

    private BackendConfig() {
    }

    public static String url(String path) {
        String base = baseUrl;
        // Drops one trailing slash from the base so that a path starting with "/" does not double
        // it: base "h/" with path "/x" gives "h/x". Only one slash is removed.
        return base.endsWith("/") ? base.substring(0, base.length() - 1) + path : base + path;
    }
}
