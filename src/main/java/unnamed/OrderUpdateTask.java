/*
 * One Runnable with three jobs picked by kind: 0 checks the server for a newer app version, 1
 * closes the main screen's leftover shift records, and 2 reopens a delivered listing's payment
 * view. sessionId carries each kind's number: the installed version for 0, the running session for
 * 1 and the listing id for 2.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.PaketlerimActivity;

/**
 * Worker job of the main screen (kind 1, refreshShiftUi): closes the local shift records left open,
 * all but the running session (-1: none).
 */
public final class OrderUpdateTask implements Runnable {
    public final byte kind;
    public final long sessionId;
    public final MainActivity activity;
    // Kind 2 (packages screen, UI thread): a listing package (listing id in sessionId) was
    // delivered; its payment and receipt state is shown ("Ödeme / fiş"), as its card is gone.
    public PaketlerimActivity paketlerimActivity;

    public OrderUpdateTask(PaketlerimActivity activity, long listingId, byte kind) {
        this.kind = kind;
        this.sessionId = listingId;
        this.activity = null;
        this.paketlerimActivity = activity;
    }

    // Kind 0 (update check, on an IO thread): the app's package name and installed version code.
    public String packageName;

    public OrderUpdateTask(String packageName, long currentVersion, byte kind) {
        this.kind = kind;
        this.sessionId = currentVersion;
        this.activity = null;
        this.packageName = packageName;
    }

    public OrderUpdateTask(long sessionId, MainActivity activity) {
        this.kind = 1;
        this.sessionId = sessionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            // Asks the server for a newer version; an offer is kept and shown on the current
            // screen. A failed check is tried again at the next hourly check.
            try {
                Object reply = NotificationStore.unwrap(RemoteQueryClient.post("uygulama_surumu",
                        new org.json.JSONObject().put("paket", this.packageName).put("surum", this.sessionId)));
                UpdateInfo update = UpdateInfo.fromReply(reply, this.sessionId);
                // A null UpdateInfo means no offer, and the check ends quietly.
                if (update != null) {
                    // The offer is kept in the static field before posting, and the posted lambda
                    // reads it again, so an offer cleared in between is not shown.
                    AppUpdateChecker.pendingUpdate = update;
                    RemoteQueryClient.postToMain(() -> {
                        // A cleared or absent reference yields null, and then nothing is shown.
                        java.lang.ref.Reference current = AppUpdateChecker.currentActivity;
                        android.app.Activity activity = current == null ? null : (android.app.Activity) current.get();
                        if (activity != null && AppUpdateChecker.pendingUpdate != null) {
                            AppUpdateChecker.checkForUpdate(activity, false);
                        }
                        return FontComponentRegistrar.unitFactory;
                    });
                }
            } catch (Exception e) {
                // Offline or refused: nothing is offered.
            }
            return;
        }
        if (this.kind == 2) {
            // A finishing screen is left alone; otherwise PaketlerimClickListener of kind 1 is run
            // directly with the listing id and a null view.
            if (!this.paketlerimActivity.isFinishing()) {
                new PaketlerimClickListener(this.paketlerimActivity, this.sessionId, (byte) 1).onClick(null);
            }
            return;
        }
        // The current clock time is the close time for every record closed.
        ShiftUtils.closeOpenShiftsAt(activity, sessionId, System.currentTimeMillis());
    }
}
