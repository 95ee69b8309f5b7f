/*
 * Every kind takes the same path, since the switch has only a default branch: the pending update
 * is cleared, then the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

/** Kind 1: "Sonra" of the update prompt; the offer is forgotten until the next check. */
public final class SimpleDialogListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public SimpleDialogListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default:
                AppUpdateChecker.pendingUpdate = null;
                dialog.dismiss();
        }
    }
}
