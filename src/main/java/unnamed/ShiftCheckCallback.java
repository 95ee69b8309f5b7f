/*
 * A completion handler for the shift-start check. It either starts the shift at the given location
 * or shows the location-error dialog. The server's message, when one is sent, is added to the
 * extras the dialog reads.
 */
package unnamed;

import android.location.Location;

import com.ixnolia.kurye.MainActivity;

import java.util.Map;

/**
 * Reply of "mesai_baslatma_kontrolu" for a position outside the firm's radius: {izin: true} lets
 * the shift start there; otherwise the location-error dialog explains it (with the server's mesaj).
 */
public final class ShiftCheckCallback implements TaskCallback {
    public final MainActivity activity;
    public final Location location;
    public final Map extras;

    public ShiftCheckCallback(MainActivity activity, Location location, Map extras) {
        this.activity = activity;
        this.location = location;
        this.extras = extras;
    }

    @Override
    public final void onComplete(Task2 task) {
        // A reply that arrives after the screen closed is dropped, so neither a shift start nor a
        // dialog is attempted.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A failed task and a non-map result both become a null reply, which falls through to the
        // error dialog with the extras unchanged.
        Object result = task.isSuccessful() ? task.getResult() : null;
        Map reply = result instanceof Map ? (Map) result : null;
        // Only the Boolean true counts; the string "true" or the number 1 does not start the
        // shift.
        if (reply != null && Intrinsics.areEqual(reply.get("izin"), Boolean.TRUE)) {
            ShiftUtils.startShiftAtLocation(activity, location);
            return;
        }
        if (reply != null && reply.get("mesaj") != null) {
            // extras is the caller's map and is changed in place before the dialog reads it.
            extras.put("mesaj", reply.get("mesaj"));
        }
        Utils.showLocationError(activity, location, extras);
    }
}
