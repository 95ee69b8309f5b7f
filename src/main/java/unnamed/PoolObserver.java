/*
 * Mirrors one firm's pool node on HavuzActivity. Added and changed children both go to
 * addOrUpdateEntry, and removals delete the card from the activity's map and container. Read
 * errors become a toast.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.kurye.HavuzActivity;

/** Children of firmalar/<code>/havuz: each new or changed entry is shown as a card; a removed one is dropped. */
public final class PoolObserver implements ChildEventListener {
    public final HavuzActivity activity;
    public final String firmaKodu;
    public final String firmaAdi;

    public PoolObserver(HavuzActivity activity, String firmaKodu, String firmaAdi) {
        this.activity = activity;
        this.firmaKodu = firmaKodu;
        this.firmaAdi = firmaAdi;
    }

    @Override
    public final void onChildAdded(JsonNode child) {
        this.activity.addOrUpdateEntry(this.firmaKodu, this.firmaAdi, child);
    }

    @Override
    public final void onChildChanged(JsonNode child) {
        this.activity.addOrUpdateEntry(this.firmaKodu, this.firmaAdi, child);
    }

    @Override
    public final void onChildRemoved(JsonNode child) {
        HavuzActivity activity = this.activity;
        // Cards are looked up by firm code and child key joined with "|", so several firms' pools
        // can share one map; a card stored under any other key is not found.
        LinearLayout card = activity.cardsByKey.remove(this.firmaKodu + "|" + child.getKey());
        if (card != null) {
            activity.container.removeView(card);
        }
        // Runs even when no card was found, so the empty-state display is refreshed after every
        // removal.
        activity.updateEmptyState();
    }

    @Override
    public final void onEvent(Event event) {
        CacheHelper.showToast(this.activity, "Havuz okunamad\u0131: " + event.message, 1);
    }
}
