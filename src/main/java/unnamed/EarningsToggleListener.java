/*
 * Toggles extra income off directly, or starts the opt-in path; the enabled flag is the state
 * captured when the button was made.
 */
package unnamed;

import com.ixnolia.kurye.ReklamActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** "Kapat" turns extra income off; "Aç" first shows the conditions, whose approval turns it on. */
public final class EarningsToggleListener implements Task {
    public final boolean enabled;
    public final ReklamActivity activity;

    public EarningsToggleListener(boolean enabled, ReklamActivity activity) {
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only switching off saves at once, with acik false; switching on saves nothing here, and
        // that is left to the approval of the conditions dialog.
        if (this.enabled) {
            try {
                this.activity.saveSettings(new JSONObject().put("acik", false));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        } else {
            this.activity.showConditionsDialog();
        }
        return FontComponentRegistrar.unitFactory;
    }
}
