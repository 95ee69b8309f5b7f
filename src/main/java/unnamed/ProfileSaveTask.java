/*
 * Each task is bound to one activity and input. invoke reads the text, wraps it as a one-key
 * JSONObject chosen by the mode byte, hands it to ProfilActivity.saveProfile and returns the
 * shared unit value.
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.kurye.ProfilActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/* Saves one profile field (IBAN, address or full name) from its input. */
public final class ProfileSaveTask implements Task {
    public final byte mode;
    public final EditText input;
    public final ProfilActivity activity;

    /**
     * Defaults to mode 2, which falls into the full-name branch.
     */
    public ProfileSaveTask(EditText editText, ProfilActivity profilActivity) {
        this.mode = 2;
        this.input = editText;
        this.activity = profilActivity;
    }

    public ProfileSaveTask(ProfilActivity profilActivity, EditText editText, byte p) {
        this.mode = p;
        this.activity = profilActivity;
        this.input = editText;
    }

    @Override
    public final Object invoke() {
        try {
            byte b = this.mode;
            ProfilActivity profilActivity = this.activity;
            EditText editText = this.input;
            switch (b) {
                case 0:
                    List list = ProfilActivity.documentLabels;
                    // The IBAN is sent exactly as typed, neither trimmed nor checked for blank.
                    JSONObject put = new JSONObject().put("iban", editText.getText().toString());
                    profilActivity.saveProfile(put, null);
                    break;
                case 1:
                    List list2 = ProfilActivity.documentLabels;
                    // A blank address is sent as JSONObject.NULL, an explicit null, instead of an
                    // empty string.
                    JSONObject put2 = new JSONObject().put("adres", StringUtils.isBlank(StringUtils.trim(editText.getText().toString()).toString()) ? JSONObject.NULL : StringUtils.trim(editText.getText().toString()).toString());
                    profilActivity.saveProfile(put2, null);
                    break;
                default:
                    List list3 = ProfilActivity.documentLabels;
                    // The name is trimmed but sent even when empty. Only this branch passes a
                    // follow-up, a DispatchTask built from the same string.
                    String str = StringUtils.trim(editText.getText().toString()).toString();
                    JSONObject put3 = new JSONObject().put("adSoyad", str);
                    profilActivity.saveProfile(put3, new DispatchTask(profilActivity, str, (byte) 13));
                    break;
            }
            return FontComponentRegistrar.unitFactory;
        } catch (JSONException ex) {
            // JSONException is checked, so it is rethrown unchanged through sneakyThrow, leaving
            // invoke without a throws clause.
            throw sneakyThrow(ex);
        }
    }

    /* Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
