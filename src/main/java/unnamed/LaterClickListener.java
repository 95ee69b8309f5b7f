/*
 * A dialog button listener that runs a stored action when it is clicked.
 */
package unnamed;

import android.content.DialogInterface;

/** Dialog button that runs its action (kind 0: "Sonra" in the rating dialog runs onDone). */
public final class LaterClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Task action;

    public LaterClickListener(Task action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The kind is never read, and the clicked button (which) is ignored; every instance just
        // runs its action.
        this.action.invoke();
    }
}
