/*
 * Serves as one dialog click listener whose behaviour is picked by the byte actionType given at
 * construction, and onClick switches on it to run one of fifteen actions. The two constructors
 * fill target and payload in opposite orders, so each case casts those two fields to whatever its
 * caller passed. Most cases build a JSON body, send it through ApiClient.call, attach a success
 * listener on MainExecutor.INSTANCE and attach a failure listener separately. The others open
 * system settings screens, write a preference, or hand the chosen list item to a callback. A
 * JSONException from building a body is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.kurye.AyarlarActivity;
import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.ReklamActivity;
import com.ixnolia.kurye.SirketCihaziActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClickActionHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 13 falls to the default branch.
     */
    public final byte actionType;
    /**
     * Which constructor is used decides whether this holds the first or the second constructor
     * argument.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            switch (actionType) {
                case 0:
                    {
                        String packageName = (String) this.payload;
                        Context context = (AyarlarActivity) this.target;
                        try {
                            // Asks Android to exempt the given package from battery optimization;
                            // if that intent cannot be started, the catch opens the general
                            // optimization list instead.
                            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                            intent.setData(Uri.parse("package:" + packageName));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            // Fall back to the general battery optimization screen
                            context.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                        }
                        return;
                    }
                case 1:
                    {
                        Context context = (AyarlarActivity) this.target;
                        String[] values = (String[]) this.payload;
                        // i is the chosen row, so values must hold an entry for every row the
                        // dialog shows, or this index throws.
                        String value = values[i];
                        // Stores the choice under seritHizi in the ayarlar preferences (mode 0,
                        // private). apply writes in the background without blocking the click.
                        context.getSharedPreferences("ayarlar", 0).edit().putString("seritHizi", value).apply();
                        // Posted to BannerManager.mainHandler, so ContextRunnable kind 1 runs
                        // later on that handler's thread, after the preference is saved.
                        BannerManager.mainHandler.post(new ContextRunnable(context, (byte) 1));
                        CacheHelper.showToast(context, "Ekran ge\u00e7i\u015fleri: "
                                + (new String[]{"", "", ""})[i], 0);
                        dialogInterface.dismiss();
                        return;
                    }
                case 2:
                    {
                        Activity activity = (Activity) this.target;
                        String targetDevice = (String) this.payload;
                        // Sends this device's id as benim, the chosen device as hedef and an empty
                        // kullanimlar array. ActionHandler2 kind 0 handles success on the main
                        // executor and kind 1 handles failure.
                        JSONObject jsonObject = new JSONObject().put("benim", DialogHelper.getDeviceId(activity))
                                .put("hedef", targetDevice)
                                .put("kullanimlar", new JSONArray());
                        Task2 request = ApiClient.call("cihaz_kullanim_degistir", jsonObject);
                        ActionHandler2 successListener = new ActionHandler2(activity, (byte) 0);
                        request.addOnSuccessListener(MainExecutor.INSTANCE, successListener);
                        request.addOnFailureListener(new ActionHandler2(activity, (byte) 1));
                        return;
                    }
                case 3:
                    {
                        EditText input = (EditText) this.payload;
                        FirmalarimActivity activity = (FirmalarimActivity) this.target;
                        JSONObject jsonObject = new JSONObject();
                        String text = input.getText().toString();
                        // Keeps only digit characters, so "12-34 5" becomes "12345"; input with no
                        // digits is still sent as an empty string.
                        StringBuilder builder = new StringBuilder();
                        int length = text.length();
                        for (int index = 0; index < length; index++) {
                            char ch = text.charAt(index);
                            if (Character.isDigit(ch)) {
                                builder.append(ch);
                            }
                        }
                        JSONObject body = jsonObject.put("firma", builder.toString());
                        // FirmalarimCallback kinds 13 and 14 receive the success and failure
                        // results of kurye_destek_basvur.
                        Task2 request = ApiClient.call("kurye_destek_basvur", body);
                        FirmalarimCallback successListener = new FirmalarimCallback(activity, (byte) 13);
                        request.addOnSuccessListener(MainExecutor.INSTANCE, successListener);
                        request.addOnFailureListener(new FirmalarimCallback(activity, (byte) 14));
                        return;
                    }
                case 4:
                    {
                        EditText input = (EditText) this.payload;
                        GirisActivity activity = (GirisActivity) this.target;
                        // Trims, then keeps only digits, so " 0532 111 " becomes "0532111".
                        String text = StringUtils.trim(input.getText().toString()).toString();
                        StringBuilder builder = new StringBuilder();
                        int length = text.length();
                        for (int index = 0; index < length; index++) {
                            char ch = text.charAt(index);
                            if (Character.isDigit(ch)) {
                                builder.append(ch);
                            }
                        }
                        String phone = builder.toString();
                        // Input with no digits only shows a toast asking for a phone number and
                        // sends nothing.
                        if (phone.length() == 0) {
                            CacheHelper.showToast(activity, "Telefon numaras\u0131 girin", 0);
                        } else {
                            LoginAction onSuccess = new LoginAction(activity, (byte) 1);
                            LoginResultListener onFailure = new LoginResultListener(activity, (byte) 2);
                            PasswordResetTask phoneRequest = new PasswordResetTask(phone, (byte) 0);
                            TaskSource source = new TaskSource();
                            // PasswordResetTask kind 0 is queued on RemoteQueryClient.ioExecutor
                            // through DispatchRunnable kind 19, and its outcome is read from
                            // source.task. Success reaches LoginAction kind 1 through
                            // ActionDispatcher and ListenerAdapter kind 5; failure reaches
                            // LoginResultListener kind 2 through ListenerAdapter kind 6.
                            RemoteQueryClient.ioExecutor.execute(new DispatchRunnable(source, phoneRequest, (byte) 19));
                            Task2 task = source.task;
                            ActionDispatcher wrapper = new ActionDispatcher(onSuccess, (byte) 5);
                            ListenerAdapter successListener = new ListenerAdapter(wrapper, (byte) 5);
                            task.addOnSuccessListener(MainExecutor.INSTANCE, successListener);
                            task.addOnFailureListener(new ListenerAdapter(onFailure, (byte) 6));
                        }
                        return;
                    }
                case 5:
                    {
                        UpdateInfo update = (UpdateInfo) this.payload;
                        Activity activity = (Activity) this.target;
                        // Clears the stored pending update unless this update is flagged to stay
                        // pending.
                        if (!update.keepPending) {
                            AppUpdateChecker.pendingUpdate = null;
                        }
                        String url = (String) update.url;
                        // Without permission to install from this source, the user gets a long
                        // toast and the system permission screen, and no download starts.
                        if (!activity.getPackageManager().canRequestPackageInstalls()) {
                            Toast.makeText(activity,
                                    "\"Bu kaynaktan izin ver\"i a\u00e7\u0131p geri d\u00f6n\u00fcn, sonra yeniden G\u00fcncelle'ye bas\u0131n",
                                    1).show();
                            activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                    Uri.parse("package:" + activity.getPackageName())));
                            // Remembered so the update can resume after the permission is granted
                            AppUpdateChecker.pendingUpdate = update;
                        } else {
                            // A non-cancelable progress dialog stays up while TaskRunnable kind 1
                            // works on ioExecutor. That runnable receives the activity, url,
                            // update and the dialog itself.
                            ProgressDialog dialog = new ProgressDialog(activity);
                            dialog.setMessage("Yeni s\u00fcr\u00fcm indiriliyor...");
                            dialog.setCancelable(false);
                            dialog.show();
                            RemoteQueryClient.ioExecutor.execute(new TaskRunnable(activity, url, update, dialog, (byte) 1));
                        }
                        return;
                    }
                case 6:
                    {
                        final Activity activity2 = (Activity) this.payload;
                        JobCategory category = (JobCategory) this.target;
                        JSONObject object = new JSONObject();
                        // Settings.Secure can return null here, so null is replaced before it goes
                        // into the body.
                        String androidId = Settings.Secure.getString(activity2.getContentResolver(), "android_id");
                        JSONObject jsonObject = object.put("", androidId == null ? "" : androidId)
                                .put("", category.type);
                        // On success ViewUpdater kind 11 receives the activity and the chosen
                        // category; ActionHandler2 kind 15 handles failure.
                        Task2 request = ApiClient.call("is_turu_sec", jsonObject);
                        request.addOnSuccessListener(MainExecutor.INSTANCE, new ViewUpdater(activity2, category, (byte) 11));
                        request.addOnFailureListener(new ActionHandler2(activity2, (byte) 15));
                        return;
                    }
                case 7:
                    {
                        Activity activity = (MainActivity) this.payload;
                        Task controller = (Task) this.target;
                        // The confirmation is skipped for a finishing or destroyed activity, since
                        // showing a dialog on one can fail.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                            AlertDialogParams params = (AlertDialogParams) builder.params;
                            // The dialog warns that the shift ends by itself after 10 hours. Only
                            // the Başlat button proceeds, through LaterClickListener kind 4 on
                            // controller; Vazgeç just closes the dialog.
                            params.title = "Programs\u0131z mesai";
                            params.message = "Programs\u0131z mesai 10 saat sonra kendili\u011finden biter. Ba\u015flatmak istedi\u011finize emin misiniz?";
                            builder.setNegativeButton("Vazge\u00e7", null);
                            builder.setPositiveButton("Ba\u015flat", new LaterClickListener(controller, (byte) 4));
                            builder.show();
                        }
                        return;
                    }
                case 8:
                    {
                        ((ResultCallback3) this.payload).invoke(((ArrayList) this.target).get(i));
                        return;
                    }
                case 9:
                    {
                        PaketIlanlariActivity activity = (PaketIlanlariActivity) this.payload;
                        List options = (List) this.target;
                        // The selection is assigned before refreshMap so the redraw sees the new
                        // choice.
                        activity.selected = (Map) options.get(i);
                        activity.refreshMap();
                        return;
                    }
                case 10:
                    {
                        ResultCallback3 callback = (ResultCallback3) this.payload;
                        EditText input = (EditText) this.target;
                        // The text is passed untrimmed, exactly as typed.
                        callback.invoke(input.getText().toString());
                        return;
                    }
                case 11:
                    {
                        PaketlerimActivity activity = (PaketlerimActivity) this.target;
                        ArrayList entries = (ArrayList) this.payload;
                        // Converts each Paket into a pair of havuzId and kaynakFirmaKodu, keeping
                        // list order; every element must be a Paket or the cast fails.
                        ArrayList list = new ArrayList<>(ListUtils.sizeOrDefault(entries));
                        int size = entries.size();
                        int index = 0;
                        while (index < size) {
                            Object item = entries.get(index);
                            index++;
                            Paket entry = (Paket) item;
                            String key = entry.havuzId;
                            String label = entry.kaynakFirmaKodu;
                            list.add(new Pair2(key, label));
                        }
                        // The pairs go to PackageUpdateTask kind 1 on a new plain thread, not an
                        // executor.
                        new Thread(new PackageUpdateTask(activity, list, (byte) 1)).start();
                        return;
                    }
                case 12:
                    {
                        ProfilActivity activity = (ProfilActivity) this.target;
                        String firm = (String) this.payload;
                        JSONObject jsonObject = new JSONObject().put("firma", firm);
                        // Asks kurye_firma_degerlendirmesini_sil to remove the rating for this
                        // firm. On success ViewUpdater kind 21 gets the text Silindi;
                        // ActionHandler2 kind 14 handles failure.
                        Task2 request = ApiClient.call("kurye_firma_degerlendirmesini_sil", jsonObject);
                        ViewUpdater successListener = new ViewUpdater(activity, "Silindi", (byte) 21);
                        request.addOnSuccessListener(MainExecutor.INSTANCE, successListener);
                        request.addOnFailureListener(new ActionHandler2(activity, (byte) 14));
                        return;
                    }
                case 13:
                    {
                        ReklamActivity activity = (ReklamActivity) this.payload;
                        Map info = (Map) this.target;
                        JSONObject jsonObject = new JSONObject().put("acik", true);
                        Number number = null;
                        // surum counts only when it is a Number: a missing key or the string "3"
                        // gives 1, and a Double such as 2.7 becomes 2 through intValue.
                        Object version = info.get("surum");
                        if (version instanceof Number) {
                            number = (Number) version;
                        }
                        // Falls back to 1 when no numeric version is given
                        JSONObject body = jsonObject.put("onay", number != null ? number.intValue() : 1);
                        activity.sendApproval(body);
                        return;
                    }
                default:
                    {
                        SirketCihaziActivity activity = (SirketCihaziActivity) this.payload;
                        EditText input = (EditText) this.target;
                        // Trims the typed text and hands it, inside a JSON body, to saveOturum on
                        // the activity.
                        JSONObject jsonObject = new JSONObject().put("", StringUtils.trim(input.getText().toString()).toString());
                        activity.saveOturum(jsonObject);
                        return;
                    }
            }
        } catch (JSONException e) {
            // The declared RuntimeException return type only lets this be written as a throw; the
            // JSONException itself propagates.
            throw sneakyThrow(e);
        }
    }

    /**
     * The switch has only a default branch, so every kind stores activity as target and
     * serializable as payload.
     */
    public ClickActionHandler(Activity activity, Serializable serializable, byte b) {
        this.actionType = b;
        switch (b) {
            default:
                this.target = activity;
                this.payload = serializable;
                return;
        }
    }

    /**
     * The order is reversed here: the first argument becomes payload and the second becomes
     * target.
     */
    public ClickActionHandler(Object obj, Object obj2, byte b) {
        this.actionType = b;
        switch (b) {
            default:
                this.payload = obj;
                this.target = obj2;
                return;
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object reaches the caller
        // even though nothing is declared.
        throw (T) thrown;
    }
}
