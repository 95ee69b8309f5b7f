/*
 * Posted to the UI thread after a package has been settled. It builds one message from the kind
 * and the package's bill number, shows it as a toast (and speaks it in voice mode), drops the
 * package from the highlighted ids and refreshes the list.
 */
package unnamed;

import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;

import java.util.ArrayList;

/**
 * UI-thread step after a package left the courier: kind 0 delivered, 1 returned to the firm,
 * 2 cancelled by the customer. remaining is the courier's undelivered packages now. Tells the
 * courier (spoken too in voice mode) and shows the list again.
 */
public final class ListRefreshTask implements Runnable {
    public final byte kind;
    public final PaketlerimActivity activity;
    public final Paket paket;
    public final ArrayList remaining;

    public ListRefreshTask(PaketlerimActivity activity, Paket paket, ArrayList remaining, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.paket = paket;
        this.remaining = remaining;
    }

    @Override
    public final void run() {
        PaketlerimActivity activity = this.activity;
        // The activity may have finished between posting and running; in that case nothing is
        // shown or refreshed.
        if (activity.isFinishing()) {
            return;
        }
        // An empty adisyonNo falls back to "Paket"; for example, number 42 with kind 0 gives
        // "Adisyon 42 teslim edildi".
        String name = this.paket.adisyonNo.length() > 0 ? "Adisyon " + this.paket.adisyonNo : "Paket";
        String message;
        switch (this.kind) {
            case 0:
                message = name + " teslim edildi";
                break;
            case 1:
                message = name + " işletmeye bırakıldı";
                break;
            // Any kind other than 0 and 1 gets the cancel wording.
            default:
                message = name + " iptal edildi";
        }
        if (this.remaining.isEmpty()) {
            // The suffix is added only when no packages remain, so the spoken text carries it too.
            message = message + ". Üzerinizde paket kalmadı";
        }
        CacheHelper.showToast(activity, message, 0);
        if (activity.speechEnabled) {
            MicVoiceCommands.speak(activity, message);
        }
        // Boxing with Integer.valueOf makes this remove(Object), which removes the id itself; on a
        // List, a plain int would remove by index instead.
        activity.highlightedIds.remove(Integer.valueOf(this.paket.id));
        activity.refreshPackets(false);
    }
}
