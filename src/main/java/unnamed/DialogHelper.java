/*
 * Keeps two static dialog slots, one for this device's own approval state and one for the question
 * about another device, so that each kind is shown at most once. Server calls go through ApiClient
 * with a body that always carries this device's id under "benim", and success listeners run on
 * MainExecutor. showIfNeeded asks for the state; the handlers then call showMessage, showDialog or
 * showRetryDialog, and each of these closes the old state dialog before replacing it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.provider.Settings;
import android.widget.Toast;

import com.ixnolia.kurye.MainActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The devices of the courier's account. Every phone the account is used on must be approved on a
 * device already approved: on each return to the main screen this device asks its own state
 * (showIfNeeded) and, while it waits or was refused, says so and offers to sign out; an approved
 * device is asked about devices waiting for approval (showWithListener, "Ekle" / "Reddet"). The
 * profile lists the devices (show). A device is known by its ANDROID_ID.
 */
public final class DialogHelper {
    /** The approval question shown for another device, while it is open. */
    public static AlertDialog activeDialog;
    /** The state dialog of this device, while it is open. */
    public static AlertDialog currentDialog;

    private DialogHelper() {
    }

    public static String getDeviceId(Context context) {
        // "android_id" is the key of Settings.Secure.ANDROID_ID; a null reading becomes "" so
        // callers never get null.
        String id = Settings.Secure.getString(context.getContentResolver(), "android_id");
        return id != null ? id : "";
    }

    /** The devices of a device-list reply ("cihazlar"), each a map. */
    public static List getDeviceList(Map reply) {
        // A null reply, or a "cihazlar" value that is not a List, gives the shared empty list.
        Object devices = reply != null ? reply.get("cihazlar") : null;
        return devices instanceof List ? (List) devices : EmptyLists.EMPTY;
    }

    /** "az önce", "12 dk önce", "3 sa önce", or the date when older than a day; "" when unknown. */
    public static String formatLastSeen(Object time) {
        if (!(time instanceof Number)) {
            return "";
        }
        // Integer division truncates: 90 minutes gives "1 sa önce", and 1439 minutes gives "23 sa
        // önce". A future timestamp gives a negative count, which shows as "az önce".
        long minutes = (System.currentTimeMillis() - ((Number) time).longValue()) / 60000L;
        if (minutes < 1) {
            return "az önce";
        }
        if (minutes < 60) {
            return minutes + " dk önce";
        }
        if (minutes < 24 * 60) {
            return (minutes / 60) + " sa önce";
        }
        return TimeFormatter.format(time);
    }

