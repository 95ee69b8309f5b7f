/*
 * A click on one dialog's button opens a second, plain dialog that shows the stored message, with
 * a single "Tamam" button. The message is fixed when the listener is built, not read at click
 * time.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.kurye.MainActivity;

/** "Açılamayanlar": shows why a shift can't be opened at the other workplaces. */
public final class ShiftErrorDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String message;

    public ShiftErrorDialogListener(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = "Açılamayanlar";
        params.message = message;
        builder.setPositiveButton("Tamam", null);
        builder.show();
    }
}
