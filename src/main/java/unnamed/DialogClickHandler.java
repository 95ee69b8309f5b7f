/*
 * Click handler for dialog buttons and list items that runs one of nine actions picked by the kind
 * byte, casting its four untyped arguments differently in each case. Kind 0 turns a tapped
 * province into a district multi-choice dialog. Kinds 1, 3, 4 and the default case start a
 * database fetch or an ApiClient call and attach callbacks. Kind 2 forwards to leaveTask, kind 5
 * saves alarm settings and refreshes alarms, and kinds 6 and 7 act on a tapped menu label. Any
 * throwable leaves onClick unwrapped through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.ProfilActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 7 select their own case, and any other value runs the
     * default phone-change request.
     */
    public final byte kind;
    /**
     * The four arguments have no fixed type; each case casts them to what it needs, so a handler
     * built with the wrong objects for its kind fails with ClassCastException only when it is
     * clicked.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * The kind byte is the last constructor parameter, after the four arguments in the order arg0
     * to arg3.
     */
    public DialogClickHandler(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    /**
     * For list dialogs i is the tapped row, and for buttons it is the button constant; only kinds
     * 0, 3, 6 and 7 index with it, so an out-of-range value throws there.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            byte kind = this.kind;
            int index = 0;
            Object obj = this.arg0;
            Object obj2 = this.arg1;
            Object obj3 = this.arg2;
            Object obj4 = this.arg3;
            switch (kind) {
                case 0: {
                    Context context = (Context) obj;
                    List list = (List) obj2;
                    RegionSelection regionSelection = (RegionSelection) obj3;
                    ResultCallback3 resultCallback3 = (ResultCallback3) obj4;
                    // The province dialog is closed before the district dialog is built and shown.
                    dialogInterface.dismiss();
                    String province = (String) list.get(i);
                    // With no previous selection the tapped province is compared with null, so the
                    // previous selection is dropped.
                    boolean sameProvince = Intrinsics.areEqual(list.get(i), regionSelection != null ? regionSelection.province : null);
                    // A previous selection only applies to the same province
                    if (!sameProvince) {
                        regionSelection = null;
                    }
                    List districts = LocationData.getDistricts(context, province);
                    // One flag per district, true only when the kept selection already contains
                    // it; e.g. districts [A, B, C] with a previous selection of {B} give [false,
                    // true, false], and a null selection leaves all false.
                    boolean[] checked = new boolean[districts.size()];
                    while (index < districts.size()) {
                        checked[index] = (regionSelection == null || !regionSelection.districts.contains(districts.get(index))) ? false : true;
                        index++;
                    }
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
                    AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
                    alertParams.title = "İlçeler (en fazla 3)";
                    // The positive handler, the limit listener and the dialog params all receive
                    // the same checked array, so they work on one shared set of flags; the
                    // province and the possibly nulled previous selection go to the positive
                    // handler as well.
                    alertDialogBuilder.setPositiveButton("Devam", new DialogClickHandler2(districts, resultCallback3, context, province, regionSelection, checked));
                    // No listener is attached to the negative button.
                    alertDialogBuilder.setNegativeButton("Vazgeç", (DialogInterface.OnClickListener) null);
                    alertParams.items = (CharSequence[]) districts.toArray(new String[0]);
                    alertParams.multiChoiceListener = new MultiChoiceLimitListener(checked, context, (byte) 0);
                    alertParams.checkedItems = checked;
                    alertParams.isMultiChoice = true;
                    alertDialogBuilder.show();
                    break;
                }
                case 1: {
                    DialogHolder dialogHolder = (DialogHolder) obj;
                    FirmalarimActivity firmalarimActivity = (FirmalarimActivity) obj2;
                    String firstValue = (String) obj3;
                    String secondValue = (String) obj4;
                    int flag = FirmalarimActivity.DEFAULT_FLAG;
                    Object dialog = dialogHolder.value;
                    if (dialog == null) {
                        // If the holder's dialog was never set, the helper is called and throw
                        // null ensures the branch cannot continue past it.
                        Intrinsics.throwUninitializedPropertyAccessException("pencere");
                        throw null;
                    }
                    ((AppAlertDialog) dialog).dismiss();
                    // The fetched node is basvurular followed by the segments of the activity's
                    // phoneDigits, built by appending segment lists to an empty list.
                    ArrayList path = CharCaseKt.pathSegments("basvurular");
                    ArrayList fullPath = CollectionUtils.plus(EmptyLists.EMPTY, path);
                    String userKey = firmalarimActivity.phoneDigits;
                    // The fetch result goes to an ActivityRef that carries the activity and both
                    // strings from this handler.
                    new DatabaseRef(CollectionUtils.plus(fullPath, CharCaseKt.pathSegments(userKey)), null)
                            .fetch(new ActivityRef(firmalarimActivity, firstValue, secondValue, (byte) 6));
                    break;
                }
                case 2: {
                    FirmalarimActivity firmalarimActivity = (FirmalarimActivity) obj;
                    String firstValue = (String) obj2;
                    String secondValue = (String) obj3;
                    String thirdValue = (String) obj4;
                    int flag = FirmalarimActivity.DEFAULT_FLAG;
                    // The three strings are forwarded in order, with null as the fourth argument.
                    firmalarimActivity.leaveTask(firstValue, secondValue, thirdValue, null);
                    break;
                }
                case 3: {
                    String ilanId = (String) obj;
                    String[] reasons = (String[]) obj2;
                    IlanlarActivity ilanlarActivity = (IlanlarActivity) obj3;
                    TextView textView = (TextView) obj4;
                    int flag = IlanlarActivity.NO_FLAG;
                    // reasons[i] turns the tapped row into the reason sent with the listing id, so
                    // reasons must line up with the dialog's items.
                    JSONObject request = new JSONObject().put("ilan", ilanId).put("sebep", reasons[i]);
                    Task2 task = ApiClient.call("ilan_bildir", request);
                    // Success is delivered on the main executor to update the given TextView; the
                    // failure listener is added without an executor.
                    task.addOnSuccessListener(MainExecutor.INSTANCE, new ViewUpdater(ilanlarActivity, textView, (byte) 10));
                    task.addOnFailureListener(new ViewHolderRef(ilanlarActivity, (byte) 29));
                    break;
                }
                case 4: {
                    MainActivity mainActivity = (MainActivity) obj;
                    String firmaKodu = (String) obj2;
                    Integer mesafe = (Integer) obj3;
                    Integer dogruluk = (Integer) obj4;
                    // A null distance or accuracy is put as JSONObject.NULL, which keeps the key
                    // in the request; putting plain null would remove the key instead.
                    JSONObject request = new JSONObject().put("firma", firmaKodu).put("mesafe", mesafe == null ? JSONObject.NULL : mesafe).put("dogruluk", dogruluk == null ? JSONObject.NULL : dogruluk);
                    Task2 task = ApiClient.call("konum_hatasi_bildir", request);
                    task.addOnSuccessListener(MainExecutor.INSTANCE, new MainActivityCallbacks(mainActivity, (byte) 4));
                    task.addOnFailureListener(new MainActivityCallbacks(mainActivity, (byte) 5));
                    break;
                }
                case 5: {
                    EditText editText = (EditText) obj;
                    SharedPreferences sharedPreferences = (SharedPreferences) obj2;
                    Switch switchView = (Switch) obj3;
                    Activity activity = (Activity) obj4;
                    // A null parse result becomes 30 minutes before coerceIn limits the value to 1
                    // through 240; e.g. an entry of 500 is stored as 240.
                    Integer minutesInput = IntParser.toIntOrNull(editText.getText().toString());
                    int minutes = CharCaseKt.coerceIn(minutesInput != null ? minutesInput.intValue() : 30, 1, 240);
                    // Switch state and minutes are written in one edit that also drops any hedef
                    // entry; apply updates memory at once and disk asynchronously, so
                    // refreshAlarms right after already reads the new values.
                    sharedPreferences.edit().putBoolean("acik", switchView.isChecked()).putInt("dakika", minutes).remove("hedef").apply();
                    MesaiAlarmScheduler.refreshAlarms(activity, new UiTask(activity, sharedPreferences, switchView, (byte) 2));
                    break;
                }
                case 6: {
                    ArrayList arrayList = (ArrayList) obj;
                    PaketlerimActivity paketlerimActivity = (PaketlerimActivity) obj2;
                    Paket deliveryPackage = (Paket) obj3;
                    PackageSender resultConsumer = (PackageSender) obj4;
                    int flag = PaketlerimActivity.DEFAULT_FLAG;
                    // The label of the tapped row decides the action: the first branch starts a
                    // camera capture, the signature label opens a signature dialog, and every
                    // other label sends null to the consumer.
                    String choice = (String) arrayList.get(i);
                    if (ResultUtils.areEqual(choice, "")) {
                        ActivityRef photoHelper = paketlerimActivity.photoHelper;
                        // The capture goes to a cache file named teslim_<package id>_<current
                        // millis>.jpg, so repeated captures for one package get distinct names.
                        String prefix = "teslim_" + deliveryPackage.id;
                        PhotoUploadCallback photoCallback = new PhotoUploadCallback(resultConsumer, (byte) 0);
                        Context hostContext = (PaketlerimActivity) photoHelper.activity;
                        File file = new File(hostContext.getCacheDir(), prefix + '_' + System.currentTimeMillis() + ".jpg");
                        // The authority is the package name plus .fileprovider and has to match a
                        // FileProvider declared for the app; getUriForFile throws if the file lies
                        // outside that provider's configured paths.
                        Uri uri = FileProvider.getUriForFile(hostContext, hostContext.getPackageName() + ".fileprovider", file);
                        // pending holds the file and callback before the launch and is cleared
                        // again below if launch throws.
                        photoHelper.pending = new Pair2(file, photoCallback);
                        Object result;
                        // A launch error is caught into a Failure value instead of propagating,
                        // then reported with a toast.
                        try {
                            ((ResultLauncher) photoHelper.launcher).launch(uri);
                            result = FontComponentRegistrar.unitFactory;
                        } catch (Throwable throwable) {
                            result = new Failure(throwable);
                        }
                        if (ResultUtils.exceptionOrNull(result) != null) {
                            photoHelper.pending = null;
                            CacheHelper.showToast(hostContext, "Kamera açılamadı", 1);
                        }
                    } else if (ResultUtils.areEqual(choice, "✍ Müşteriye imza attır")) {
                        int padFlag = SignaturePadView.DEFAULT_FLAG;
                        PhotoUploadCallback photoUploadCallback = new PhotoUploadCallback(resultConsumer, (byte) 1);
                        // Sizes are in dp scaled by density: 16 dp side padding, half of that on
                        // top, and a 220 dp tall pad; at density 2.0 this gives 32 px, 16 px and
                        // 440 px.
                        float f = paketlerimActivity.getResources().getDisplayMetrics().density;
                        SignaturePadView signaturePadView = new SignaturePadView(paketlerimActivity);
                        LinearLayout linearLayout = new LinearLayout(paketlerimActivity);
                        // Orientation 1 is LinearLayout.VERTICAL, stacking the hint text above the
                        // pad.
                        linearLayout.setOrientation(1);
                        int padding = (int) (16 * f);
                        linearLayout.setPadding(padding, padding / 2, padding, 0);
                        TextView textView2 = new TextView(paketlerimActivity);
                        textView2.setText("Müşteri aşağıdaki alana parmağıyla imza atsın.");
                        linearLayout.addView(textView2);
                        // Width -1 is MATCH_PARENT, so the pad spans the dialog's width.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) (220 * f));
                        layoutParams.topMargin = padding / 2;
                        linearLayout.addView(signaturePadView, layoutParams);
                        AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(paketlerimActivity);
                        AlertDialogParams alertParams2 = (AlertDialogParams) alertDialogBuilder2.params;
                        alertParams2.title = "Teslim imzası";
                        alertParams2.view = linearLayout;
                        // All three buttons are created without listeners; the show listener
                        // receives the dialog, the pad and the upload callback.
                        alertDialogBuilder2.setPositiveButton("Tamam", null);
                        alertDialogBuilder2.setNeutralButton("Temizle", null);
                        alertDialogBuilder2.setNegativeButton("Vazgeç", null);
                        AppAlertDialog signatureDialog = alertDialogBuilder2.create();
                        // The show listener is set after create and before show, so it is in place
                        // when the dialog first appears.
                        signatureDialog.setOnShowListener(new SignatureShowListener(signatureDialog, signaturePadView, paketlerimActivity, photoUploadCallback));
                        signatureDialog.show();
                    } else {
                        resultConsumer.send(null);
                    }
                    break;
                }
                case 7: {
                    ArrayList arrayList2 = (ArrayList) obj;
                    ProfilActivity profilActivity = (ProfilActivity) obj2;
                    String belgeKey = (String) obj3;
                    String documentValue = (String) obj4;
                    List entries = ProfilActivity.ENTRIES;
                    // Labels not matched below reach default and do nothing.
                    switch ((String) arrayList2.get(i)) {
                        case "Geçerlilik tarihi": {
                            // A missing belgeler object is replaced by a fresh empty one, and that
                            // same object is handed to the ActionHandler.
                            JSONObject jSONObject = profilActivity.profile.optJSONObject("belgeler");
                            if (jSONObject == null) {
                                jSONObject = new JSONObject();
                            }
                            JSONObject documentObject = jSONObject.optJSONObject(belgeKey);
                            // The date picker gets the stored bitis value, or null when there is
                            // no entry for belgeKey; optLong yields 0 when the entry exists
                            // without bitis.
                            profilActivity.showDatePicker(documentObject != null ? Long.valueOf(documentObject.optLong("bitis")) : null, new ActionHandler(profilActivity, jSONObject, belgeKey, (byte) 14));
                            break;
                        }
                        case "Görseli sil":
                            profilActivity.saveImageRecord(belgeKey);
                            break;
                        case "Görsel seç":
                            // The document key is stored before launching the picker, which
                            // accepts any image type.
                            profilActivity.pendingImageKind = belgeKey;
                            profilActivity.imagePicker.launch("image/*");
                            break;
                        case "Görseli gör":
                            profilActivity.loadImage(belgeKey, new ResultDispatcher(profilActivity, documentValue, (byte) 16));
                            break;
                        default:
                            break;
                    }
                    break;
                }
                default: {
                    Activity activity = (Activity) obj;
                    EditText phoneText = (EditText) obj2;
                    CheckBox checkBox = (CheckBox) obj3;
                    EditText noteText = (EditText) obj4;
                    SimpleDateFormat dateFormat = TimeFormatter.dateFormat;
                    JSONObject request = new JSONObject().put("", phoneText.getText().toString())
                            .put("", checkBox.isChecked()).put("aciklama", noteText.getText().toString());
                    // The phone-change request shows a fixed message on success via the main
                    // executor and routes failures to an ActionHandler2.
                    Task2 task = ApiClient.call("telefon_degisikligi_iste", request);
                    task.addOnSuccessListener(MainExecutor.INSTANCE, new ViewUpdater(activity, "Talebiniz admine iletildi", (byte) 24));
                    task.addOnFailureListener(new ActionHandler2(activity, (byte) 18));
                    break;
                }
            }
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler: sneakyThrow never returns, so the
            // original throwable, checked or not, is what leaves onClick.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked here and the throwable is
        // thrown exactly as received.
        throw (T) thrown;
    }
}
