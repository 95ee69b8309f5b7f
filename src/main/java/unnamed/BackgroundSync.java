/*
 * Static entry points that the main screen calls. scheduleWork refreshes the shift alarms.
 * startWork starts the foreground location service, but only when the "mesai" preferences mark a
 * shift as active.
 */
package unnamed;

import android.content.Intent;

import com.ixnolia.kurye.KuryeService;
import com.ixnolia.kurye.MainActivity;

/** Shift work in the background: the shift alarms and the location service while a shift runs. */
public final class BackgroundSync {

    private BackgroundSync() {
    }

    public static void scheduleWork(MainActivity activity) {
        MesaiAlarmScheduler.refreshAlarms(activity, null);
    }

    public static void startWork(MainActivity activity) {
        // A missing "aktif" flag counts as false, so nothing starts before a shift has been
        // recorded.
        if (!activity.getSharedPreferences("mesai", 0).getBoolean("aktif", false)) {
            return;
        }
        try {
            activity.startForegroundService(new Intent(activity, KuryeService.class));
        } catch (Exception e) {
            // In the background the service can't be started; the next resume tries again.
        }
    }
}
