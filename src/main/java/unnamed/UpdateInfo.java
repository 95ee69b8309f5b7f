/*
 * fromReply checks a raw reply map and builds an offer only when it is newer than the running
 * version.
 */
package unnamed;

import java.util.Map;

/**
 * A newer version of the app that the server offers (uygulama_surumu): its code and name, notes,
 * the APK address, and whether it is mandatory (forced). A forced update stays pending after
 * "Güncelle" (keepPending), so the prompt returns until it is installed.
 */
public final class UpdateInfo {
    public final long versionCode;
    public final Object versionName;
    public final Object notes;
    public final Object url;
    public final boolean forced;
    public final boolean keepPending;

    public UpdateInfo(long versionCode, Object versionName, Object notes, Object url, boolean forced) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.notes = notes;
        this.url = url;
        this.forced = forced;
        this.keepPending = forced;
    }

    /** The offer in a reply {surumKodu, surumAdi, notlar, url, zorunlu}, or null when there is none. */
    public static UpdateInfo fromReply(Object reply, long currentVersion) {
        if (!(reply instanceof Map)) {
            return null;
        }
        Map map = (Map) reply;
        Object code = map.get("surumKodu");
        Object url = map.get("url");
        // A newer numeric code and a String url are both required. With current version 41,
        // surumKodu 42 gives an offer, while 41, a missing url or a text code gives null.
        if (!(code instanceof Number) || ((Number) code).longValue() <= currentVersion || !(url instanceof String)) {
            return null;
        }
        Object name = map.get("surumAdi");
        // A missing surumAdi falls back to the code's text: 42 gives "42", but a Double 42.0 gives
        // "42.0". Non-text notes become "", and zorunlu counts only as an exact TRUE.
        return new UpdateInfo(((Number) code).longValue(), name != null ? String.valueOf(name) : String.valueOf(code),
                map.get("notlar") instanceof String ? map.get("notlar") : "", url, Boolean.TRUE.equals(map.get("zorunlu")));
    }
}
