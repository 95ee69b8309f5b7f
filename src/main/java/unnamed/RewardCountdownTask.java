/*
 * Self-reposting one-second countdown for a reward button. While the activity's countdownSeconds
 * is positive, it shows the count, decrements it and posts itself again on the activity's handler
 * after 1000 ms. At zero it shows the formatted kazanc amount, enables and recolours the button
 * and attaches a RewardClaimListener.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnolia.kurye.ReklamActivity;

import java.util.Map;

public final class RewardCountdownTask implements Runnable {

    public final ReklamActivity activity;
    public final Button button;
    public final Map params;
    public final long expiryTime;
    public final int rewardId;
    public final LinearLayout container;

    public RewardCountdownTask(ReklamActivity reklamActivity, Button button, Map params,
                               long expiryTime, int rewardId, LinearLayout container) {
        this.activity = reklamActivity;
        this.button = button;
        this.params = params;
        this.expiryTime = expiryTime;
        this.rewardId = rewardId;
        this.container = container;
    }

    @Override
    public final void run() {
        ReklamActivity activity = this.activity;
        // A finishing activity ends the chain, since nothing posts the task again.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.countdownSeconds > 0) {
            // The count is shown before it is decremented, so a start of 3 displays 3, 2 and 1
            // over three ticks before the final state.
            button.setText("Kazancı al (" + activity.countdownSeconds + "");
            activity.countdownSeconds = activity.countdownSeconds - 1;
            activity.handler.postDelayed(this, 1000L);
        } else {
            button.setText("✓ Kazancı al (" + ReklamActivity.formatPrice(params.get("kazanc")) + ")");
            button.setEnabled(true);
            button.setBackgroundColor(0xFF16A34A);
            button.setOnClickListener(new RewardClaimListener(button, expiryTime, rewardId, activity, container));
        }
    }
}
