/*
 * Removes the stored place id and name from the given preferences and, when the activity is still
 * alive, redraws its shift status text.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ixnolia.kurye.MainActivity;

/** Run 4 s after the courier ends a shift at a place: the place is forgotten and the status redrawn. */
public final class DelayedTask implements Runnable {
    public final SharedPreferences prefs;
    public final MainActivity activity;

    public DelayedTask(SharedPreferences prefs, MainActivity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // apply() writes to disk in the background, but both keys are already gone from the
        // in-memory preferences when the status is redrawn.
        prefs.edit().remove("gorevYeri").remove("gorevYeriAdi").apply();
        // The task runs after a delay, and by then the activity may be closing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ShiftUtils.updateShiftStatusText(activity);
        }
    }
}
