/*
 * Caches a downloaded profile image and passes it on. onDownloaded accepts either a map holding
 * "gorsel" or the text itself, and keeps only non-empty text. It writes that text to the given
 * cache file, then records remoteVersion in prefs "onbellek" under surum_<owner>. onFailed, like
 * any unusable reply, hands null to the same ResultDispatcher, which is called once per outcome.
 */
package unnamed;

import com.ixnolia.kurye.ProfilActivity;

import java.io.File;
import java.util.Map;

/**
 * Receives a profile image from kurye_gorseli: stores the base64 text in the cache file and its
 * version in prefs "onbellek" (surum_<owner>), then hands the text on; a failure hands on null.
 */
public final class VersionedDownloadCallback {
    /**
     * Version reported for this image; it is stored only after the file write returns, so the
     * recorded version never runs ahead of the file.
     */
    public final long remoteVersion;
    public final ProfilActivity activity;
    public final String owner;
    public final ResultDispatcher done;
    public final File file;

    public VersionedDownloadCallback(long remoteVersion, ProfilActivity activity, String owner, ResultDispatcher done, File file) {
        this.remoteVersion = remoteVersion;
        this.activity = activity;
        this.owner = owner;
        this.done = done;
        this.file = file;
    }

    public final void onDownloaded(Object result) {
        Object image = result instanceof Map ? ((Map) result).get("gorsel") : result;
        // An empty string, a number or a missing key all end as null, so the dispatcher sees a
        // single "no image" value.
        String base64 = image instanceof String && ((String) image).length() > 0 ? (String) image : null;
        if (base64 != null) {
            try {
                // The file is written before the version, so a failed write throws past putLong
                // and the old version stays, which makes the next load download again.
                ApiClient.writeText(this.file, base64);
                this.activity.getSharedPreferences("onbellek", 0).edit().putLong("surum_" + this.owner, this.remoteVersion).apply();
            } catch (Throwable notStored) {
                // The image is still shown; it is downloaded again next time.
            }
        }
        // Runs whether or not storing worked, so an unwritable cache still lets the image be shown
        // this once.
        this.done.invoke(base64);
    }

    public final void onFailed() {
        this.done.invoke(null);
    }
}
