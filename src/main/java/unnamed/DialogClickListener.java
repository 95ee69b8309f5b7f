/*
 * Handles a dialog button press in one of three ways, picked by the mode byte fixed at
 * construction. Modes 5 and 6 run the stored Task. Mode 0 sends the phone and the typed value as a
 * CredentialsCall on the shared I/O executor, then attaches success and failure handlers to the
 * result task. Every other mode posts a JSON report built from the trimmed input. Each constructor
 * fills only the fields its mode reads and leaves the others null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final EditText input;
    public final Activity activity;
    public final String phone;
    /** Kinds 5 and 6 (the profile's Kaydet / Sil): the task to run. */
    public final Task task;

    public DialogClickListener(Task task, byte mode) {
        this.mode = mode;
        this.task = task;
        this.input = null;
        this.activity = null;
        this.phone = null;
    }

    /**
     * The input-first parameter order gives mode 1, which onClick handles in its default report
     * branch.
     */
    public DialogClickListener(EditText input, Activity activity, String phone) {
        this.mode = 1;
        this.input = input;
        this.activity = activity;
        this.phone = phone;
        this.task = null;
    }

    /**
     * The phone-first parameter order gives mode 0, the credentials branch.
     */
    public DialogClickListener(String phone, EditText input, Activity activity) {
        this.mode = 0;
        this.phone = phone;
        this.input = input;
        this.activity = activity;
        this.task = null;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 5:
            case 6:
                this.task.invoke();
                return;
            case 0:
                String value = this.input.getText().toString();
                String phone = this.phone;
                CredentialsCall credentialsHolder = new CredentialsCall(phone, value, (byte) 0);
                TaskSource resultCallback6 = new TaskSource();
                RemoteQueryClient.ioExecutor.execute(new DispatchRunnable(resultCallback6, credentialsHolder, (byte) 19));
                DeviceListHandler deviceListHandler = new DeviceListHandler(this.activity, (byte) 1);
                ViewHolderRef viewHolderRef = new ViewHolderRef(deviceListHandler, (byte) 8);
                MainExecutor executorAdapter = MainExecutor.INSTANCE;
                // The TaskSource handed to the runnable also supplies the task the handlers attach
                // to. The success handler runs through MainExecutor.INSTANCE, and the failure
                // handler is added without an executor.
                Task2 task2 = resultCallback6.task;
                task2.addOnSuccessListener(executorAdapter, viewHolderRef);
                task2.addOnFailureListener(new ActionHandler2(this.activity, (byte) 5));
                return;
            default:
                String text = StringUtils.trim(this.input.getText().toString()).toString();
                // Trimming first makes whitespace-only text count as empty, so it shows a toast
                // and sends nothing.
                if (text.length() == 0) {
                    Toast.makeText(this.activity, "", 0).show();
                } else {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        JSONObject put = jSONObject.put("", "GirisActivity");
                        JSONObject put2 = put.put("hataOzeti", StringUtils.take(2000, text));
                        put2.put("stackTrace", "").put("telefon", this.phone).put("", "kurye").put("", Build.MANUFACTURER + " " + Build.MODEL);
                        Context applicationContext = this.activity.getApplicationContext();
                        RemoteQueryClient.ioExecutor.execute(new BackgroundTask2(jSONObject, applicationContext, (byte) 10));
                    } catch (JSONException e) {
                        // JSONException is checked; sneakyThrow rethrows the same object
                        // unwrapped, so onClick needs no throws clause.
                        throw sneakyThrow(e);
                    }
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
