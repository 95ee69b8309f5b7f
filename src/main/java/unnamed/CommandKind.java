/*
 * Runs one of two main-screen voice actions on the activity passed in as the callback argument.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

/** Voice commands that act on the main screen: 0 opens the menu, 1 tells the ready-package count. */
public final class CommandKind implements ResultCallback3 {
    public final byte kind;

    public CommandKind(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity activity = (MainActivity) obj;
        if (kind == 0) {
            activity.getAltMenu().show();
        } else {
            // Every kind but 0 starts this task on a new thread, so its work never runs on the
            // calling thread.
            new Thread(new MainBackgroundTask((byte) 9, activity, false)).start();
        }
        // The shared FontComponentRegistrar.unitFactory value is returned for every kind; it
        // carries no result.
        return FontComponentRegistrar.unitFactory;
    }
}
