package unnamed;

import android.content.SharedPreferences;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MainActivity;

/**
 * Worker job at a shift start: records the session in the local database (mesai_oturumlari),
 * keeps its id as mesai.oturumId and closes the sessions left open, the newest at the time the app
 * was last active.
 */
public final class PhoneStatusTask implements Runnable {
    public final MainActivity activity;
    public final long start;
    public final String firmaKodu;
    public final String firmaAdi;
    public final SharedPreferences prefs;
    public final long lastActive;

    public PhoneStatusTask(MainActivity activity, long start, String firmaKodu, String firmaAdi, SharedPreferences prefs, long lastActive) {
        this.activity = activity;
        this.start = start;
        this.firmaKodu = firmaKodu;
        this.firmaAdi = firmaAdi;
        this.prefs = prefs;
        this.lastActive = lastActive;
    }

    @Override
    public final void run() {
        AppDatabase db = AppDatabase.autoMigrationSpec.getDatabase(activity.getApplicationContext());
        long id = db.getShiftDao().insertRecord(new WorkSession(0, start, null, firmaKodu, firmaAdi, false));
        prefs.edit().putLong("oturumId", id).apply();
        ShiftUtils.closeOpenShiftsAt(activity, id, lastActive);
    }
}
