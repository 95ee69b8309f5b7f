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

    public OrderUpdateTask(long sessionId, MainActivity activity) {
        this.kind = 1;
        this.sessionId = sessionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            if (!this.paketlerimActivity.isFinishing()) {
                new PaketlerimClickListener(this.paketlerimActivity, this.sessionId, (byte) 1).onClick(null);
            }
            return;
        }
        ShiftUtils.closeOpenShiftsAt(activity, sessionId, System.currentTimeMillis());
    }
}
