/*
 * Dialog click handler that asks the activity to delete the given map. It passes a SuccessCallback
 * whose type byte depends on this listener's own type byte.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.Map;

public final class FirmalarimDialogClickListener implements DialogInterface.OnClickListener {
    public final byte type;
    public final FirmalarimActivity activity;
    public final Map map;

    public FirmalarimDialogClickListener(FirmalarimActivity firmalarimActivity, Map map, byte b) {
        this.type = b;
        this.activity = firmalarimActivity;
        this.map = map;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.type;
        Map map = this.map;
        FirmalarimActivity activity = this.activity;
        // The clicked button index i is not read, so the branch depends only on the type byte.
        switch (b) {
            // Type 0 passes callback type 1, and every other type passes callback type 3. The
            // delete call is the same in both cases; only the callback's type differs.
            case 0:
                activity.deleteRequest(map, new SuccessCallback(activity, (byte) 1));
                return;
            default:
                SuccessCallback successCallback = new SuccessCallback(activity, (byte) 3);
                activity.deleteRequest(map, successCallback);
                return;
        }
    }
}
