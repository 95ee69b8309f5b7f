/*
 * Serves as the button's click listener and as both outcome listeners of the claim call it makes.
 * A click locks the button and posts the ad id and deadline to reklam_kazanc_al. On success,
 * delivered on the main executor, it clears the ad container, toasts the earned amount and reloads
 * the screen. On failure it restores the button for another try. Neither outcome does anything
 * once the screen is finishing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnolia.kurye.ReklamActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Claims the reward of a watched ad. The server gets the ad and the claim deadline it gave with the
 * ad, and decides; on success the screen is read again (new earnings, next ad).
 */
public final class RewardClaimListener implements View.OnClickListener, SuccessListener, ErrorCallback {
    public final Button button;
    public final long expiryTime;
    public final int rewardId;
    public final ReklamActivity activity;
    public final LinearLayout container;

    public RewardClaimListener(Button button, long expiryTime, int rewardId, ReklamActivity activity, LinearLayout container) {
        this.button = button;
        this.expiryTime = expiryTime;
        this.rewardId = rewardId;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // Disabled before the call, so a second tap cannot send a second claim while the first is
        // pending.
        this.button.setEnabled(false);
        this.button.setText("Gönderiliyor…");
        try {
            Task2 call = ApiClient.call("reklam_kazanc_al", new JSONObject().put("reklam", this.rewardId).put("bitis", this.expiryTime));
            call.addOnSuccessListener(MainExecutor.INSTANCE, this);
            call.addOnFailureListener(this);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ReklamActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        // The server's amount wins; without one, the amount stored with the ad is shown, and with
        // neither, formatPrice receives null.
        Object amount = result instanceof Map ? ((Map) result).get("kazanc") : null;
        if (amount == null && activity.adData != null) {
            amount = activity.adData.get("kazanc");
        }
        this.container.removeAllViews();
        CacheHelper.showToast(activity, "✓ Kazancınız eklendi: " + ReklamActivity.formatPrice(amount), 1);
        activity.load();
    }

    @Override
    public final void onFailure(Exception error) {
        if (this.activity.isFinishing()) {
            return;
        }
        // Re-enabled with the claim label so the same claim can be sent again.
        this.button.setEnabled(true);
        this.button.setText("Kazancı al");
        CacheHelper.showToast(this.activity, "Alınamadı: ".concat(Errors.messageOf(error)), 1);
    }
}
