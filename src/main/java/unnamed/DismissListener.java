/*
 * Clears two pieces of static dialog state: the important-alerts flag when that dialog closes, and
 * the device-approval question slot when "Sonra" is pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The no-argument form (kind 1) ends the important-alerts dialog: another one may show. Kind 0 is
 * the "Sonra" button of the device-approval dialog: it forgets that dialog, so it can be asked
 * again later.
 */
public final class DismissListener implements DialogInterface.OnDismissListener, DialogInterface.OnClickListener {
    public final byte kind;

    public DismissListener() {
        this.kind = 1;
    }

    public DismissListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs for every kind, so any dialog with this listener releases the important-alerts
        // slot.
        ImportantAlerts.showing = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The slot is cleared before the dismiss, so DialogHelper.showWithListener no longer finds
        // an open question.
        DialogHelper.activeDialog = null;
        dialog.dismiss();
    }
}
