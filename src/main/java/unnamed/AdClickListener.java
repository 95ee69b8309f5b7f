package unnamed;

import android.view.View;

import com.ixnolia.kurye.IlanlarActivity;

import java.util.List;

/**
 * "Sil" next to a saved notification filter: removes it (the whole record for a legacy single
 * filter, else its child), then ActionHandler case 2 closes the list, toasts and reopens it.
 */
public final class AdClickListener implements View.OnClickListener, SuccessListener, ErrorCallback {
    public final boolean legacySingle;
    public final DatabaseRef filtersRef;
    public final JsonNode filter;
    public final IlanlarActivity activity;
    public final AppAlertDialog dialog;
    public final List savedFilters;

    public AdClickListener(boolean legacySingle, DatabaseRef filtersRef, JsonNode filter, IlanlarActivity activity,
            AppAlertDialog dialog, List savedFilters) {
        this.legacySingle = legacySingle;
        this.filtersRef = filtersRef;
        this.filter = filter;
        this.activity = activity;
        this.dialog = dialog;
        this.savedFilters = savedFilters;
    }

    @Override
    public final void onClick(View view) {
        view.setEnabled(false);
        String key = this.filter.getKey();
        DatabaseRef target = this.legacySingle || key == null ? this.filtersRef : this.filtersRef.child(key);
        Task2 task = target.setValue(null);
        task.addOnSuccessListener(MainExecutor.INSTANCE, this);
        task.addOnFailureListener(this);
    }

    @Override
    public final void onSuccess(Object result) {
        new ActionHandler(this.activity, this.dialog, this.savedFilters, (byte) 2).invoke(result);
    }

    @Override
    public final void onFailure(Exception e) {
        CacheHelper.showToast(this.activity, "Bildirim silinemedi: " + Errors.messageOf(e), 1);
    }
}
