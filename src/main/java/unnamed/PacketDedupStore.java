/*
 * Decides per notification key whether a push may be shown. Each key's last notification time is
 * kept in shared preferences, and stale entries are pruned on every accepted call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Device-side de-duplication of package pushes (prefs "bildirim_tekrari"): a key notified less than
 * a minute ago is not notified again. A "ready" push also stores its time as "son", which
 * NotificationHelper.shouldSuppressReadyAlert reads so the same news from the tree is not shown twice.
 */
public final class PacketDedupStore {
    public static final PacketDedupStore INSTANCE = new PacketDedupStore();
    public static final long WINDOW_MILLIS = 60_000L;

    /**
     * Synchronized, so two concurrent calls through INSTANCE with the same key cannot both pass
     * the check.
     */
    public final synchronized boolean shouldNotify(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("bildirim_tekrari", 0);
        long now = System.currentTimeMillis();
        // A key never stored reads as 0, so it always passes. Example: notified at 10 000 ms, a
        // call at 50 000 returns false and one at 70 000 returns true; a refused call does not
        // refresh the stored time.
        if (now - prefs.getLong(key, 0L) < WINDOW_MILLIS) {
            return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Keys older than the window no longer matter.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Only Long values are pruned, and "son" is a Long, so it too is removed once it is a
            // minute old.
            if (entry.getValue() instanceof Long && now - (Long) entry.getValue() >= WINDOW_MILLIS) {
                editor.remove(entry.getKey());
            }
        }
        editor.putLong(key, now);
        if (key.startsWith("hazir_")) {
            editor.putLong("son", now);
        }
        editor.apply();
        return true;
    }
}
