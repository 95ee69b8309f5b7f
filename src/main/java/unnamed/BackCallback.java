/*
 * Back-press callback for two screens, chosen by kind. It is constructed disabled, so the
 * dispatcher skips it until the screen enables it.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.ixnolia.kurye.GecmisActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;

/**
 * Back-press handler of a screen; kind picks the screen. 2: the history screen's daily panel is
 * closed. 3: the listings map drops its selected listing. Starts disabled; the screens enable it
 * while the panel is open or a listing is selected.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final byte kind;
    public final Object activity;

    public BackCallback(Object activity, byte kind) {
        super(false);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 3: {
                // The selected listing is cleared before redrawing, so refreshMap draws the map
                // without a selection.
                PaketIlanlariActivity paketIlanlariActivity = (PaketIlanlariActivity) this.activity;
                paketIlanlariActivity.selected = null;
                paketIlanlariActivity.refreshMap();
                return;
            }
            // Every kind other than 3, including 2, closes the daily panel, so for those kinds the
            // stored activity must be a GecmisActivity or the cast throws.
            default:
                ((GecmisActivity) this.activity).closeDailyPanel();
        }
    }
}
