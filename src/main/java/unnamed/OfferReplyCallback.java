/*
 * Skips a closing screen, shows the saved-filter toast only when refresh is false, and always
 * reloads through refreshData, so both buttons end with fresh listings.
 */
package unnamed;

import com.ixnolia.kurye.PaketIlanlariActivity;

/**
 * Success of paket_ilani_filtre_kaydet. The radius buttons save quietly (refresh true); the
 * "Filtreyi kaydet" button also confirms with a toast. Either way the listings are fetched again
 * with the saved filter.
 */
public final class OfferReplyCallback implements SuccessListener {
    public final boolean refresh;
    public final PaketIlanlariActivity activity;

    public OfferReplyCallback(boolean refresh, PaketIlanlariActivity activity) {
        this.refresh = refresh;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        PaketIlanlariActivity activity = this.activity;
        // Checked first so a closed screen gets neither the toast nor the reload.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!this.refresh) {
            CacheHelper.showToast(activity, "Filtre kaydedildi", 0);
        }
        activity.refreshData();
    }
}
