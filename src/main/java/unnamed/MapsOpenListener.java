/*
 * Maps a dialog button press to one main-screen action chosen by kind. The dialog and the which
 * index are never read, so each listener instance stands for exactly one action.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.kurye.MainActivity;

/**
 * Dialog buttons of the main screen's shift flow: 1 "Haritaları aç" (location error), 2 "Evet,
 * Bitir" (end the shift), 3 "Mesai aç" (open a shift elsewhere), 5 "Tamam" of the passive-account
 * notice (closes the screen).
 */
public final class MapsOpenListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public MapsOpenListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Fills the same fields as the other constructor with the arguments in another order. The
     * boolean is not stored.
     */
    public MapsOpenListener(byte kind, MainActivity activity, boolean unused) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                Utils.openMapsApp(activity);
                return;
            case 2:
                ShiftUtils.endShift(activity, "kurye");
                return;
            case 3:
                ShiftUtils.startShiftCheck(activity);
                return;
            // Every kind other than 1, 2 and 3 closes the activity, not only kind 5.
            default:
                activity.finish();
                return;
        }
    }
}
