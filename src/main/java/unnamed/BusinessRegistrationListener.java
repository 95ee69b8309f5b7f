/*
 * When a dialog button is clicked, reads four text fields and two checkboxes, packs their values
 * into a JSONObject and starts the ApiClient call named "kurye_esnaf_kaydet". On success, a
 * ViewUpdater built with the activity and the callback runs on the main executor. On failure, an
 * ActionHandler2 for the activity runs. Any exception thrown while building the payload or
 * starting the call is rethrown as is.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import org.json.JSONObject;

public final class BusinessRegistrationListener implements DialogInterface.OnClickListener {
    public final EditText titleInput;
    public final EditText nameInput;
    public final EditText taxOfficeInput;
    public final EditText addressInput;
    public final CheckBox eArchiveCheck;
    public final CheckBox secondCheck;
    public final Activity activity;
    public final ActionRunnable callback;

    public BusinessRegistrationListener(EditText titleInput, EditText nameInput, EditText taxOfficeInput, EditText addressInput, CheckBox eArchiveCheck, CheckBox secondCheck, Activity activity, ActionRunnable callback) {
        this.titleInput = titleInput;
        this.nameInput = nameInput;
        this.taxOfficeInput = taxOfficeInput;
        this.addressInput = addressInput;
        this.eArchiveCheck = eArchiveCheck;
        this.secondCheck = secondCheck;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // Values are read at click time, so the payload holds what is on screen when the
            // button is pressed. Texts go in as strings and checkbox states as booleans.
            JSONObject payload = new JSONObject()
                    .put("unvan", this.titleInput.getText().toString())
                    .put("", this.nameInput.getText().toString())
                    .put("vergi_dairesi", this.taxOfficeInput.getText().toString())
                    .put("adres", this.addressInput.getText().toString())
                    .put("e_arsiv", this.eArchiveCheck.isChecked())
                    .put("", this.secondCheck.isChecked());
            payload.getClass();

            Task2 request = ApiClient.call("kurye_esnaf_kaydet", payload);
            // The success listener is bound to MainExecutor.INSTANCE; the failure listener is
            // added without an executor.
            request.addOnSuccessListener(MainExecutor.INSTANCE, new ViewUpdater(this.activity, this.callback, (byte) 4));
            request.addOnFailureListener(new ActionHandler2(this.activity, (byte) 12));
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw keyword only gives the catch block a
            // terminating statement under Java flow rules.
            throw sneakyThrow(error);
        }
    }

    // İşaretli istisnayı sarmadan olduğu gibi yeniden fırlatır.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
