/*
 * Runs one of fifteen click actions, chosen by the type byte, on the two objects held in target
 * and argument. Each case casts those two objects to the types it expects and then acts on them.
 * The actions include showing confirmation and report dialogs, saving identity data to a database
 * path, calling the "kosullari_onayla" API, starting the phone dialer, a URL viewer or another
 * screen, returning a result, and attaching database listeners. Both fields are fixed at
 * construction, so one listener always repeats the same action with the same objects.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.kurye.CalisanEkraniActivity;
import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.KimlikTamamlaActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.PaketIlaniDetayActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.RegisterActivity;
import com.ixnolia.kurye.ReklamActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each type value needs its own pair of target and argument classes; a mismatched pair fails with
 * a ClassCastException only when the view is clicked.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    // Selects which click action onClick runs.
    public final byte type;
    /**
     * Usually the activity that the case acts on, but case 3 stores a Button here, case 8 and case
     * 9 a dialog, case 11 a String and case 12 a callback.
     */
    public final java.lang.Object target;
    public final java.lang.Object argument;

    /**
     * Ignores actionView and fixes type 14, so a click opens url in a viewer started from
     * activity.
     */
    public ActionClickListener(TextView actionView, ReklamActivity activity, String url) {
        this.type = (byte) 14;
        this.target = activity;
        this.argument = url;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Builds a confirmation dialog for withdrawing a join request; only the positive
            // button acts, by giving the activity and the firma map to
            // FirmalarimDialogClickListener with kind 0, while the null negative listener just
            // closes the dialog.
            case 0:
                FirmalarimActivity activity = (FirmalarimActivity) target;
                Map firma = (Map) argument;
                int requestCode = FirmalarimActivity.REQUEST_CODE;
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = "Talebi sil";
                params.message = FirmalarimActivity.nameOf(firma)
                        .concat(" için gönderdiğiniz katılım talebi geri çekilsin mi? İsterseniz sonra yeniden gönderebilirsiniz.");
                builder.setPositiveButton("Evet, sil", new FirmalarimDialogClickListener(activity, firma, (byte) 0));
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return;
            case 1:
                GirisActivity giris = (GirisActivity) target;
                EditText edtIletisim = (EditText) argument;
                int defaultFlag = GirisActivity.DEFAULT_FLAG;
                // The contact text is read and trimmed when the dialog opens, so text typed into
                // edtIletisim after that is not sent.
                String contactText = unnamed.StringUtils.trim(edtIletisim.getText().toString()).toString();
                // A new input is created on each click and handed to the send listener, which can
                // read the typed problem when "Gönder" is pressed.
                final EditText problemInput = new EditText(giris);
                problemInput.setHint("Sorununuzu kısaca açıklayın");
                problemInput.setMinLines(3);
                new AlertDialog.Builder(giris)
                        .setTitle("Sorun Bildir")
                        .setMessage("Yaşadığınız sorunu yazın, destek ekibimize iletilsin.")
                        .setView(problemInput)
                        .setPositiveButton("Gönder", new DialogClickListener(problemInput, giris, contactText))
                        .setNegativeButton("Vazgeç", null)
                        .show();
                return;
            case 2:
                KimlikTamamlaActivity kimlik = (KimlikTamamlaActivity) target;
                Button b = (Button) argument;
                int i = KimlikTamamlaActivity.DEFAULT_FLAG;
                android.widget.EditText editText = kimlik.edtTcNo;
                // A null edtTcNo raises Kotlin's uninitialized-property exception instead of
                // letting getText throw a NullPointerException.
                if (editText == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("edtTcNo");
                    throw null;
                }
                String trim = unnamed.StringUtils.trim(editText.getText().toString()).toString();
                unnamed.SessionManager sessionManager = unnamed.SessionManager.INSTANCE;
                unnamed.UserSession session = sessionManager.currentUser();
                String userId = session == null ? null : session.uid;
                // The session is checked before the number, so a missing uid shows the toast with
                // duration 1 even for a valid number; with a session, a 10-digit entry such as
                // "1234567890" fails the length check and shows the toast with duration 0.
                if (userId == null) {
                    CacheHelper.showToast(kimlik, "Oturum geçersiz, tekrar giriş yapın", 1);
                    return;
                } else if (trim.length() != 11) {
                    CacheHelper.showToast(kimlik, "TC kimlik no 11 haneli olmalı", 0);
                    return;
                } else {
                    // The button is disabled before the write starts and is passed to both the
                    // success and the failure handler.
                    b.setEnabled(false);
                    TextView durumView = kimlik.statusText;
                    if (durumView != null) {
                        durumView.setText("Kaydediliyor...");
                        TextView textView = kimlik.statusText;
                        if (textView != null) {
                            textView.setTextColor(-7829368);
                            // The map always holds tcKimlikNo; each image field is added only when
                            // its base64 string is non-null, so a missing image sends no key for
                            // it.
                            Map updateData = ListUtils2.mapOf(new Pair2("tcKimlikNo", trim));
                            String target2 = kimlik.kimlikBase64;
                            if (target2 != null) {
                                updateData.put("kimlikGorselBase64", target2);
                            }
                            String target3 = kimlik.ehliyetBase64;
                            if (target3 != null) {
                                updateData.put("ehliyetGorselBase64", target3);
                            }
                            // The path is built from segments as kullanicilar, then the user id,
                            // then the child sabit, and update writes only the keys in updateData.
                            List path = CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("kullanicilar"));
                            Task2 update = new DatabaseRef(CollectionUtils.plus(path, CharCaseKt.pathSegments(userId)), null).child("sabit").update(updateData);
                            ResultDispatcher dispatcher = new ResultDispatcher(kimlik, b, (byte) 7);
                            CallbackDispatcher2 onSuccessListener = new CallbackDispatcher2(dispatcher, (byte) 4);
                            // The success result is delivered on MainExecutor and wrapped in kind
                            // 4 around the kind 7 dispatcher; the failure listener is registered
                            // without an executor.
                            update.addOnSuccessListener(MainExecutor.INSTANCE, onSuccessListener);
                            update.addOnFailureListener(new unnamed.ViewUpdater(kimlik, b, (byte) 12));
                            return;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("txtDurum");
                        throw null;
                    }
                }
                // Reached only when the second read of statusText returns null.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("txtDurum");
                throw null;
            case 3:
                Button b2 = (Button) target;
                AlertDialog dialog = (AlertDialog) argument;
                // The button is disabled before the call, so further taps start no new calls while
                // it stays disabled.
                b2.setEnabled(false);
                JSONObject jsonObject;
                try {
                    // Putting a literal key cannot realistically fail, but JSONException is
                    // checked, so sneakyThrow rethrows it unchanged without a throws clause.
                    jsonObject = new JSONObject().put("rol", "kurye");
                } catch (JSONException exception) {
                    throw sneakyThrow(exception);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonObject, "put(...)");
                // Sends {"rol":"kurye"}; on success the dialog is passed to the kind 5 handler on
                // MainExecutor, and on failure the button is passed to the kind 6 handler.
                Task2 done = ApiClient.call("kosullari_onayla", jsonObject);
                CallbackDispatcher2 onSuccessListener2 = new CallbackDispatcher2(dialog, (byte) 5);
                done.addOnSuccessListener(MainExecutor.INSTANCE, onSuccessListener2);
                done.addOnFailureListener(new CallbackDispatcher2(b2, (byte) 6));
                return;
            case 4:
                MainActivity main = (MainActivity) target;
                String tel = (String) argument;
                // Prefixes the number, so "5551234567" becomes "tel:5551234567"; the DIAL action
                // opens the dialer with the number filled in but does not place the call.
                main.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(tel))));
                return;
            case 5:
                MainActivity mainActivity = (MainActivity) target;
                Map worker = (Map) argument;
                int requestCode2 = MainActivity.REQUEST_CODE;
                int noFlags = CalisanEkraniActivity.NO_FLAGS;
                QueueHelpers.openWorkerScreen(mainActivity, worker);
                return;
            case 6:
                PaketIlaniDetayActivity paketIlaniDetayActivity = (PaketIlaniDetayActivity) target;
                JSONObject jSONObject = (JSONObject) argument;
                int i2 = PaketIlaniDetayActivity.zero;
                // Returns RESULT_OK (-1) with the listing id; optLong gives 0 when "id" is missing
                // or not numeric.
                paketIlaniDetayActivity.setResult(-1, new Intent().putExtra("ilanId", jSONObject.optLong("id")));
                paketIlaniDetayActivity.finish();
                return;
            case 7:
                PaketIlanlariActivity paketIlanlariActivity = (PaketIlanlariActivity) target;
                Map ilan = (Map) argument;
                int requestCode3 = PaketIlanlariActivity.REQUEST_CODE;
                paketIlanlariActivity.openDetail(ilan);
                return;
            case 8:
                AppAlertDialog dialog2 = (AppAlertDialog) target;
                Task task = (Task) argument;
                int i3 = PaketIlanlariActivity.REQUEST_CODE;
                // The dialog is dismissed before the task runs, so the task starts with the dialog
                // already closed.
                dialog2.dismiss();
                task.invoke();
                return;
            case 9:
                Dialog zero = (Dialog) target;
                Activity activity2 = (Activity) argument;
                zero.dismiss();
                // The dialog always closes, but the packages screen is started only from another
                // activity, so a tap inside PaketlerimActivity does not stack a second copy.
                if (!(activity2 instanceof PaketlerimActivity)) {
                    activity2.startActivity(new Intent(activity2, PaketlerimActivity.class));
                    return;
                }
                return;
            case 10:
                PaketlerimActivity paketlerimActivity = (PaketlerimActivity) target;
                List packets = (List) argument;
                int i6 = PaketlerimActivity.DEFAULT_FLAG;
                paketlerimActivity.calculateRoute(packets, false);
                return;
            case 11:
                String firmaIdOrName = (String) target;
                PaketlerimActivity paketlerimActivity2 = (PaketlerimActivity) argument;
                int i4 = PaketlerimActivity.DEFAULT_FLAG;
                // An empty id shows a toast and attaches no listener; otherwise the listener
                // watches firmalar, then the id, then merkez.
                if (firmaIdOrName.length() == 0) {
                    CacheHelper.showToast(paketlerimActivity2, "Firma bilgisi bulunamadı", 0);
                    return;
                }
                List collectionPath = CollectionUtils.plus(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar")), CharCaseKt.pathSegments(firmaIdOrName));
                DatabaseRef ref = new DatabaseRef(CollectionUtils.plus(collectionPath, CharCaseKt.pathSegments("merkez")), null);
                ref.addValueListener(new ActivityCallback(paketlerimActivity2, (byte) 13));
                return;
            case 12:
                ResultCallback3 apply = (ResultCallback3) target;
                TextView button2 = (TextView) argument;
                List list2 = ProfilActivity.documentLabels;
                // Passes the clicked TextView, which is the argument rather than the view given to
                // onClick, to the callback.
                apply.invoke(button2);
                return;
            case 13:
                RegisterActivity registerActivity = (RegisterActivity) target;
                Button btnBolge = (Button) argument;
                // Binds the activity's regionSelection to a kind 18 dispatcher that holds the
                // region button.
                Preconditions.bindSelection(registerActivity, registerActivity.regionSelection, new unnamed.ResultDispatcher(registerActivity, btnBolge, (byte) 18));
                return;
            case 14:
                ReklamActivity reklamActivity = (ReklamActivity) target;
                String url = (String) argument;
                int i5 = ReklamActivity.REQUEST_CODE;
                // Any Throwable from startActivity, for example when no app can open the URL, is
                // caught and ignored, so the click then does nothing.
                try {
                    reklamActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }

    /**
     * The first object becomes target and the second becomes argument; b picks the case that
     * onClick runs.
     */
    public ActionClickListener(java.lang.Object obj, java.lang.Object obj2, byte b) {
        this.type = b;
        this.target = obj;
        this.argument = obj2;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
