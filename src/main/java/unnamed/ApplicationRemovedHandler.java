/*
 * Runs after a hat's registration is removed on the firms screen. For hat 1 it clears the stored
 * firm code. It then asks for a rating of the firm that was left, or reloads the list at once when
 * no firm is pending.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ixnolia.kurye.FirmalarimActivity;

/**
 * After a hat's registration was removed: forgets the active firm when hat 1 went, then offers to
 * rate the firm that was left (pendingSelection) and reloads the list.
 */
public final class ApplicationRemovedHandler implements ResultCallback3 {
    public final int hat;
    public final FirmalarimActivity activity;
    public final SharedPreferences prefs;

    public ApplicationRemovedHandler(int hat, FirmalarimActivity activity, SharedPreferences prefs) {
        this.hat = hat;
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final Object invoke(Object result) {
        FirmalarimActivity activity = this.activity;
        // Only hat 1 is tied to the stored "firmaKodu" preference; other hats leave it untouched.
        if (this.hat == 1) {
            this.prefs.edit().remove("firmaKodu").apply();
        }
        Pair2 selection = activity.pendingSelection;
        // The selection is taken and cleared in one step, so a repeated call finds null and only
        // reloads.
        activity.pendingSelection = null;
        SuccessCallback reload = new SuccessCallback(activity, (byte) 1);
        if (selection != null) {
            CacheHelper.showToast(activity, selection.second + " firmasından ayrıldınız", 0);
            // The reload is handed to the rating dialog instead of being run here.
            activity.showRatingDialog((String) selection.first, (String) selection.second, reload);
        } else {
            reload.invoke();
        }
        return FontComponentRegistrar.unitFactory;
    }
}
