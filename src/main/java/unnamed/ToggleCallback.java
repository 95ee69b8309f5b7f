/*
 * Maps its kind to a settings key and sends {key: checked} to ReklamActivity.saveSettings, then
 * returns the unit value that callbacks return.
 */
package unnamed;

import com.ixnolia.kurye.ReklamActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Saves one extra-income switch: 0 suggest when idle, 1 hide on the road, 2 hide at busy hours. */
public final class ToggleCallback implements ResultCallback3 {
    public final byte kind;
    public final ReklamActivity activity;

    public ToggleCallback(ReklamActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object checked) {
        String key;
        // kind 2 and any value other than 0 or 1 select "yogunKapat".
        switch (this.kind) {
            case 0:
                key = "otomatik";
                break;
            case 1:
                key = "";
                break;
            default:
                key = "yogunKapat";
                break;
        }
        try {
            // checked must be a Boolean or the cast throws. A JSONException is rethrown unchecked,
            // because invoke cannot declare it.
            this.activity.saveSettings(new JSONObject().put(key, ((Boolean) checked).booleanValue()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return FontComponentRegistrar.unitFactory;
    }
}
