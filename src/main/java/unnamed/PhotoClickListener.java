/*
 * Passes the listing id and the stage from the tap to the activity's loader, which starts the
 * camera; the listener holds nothing beyond those values.
 */
package unnamed;

import android.view.View;

import com.ixnolia.kurye.PaketlerimActivity;

/**
 * "📷 Alış/Teslim resmi çek" on a listing package: opens the camera for that stage of the listing.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final PaketlerimActivity activity;
    public final long listingId;
    public final String stage;

    public PhotoClickListener(PaketlerimActivity activity, long listingId, String stage) {
        this.activity = activity;
        this.listingId = listingId;
        this.stage = stage;
    }

    @Override
    public final void onClick(View view) {
        this.activity.loader.launchCameraForListing(this.listingId, this.stage);
    }
}
