/*
 * The buttons are wired in onShow because getButton returns them only once the dialog has been
 * created. Giving them click listeners of their own stops the dialog from closing by itself on a
 * press. After that the handlers decide when it closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixnolia.kurye.PaketlerimActivity;

/**
 * Wires the buttons of the delivery signature dialog once it shows, so that they keep the dialog
 * open when needed: "Tamam" is FormClickListener's signature kind (hands the signature, base64 PNG,
 * on and closes, or asks for one when the pad is empty); "Temizle" (MultiClickListener2 4) clears
 * the pad.
 */
public final class SignatureShowListener implements DialogInterface.OnShowListener {
    public final AppAlertDialog dialog;
    public final SignaturePadView pad;
    public final PaketlerimActivity activity;
    public final ResultCallback3 callback;

    public SignatureShowListener(AppAlertDialog dialog, SignaturePadView pad, PaketlerimActivity activity, ResultCallback3 callback) {
        this.dialog = dialog;
        this.pad = pad;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The positive button gets the pad, activity, dialog and callback, which is everything
        // needed to check the pad, pass the signature on and dismiss.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new FormClickListener(this.pad, this.activity, this.dialog, this.callback, (byte) 4));
        // The neutral button needs only the pad.
        this.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new MultiClickListener2(this.pad, (byte) 4));
    }
}
