/*
 * Passes the ids the package dialog showed to onAccept when that dialog closes, whichever way it
 * was closed.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

/** On dismissal of the package dialog, hands the ids it showed to onAccept (they count as read). */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ActionHandler onAccept;
    public final List ids;

    public DialogDismissListener(ActionHandler onAccept, List ids) {
        this.onAccept = onAccept;
        this.ids = ids;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A null onAccept makes dismissal do nothing.
        if (onAccept != null) {
            onAccept.invoke(ids);
        }
    }
}
