/*
 * Forwards the phone's basvurular snapshot to the activity's request loader, wrapped in an
 * ActionHandler, unless the screen is closing; a read error becomes a toast with the error
 * message.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

/**
 * Kind 15: the phone's basvurular record arrived; loads the pending join requests and then the
 * task list (ActionHandler case 0).
 */
public final class FirmalarimLoadListener implements EventListener2 {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final DatabaseRef root;

    public FirmalarimLoadListener(FirmalarimActivity activity, DatabaseRef root, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.root = root;
    }

    @Override
    public final void onDataChange(JsonNode snapshot) {
        FirmalarimActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The kind 0 ActionHandler carries the activity, snapshot and root so loadRequests can go
        // on to the task list.
        activity.loadRequests(new ActionHandler(activity, snapshot, this.root, (byte) 0));
    }

    @Override
    public final void onEvent(Event event) {
        CacheHelper.showToast(this.activity, "Kayıt okunamadı: " + event.message, 1);
    }
}
