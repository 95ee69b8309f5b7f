/*
 * Dispatches a main-screen click by kind in two passes. Kinds 8, 10 and 15 act directly and return
 * without touching the alternate menu. Every other kind first hides activity.getAltMenu() and then
 * starts a MainActivityTask, ActionHandler or MainActionHandler with its own kind code. Kinds 3
 * and 5 share a task. Any kind not listed falls through to MainActivityTask 25.
 */
package unnamed;

import android.view.View;

import com.ixnolia.kurye.MainActivity;

/**
 * The main screen's buttons, by kind: 10 opens the menu and 15 refreshes the screen; the menu
 * items close the menu first and then run their action.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public MenuClickListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 8:
                // Sesli komut: mikrofon izni varsa hemen dinle, yoksa 4711 koduyla iste.
                if (PermissionChecker.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0) {
                    // A result of 0 is PERMISSION_GRANTED. When permission is missing, the answer
                    // to request 4711 comes back through the activity's permission callback, not
                    // through this listener.
                    MicVoiceCommands.startListening(activity, new UiTaskHandler(activity, (byte) 5));
                } else {
                    PermissionChecker.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 4711);
                }
                return;
            case 10:
                new ActionHandler((byte) 1).invoke(activity);
                return;
            case 15:
                // Yenile: canlı okumaları yeniden başlat ve ekranı baştan kur.
                SubscriptionSync.restartAll();
                // recreate tears down and rebuilds the activity, so it comes last, after the reads
                // have been restarted.
                activity.recreate();
                return;
            default:
                break;
        }
        // Reached only by kinds not handled above, so kinds 8, 10 and 15 leave the menu as it is.
        activity.getAltMenu().hide();
        switch (kind) {
            case 1:
                new MainActivityTask((byte) 22, activity, false).invoke();
                return;
            case 2:
                new ActionHandler((byte) 2).invoke(activity);
                return;
            case 3:
            case 5:
                new MainActivityTask((byte) 21, activity, false).invoke();
                return;
            case 4:
                new ActionHandler((byte) 25).invoke(activity);
                return;
            case 6:
                new MainActionHandler((byte) 0).invoke(activity);
                return;
            case 7:
                new MainActivityTask((byte) 23, activity, false).invoke();
                return;
            case 9:
                new ActionHandler((byte) 28).invoke(activity);
                return;
            case 11:
                new MainActivityTask((byte) 26, activity, false).invoke();
                return;
            case 12:
                new MainActivityTask((byte) 20, activity, false).invoke();
                return;
            // Any kind not listed above ends here and runs task 25.
            default:
                new MainActivityTask((byte) 25, activity, false).invoke();
                return;
        }
    }
}
