/*
 * Opens the detail dialog for a listing with the join info map, or with null when the reply was
 * not a map, passing the map as both the third and fourth arguments.
 */
package unnamed;

import com.ixnolia.kurye.PaketIlanlariActivity;

import java.util.Map;

/**
 * Shows the detail dialog of the listing picked on the detail screen once the business's join
 * info (katilim_oncesi_bilgi: rating, reviews and the terms to read) has arrived.
 */
public final class IlanAcceptCallback implements ResultCallback3 {
    public final PaketIlanlariActivity activity;
    public final long listingId;
    public final Map listing;

    public IlanAcceptCallback(PaketIlanlariActivity activity, long listingId, Map listing) {
        this.activity = activity;
        this.listingId = listingId;
        this.listing = listing;
    }

    @Override
    public final Object invoke(Object info) {
        // Any non-map reply, including the null from a failed request, becomes null, so the dialog
        // opens without the info.
        Map infoMap = info instanceof Map ? (Map) info : null;
        this.activity.showDetailDialog(this.listingId, this.listing, infoMap, infoMap);
        return FontComponentRegistrar.unitFactory;
    }
}
