/*
 * Keeps IlanlarActivity's listings in step with the live query and reports read failures as a
 * toast.
 */
package unnamed;

import com.ixnolia.kurye.IlanlarActivity;

/** Kind 10: live result of the active-listings query; keeps the listings and re-filters them. */
public final class QueryResultListener implements EventListener2 {
    public final byte kind;
    public final IlanlarActivity activity;

    public QueryResultListener(IlanlarActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        IlanlarActivity activity = this.activity;
        // A closing or destroyed screen is left alone, so a late event does not update its views.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Each event replaces the whole list before filtering.
        activity.listings = node.getChildren();
        activity.filterListings();
    }

    @Override
    public final void onEvent(Event event) {
        CacheHelper.showToast(this.activity, "\u0130lanlar okunamad\u0131: " + event.message, 1);
    }
}
