/*
 * Disables the dialog's positive button as soon as the dialog is shown and gives that button to a
 * ButtonToggleListener on the checkbox, which is tagged with the same kind. The work runs in
 * onShow because AlertDialog creates its buttons only once it is shown. Kinds 0 to 2 differ only
 * in the tag passed on. Any other kind also sets its own click listener on the button.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final byte kind;
    public final Dialog dialog;
    public final CheckBox checkBox;

    public DialogShowListener(Dialog dialog, CheckBox checkBox, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        byte kind = this.kind;
        CompoundButton checkbox = this.checkBox;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                // Button -1 is DialogInterface.BUTTON_POSITIVE. Kinds 0 to 2 need the dialog to be
                // an AppAlertDialog, or the cast throws ClassCastException.
                Button ok = ((AppAlertDialog) dialog).getButton(-1);
                ok.setEnabled(false);
                checkbox.setOnCheckedChangeListener(new ButtonToggleListener(ok, (byte) 0));
                return;
            case 1:
                Button del = ((AppAlertDialog) dialog).getButton(-1);
                del.setEnabled(false);
                checkbox.setOnCheckedChangeListener(new ButtonToggleListener(del, (byte) 1));
                return;
            case 2:
                Button confirm = ((AppAlertDialog) dialog).getButton(-1);
                confirm.setEnabled(false);
                checkbox.setOnCheckedChangeListener(new ButtonToggleListener(confirm, (byte) 2));
                return;
            default:
                // The default kind casts to the platform AlertDialog, not to AppAlertDialog.
                AlertDialog ad = (AlertDialog) dialog;
                Button pos = ad.getButton(-1);
                pos.setEnabled(false);
                checkbox.setOnCheckedChangeListener(new ButtonToggleListener(pos, (byte) 3));
                // Setting the button's own click listener replaces the handling AlertDialog
                // installed for it, so a tap goes only to ActionClickListener.
                pos.setOnClickListener(new ActionClickListener(pos, ad, (byte) 3));
                return;
        }
    }
}
