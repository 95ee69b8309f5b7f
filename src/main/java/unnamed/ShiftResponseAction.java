/*
 * A Task that sends the courier's reply to one shift request through
 * NotificationHelper.sendShiftResponse, then returns the shared unit value.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

/** The courier's answer to a manager's shift request: kind 0 accepts, 1 declines ("kurye_mesai_istegi_yanitla"). */
public final class ShiftResponseAction implements Task {
    public final MainActivity activity;
    public final long requestId;
    public final byte kind;

    public ShiftResponseAction(MainActivity activity, long requestId, byte kind) {
        this.activity = activity;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 counts as declining, e.g. kind 1 and kind 2 both send false.
        NotificationHelper.sendShiftResponse(activity, requestId, kind == 0);
        return FontComponentRegistrar.unitFactory;
    }
}
