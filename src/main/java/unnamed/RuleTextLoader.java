/*
 * Returns a named text file's lines from app storage. A per-name timestamp in the "icerik"
 * preferences decides whether a background download thread starts. The caller always gets the file
 * as it is now, synchronously; a refreshed file shows only through onChange or a later call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.List;

/**
 * Remote rule texts (icerik/<name> in storage), cached in filesDir. loadLines returns the cached
 * lines at once (empty before the first download) and, at most once an hour, refreshes the file
 * in the background (PackageLookupTask kind 2, with the ETag); onChange runs when a new version
 * was stored.
 */
public final class RuleTextLoader {
    public static final long REFRESH_INTERVAL_MS = 60L * 60L * 1000L;

    public static List loadLines(Context context, String name, Task onChange) {
        SharedPreferences prefs = context.getSharedPreferences("icerik", 0);
        File file = new File(context.getFilesDir(), name);
        long now = System.currentTimeMillis();
        // A missing file always triggers a refresh; otherwise the stamp zaman_<name> must be at
        // least 3 600 000 ms old. Example: stamp 1 000 000 and now 4 600 000 differ by exactly 3
        // 600 000, so a refresh starts.
        if (!file.exists() || now - prefs.getLong("zaman_" + name, 0L) >= REFRESH_INTERVAL_MS) {
            // The stamp is written before the thread starts, so calls within the next hour start
            // no second download, even if this one fails.
            prefs.edit().putLong("zaman_" + name, now).apply();
            new Thread(new PackageLookupTask(name, prefs, context.getApplicationContext(), file, onChange, (byte) 2)).start();
        }
        if (!file.exists()) {
            return EmptyLists.EMPTY;
        }
        try {
            // Any read failure gives the empty list rather than an exception.
            return ApiClient.readLines(file, Encodings.UTF_8);
        } catch (Exception e) {
            return EmptyLists.EMPTY;
        }
    }
}
