/*
 * Sends the phone-number change cancel call on a dialog button press, whichever button it is;
 * success goes to a ViewUpdater of kind 24 with the confirmation text on the main executor, and
 * failure goes to an ActionHandler2 of kind 18.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Kind 1: cancels the courier's pending phone-number change request. */
public final class NeutralButtonListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Activity activity;

    public NeutralButtonListener(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Task2 call = ApiClient.call("telefon_degisikligi_iptal");
        call.addOnSuccessListener(MainExecutor.INSTANCE, new ViewUpdater(this.activity, "Talebiniz iptal edildi", (byte) 24));
        call.addOnFailureListener(new ActionHandler2(this.activity, (byte) 18));
    }
}
