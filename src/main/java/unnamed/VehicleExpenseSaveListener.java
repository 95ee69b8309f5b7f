package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixnolia.kurye.AraclarimActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * Dialog button handler that gathers the expense form for one vehicle into a JSON record, wraps it
 * with the vehicle id, and sends it through the API client under the call name arac_kaydi_ekle.
 * Success and failure are handled by two callbacks of the same class bound to the owning activity
 * and told apart by their kind byte. Any exception thrown while building or sending, including
 * JSONException, is rethrown unchecked from onClick.
 */
public final class VehicleExpenseSaveListener implements DialogInterface.OnClickListener {
    public final long vehicleId;
    public final AraclarimActivity activity;
    public final List kindSpinnerValues;
    public final Spinner expenseKindSpinner;
    public final EditText expenseNameInput;
    public final EditText litreInput;
    public final EditText amountInput;
    public final EditText expenseDateInput;
    public final DialogHolder session;
    public final EditText expenseNoteInput;

    public VehicleExpenseSaveListener(
            List kindSpinnerValues,
            Spinner expenseKindSpinner,
            EditText expenseNameInput,
            EditText litreInput,
            EditText amountInput,
            EditText expenseDateInput,
            EditText expenseNoteInput,
            DialogHolder session,
            long vehicleId,
            AraclarimActivity activity
    ) {
        this.kindSpinnerValues = kindSpinnerValues;
        this.expenseKindSpinner = expenseKindSpinner;
        this.expenseNameInput = expenseNameInput;
        this.litreInput = litreInput;
        this.amountInput = amountInput;
        this.expenseDateInput = expenseDateInput;
        this.expenseNoteInput = expenseNoteInput;
        this.session = session;
        this.vehicleId = vehicleId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            int NONE = AraclarimActivity.NONE;
            // The spinner position indexes the parallel list of pairs, and the pair's first value
            // is sent; with no selection the position is -1 and get throws. Litre and amount keep
            // commas turned into dots, so "12,5" is sent as the string "12.5".
            JSONObject recordJson = new JSONObject()
                    .put("", ((Pair2) this.kindSpinnerValues.get(this.expenseKindSpinner.getSelectedItemPosition())).first)
                    .put("", this.expenseNameInput.getText().toString())
                    .put("litre", StringReplacer.replace(this.litreInput.getText().toString(), ",", "."))
                    .put("tutar", StringReplacer.replace(this.amountInput.getText().toString(), ",", "."))
                    .put("tarih", this.expenseDateInput.getText().toString())
                    .put("aciklama", this.expenseNoteInput.getText().toString());
            // The optional session value is added only when non-null; otherwise the record has no
            // such key.
            String token = (String) this.session.value;
            if (token != null) {
                recordJson.put("", token);
            }
            // The record is nested inside the request next to the vehicle id.
            JSONObject params = new JSONObject()
                    .put("arac", this.vehicleId)
                    .put("", recordJson);
            Task2 task = ApiClient.call("arac_kaydi_ekle", params);
            AraclarimActivity activity = this.activity;
            VehiclesActivityCallback onSuccess = new VehiclesActivityCallback(activity, (byte) 0);
            // Success runs on the main executor so the activity can update its views.
            task.addOnSuccessListener(MainExecutor.INSTANCE, onSuccess);
            VehiclesActivityCallback onFailure = new VehiclesActivityCallback(activity, (byte) 1);
            // No executor is given for the failure listener, unlike the success listener.
            task.addOnFailureListener(onFailure);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
