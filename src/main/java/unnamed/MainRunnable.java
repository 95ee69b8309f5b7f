/*
 * Checks, when a break timer fires, whether the break is still on. The break start in
 * "mesai"/molaBaslangic must be set and at least BREAK_MS less one second old, and the activity
 * must still be alive. Only then is ListSetup.announceArrival called. The kind field plays no part
 * in run.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

/** Main-screen timers: kind 4 ends the break when its 30 minutes are over. */
public final class MainRunnable implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public MainRunnable(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A missing start reads as 0, which the check below treats as no break at all.
        long start = activity.getSharedPreferences("mesai", 0).getLong("molaBaslangic", 0L);
        // A timer left from an earlier break finds a later start and does nothing.
        if (AppState.onBreak && start > 0L && System.currentTimeMillis() - start >= ListSetup.BREAK_MS - 1000L
                && !activity.isFinishing() && !activity.isDestroyed()) {
            ListSetup.announceArrival(activity);
        }
    }
}
