/*
 * Runs one of seventeen numbered actions, or a default action, chosen by the kind byte. Each
 * action uses two untyped operands and casts them to the types that action expects. With the
 * byte-taking constructor, the caller must pair the kind with matching operands, and a mismatch
 * shows up as a ClassCastException when invoke runs. Kinds 8 and 15 return a computed value, and
 * every other kind returns the shared FontComponentRegistrar.unitFactory. Any Throwable raised
 * inside invoke, checked ones included, leaves it unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.SirketCihaziActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class DispatchTask implements Task {
    /**
     * Selects the branch in invoke. Any value outside 0 to 16 falls to the default branch, which
     * expects a SirketCihaziActivity and a Map.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchTask(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Builds a kind 5 task whose second operand is the phone string that invoke later passes to
     * loadApplications.
     */
    public DispatchTask(GirisActivity girisActivity, String fcmToken, String phone) {
        this.kind = (byte) 5;
        this.first = girisActivity;
        this.second = phone;
    }

    @Override
    public final Object invoke() {
        // Checked exceptions such as JSONException are rethrown unchanged.
        try {
            switch (this.kind) {
                case 0:
                    Subscription subscription = (Subscription) this.first;
                    Object value = this.second;
                    // The stopped flag is checked when the task runs, not when it was created, so
                    // a value queued before the subscription stopped is dropped.
                    if (!subscription.stopped) {
                        subscription.source.invoke(value);
                    }
                    return FontComponentRegistrar.unitFactory;
                case 1:
                    Subscription subscription2 = (Subscription) this.first;
                    PermissionDeniedException permissionDeniedException = (PermissionDeniedException) this.second;
                    if (!subscription2.stopped) {
                        // The failure reaches the target callback wrapped in an Event, not as the
                        // raw exception.
                        subscription2.target.invoke(new Event(permissionDeniedException));
                    }
                    return FontComponentRegistrar.unitFactory;
                case 2:
                    String channel = (String) this.first;
                    ActionDispatcher bridge = (ActionDispatcher) this.second;
                    // Only hands the work to RealtimeClient.scheduler, so the channel work runs on
                    // that executor rather than on the thread calling invoke.
                    RealtimeClient.scheduler.execute(new DispatchRunnable(channel, bridge, (byte) 4));
                    return FontComponentRegistrar.unitFactory;
                case 3:
                    FirmalarimActivity firmalarimActivity = (FirmalarimActivity) this.first;
                    RegisterState registerState = (RegisterState) this.second;
                    int i = FirmalarimActivity.NO_FLAG;
                    // Posts the dialog task to the activity's UI thread instead of showing
                    // anything from here.
                    firmalarimActivity.runOnUiThread(new ShowDialogTask(registerState, firmalarimActivity, (byte) 1));
                    return FontComponentRegistrar.unitFactory;
                case 4:
                    FirmalarimActivity firmalarimActivity2 = (FirmalarimActivity) this.first;
                    Integer num = (Integer) this.second;
                    int i2 = FirmalarimActivity.NO_FLAG;
                    int intValue = num.intValue();
                    DatabaseRef databaseRef = new DatabaseRef(EmptyLists.EMPTY, null);
                    // Reads the node at basvurular/<phoneDigits> and passes the result to
                    // DatabaseHooks together with the integer operand and this same reference.
                    databaseRef.child("basvurular").child(firmalarimActivity2.phoneDigits).fetch(new DatabaseHooks(firmalarimActivity2, intValue, databaseRef, (byte) 3));
                    return FontComponentRegistrar.unitFactory;
                case 5:
                    GirisActivity girisActivity = (GirisActivity) this.first;
                    int flag = GirisActivity.NO_FLAG;
                    girisActivity.loadApplications((String) this.second);
                    return FontComponentRegistrar.unitFactory;
                case 6:
                    Button button = (Button) this.first;
                    LinkedHashSet linkedHashSet = (LinkedHashSet) this.second;
                    int i3 = IlanlarActivity.NO_FLAG;
                    // The button stays enabled only while the set has entries. The placeholder
                    // label is written only when the set is empty, so a non-empty set keeps
                    // whatever label the button already shows.
                    button.setEnabled(!linkedHashSet.isEmpty());
                    if (linkedHashSet.isEmpty()) {
                        button.setText("Mahalle Seç (önce İlçe seçin)");
                    }
                    return FontComponentRegistrar.unitFactory;
                case 7:
                    MainActivity mainActivity = (MainActivity) this.first;
                    ResultCallback3 resultCallback3 = (ResultCallback3) this.second;
                    ApiClient.call("kurye_ilan_hatlari").addOnCompleteListener(new ListingLinesCallback(mainActivity, resultCallback3));
                    return FontComponentRegistrar.unitFactory;
                case 8:
                    MainActivity mainActivity2 = (MainActivity) this.first;
                    // Unlike most kinds, this one returns whatever RemindersRepo.store produces
                    // for the key "surus" and the given list.
                    return RemindersRepo.store(mainActivity2, "surus", (List) this.second);
                case 9:
                    PaketIlanlariActivity paketIlanlariActivity = (PaketIlanlariActivity) this.first;
                    String str = (String) this.second;
                    int i4 = PaketIlanlariActivity.NO_FLAG;
                    paketIlanlariActivity.setTab(str);
                    return FontComponentRegistrar.unitFactory;
                case 10:
                    PaketIlanlariActivity paketIlanlariActivity2 = (PaketIlanlariActivity) this.first;
                    Map map = (Map) this.second;
                    int i5 = PaketIlanlariActivity.NO_FLAG;
                    // The payment dialog is built only when both "firma" and "hafta" are strings.
                    // Otherwise the task returns without showing anything.
                    Object firmaValue = map.get("firma");
                    String firma = firmaValue instanceof String ? (String) firmaValue : null;
                    if (firma != null) {
                        Object haftaValue = map.get("hafta");
                        String hafta = haftaValue instanceof String ? (String) haftaValue : null;
                        if (hafta != null) {
                            // weekKey is derived from hafta through StringUtils.take with 10. It
                            // is used only by the payment-received action below, while the title
                            // formats the raw hafta value.
                            String weekKey = StringUtils.take(10, hafta);
                            Object aliciValue = map.get("alici");
                            Map alici = aliciValue instanceof Map ? (Map) aliciValue : null;
                            Object paketlerValue = map.get("paketler");
                            List list = paketlerValue instanceof List ? (List) paketlerValue : null;
                            Iterable packages = null;
                            // Non-map entries in paketler are skipped. A missing or non-list
                            // paketler becomes EmptyLists.EMPTY, so the service section then lists
                            // no lines.
                            if (list != null) {
                                ArrayList arrayList = new ArrayList();
                                packages = arrayList;
                                for (Object item : list) {
                                    Map packageMap = item instanceof Map ? (Map) item : null;
                                    if (packageMap != null) {
                                        arrayList.add(packageMap);
                                    }
                                }
                            }
                            if (packages == null) {
                                packages = EmptyLists.EMPTY;
                            }
                            StringBuilder sb = new StringBuilder();
                            StringBuilder header = sb.append("ÖDEME / FİŞ BİLGİLERİ\n\nAlıcı:\n");
                            // The recipient falls back from alici.unvan to firmaAdi and finally to
                            // a dash, so the Alıcı line is never blank.
                            Object recipient = alici != null ? alici.get("unvan") : null;
                            if (recipient == null) {
                                recipient = map.get("firmaAdi");
                                if (recipient == null) {
                                    recipient = "—";
                                }
                            }
                            StringBuilder recipientPart = header.append(recipient);
                            Object vknValue = alici != null ? alici.get("vkn") : null;
                            String vkn = vknValue instanceof String ? (String) vknValue : null;
                            // Each optional field adds its line only when it is a string. A null
                            // line appends "", so a missing VKN, tax office or address leaves no
                            // empty label behind.
                            String vknLine = vkn != null ? "\nVKN: ".concat(vkn) : null;
                            StringBuilder vknPart = recipientPart.append(vknLine == null ? "" : vknLine);
                            Object taxOfficeValue = alici != null ? alici.get("vergiDairesi") : null;
                            String taxOffice = taxOfficeValue instanceof String ? (String) taxOfficeValue : null;
                            String taxOfficeLine = taxOffice != null ? StringConcat.concat(" · ", taxOffice, " V.D.") : null;
                            StringBuilder taxOfficePart = vknPart.append(taxOfficeLine == null ? "" : taxOfficeLine);
                            Object addressValue = alici != null ? alici.get("adres") : null;
                            String address = addressValue instanceof String ? (String) addressValue : null;
                            String addressLine = address != null ? "\n".concat(address) : null;
                            // Packages are joined one per line, each formatted by
                            // MainActionHandler, and the total is formatted by
                            // PaketIlanlariActivity.formatPrice.
                            StringBuilder summaryPart = taxOfficePart.append(addressLine == null ? "" : addressLine).append("\n\nHizmet satırları:\n").append(CollectionUtils.joinToString(packages, "\n", new MainActionHandler(paketIlanlariActivity2), 30)).append("\n\nToplam: ").append(PaketIlanlariActivity.formatPrice(map.get("toplam")));
                            Object weeklyValue = map.get("haftalikTutar");
                            Number number = weeklyValue instanceof Number ? (Number) weeklyValue : null;
                            // The payable line appears only when haftalikTutar is a Number. A
                            // value of any other type is silently left out.
                            String payableLine = number != null ? "\nCari ödenecek: ".concat(PaketIlanlariActivity.formatPrice(number)) : null;
                            StringBuilder payablePart = summaryPart.append(payableLine == null ? "" : payableLine);
                            Object receiptValue = map.get("faturaNo");
                            String receipt = receiptValue instanceof String ? (String) receiptValue : null;
                            String receiptLine = receipt != null ? "\n\nÖdeme fişi: ".concat(receipt) : null;
                            String details = TextConcat.build(payablePart, receiptLine == null ? "" : receiptLine, "\n\nÖdemeyi alırken ÖKC / POS cihazınızdan fiş kesin: paket tesliminde ödemede teslimde, cari ödemede ödeme gününde tek fiş.");
                            ArrayList arrayList2 = new ArrayList();
                            // The payment-received button is offered only when haftalikTutar is
                            // present and alindi is absent. Once alindi is set, the dialog becomes
                            // read-only.
                            if (map.get("haftalikTutar") != null && map.get("alindi") == null) {
                                UiTask dispatchTask = new UiTask(paketIlanlariActivity2, firma, weekKey, (byte) 3);
                                arrayList2.add(new Pair2("Ödemeyi aldım (fiş no)", dispatchTask));
                            }
                            float density = paketIlanlariActivity2.getResources().getDisplayMetrics().density;
                            LinearLayout linearLayout = new LinearLayout(paketIlanlariActivity2);
                            linearLayout.setOrientation(1);
                            // Converts dp to pixels. At density 2.0, for example, the sides get 40
                            // px and the top gets 24 px, with no bottom padding.
                            int i6 = (int) (20 * density);
                            linearLayout.setPadding(i6, (int) (12 * density), i6, 0);
                            TextView textView = new TextView(paketIlanlariActivity2);
                            textView.setText(details);
                            textView.setTextSize(13.0f);
                            textView.setTextIsSelectable(true);
                            linearLayout.addView(textView);
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(paketIlanlariActivity2);
                            AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
                            StringBuilder titleBuilder = new StringBuilder();
                            Object firmaAdi = map.get("firmaAdi");
                            if (firmaAdi == null) {
                                firmaAdi = "İşletme";
                            }
                            // The title is firmaAdi, or "İşletme" when it is missing, followed by
                            // the formatted week label.
                            alertParams.title = titleBuilder.append(firmaAdi).append(" · ").append(PaketIlanlariActivity.formatWeekLabel(map.get("hafta"))).toString();
                            ScrollView scrollView = new ScrollView(paketIlanlariActivity2);
                            scrollView.addView(linearLayout);
                            alertParams.view = scrollView;
                            alertDialogBuilder.setNegativeButton("Geri", new BackClickListener(paketIlanlariActivity2, (byte) 1));
                            Dialog dialog = alertDialogBuilder.create();
                            // The buttons are added after create but before show. The layout
                            // already sits inside the dialog's scroll view, so they still appear,
                            // and each listener receives the dialog together with its action.
                            for (Object entry : arrayList2) {
                                String label = (String) ((Pair2) entry).first;
                                Task action = (Task) ((Pair2) entry).second;
                                Button button2 = new Button(paketIlanlariActivity2);
                                button2.setText(label);
                                button2.setOnClickListener(new ActionClickListener(dialog, action, (byte) 8));
                                linearLayout.addView(button2);
                            }
                            dialog.show();
                            return FontComponentRegistrar.unitFactory;
                        }
                    }
                    return FontComponentRegistrar.unitFactory;
                case 11:
                    Activity activity = (Activity) this.first;
                    ActionHandler actionHandler = (ActionHandler) this.second;
                    // Shows the rejection toast before calling the handler with TRUE.
                    CacheHelper.showToast(activity, "Paket reddedildi; işletmeye döndü.", 0);
                    actionHandler.invoke(Boolean.TRUE);
                    return FontComponentRegistrar.unitFactory;
                case 12:
                    ProfilActivity profilActivity = (ProfilActivity) this.first;
                    LinearLayout linearLayout2 = (LinearLayout) this.second;
                    List entries = ProfilActivity.ENTRIES;
                    // Leaves the layout untouched once the activity is finishing. Otherwise its
                    // contents are replaced with the error message view.
                    if (!profilActivity.isFinishing()) {
                        linearLayout2.removeAllViews();
                        linearLayout2.addView(profilActivity.createMessageView("İş türleri alınamadı."));
                    }
                    return FontComponentRegistrar.unitFactory;
                case 13:
                    ProfilActivity profilActivity2 = (ProfilActivity) this.first;
                    String fallbackName = (String) this.second;
                    List entries2 = ProfilActivity.ENTRIES;
                    // Saves adSoyad from the loaded profile, using the second operand when the
                    // profile has no such key.
                    profilActivity2.getSharedPreferences("hesap_kurye", 0).edit().putString("adSoyad", profilActivity2.profile.optString("adSoyad", fallbackName)).apply();
                    return FontComponentRegistrar.unitFactory;
                case 14:
                    ((EventListener2) this.first).onEvent((Event) this.second);
                    return FontComponentRegistrar.unitFactory;
                case 15:
                    // Matches the holder's pattern against the string and returns what
                    // ResourceUtils.find yields when started at index 0.
                    return ResourceUtils.find(((Pattern) ((DialogHolder) this.first).pattern).matcher((String) this.second), 0, (String) this.second);
                case 16:
                    EditText editText = (EditText) this.first;
                    SirketCihaziActivity sirketCihaziActivity = (SirketCihaziActivity) this.second;
                    int i9 = SirketCihaziActivity.ZERO;
                    FontComponentRegistrar fontComponentRegistrar = FontComponentRegistrar.unitFactory;
                    StringBuilder digitsBuilder = new StringBuilder();
                    String text = editText.getText().toString();
                    int length = text.length();
                    // Keeps digit characters only, so input such as "12 34-56" becomes "123456"
                    // and passes the length check below.
                    for (int i10 = 0; i10 < length; i10++) {
                        char charAt = text.charAt(i10);
                        if (Character.isDigit(charAt)) {
                            digitsBuilder.append(charAt);
                        }
                    }
                    String digits = digitsBuilder.toString();
                    // Exactly six digits are required. With any other count, only a toast is shown
                    // and no request is sent.
                    if (digits.length() != 6) {
                        Toast.makeText(sirketCihaziActivity, "6 haneli kodu girin.", 0).show();
                    } else {
                        // The device name is the manufacturer and model joined by a space and then
                        // trimmed. A JSONException from put is rethrown by the catch below.
                        JSONObject body = new JSONObject().put("kod", digits).put("cihaz_adi", StringUtils.trim(Build.MANUFACTURER + " " + Build.MODEL).toString());
                        Task2 request = ApiClient.call("sirket_cihazi_bagla", body);
                        // The success handler runs on MainExecutor.INSTANCE, while the failure
                        // handler is registered without an explicit executor.
                        request.addOnSuccessListener(MainExecutor.INSTANCE, new ResultHandler2(sirketCihaziActivity, (byte) 6));
                        request.addOnFailureListener(new ResultHandler2(sirketCihaziActivity, (byte) 7));
                    }
                    return fontComponentRegistrar;
                default:
                    SirketCihaziActivity sirketCihaziActivity2 = (SirketCihaziActivity) this.first;
                    Map employee = (Map) this.second;
                    int i11 = SirketCihaziActivity.ZERO;
                    // The employee map must hold a Number under "id". A missing id makes longValue
                    // fail with a NullPointerException, which the catch rethrows.
                    JSONObject payload = new JSONObject().put("calisan", ((Number) employee.get("id")).longValue());
                    sirketCihaziActivity2.saveOturum(payload);
                    return FontComponentRegistrar.unitFactory;
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable as it is, without wrapping it, so callers see the
            // same exception type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, which lets a checked exception pass the compiler as
     * unchecked. The RuntimeException return type exists only so callers can write throw, and the
     * method never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
