/*
 * Each run first returns if the activity is finishing or destroyed, then acts on count according
 * to kind. The constructor that takes count first is the kind 2 form.
 */
package unnamed;

import android.widget.Button;

import com.ixnolia.kurye.MainActivity;

/**
 * Package counts shown or spoken on the main screen (run on the UI thread): kind 0 the
 * "Paketlerim (n)" button, kind 1 the spoken package count, kind 3 the spoken ready-package count,
 * kind 2 (merkeze dönüyorum) the return to the branch.
 */
public final class CountUiTask implements Runnable {
    public final MainActivity activity;
    public final int count;
    public final byte kind;

    public CountUiTask(MainActivity activity, int count, byte kind) {
        this.activity = activity;
        this.count = count;
        this.kind = kind;
    }

    public CountUiTask(int count, MainActivity activity) {
        this.activity = activity;
        this.count = count;
        this.kind = 2;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 0: {
                Button button = activity.btnPaketlerim;
                if (button != null) {
                    // Zero or a negative count shows the bare label; 3 shows "Paketlerim (3)".
                    button.setText(count > 0 ? "Paketlerim (" + count + ")" : "Paketlerim");
                }
                return;
            }
            case 1:
                MicVoiceCommands.speak(activity, count == 0 ? "Paketiniz yok" : count + " paketiniz var");
                return;
            case 2:
                // Returning to the branch is refused while packages remain: with 2, the courier
                // hears that 2 must be delivered first, and the state is not changed.
                if (count > 0) {
                    MicVoiceCommands.speak(activity, "Önce " + count + " paketi teslim edin");
                    return;
                }
                // The state is written locally and to the firm record before the confirmation is
                // spoken.
                CourierStateAccess.updateCourierState(activity, "donus");
                MicVoiceCommands.speak(activity, "Merkeze dönüşünüz bildirildi");
                return;
            default:
                MicVoiceCommands.speak(activity, count == 0 ? "Hazır paket yok" : count + " hazır paket var");
                return;
        }
    }
}
