/*
 * Dialog fragment whose onCreateDialog returns the dialog a caller stored in alertDialog, or else
 * a blank AlertDialog built lazily and cached in fallbackDialog; onCancel forwards to an optional
 * cancelListener. The fields are read when the framework creates the dialog, so callers must set
 * them before that happens.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {

    public Dialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog fallbackDialog;

    /**
     * Public no-argument constructor, which the fragment framework needs in order to re-create the
     * fragment.
     */
    public AlertDialogFragment() {}

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        var alertDialog = this.alertDialog;
        if (alertDialog == null) {
            // Without a supplied dialog, fall back to an empty one created once
            setShowsDialog(false);
            alertDialog = fallbackDialog;
            if (alertDialog == null) {
                Activity activity = getActivity();
                mm.k(activity);
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                alertDialog = dialog;
                fallbackDialog = dialog;
            }
        }
        return alertDialog;
    }

    /**
     * The argument is ignored; the instance starts with the same empty fields as one from the
     * no-argument constructor.
     */
    public AlertDialogFragment(int ignored) {}
}
