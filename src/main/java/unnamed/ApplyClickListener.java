/*
 * Turns a click in the listing dialog into a server action, with the listing id in a JSON body.
 * Kind 0 sends the withdrawal action and any other kind sends the apply action, each with its own
 * success message for runAction.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.kurye.PaketIlanlariActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listing detail dialog's action button: 0 withdraws the courier's pending application, 1
 * applies for the listing after its terms were shown. The screen then shows the message and
 * refreshes (runAction).
 */
public final class ApplyClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final PaketIlanlariActivity activity;
    public final long listingId;

    public ApplyClickListener(PaketIlanlariActivity activity, long listingId, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.listingId = listingId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            JSONObject body = new JSONObject().put("ilan", this.listingId);
            // Any kind other than 0 applies, so kind 1 and unknown kinds behave alike.
            switch (this.kind) {
                case 0:
                    this.activity.runAction("paket_ilani_basvuru_geri_al", body, "Ba\u015fvurunuz geri al\u0131nd\u0131");
                    return;
                default:
                    this.activity.runAction("paket_ilanina_basvur", body, "Ba\u015fvurunuz g\u00f6nderildi");
            }
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so a failure surfaces as a crash
            // instead of being ignored.
            throw new IllegalStateException(e);
        }
    }
}
