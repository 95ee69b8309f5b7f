/*
 * A UI-thread Runnable whose kind, fixed by the constructor used, chooses between refreshing the
 * packages list and showing the answer to an invite. Kind 0 checks that the activity is still
 * open, shows a toast only for a reorder the courier asked for, then refreshes; kind 1 hands over
 * to InviteResultCallback's success step.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.PaketlerimActivity;

/**
 * UI-thread step after a background job. kind 0 (packages screen): the suggested delivery order
 * was written; the list is shown again in that order, with a toast when the courier asked for it
 * (not when it was applied by itself at the start of the route). kind 1 (MainActivity): the
 * answer to a shared-pool invite, shown on the UI thread (InviteResultCallback's toast).
 */
public final class InviteRejectedTask implements Runnable {
    public final byte kind;
    public final Object activity;
    public final boolean flag;

    public InviteRejectedTask(boolean automatic, PaketlerimActivity activity) {
        this.kind = 0;
        // flag means "applied automatically" here, but "accepted" for kind 1.
        this.flag = automatic;
        this.activity = activity;
    }

    public InviteRejectedTask(MainActivity activity, boolean accepted) {
        this.kind = 1;
        this.flag = accepted;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // Builds a kind 0 InviteResultCallback and calls onSuccess with null, reusing its
                // UI step.
                new InviteResultCallback((byte) 0, (MainActivity) this.activity, this.flag).onSuccess(null);
                return;
            }
            default: {
                PaketlerimActivity activity = (PaketlerimActivity) this.activity;
                // The background job may finish after the screen has closed, and nothing is done
                // then.
                if (activity.isFinishing()) {
                    return;
                }
                if (!this.flag) {
                    CacheHelper.showToast(activity, "Paketler önerilen sıraya dizildi", 0);
                }
                activity.refreshPackets(false);
            }
        }
    }
}
