/*
 * Holds the firm's code, name and hat for a join request. update chooses between fetching the join
 * information and asking for identity details. The same object is the positive-button listener of
 * the identity dialog, so onClick runs only from that button.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.KimlikTamamlaActivity;

/**
 * Continues a join request after the identity rule check (ResultDispatcher 8): with the rule met
 * it loads the join information and shows the join dialog; otherwise it asks the courier to
 * complete the identity details first.
 */
public final class ToggleController implements DialogInterface.OnClickListener {
    public final FirmalarimActivity activity;
    public final String code;
    public final String name;
    public final int hat;

    public ToggleController(FirmalarimActivity activity, String code, String name, int hat) {
        this.activity = activity;
        this.code = code;
        this.name = name;
        this.hat = hat;
    }

    /**
     * Both arguments must be non-null because they are unboxed. When both are false nothing
     * happens.
     */
    public final void update(Boolean canProceed, Boolean needsIdentity) {
        FirmalarimActivity activity = this.activity;
        if (canProceed.booleanValue()) {
            // code, name and hat are passed on to FirmaResultCallback (kind 0), which receives the
            // "firma" join information.
            FirmalarimActivity.fetchJoinInfo(this.code, "firma", new FirmaResultCallback(activity, this.code, this.name, this.hat, (byte) 0));
        } else if (needsIdentity.booleanValue() && !activity.isFinishing() && !activity.isDestroyed()) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertDialogParams params = (AlertDialogParams) builder.params;
            params.title = "Kimlik bilgileri gerekli";
            params.message = this.name + " firmasına katılmadan önce kimlik bilgilerinizi tamamlayın.";
            builder.setPositiveButton("Tamamla", this);
            // "Vazgeç" has no listener and only closes the dialog, so the request ends there.
            builder.setNegativeButton("Vazgeç", null);
            builder.show();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent(this.activity, KimlikTamamlaActivity.class));
    }
}
