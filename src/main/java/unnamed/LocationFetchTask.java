/*
 * Reverse-geocodes one position with the platform Geocoder in a Turkish locale and joins the first
 * address's sub-admin and admin areas. A non-empty result is stored in LocationCache.text and then
 * passed to the callback. When any step finds nothing, the run ends quietly: no app context, no
 * geocoder, no address, or empty text. The callback is therefore only ever called with non-empty
 * text.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

/**
 * Turns a rounded position into a place text ("Kadıköy, İstanbul") with the platform geocoder,
 * keeps it in LocationCache and hands it to the callback. Runs on a worker thread.
 */
public final class LocationFetchTask implements Runnable {
    public final double latitude;
    public final double longitude;
    public final ResultCallback3 callback;

    public LocationFetchTask(double latitude, double longitude, ResultCallback3 callback) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            if (BannerManager.app == null || !Geocoder.isPresent()) {
                return;
            }
            // At most one address is requested, and getFromLocation blocks until the geocoder
            // answers.
            List<Address> found = new Geocoder(BannerManager.app, new Locale("tr", "TR")).getFromLocation(latitude, longitude, 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address address = found.get(0);
            String text = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{address.getSubAdminArea(), address.getAdminArea()}), ", ", null, 62);
            // Empty joined text is neither cached nor passed on, so LocationCache keeps whatever
            // text it held before.
            if (text.length() == 0) {
                return;
            }
            // The cache is written before the callback runs, so anything that reads
            // LocationCache.text from inside the callback already sees the new text.
            LocationCache.text = text;
            callback.invoke(text);
        } catch (Exception e) {
            // Geocoder has no service or no network: the banner keeps its other lines.
        }
    }
}
