/*
 * Finds one listing among the courier's applications and passes its map to
 * PaketlerimAction.invoke, which shows the payment dialog.
 */
package unnamed;

import com.ixnolia.kurye.PaketlerimActivity;

import java.util.List;
import java.util.Map;

/**
 * Result of "paket_ilani_basvurularim" (the courier's listing applications, each a listing map
 * with its numeric "id"): the application of one listing goes to the action; without it the
 * courier is told.
 */
public final class PaketlerimSuccessListener implements SuccessListener {
    public final long listingId;
    public final PaketlerimActivity activity;
    public final PaketlerimAction action;

    public PaketlerimSuccessListener(long listingId, PaketlerimActivity activity, PaketlerimAction action) {
        this.listingId = listingId;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onSuccess(Object result) {
        // A closing screen gets neither a dialog nor a toast.
        if (this.activity.isFinishing()) {
            return;
        }
        if (result instanceof List) {
            for (Object item : (List) result) {
                if (item instanceof Map) {
                    Object id = ((Map) item).get("id");
                    // Ids are compared as long, so an Integer, a Long or a whole-number Double id
                    // all match; the first match wins.
                    if (id instanceof Number && ((Number) id).longValue() == this.listingId) {
                        this.action.invoke(item);
                        return;
                    }
                }
            }
        }
        // Reached when the result is not a list, is empty, or holds no map with that id.
        CacheHelper.showToast(this.activity, "İlan başvurusu bulunamadı", 0);
    }
}
