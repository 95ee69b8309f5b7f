/*
 * Sends FALSE to the reject callback when the user backs out, so the caller keeps the package and
 * can ask again.
 */
package unnamed;

import android.content.DialogInterface;

/** Kind 1: "Vazgeç" of the package-reject dialog; the package stays, the callback gets false. */
public final class DialogNegativeClickListener implements DialogInterface.OnClickListener {
    public final ResultCallback3 callback;
    public final byte kind;

    public DialogNegativeClickListener(ResultCallback3 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The callback gets FALSE whatever kind or button index is passed in.
        this.callback.invoke(Boolean.FALSE);
    }
}
