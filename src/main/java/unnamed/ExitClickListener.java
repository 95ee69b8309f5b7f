/*
 * Confirms leaving a firm: on "Evet, Çık" it hands the stored hat and code to the firms screen,
 * which does the rest.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.kurye.FirmalarimActivity;

/** "Evet, Çık" in the leave-firm dialog: reads the phone's record and removes that hat. */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final FirmalarimActivity activity;
    public final String code;
    public final int hat;

    public ExitClickListener(FirmalarimActivity activity, String code, int hat) {
        this.activity = activity;
        this.code = code;
        this.hat = hat;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The arguments go in the order hat, then code, which is the reverse of the constructor's
        // order.
        this.activity.openHat(this.hat, this.code);
    }
}
