/*
 * Works in two steps: clicking shows the fixed reason list, and choosing an item sends the ad id
 * with that reason's text. Both outcomes go through UiTask kind 7, with the failure wrapped in
 * Failure. Success also reloads the activity unless it is finishing.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.ixnolia.kurye.ReklamActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Complaint about an ad of the history (kind 1): the courier picks a reason, the complaint goes to
 * the server and the screen is read again.
 */
public final class ComplaintClickListener implements View.OnClickListener, DialogInterface.OnClickListener, SuccessListener, ErrorCallback {
    /**
     * The dialog items and the sent "neden" text both come from this array, so a list index always
     * maps to the text shown.
     */
    public static final String[] REASONS = {"Yanıltıcı", "Uygunsuz", "Açılmıyor", "Diğer"};

    public final byte kind;
    public final ReklamActivity activity;
    public final long adId;

    public ComplaintClickListener(ReklamActivity activity, long adId, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
        ((AlertDialogParams) builder.params).title = "Şikâyet nedeni";
        builder.setItems(REASONS, this);
        builder.setNegativeButton("Vazgeç", null);
        builder.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // which is the tapped item's index, 0 to 3; for example, 2 sends "Açılmıyor".
            Task2 call = ApiClient.call("reklam_sikayet_et", new JSONObject().put("reklam", this.adId).put("neden", REASONS[which]));
            call.addOnSuccessListener(MainExecutor.INSTANCE, this);
            call.addOnFailureListener(this);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        new UiTask(this.activity, result, null, (byte) 7).invoke();
        if (!this.activity.isFinishing()) {
            this.activity.load();
        }
    }

    @Override
    public final void onFailure(Exception error) {
        new UiTask(this.activity, new Failure(error), null, (byte) 7).invoke();
    }
}
