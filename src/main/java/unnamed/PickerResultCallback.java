/*
 * Forwards a picked image to the identity screen and tells it which document the image is for.
 */
package unnamed;

import android.net.Uri;

import com.ixnolia.kurye.KimlikTamamlaActivity;

/** The picked image of the identity screen: kind 0 the ID card, kind 1 the driving licence. */
public final class PickerResultCallback implements ResultListener {
    public final KimlikTamamlaActivity activity;
    public final byte kind;

    public PickerResultCallback(KimlikTamamlaActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Nothing was picked when the picker was left with Back.
        if (result instanceof Uri) {
            // Any kind other than 0 counts as the driving licence.
            activity.setPickedImage((Uri) result, this.kind == 0);
        }
    }
}
