package unnamed;

import com.ixnolia.kurye.MainActivity;

/**
 * Worker job of the main screen (kind 1, refreshShiftUi): closes the local shift records left open,
 * all but the running session (-1: none).
 */
public final class OrderUpdateTask implements Runnable {
    public final byte kind;
    public final long sessionId;
    public final MainActivity activity;

    public OrderUpdateTask(long sessionId, MainActivity activity) {
        this.kind = 1;
        this.sessionId = sessionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShiftUtils.closeOpenShiftsAt(activity, sessionId, System.currentTimeMillis());
    }
}
