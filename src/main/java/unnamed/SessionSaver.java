package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MainActivity;

public final class SessionSaver implements Runnable {
    public final MainActivity activity;
    public final long courierId;
    public final String phone;
    public final String courierName;
    public final SharedPreferences prefs;
    public final long requestId;
    public SessionSaver(MainActivity activity, long courierId, String phone, String courierName, SharedPreferences prefs, long requestId) {
        AppState scope = AppState.INSTANCE;
        this.activity = activity;
        this.courierId = courierId;
        this.phone = phone;
        this.courierName = courierName;
        this.prefs = prefs;
        this.requestId = requestId;
    }
    @Override
    public final void run() {
        AppState scope = AppState.INSTANCE;
        Context context = activity;
        // The database is opened with the application context, not the activity.
        Context applicationContext = context.getApplicationContext();
        // Oturumu yerel veritabanına kaydeder ve kimliğini saklar.
        long sessionId = AppDatabase.autoMigrationSpec.getDatabase(applicationContext).getShiftDao().insertRecord(new WorkSession(courierId, phone, courierName, false, 37));
        // The id is stored under oturumId before the sessions left open are closed at requestId (the
        // time the app was last active). apply
        // writes in the background, but the value is visible in memory right away.
        prefs.edit().putLong("oturumId", sessionId).apply();
        ShiftUtils.closeOpenShiftsAt(context, sessionId, requestId);
    }
}
