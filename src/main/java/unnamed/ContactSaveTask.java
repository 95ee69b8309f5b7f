/*
 * When invoked, trims the three inputs' text, wraps it as the "acilDurum" object and passes that
 * to the profile's saveProfile with null as the second argument, then returns the shared unit
 * value.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.kurye.ProfilActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Kind 1: saves the emergency contact (name, the second field, phone) of the profile. */
public final class ContactSaveTask implements Task {
    public final byte kind;
    public final ProfilActivity activity;
    public final EditText nameInput;
    public final EditText secondInput;
    public final TextView phoneInput;

    public ContactSaveTask(ProfilActivity activity, EditText nameInput, EditText secondInput, TextView phoneInput, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.nameInput = nameInput;
        this.secondInput = secondInput;
        this.phoneInput = phoneInput;
    }

    @Override
    public final Object invoke() {
        try {
            // The field names are hidden in the app (blank), as where the profile reads them.
            JSONObject contact = new JSONObject()
                    .put("", StringUtils.trim(this.nameInput.getText().toString()).toString())
                    .put("", StringUtils.trim(this.secondInput.getText().toString()).toString())
                    .put("", StringUtils.trim(this.phoneInput.getText().toString()).toString());
            this.activity.saveProfile(new JSONObject().put("acilDurum", contact), null);
        } catch (JSONException e) {
            // JSONException from put is rethrown unchecked, because the overriding invoke cannot
            // declare checked exceptions.
            throw new IllegalStateException(e);
        }
        return FontComponentRegistrar.unitFactory;
    }
}
