/*
 * Each snapshot of the record is copied into the given prefs. Then, when a main screen is showing,
 * its company info is refreshed and a background task is started. A map value is written key by
 * key according to each field's type. Any other value is read as the plain active flag.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ixnolia.kurye.MainActivity;

import java.util.Map;

/**
 * The pool-courier record of an intermediary firm's courier (firmalar/<firm>/kuryeler/<tel>/
 * havuzKuryesi) mirrored into prefs "havuzKuryesi" (aktif, bolgeAd, ...); a missing record means
 * not a pool courier. The pool card of the main screen is redrawn.
 */
public final class SharedPrefsListener implements EventListener2 {
    public final SharedPreferences prefs;
    public final MainActivity activity;

    public SharedPrefsListener(SharedPreferences prefs, MainActivity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        SharedPreferences.Editor editor = prefs.edit();
        Object value = node.getValue();
        if (value instanceof Map) {
            // Only Boolean, Number and String fields are copied; nested maps, lists and null
            // fields are skipped, and keys missing from the new snapshot keep their old values
            // because the editor is never cleared.
            for (Object item : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String key = String.valueOf(entry.getKey());
                Object field = entry.getValue();
                if (field instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) field);
                } else if (field instanceof Number) {
                    // Every number is stored as a long, so 2.5 is saved as 2 and has to be read
                    // back with getLong.
                    editor.putLong(key, ((Number) field).longValue());
                } else if (field instanceof String) {
                    editor.putString(key, (String) field);
                }
            }
        } else {
            // A missing record (null), or any non-map value other than true, writes aktif = false;
            // only a literal true marks the courier as a pool courier.
            editor.putBoolean("aktif", Boolean.TRUE.equals(value));
        }
        editor.apply();
        // The main screen is taken from BannerManager rather than from the activity field, so the
        // refresh reaches whichever MainActivity is current.
        MainActivity current = BannerManager.mainActivity;
        if (current != null && !current.isFinishing()) {
            ShiftUtils.refreshCompanyInfo(current);
            // apply() updates the in-memory prefs at once, so reads made after this line see the
            // new values before the disk write finishes.
            new Thread(new MainBackgroundTask((byte) 0, current, false)).start();
        }
    }

    @Override
    public final void onEvent(Event event) {
    }
}
