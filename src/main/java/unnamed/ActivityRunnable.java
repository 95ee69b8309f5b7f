/*
 * Runs one of two actions on an activity later, chosen by a type byte fixed at construction. Type
 * 0 starts an update check, and any other value opens the theme dialog.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRunnable implements Runnable {
    public final byte type;
    public final Activity activity;

    public ActivityRunnable(Activity activity, byte b) {
        this.type = b;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.type;
        Activity activity = this.activity;
        switch (b) {
            case 0:
                // The update check starts only when the activity is not finishing or destroyed and
                // has window focus.
                if (activity.isFinishing() || activity.isDestroyed() || !activity.hasWindowFocus()) {
                    return;
                }
                AppUpdateChecker.checkForUpdate(activity, false);
                return;
            default:
                // This branch checks only for finishing, so the theme dialog can open without
                // window focus.
                if (activity.isFinishing()) {
                    return;
                }
                ThemeHelper.showThemeDialog(activity);
                return;
        }
    }
}
