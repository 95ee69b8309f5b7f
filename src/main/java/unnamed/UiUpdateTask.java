/*
 * kind selects the thread role: the background kind reads the database and posts the list to the
 * UI, and the UI kind starts a refresh through the activity.
 */
package unnamed;

import com.ixnolia.kurye.PaketlerimActivity;

/**
 * Package list refresh of the packages screen. kind 2 (background thread): reads the visible
 * packages from the local database and hands them to the UI thread (PackageUpdateTask 0).
 * kind 0 (UI thread): starts such a refresh.
 */
public final class UiUpdateTask implements Runnable {
    public final byte kind;
    public final PaketlerimActivity activity;

    public UiUpdateTask(PaketlerimActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PaketlerimActivity activity = this.activity;
        switch (this.kind) {
            case 2:
                // getVisiblePackets queries the database on the calling thread, so kind 2 must run
                // off the UI thread.
                activity.runOnUiThread(new PackageUpdateTask(activity, CourierTaskManager.getVisiblePackets(activity), (byte) 0));
                return;
            // kind 0 and any other value except 2 call refreshPackets(false).
            default:
                activity.refreshPackets(false);
        }
    }
}
