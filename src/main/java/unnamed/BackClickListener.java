/*
 * Dialog button listener that dismisses the dialog it was clicked in. Every kind behaves the same,
 * and nothing else on the screen changes.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.kurye.PaketIlanlariActivity;

/**
 * "Geri" of the listings screen's dialogs: 0 the listing detail, 1 the weekly payment details.
 * Both close the dialog.
 */
public final class BackClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final PaketIlanlariActivity activity;

    public BackClickListener(PaketIlanlariActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