    /**
     * Each call builds a new object, so performAction can add its own keys without touching
     * another request's body.
     */
    private static JSONObject deviceBody(Context context) {
        try {
            return new JSONObject().put("benim", getDeviceId(context));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device list of the profile ("Cihazlarım"). */
    public static void show(Activity activity) {
        Task2 task = ApiClient.call("cihazlarim", deviceBody(activity));
        task.addOnSuccessListener(MainExecutor.INSTANCE, new ListenerAdapter(new DeviceListHandler(activity, (byte) 0), (byte) 5));
        // Failures go to ActionHandler2 kind 13; successes are handled on MainExecutor through
        // ListenerAdapter kind 5.
        task.addOnFailureListener(new ActionHandler2(activity, (byte) 13));
    }

    /** Reads the device list and hands the reply (a map) to listener; a failed read shows nothing. */
    public static void showWithListener(MainActivity activity, ResultCallback3 listener) {
        // While another device's approval question is still open, no new read starts, so questions
        // never stack.
        if (activeDialog != null && activeDialog.isShowing()) {
            return;
        }
        ApiClient.call("cihazlarim", deviceBody(activity)).addOnSuccessListener(MainExecutor.INSTANCE, new ListenerAdapter(listener, (byte) 5));
    }

    /** An approved device answers a waiting one: action "ekle" or "reddet"; then next runs. */
    public static void performAction(Activity activity, String target, String action, Task next) {
        try {
            // The target device id goes under "hedef" and the action ("ekle" or "reddet") under
            // "islem"; put's JSONException is rethrown unchecked.
            Task2 task = ApiClient.call("cihaz_onayla", deviceBody(activity).put("hedef", target).put("islem", action));
            task.addOnSuccessListener(MainExecutor.INSTANCE, new ListenerAdapter(new ActionDispatcher(next, (byte) 4), (byte) 5));
            task.addOnFailureListener(new ActionHandler2(activity, (byte) 13));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Asks this device's state (UsageResultHandler shows what follows); signOut ends the session
     * of a refused device. force: the state dialog is wanted even when it was shown before.
     */
    public static void showIfNeeded(MainActivity activity, boolean force, MainActivityTask signOut) {
        // Without force, an open state dialog stops a new request; with force the state is read
        // again and its dialog is replaced.
        if (!force && currentDialog != null && currentDialog.isShowing()) {
            return;
        }
        ApiClient.call("cihaz_durumum", deviceBody(activity)).addOnSuccessListener(MainExecutor.INSTANCE, new UsageResultHandler(activity, force, signOut));
    }

    /** Same as showIfNeeded: "Yenile" of the state dialog (DialogItemClickListener 1). */
    public static void showDialog(MainActivity activity, boolean force, MainActivityTask signOut) {
        // The force argument is not passed on; this call always forces.
        showIfNeeded(activity, true, signOut);
    }

    /** The device may not be used: the message, then the session ends. */
    public static void showMessage(MainActivity activity, String message, MainActivityTask signOut) {
        // The previous state dialog is dismissed first, and only the new one is kept in
        // currentDialog.
        dismiss(currentDialog);
        currentDialog = new AlertDialog.Builder(activity).setTitle("Cihaz onaylanmadı")
                .setMessage(message != null ? message : "Bu cihaz hesabınızda kullanılamıyor. Onaylı cihazınızdan izin verin ya da şifrenizi değiştirin.")
                .setCancelable(false)
                .setPositiveButton("Tamam", new MultiActionClickListener(signOut, (byte) 1))
                .show();
    }

    /** The device waits for approval: "Yenile" asks again, "Çıkış yap" ends the session. */
    public static void showDialog(MainActivity activity, String message, MainActivityTask signOut, boolean force) {
        dismiss(currentDialog);
        // Also not cancelable, so the waiting device has to either ask again or sign out.
        currentDialog = new AlertDialog.Builder(activity).setTitle("Cihaz onayı bekleniyor")
                .setMessage(message != null ? message : "Bu cihazı onaylı cihazınızdan (Profil › Cihazlarım) onaylayın.")
                .setCancelable(false)
                .setPositiveButton("Yenile", new DialogItemClickListener((byte) 1, activity, signOut, force))
                .setNegativeButton("Çıkış yap", new MultiActionClickListener(signOut, (byte) 1))
                .show();
    }

    /** Screens chosen for this device could not all be taken: the state dialog again. */
    public static void showUsageDialog(MainActivity activity, String target, MainActivityTask signOut) {
        showIfNeeded(activity, true, signOut);
    }

    /** This device is approved: ask about devices waiting for approval. */
    public static void showRetryDialog(MainActivity activity, UiTaskHandler listener) {
        dismiss(currentDialog);
        // The field is cleared as well as the dialog dismissed, so later showIfNeeded calls do not
        // test a closed dialog.
        currentDialog = null;
        showWithListener(activity, listener);
    }

    /** An action on a device of the list (action as offered there); then after runs. */
    public static void showDialog(Activity activity, String target, String action, Task after) {
        performAction(activity, target, action, after);
    }

    /** A device setting was saved: the open device dialogs close. */
    public static void dismissDialog(Activity activity) {
        dismiss(currentDialog);
        currentDialog = null;
    }

    public static void showErrorDialog(Activity activity, Exception error) {
        // A finishing activity gets no dialog; the error is then dropped.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle("Yapılamadı").setMessage(Errors.messageOf(error)).setPositiveButton("Tamam", null).show();
    }

    /**
     * Null-tolerant, and it only dismisses a dialog that is still showing.
     */
    private static void dismiss(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
