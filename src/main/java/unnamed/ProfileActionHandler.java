/*
 * Handles the profile screen's callbacks, choosing the action by the byte fixed at construction.
 * Types 15 to 19 and the default each build one section of rows into a LinearLayout, and most rows
 * are wired to a new handler of a tap type that opens an edit dialog, starts another screen or
 * sends a request whose results reach other callback classes. Type 0 stores a fetched profile JSON
 * and re-renders it, and type 14 builds the business-details form from a fetched map. Every call
 * returns the same FontComponentRegistrar.unitFactory object.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.kurye.KimlikTamamlaActivity;
import com.ixnolia.kurye.ProfilActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One class serves as load-result, row-tap and section-builder callback. The type byte picks the
 * branch in invoke, and obj must match the type that branch casts it to.
 */
public final class ProfileActionHandler implements ResultCallback3 {
    /**
     * Branch selector for invoke; any value outside 0 to 19 falls to the default branch, which
     * renders the document rows.
     */
    public final byte type;
    public final ProfilActivity activity;

    public ProfileActionHandler(ProfilActivity activity, byte b) {
        this.type = b;
        this.activity = activity;
    }

    /**
     * obj is cast per branch: a JSONObject for 0, the tapped TextView for 1 to 13, a Map for 14
     * and the target LinearLayout for 15 onward; a mismatched argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        final ProfilActivity activity = this.activity;
        switch (this.type) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                List list = ProfilActivity.documentLabels;
                // The fetched profile is dropped while the activity is finishing, so no views are
                // rebuilt for a closing screen.
                if (!activity.isFinishing()) {
                    activity.profile = jSONObject;
                    activity.renderProfile();
                    break;
                }
                break;
            case 1:
                TextView textView = (TextView) obj;
                List list2 = ProfilActivity.documentLabels;
                String optString = activity.profile.optString("adSoyad");
                final EditText createEditText = activity.createEditText(8192, "Ad soyad", optString);
                // The field is handed to ProfileSaveTask as the last argument; the third argument
                // is null here, while the IBAN and contact dialogs pass an ActionRunnable in that
                // slot.
                activity.showEditDialog("Ad soyad", createEditText, null, new ProfileSaveTask(createEditText, activity));
                break;
            case 2:
                TextView textView2 = (TextView) obj;
                List list3 = ProfilActivity.documentLabels;
                SimpleDateFormat dateFormat = TimeFormatter.dateFormat;
                // The phone number is not edited directly: the status of any pending change
                // request is fetched first, with ActionHandler2 type 16 handling success on the
                // main executor and type 17 handling failure.
                Task2 phoneRequest = ApiClient.call("telefon_degisikligi_durumum");
                ActionHandler2 phoneHandler = new ActionHandler2(activity, (byte) 16);
                phoneRequest.addOnSuccessListener(MainExecutor.INSTANCE, phoneHandler);
                phoneRequest.addOnFailureListener(new ActionHandler2(activity, (byte) 17));
                break;
            case 3:
                TextView textView3 = (TextView) obj;
                List list4 = ProfilActivity.documentLabels;
                String optString2 = activity.profile.optString("adres");
                EditText createEditText2 = activity.createEditText(131072, "Açık adres (mahalle, sokak, no, ilçe)", optString2);
                // A minimum of three lines gives the address field room for a multi-part address.
                createEditText2.setMinLines(3);
                activity.showEditDialog("Adres", createEditText2, null, new ProfileSaveTask(activity, createEditText2, (byte) 1));
                break;
            case 4:
                TextView textView4 = (TextView) obj;
                List list5 = ProfilActivity.documentLabels;
                // Builds the path basvurular, then the phone digits, then calismaBolgeleri, each
                // split by pathSegments and appended to an empty list.
                ArrayList regionPath = CollectionUtils.plus(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("basvurular")), CharCaseKt.pathSegments(activity.getPhoneDigits()));
                DatabaseRef regionsRef = new DatabaseRef(CollectionUtils.plus(regionPath, CharCaseKt.pathSegments("calismaBolgeleri")), null);
                Task2 d = regionsRef.fetch();
                // The regions are fetched fresh on each tap; WorkRegionsHandler gets the activity,
                // the database reference and the tapped row, and receives the result through
                // CallbackDispatcher2 type 19.
                WorkRegionsHandler regionsHandler = new WorkRegionsHandler(activity, regionsRef, textView4);
                CallbackDispatcher2 dispatcher = new CallbackDispatcher2(regionsHandler, (byte) 19);
                d.addOnSuccessListener(MainExecutor.INSTANCE, dispatcher);
                d.addOnFailureListener(new ProfileCallbacks(activity, (byte) 3));
                break;
            case 5:
                TextView textView5 = (TextView) obj;
                List list6 = ProfilActivity.documentLabels;
                activity.startActivity(new Intent(activity, KimlikTamamlaActivity.class));
                break;
            case 6:
                TextView textView6 = (TextView) obj;
                List list7 = ProfilActivity.documentLabels;
                // Reuses this class: the kurye_esnaf_bilgim result goes through CallbackAdapter
                // type 1 to a type-14 handler, which reads it as a Map and builds the form.
                // Adapter type 2 routes failure to the same handler.
                ProfileActionHandler esnafHandler = new ProfileActionHandler(activity, (byte) 14);
                Task2 esnafRequest = ApiClient.call("kurye_esnaf_bilgim");
                CallbackAdapter esnafAdapter = new CallbackAdapter(esnafHandler, (byte) 1);
                esnafRequest.addOnSuccessListener(MainExecutor.INSTANCE, esnafAdapter);
                esnafRequest.addOnFailureListener(new CallbackAdapter(esnafHandler, (byte) 2));
                break;
            case 7:
                TextView textView7 = (TextView) obj;
                List list8 = ProfilActivity.documentLabels;
                String optString3 = activity.profile.optString("iban");
                String str = optString3;
                if (str.length() == 0) {
                    str = "";
                }
                EditText createEditText3 = activity.createEditText(4096, "", str);
                activity.showEditDialog("IBAN", createEditText3, new ActionRunnable(activity, (byte) 0), new ProfileSaveTask(activity, createEditText3, (byte) 0));
                break;
            case 8:
                TextView textView8 = (TextView) obj;
                List list9 = ProfilActivity.documentLabels;
                final ProfilActivity profilActivity = this.activity;
                JSONObject optJSONObject = profilActivity.profile.optJSONObject("acilDurum");
                // A missing acilDurum object becomes an empty one, so the three fields open blank
                // instead of failing on null.
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                LinearLayout linearLayout = new LinearLayout(profilActivity);
                linearLayout.setOrientation(1);
                String optString4 = optJSONObject.optString("");
                final EditText createEditText4 = profilActivity.createEditText(8192, "Ad soyad", optString4);
                String optString5 = optJSONObject.optString("");
                EditText createEditText5 = profilActivity.createEditText(0, "", optString5);
                String optString6 = optJSONObject.optString("");
                final TextView textView9 = (TextView) profilActivity.createEditText(0, "Telefon", optString6);
                // Input type 3 is InputType.TYPE_CLASS_PHONE, which gives this field a phone
                // keypad.
                textView9.setInputType(3);
                linearLayout.addView(createEditText4);
                linearLayout.addView(createEditText5);
                linearLayout.addView(textView9);
                // The fields are stacked in the order name, second field, phone, and
                // ContactSaveTask receives all three in that order.
                profilActivity.showEditDialog("Acil durum kişisi", linearLayout, new ActionRunnable(profilActivity, (byte) 1), new ContactSaveTask(profilActivity, createEditText4, createEditText5, textView9, (byte) 1));
                break;
            case 9:
                TextView textView10 = (TextView) obj;
                List list10 = ProfilActivity.documentLabels;
                // Any failure to open the page, such as no app handling VIEW for the URL, is
                // caught, so the tap simply does nothing.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/gizlilik")));
                    break;
                } catch (Throwable unused) {
                    break;
                }
            case 10:
                TextView textView11 = (TextView) obj;
                List list11 = ProfilActivity.documentLabels;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
                alertParams.title = "Hesabınız silinsin mi?";
                alertParams.message = "Giriş hesabınız, profiliniz, cihazlarınız ve çalıştığınız firmalardaki kurye kaydınız silinir; bu telefondaki uygulama verileri de temizlenir. Mesai, paket ve hakediş kayıtları yasal süre (10 yıl) boyunca saklanır. Belgeleriniz (ehliyet, SRC, ikametgâh) kimsenin göremediği mühürlü arşivde 2 yıl saklanır; yalnız resmî istekle açılabilir.\n\nBu işlem geri alınamaz.";
                // Deletion starts only from the positive button through ProfileDialogClickListener
                // type 0; the negative button has no listener.
                alertDialogBuilder.setPositiveButton("Hesabımı sil", new ProfileDialogClickListener(activity, (byte) 0));
                alertDialogBuilder.setNegativeButton("Vazgeç", null);
                alertDialogBuilder.show();
                break;
            case 11:
                TextView textView12 = (TextView) obj;
                List list12 = ProfilActivity.documentLabels;
                // Tap types 11 and 12 both open the vehicle dialog; section 16 uses 11 for the
                // summary row and 12 for the date row.
                activity.showVehicleDialog();
                break;
            case 12:
                TextView textView13 = (TextView) obj;
                List list13 = ProfilActivity.documentLabels;
                activity.showVehicleDialog();
                break;
            case 13:
                TextView textView14 = (TextView) obj;
                List list14 = ProfilActivity.documentLabels;
                DialogHelper.show(activity);
                break;
            case 14:
                Map map = (Map) obj;
                List list15 = ProfilActivity.documentLabels;
                final ProfilActivity profilActivity2 = this.activity;
                ActionRunnable kl0Var = new ActionRunnable(profilActivity2, (byte) 3);
                // Padding is 20 and 12 density-independent units scaled by the screen density and
                // truncated by the int cast; at density 2.0 the sides get 40 px and the top 24 px.
                float f = profilActivity2.getResources().getDisplayMetrics().density;
                LinearLayout linearLayout2 = new LinearLayout(profilActivity2);
                linearLayout2.setOrientation(1);
                linearLayout2.setPadding((int) (20 * f), (int) (12 * f), (int) (20 * f), 0);
                // Each field is prefilled from the map only when the map is non-null, so a null
                // map yields an empty form with unchecked boxes.
                EditText g = FormFields.addField(profilActivity2, linearLayout2, "Ad soyad / unvan", map != null ? map.get("unvan") : null, false);
                EditText g2 = FormFields.addField(profilActivity2, linearLayout2, "Vergi no (10) ya da TC kimlik no (11)", map != null ? map.get("") : null, true);
                EditText g3 = FormFields.addField(profilActivity2, linearLayout2, "Vergi dairesi", map != null ? map.get("vergiDairesi") : null, false);
                EditText g4 = FormFields.addField(profilActivity2, linearLayout2, "Adres (faturada)", map != null ? map.get("adres") : null, false);
                CheckBox checkBox = new CheckBox(profilActivity2);
                checkBox.setText("e-Arşiv fatura kullanıcısıyım");
                // areEqual against Boolean.TRUE ticks the box only for a stored true; a missing or
                // non-Boolean value leaves it unchecked.
                checkBox.setChecked(map != null ? Intrinsics.areEqual(map.get("eArsiv"), Boolean.TRUE) : false);
                linearLayout2.addView(checkBox);
                CheckBox checkBox2 = new CheckBox(profilActivity2);
                checkBox2.setText("");
                String str2 = "";
                checkBox2.setChecked(map != null ? Intrinsics.areEqual(map.get(str2), Boolean.TRUE) : false);
                linearLayout2.addView(checkBox2);
                CheckBox checkBox3 = new CheckBox(profilActivity2);
                checkBox3.setText("Esnaf olduğumu, bilgilerin doğru olduğunu beyan ederim.");
                // The declaration box is not given to the save listener; it goes only to
                // DialogShowListener, together with the created dialog.
                linearLayout2.addView(checkBox3);
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(profilActivity2);
                ((AlertDialogParams) alertDialogBuilder2.params).title = "Esnaf (firma) bilgileriniz";
                ScrollView scrollView = new ScrollView(profilActivity2);
                scrollView.addView(linearLayout2);
                AlertDialogParams alertParams2 = (AlertDialogParams) alertDialogBuilder2.params;
                alertParams2.view = scrollView;
                alertDialogBuilder2.setPositiveButton("Kaydet", new BusinessRegistrationListener(g, g2, g3, g4, checkBox, checkBox2, profilActivity2, kl0Var));
                alertDialogBuilder2.setNegativeButton("Vazgeç", null);
                // create() is used instead of show() so the show listener can be attached before
                // the dialog appears.
                Dialog b = alertDialogBuilder2.create();
                b.setOnShowListener(new DialogShowListener(b, checkBox3, (byte) 0));
                b.show();
                break;
            case 15:
                LinearLayout linearLayout3 = (LinearLayout) obj;
                List list16 = ProfilActivity.documentLabels;
                final ProfilActivity profilActivity3 = this.activity;
                String optString7 = profilActivity3.profile.optString("adSoyad");
                // An empty name or address shows Eklenmedi and an empty phone shows a dash; each
                // row gets its own new handler whose type matches a tap branch above.
                profilActivity3.addRow(linearLayout3, "Ad soyad", optString7.length() == 0 ? "Eklenmedi" : optString7, null, new ProfileActionHandler(profilActivity3, (byte) 1));
                String optString8 = profilActivity3.profile.optString("telefon");
                profilActivity3.addRow(linearLayout3, "Telefon", optString8.length() == 0 ? "-" : optString8, "Değiştirmek için dokunun; admin onaylar (kayıtlarınız aynı kalır).", new ProfileActionHandler(profilActivity3, (byte) 2));
                String optString9 = profilActivity3.profile.optString("adres");
                profilActivity3.addRow(linearLayout3, "Adres", optString9.length() == 0 ? "Eklenmedi" : optString9, null, new ProfileActionHandler(profilActivity3, (byte) 3));
                // The regions row starts empty and is filled later: the fetch result goes through
                // CallbackDispatcher2 type 18 to TextViewCallback type 1, which holds this row.
                final TextView addRow = profilActivity3.addRow(linearLayout3, "Çalışmak istediğim bölgeler", "", null, new ProfileActionHandler(profilActivity3, (byte) 4));
                ArrayList regionBase = CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("basvurular"));
                String phoneDigits = profilActivity3.getPhoneDigits();
                // Reaches the same basvurular, phone digits, calismaBolgeleri location as tap type
                // 4, here through child instead of a third appended segment.
                Task2 regionsRequest = new DatabaseRef(CollectionUtils.plus(regionBase, CharCaseKt.pathSegments(phoneDigits)), null).child("calismaBolgeleri").fetch();
                TextViewCallback regionsCallback = new TextViewCallback(addRow, (byte) 1);
                regionsRequest.addOnSuccessListener(new CallbackDispatcher2(regionsCallback, (byte) 18));
                profilActivity3.addRow(linearLayout3, "Kimlik bilgileri", "TC kimlik no, kimlik ve ehliyet görseli", null, new ProfileActionHandler(profilActivity3, (byte) 5));
                break;
            case 16:
                LinearLayout linearLayout4 = (LinearLayout) obj;
                List list17 = ProfilActivity.documentLabels;
                final ProfilActivity profilActivity4 = this.activity;
                JSONObject optJSONObject2 = profilActivity4.profile.optJSONObject("arac");
                if (optJSONObject2 == null) {
                    optJSONObject2 = new JSONObject();
                }
                // find the vehicle type whose key matches the stored one
                VehicleType[] values = VehicleType.values();
                int length = values.length;
                int i = 0;
                VehicleType vehicleType;
                while (true) {
                    // When no VehicleType code matches, the loop ends with vehicleType null, so no
                    // label enters the summary.
                    if (i >= length) {
                        vehicleType = null;
                        break;
                    }
                    vehicleType = values[i];
                    if (vehicleType.code.equals(optJSONObject2.optString(""))) {
                        break;
                    }
                    i++;
                }
                String str4 = vehicleType != null ? vehicleType.label : null;
                String optString11 = optJSONObject2.optString("plaka");
                // Empty strings are turned into null so that nonNullList drops them before
                // joining.
                if (optString11.length() <= 0) {
                    optString11 = null;
                }
                String optString12 = optJSONObject2.optString("");
                if (optString12.length() <= 0) {
                    optString12 = null;
                }
                // With a label and a plate but no third value, two strings are joined; when all
                // three are missing the joined text is empty and the row shows Eklenmedi.
                String vehicleSummary = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{str4, optString11, optString12 != null ? optString12.concat("") : null}), "", null, 62);
                profilActivity4.addRow(linearLayout4, "", vehicleSummary.length() == 0 ? "Eklenmedi" : vehicleSummary, null, new ProfileActionHandler(profilActivity4, (byte) 11));
                // The date row is added only when the key exists; the stored long is read as epoch
                // milliseconds by Date and is also passed to expiryWarning for the row's note.
                if (optJSONObject2.has("")) {
                    long optLong = optJSONObject2.optLong("");
                    String format = profilActivity4.dateFormat.format(new Date(optLong));
                    profilActivity4.addRow(linearLayout4, "", format, ProfilActivity.expiryWarning(optLong), new ProfileActionHandler(profilActivity4, (byte) 12));
                    break;
                }
                break;
            case 17:
                LinearLayout linearLayout5 = (LinearLayout) obj;
                List list18 = ProfilActivity.documentLabels;
                final ProfilActivity profilActivity5 = this.activity;
                JSONObject optJSONObject3 = profilActivity5.profile.optJSONObject("acilDurum");
                String str5 = "Eklenmedi";
                // Without an acilDurum object the row keeps Eklenmedi; otherwise only non-empty
                // parts are joined, so all three empty give an empty text.
                if (optJSONObject3 != null) {
                    String optString13 = optJSONObject3.optString("");
                    String optString14 = optJSONObject3.optString("");
                    String optString15 = optJSONObject3.optString("");
                    Iterable iterable = ListFactory.listOf(new String[]{optString13, optString14, optString15});
                    ArrayList filledParts = new ArrayList<>();
                    for (Object item : iterable) {
                        String part = (String) item;
                        if (part.length() > 0) {
                            filledParts.add(item);
                        }
                    }
                    str5 = CollectionUtils.joinToString(filledParts, "", null, 62);
                }
                profilActivity5.addRow(linearLayout5, "Kaza vb. durumda aranacak kişi", str5, "Yalnızca çalıştığınız firma görür.", new ProfileActionHandler(profilActivity5, (byte) 8));
                break;
            case 18:
                LinearLayout linearLayout6 = (LinearLayout) obj;
                List list19 = ProfilActivity.documentLabels;
                final ProfilActivity profilActivity6 = this.activity;
                String optString16 = profilActivity6.profile.optString("iban");
                String chunked = "Eklenmedi";
                if (optString16.length() != 0) {
                    // group the IBAN in blocks of four characters
                    WindowChecks.checkSizeStep(4, 4);
                    int ibanLength = optString16.length();
                    // Capacity is the block count rounded up: a 26-character value gives 26 / 4 =
                    // 6, plus 1 for the remainder, so 7 groups.
                    ArrayList groups = new ArrayList<>(ibanLength / 4 + (ibanLength % 4 == 0 ? 0 : 1));
                    int next;
                    // The start >= 0 test stops the loop if start + 4 overflows int on an
                    // extremely long string.
                    for (int start = 0; start >= 0 && start < ibanLength; start = next) {
                        next = start + 4;
                        // The end index is clamped to the length, so the last group may be
                        // shorter: for 26 characters the starts are 0, 4, …, 24 and the last group
                        // holds only characters 24 and 25.
                        CharSequence chunk = optString16.subSequence(start, next >= 0 && next <= ibanLength ? next : ibanLength);
                        groups.add(chunk.toString());
                    }
                    // Groups are joined with single spaces for display only; the stored value in
                    // the profile is left unchanged.
                    chunked = CollectionUtils.joinToString(groups, " ", null, 62);
                }
                profilActivity6.addRow(linearLayout6, "IBAN", chunked, "Hakediş ödemeleri için; yalnızca çalıştığınız firma görür.", new ProfileActionHandler(profilActivity6, (byte) 7));
                break;
            case 19:
                LinearLayout linearLayout7 = (LinearLayout) obj;
                List list20 = ProfilActivity.documentLabels;
                final ProfilActivity profilActivity7 = this.activity;
                // The row's value starts empty. ResultDispatcher type 14 is given this row and
                // receives the kurye_esnaf_bilgim success and failure through CallbackAdapter
                // types 1 and 2.
                final TextView addRow2 = profilActivity7.addRow(linearLayout7, "Esnaf kaydı", "", "Vergi no, vergi dairesi (sabit esnaf kurye fatura için).", new ProfileActionHandler(profilActivity7, (byte) 6));
                ResultDispatcher esnafResult = new ResultDispatcher(profilActivity7, addRow2, (byte) 14);
                Task2 esnafInfo = ApiClient.call("kurye_esnaf_bilgim");
                CallbackAdapter adapter = new CallbackAdapter(esnafResult, (byte) 1);
                esnafInfo.addOnSuccessListener(MainExecutor.INSTANCE, adapter);
                esnafInfo.addOnFailureListener(new CallbackAdapter(esnafResult, (byte) 2));
                break;
            default:
                LinearLayout linearLayout8 = (LinearLayout) obj;
                List list21 = ProfilActivity.documentLabels;
                final ProfilActivity profilActivity8 = this.activity;
                JSONObject optJSONObject4 = profilActivity8.profile.optJSONObject("belgeler");
                // A missing belgeler object becomes an empty one, so every entry in documentLabels
                // still gets a row.
                if (optJSONObject4 == null) {
                    optJSONObject4 = new JSONObject();
                }
                for (StringPair pair : (List<StringPair>) ProfilActivity.documentLabels) {
                    // Each pair holds a document key and its display label: the key looks up the
                    // document's JSON and its image, and the label titles the row.
                    final String str6 = (String) pair.first;
                    final String str7 = (String) pair.second;
                    JSONObject optJSONObject5 = optJSONObject4.optJSONObject(str6);
                    // The expiry is null when the document has no entry, which drops both the
                    // validity text and the warning note from the row.
                    Long valueOf = optJSONObject5 != null ? Long.valueOf(optJSONObject5.optLong("bitis")) : null;
                    String str8 = profilActivity8.hasImage(str6) ? "Görsel eklendi" : "Görsel yok";
                    // ActionHandler type 11 receives both the key and the label, so a tap acts on
                    // this particular document.
                    profilActivity8.addRow(linearLayout8, str7, CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{str8, valueOf != null ? "geçerlilik " + profilActivity8.dateFormat.format(new Date(valueOf.longValue())) : null}), "", null, 62), valueOf != null ? ProfilActivity.expiryWarning(valueOf.longValue()) : null, new ActionHandler(profilActivity8, str6, str7, (byte) 11));
                }
                break;
        }
        // The same unitFactory object is returned from every branch, so callers get no
        // branch-specific result.
        return FontComponentRegistrar.unitFactory;
    }
}
