package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ixnolia.kurye.PaketlerimActivity;

/**
 * Wires the buttons of the delivery signature dialog once it shows, so that they keep the dialog
 * open when needed: "Tamam" hands the signature (base64 PNG) on and closes, or asks for one when
 * the pad is empty; "Temizle" clears the pad.
 */
public final class SignatureShowListener implements DialogInterface.OnShowListener, View.OnClickListener {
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
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);
        this.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view == this.dialog.getButton(AlertDialog.BUTTON_NEUTRAL)) {
            this.pad.clear();
            return;
        }
        if (this.pad.empty) {
            CacheHelper.showToast(this.activity, "Önce müşteriye imza attırın", 0);
            return;
        }
        String signature = this.pad.toBase64();
        this.dialog.dismiss();
        this.callback.invoke(signature);
    }
}
