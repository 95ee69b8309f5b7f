/*
 * Click handler that turns the dialog's selected choice into a reason and sends it, with package,
 * user and order identifiers, in a JSON body to the "paket_reddet" call. It disables the submit
 * button first. An ActionHandler built from the dialog, callback and button, together with the
 * activity and order number, receives the call's completion.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import org.json.JSONObject;

public final class ReasonSubmitListener implements View.OnClickListener {
    public final RadioGroup choiceGroup;
    public final EditText reasonInput;
    public final Button submitButton;
    public final Activity activity;
    public final String packageId;
    public final String userId;
    public final String orderNumber;
    public final AlertDialog dialog;
    public final ResultCallback3 callback;

    public ReasonSubmitListener(RadioGroup choiceGroup, EditText reasonInput, Button submitButton, Activity activity, String packageId, String userId, String orderNumber, AlertDialog dialog, ResultCallback3 callback) {
        this.choiceGroup = choiceGroup;
        this.reasonInput = reasonInput;
        this.submitButton = submitButton;
        this.activity = activity;
        this.packageId = packageId;
        this.userId = userId;
        this.orderNumber = orderNumber;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        try {
            RadioGroup choiceGroup = this.choiceGroup;
            RadioButton button = (RadioButton) choiceGroup.findViewById(choiceGroup.getCheckedRadioButtonId());
            Object reason;
            if (button == null) {
                reason = null;
            } else {
                Object tag = button.getTag();
                // The tag matches only when it equals the boxed Integer size() − 1, for example 4
                // for five items; a tag of any other type, such as a String, falls through to the
                // button text.
                List reasons = ReasonList.ITEMS;
                // The last choice takes its reason from the free-text input.
                if (Intrinsics.areEqual(tag, reasons.size() - 1)) {
                    String text = StringUtils.trim(this.reasonInput.getText().toString()).toString();
                    reason = text;
                    // Input that is blank or only whitespace falls back to the fixed label.
                    if (text.length() == 0) {
                        reason = "Di\u011fer";
                    }
                } else {
                    reason = button.getText().toString();
                }
            }
            View submitButton = this.submitButton;
            // The button is disabled before the request goes out, so it delivers no further clicks
            // while it stays disabled.
            submitButton.setEnabled(false);
            ActionHandler handler = new ActionHandler(this.dialog, this.callback, submitButton, (byte) 10);
            JSONObject request = new JSONObject().put("", this.packageId).put("", this.userId);
            String orderNumber = this.orderNumber;
            // JSONObject.put with a null value removes the key, so JSONObject.NULL keeps "neden"
            // present as JSON null.
            JSONObject body = request.put("", orderNumber).put("neden", reason == null ? JSONObject.NULL : reason);
            ApiClient.call("paket_reddet", body).addOnCompleteListener(new CallbackDispatcher(this.activity, handler, orderNumber));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
