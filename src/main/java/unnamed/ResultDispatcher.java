/*
 * Routes one asynchronous result to one of nineteen screen-specific handlers, or to a
 * voice-confirmation handler, chosen by the kind byte fixed at construction. Each instance carries
 * a receiver and an extra object captured when the callback was made. invoke casts those two
 * objects and the incoming result to the types its branch expects, then updates views, preferences
 * or dialogs, or starts a further request or listener. Whoever builds an instance must pair the
 * kind with matching receiver, extra and result types, or the cast fails with ClassCastException
 * when the result arrives. Every branch that completes returns FontComponentRegistrar.unitFactory,
 * and anything thrown inside is rethrown unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.speech.SpeechRecognizer;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.KimlikTamamlaActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.PerformansActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.RegisterActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves many callbacks, so the fields are typed Object, and each branch of invoke
 * narrows them with casts.
 */
public final class ResultDispatcher implements ResultCallback3 {

    /**
     * Selects the branch in invoke; it is final, so one instance always runs the same branch.
     */
    public final byte kind;
    /**
     * The object the branch acts on, usually an Activity, View or controller. Its expected type
     * depends on kind.
     */
    public final Object receiver;
    /**
     * Second captured value for the branch, such as a name, a button, a listener or a DatabaseRef.
     * In some branches it may be null.
     */
    public final Object extra;

    /**
     * Kinds 0 to 18 each have their own branch. Any other value runs the voice-confirmation
     * default branch, which expects an AppAlertDialog, an Activity and a List of strings.
     */
    public ResultDispatcher(Object receiver, Object extra, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.extra = extra;
    }

    /**
     * Runs the branch for kind against result. Branches that ignore the result still cast it, for
     * example to Void, so a result of the wrong type fails here.
     */
    @Override // unnamed.ResultCallback3
    public final Object invoke(Object result) {
        // The whole switch is wrapped so that checked exceptions such as JSONException, which
        // JSONObject.put and getJSONObject can throw, reach the caller through sneakyThrow without
        // invoke having to declare them.
        try {
            // Shared by the branches that pick a return value inside an if/else before returning
            // it.
            FontComponentRegistrar unitFactory;
            switch (kind) {
                case 0:
                    // Runs after leaving a firm. It shows a short toast (duration 0) built from
                    // the firm name in extra, then reloads the firm list so that the firm is no
                    // longer shown.
                    FirmalarimActivity activity = (FirmalarimActivity) receiver;
                    Void it = (Void) result;
                    String name = (String) extra;
                    int firmalarimFlag = FirmalarimActivity.DEFAULT_FLAG;
                    CacheHelper.showToast(activity, name + " firmasından çıkıldı", 0);
                    activity.loadFirmalar();
                    return FontComponentRegistrar.unitFactory;
                case 1:
                    GirisActivity giris = (GirisActivity) receiver;
                    String telefon = (String) extra;
                    // The result is unboxed here, so a null Boolean throws NullPointerException
                    // and no branch below runs.
                    boolean pasifMi = (Boolean) result;
                    int girisFlag = GirisActivity.DEFAULT_FLAG;
                    // A true result means the courier record is inactive. The user only gets a
                    // long toast (duration 1), and no session is stored.
                    if (pasifMi) {
                        CacheHelper.showToast(giris, "Kaydınız pasife alındı, lütfen işyeri sahibiyle iletişime geçin", 1);
                        unitFactory = FontComponentRegistrar.unitFactory;
                    } else {
                        // Stores the phone number and the "kurye" role in the "oturum" preferences
                        // before the main screen opens. apply() writes asynchronously, but the
                        // values are already visible in memory to later reads.
                        giris.getSharedPreferences("oturum", 0).edit().putString("telefon", telefon).putString("rol", "kurye").apply();
                        giris.openMainActivity();
                        unitFactory = FontComponentRegistrar.unitFactory;
                    }
                    return unitFactory;
                case 2:
                    View view = (View) receiver;
                    LoginResultListener loginResultListener = (LoginResultListener) extra;
                    String token = (String) result;
                    // The view is re-enabled before the listener runs, so a listener that throws
                    // cannot leave the button disabled. Here the token is passed on even when it
                    // is null.
                    view.setEnabled(true);
                    loginResultListener.invoke(token);
                    return FontComponentRegistrar.unitFactory;
                case 3:
                    View view2 = (View) receiver;
                    LoginResultListener loginResultListener2 = (LoginResultListener) extra;
                    String response = (String) result;
                    // As in kind 2, the view is always re-enabled. Unlike kind 2, a null response
                    // is dropped and the listener is not called.
                    view2.setEnabled(true);
                    if (response != null) {
                        loginResultListener2.invoke(response);
                    }
                    return FontComponentRegistrar.unitFactory;
                case 4:
                    // Builds and shows a dialog listing the saved notification filters read from
                    // snap. Each filter gets a summary line and a delete button.
                    IlanlarActivity context = (IlanlarActivity) receiver;
                    DatabaseRef databaseRef = (DatabaseRef) extra;
                    JsonNode snap = (JsonNode) result;
                    int ilanlarFlag = IlanlarActivity.NO_FLAG;
                    ArrayList pending = NotificationHelper.pendingDeliveries;
                    List savedFilters = NotificationHelper.readList(snap);
                    // Records whether the snapshot is an object that holds "kaydetmeZamani". The
                    // flag is handed to each delete button's listener.
                    boolean hasSaveTime = snap.isObject() && snap.has("kaydetmeZamani");
                    LinearLayout listLayout = new LinearLayout(context);
                    // Orientation 1 is LinearLayout.VERTICAL, so rows stack top to bottom inside
                    // the scroll view.
                    listLayout.setOrientation(1);
                    listLayout.setPadding(32, 16, 32, 0);
                    ScrollView scrollView = new ScrollView(context);
                    scrollView.addView(listLayout);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
                    ((AlertDialogParams) alertDialogBuilder.params).title = "Kayıtlı Bildirimlerim (" + savedFilters.size() + ")";
                    ((AlertDialogParams) alertDialogBuilder.params).view = scrollView;
                    // A null listener means "Kapat" only closes the dialog.
                    alertDialogBuilder.setNegativeButton("Kapat", null);
                    AppAlertDialog dialog = alertDialogBuilder.create();
                    ViewStyler viewStyler = ViewStyler.INSTANCE;
                    // The show listener is attached before dialog.show() at the end of this
                    // branch, so it fires on that first show.
                    ViewStyler.attachShowListener(context, dialog);
                    // With no filters only this hint is added. The loop below does not run, and
                    // the title shows a count of 0.
                    if (savedFilters.isEmpty()) {
                        TextView emptyText = new TextView(context);
                        emptyText.setText("Kayıtlı bildiriminiz yok. Filtreleri seçip \"Kaydet ve Bildirim Ekle\"ye basın.");
                        listLayout.addView(emptyText);
                    }
                    Iterator filterIterator = savedFilters.iterator();
                    // Incremented before use, so rows are numbered from 1.
                    int index = 0;
                    while (filterIterator.hasNext()) {
                        index++;
                        JsonNode filter = (JsonNode) filterIterator.next();
                        TextView filterText = new TextView(context);
                        StringBuilder sb = new StringBuilder();
                        sb.append(index);
                        sb.append(". ");
                        ArrayList parts = new ArrayList();
                        // A missing or null "il" becomes "", and the length check below then skips
                        // it.
                        String il = (String) filter.get("il").value(String.class);
                        if (il == null) {
                            il = "";
                        }
                        if (il.length() > 0) {
                            parts.add(il);
                        }
                        ArrayList ilceler = IlanlarActivity.readStringList(filter, "ilceler");
                        // Each string-list field adds its labelled part only when the list has at
                        // least one entry. An empty list is turned into null and skipped.
                        ArrayList ilceList = ilceler.isEmpty() ? null : ilceler;
                        if (ilceList != null) {
                            parts.add("İlçe: ".concat(CollectionUtils.joinToString(ilceList, ", ", null, 62)));
                        }
                        ArrayList mahalleler = IlanlarActivity.readStringList(filter, "mahalleler");
                        ArrayList mahalleList = mahalleler.isEmpty() ? null : mahalleler;
                        if (mahalleList != null) {
                            parts.add("Mahalle: ".concat(CollectionUtils.joinToString(mahalleList, ", ", null, 62)));
                        }
                        Double ucretMin = (Double) filter.get("ucretMin").value(Double.TYPE);
                        Double ucretMax = (Double) filter.get("ucretMax").value(Double.TYPE);
                        // The price range is shown when either bound exists, and a missing side
                        // prints "-". Bounds are cut toward zero by the int cast. For example,
                        // ucretMin 150.7 with no ucretMax gives "Ücret: 150 - - ₺".
                        if (ucretMin != null || ucretMax != null) {
                            StringBuilder ucretText = new StringBuilder("Ücret: ");
                            Object minText = "-";
                            if (ucretMin != null) {
                                minText = Integer.valueOf((int) ucretMin.doubleValue());
                            }
                            ucretText.append(minText);
                            ucretText.append(" - ");
                            Object maxText = "-";
                            if (ucretMax != null) {
                                maxText = Integer.valueOf((int) ucretMax.doubleValue());
                            }
                            ucretText.append(maxText);
                            ucretText.append(" ₺");
                            parts.add(ucretText.toString());
                        }
                        ArrayList hakedisTurleri = IlanlarActivity.readStringList(filter, "hakedisTurleri");
                        ArrayList hakedisList = hakedisTurleri.isEmpty() ? null : hakedisTurleri;
                        if (hakedisList != null) {
                            parts.add(CollectionUtils.joinToString(hakedisList, ", ", new ActionHandler((byte) 14), 30));
                        }
                        // Comparing with Boolean.TRUE treats a missing or null flag the same as
                        // false. The same pattern is used for tamZamanli, deneyimYok and sgkVar.
                        if (Intrinsics.areEqual(filter.get("gunlukMu").value(Boolean.TYPE), Boolean.TRUE)) {
                            parts.add("Günlük/Geçici");
                        }
                        Double maxMesafe = (Double) filter.get("maxMesafe").value(Double.TYPE);
                        if (maxMesafe != null) {
                            // The distance is also cut to an int, so 7.9 shows as "Maks. 7 km".
                            parts.add("Maks. " + ((int) maxMesafe.doubleValue()) + " km");
                        }
                        ArrayList araclar = IlanlarActivity.readStringList(filter, "araclar");
                        ArrayList aracList = araclar.isEmpty() ? null : araclar;
                        if (aracList != null) {
                            parts.add("Araç: ".concat(CollectionUtils.joinToString(aracList, ", ", null, 62)));
                        }
                        if (Intrinsics.areEqual(filter.get("tamZamanli").value(Boolean.TYPE), Boolean.TRUE)) {
                            parts.add("Tam zamanlı");
                        }
                        if (Intrinsics.areEqual(filter.get("deneyimYok").value(Boolean.TYPE), Boolean.TRUE)) {
                            parts.add("Deneyim şartsız");
                        }
                        List userTypes = UserTypes.types;
                        // Reads the work-type list and keeps only string values; null entries are
                        // dropped.
                        List<JsonNode> sekilNodes = filter.get("calismaSekilleri").toList();
                        ArrayList sekiller = new ArrayList();
                        for (JsonNode sekilNode : sekilNodes) {
                            String sekil = (String) sekilNode.value(String.class);
                            if (sekil != null) {
                                sekiller.add(sekil);
                            }
                        }
                        ArrayList secilenSekiller = new ArrayList();
                        Iterator sekilIterator = sekiller.iterator();
                        while (sekilIterator.hasNext()) {
                            String sekilValue = (String) sekilIterator.next();
                            // Only the two recognised work types, "sigortali" and "esnaf", pass.
                            // Any other value is ignored, and the set below removes duplicates.
                            if (Intrinsics.areEqual(sekilValue, "sigortali") || Intrinsics.areEqual(sekilValue, "esnaf")) {
                                secilenSekiller.add(sekilValue);
                            }
                        }
                        Set sekilSet = CollectionUtils.toSet(secilenSekiller);
                        Set sekilSetOrNull = sekilSet.isEmpty() ? null : sekilSet;
                        if (sekilSetOrNull == null) {
                            // When the list gives no recognised type, a true "sgkVar" falls back
                            // to {"sigortali"}. Otherwise the set stays empty and no work-type
                            // part is added.
                            sekilSetOrNull = Intrinsics.areEqual(filter.get("sgkVar").value(Boolean.TYPE), Boolean.TRUE) ? SetUtils.setOf("sigortali") : Constants.EMPTY_SET;
                        }
                        Set finalSet = sekilSetOrNull.isEmpty() ? null : sekilSetOrNull;
                        if (finalSet != null) {
                            List types = UserTypes.types;
                            ArrayList matchingTypes = new ArrayList();
                            // Matches are taken in the order of UserTypes.types, not the order in
                            // the filter, by testing each pair's first value against the set.
                            for (Object type : types) {
                                if (finalSet.contains(((Pair2) type).first)) {
                                    matchingTypes.add(type);
                                }
                            }
                            parts.add(CollectionUtils.joinToString(matchingTypes, " / ", new ActionHandler((byte) 13), 30));
                        }
                        // Parts are joined with " · ". For example, il "İzmir" plus maxMesafe 5
                        // gives "1. İzmir · Maks. 5 km". A filter with no parts reads as matching
                        // all new listings.
                        sb.append(parts.isEmpty() ? "Tüm yeni ilanlar (filtre yok)" : CollectionUtils.joinToString(parts, " · ", null, 62));
                        filterText.setText(sb.toString());
                        filterText.setPadding(0, 16, 0, 4);
                        listLayout.addView(filterText);
                        Button deleteButton = new Button(context);
                        deleteButton.setText("Sil");
                        // Each button gets its own filter plus the shared dialog and full filter
                        // list, so its listener can act on that one entry and on the open dialog.
                        deleteButton.setOnClickListener(new AdClickListener(hasSaveTime, databaseRef, filter, context, dialog, savedFilters));
                        listLayout.addView(deleteButton);
                    }
                    // Shown only after every row is added, so the dialog opens with the full list.
                    dialog.show();
                    return FontComponentRegistrar.unitFactory;
                case 5:
                    IlanlarActivity ilanlarActivity = (IlanlarActivity) receiver;
                    Button applyButton = (Button) extra;
                    Void applied = (Void) result;
                    int ilanlarFlag2 = IlanlarActivity.NO_FLAG;
                    // Runs after an application is sent. The button is relabelled and disabled, so
                    // the same listing cannot be applied to again from this button.
                    CacheHelper.showToast(ilanlarActivity, "Başvurunuz gönderildi", 0);
                    applyButton.setText("Başvuruldu ✓");
                    applyButton.setEnabled(false);
                    return FontComponentRegistrar.unitFactory;
                case 6:
                    Context filterContext = (IlanlarActivity) receiver;
                    TextView statusText = (TextView) extra;
                    Void saved = (Void) result;
                    int ilanlarFlag3 = IlanlarActivity.NO_FLAG;
                    ArrayList pendingDeliveries = NotificationHelper.pendingDeliveries;
                    // Sets the "ilanFiltreVar" flag in the "kurye_gecici" preferences before
                    // pending deliveries are flushed. Later code that reads the flag therefore
                    // sees a saved filter.
                    filterContext.getSharedPreferences("kurye_gecici", 0).edit().putBoolean("ilanFiltreVar", true).apply();
                    NotificationHelper.flushPendingDeliveries();
                    statusText.setText("Kaydedildi. Bu filtrelere uyan yeni bir ilan geldiğinde size bildirim gönderilecek.");
                    CacheHelper.showToast(filterContext, "Bildirim kaydedildi", 0);
                    return FontComponentRegistrar.unitFactory;
                case 7:
                    KimlikTamamlaActivity kimlikTamamlaActivity = (KimlikTamamlaActivity) receiver;
                    Button saveButton = (Button) extra;
                    Void kimlikSaved = (Void) result;
                    TextView durumText = kimlikTamamlaActivity.statusText;
                    // A null status field throws with the name "txtDurum". The check is repeated
                    // below because the field is read again.
                    if (durumText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtDurum");
                        throw null;
                    }
                    durumText.setText("Kaydedildi.");
                    TextView durumText2 = kimlikTamamlaActivity.statusText;
                    if (durumText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtDurum");
                        throw null;
                    }
                    durumText2.setTextColor(-13730510);
                    // The button is re-enabled before finish(), and the activity closes right
                    // after the long toast.
                    saveButton.setEnabled(true);
                    CacheHelper.showToast(kimlikTamamlaActivity, "Kimlik bilgileri kaydedildi", 1);
                    kimlikTamamlaActivity.finish();
                    return FontComponentRegistrar.unitFactory;
                case 8:
                    final ToggleController toggleController = (ToggleController) receiver;
                    final String kullaniciId = (String) extra;
                    // Unboxing a null result throws NullPointerException before any branch is
                    // chosen.
                    boolean tcGirildiMi = (Boolean) result;
                    if (tcGirildiMi) {
                        // With a known user id, the branch does not update the controller itself.
                        // It listens on kullanicilar/<id>/sabit/tcKimlikNo and returns at once;
                        // the ActionDispatcher of kind 10, wrapped in a CallbackWrapper of kind
                        // 11, handles the value.
                        if (kullaniciId != null) {
                            ActionDispatcher actionDispatcher = new ActionDispatcher(toggleController, (byte) 10);
                            List userPath = CharCaseKt.pathSegments("kullanicilar");
                            List fullPath = CollectionUtils.plus(CollectionUtils.plus(EmptyLists.EMPTY, userPath), CharCaseKt.pathSegments(kullaniciId));
                            new DatabaseRef(CollectionUtils.plus(fullPath, CharCaseKt.pathSegments("sabit")), null).child("tcKimlikNo").addListener(new CallbackWrapper(actionDispatcher, (byte) 11));
                            return FontComponentRegistrar.unitFactory;
                        }
                        // A true result with no user id, and a false result, each update the
                        // controller right away, with the two Boolean arguments in opposite order.
                        toggleController.update(Boolean.FALSE, Boolean.TRUE);
                    } else {
                        toggleController.update(Boolean.TRUE, Boolean.FALSE);
                    }
                    return FontComponentRegistrar.unitFactory;
                case 9:
                    final MainBackgroundTask mainBackgroundTask = (MainBackgroundTask) receiver;
                    final MainActivity mainActivity = (MainActivity) extra;
                    String shiftToken = (String) result;
                    // Without a token, no request is made, and the same task is posted again after
                    // 300000 ms, which is five minutes.
                    if (shiftToken == null) {
                        AppState.handler.postDelayed(mainBackgroundTask, 300000L);
                        unitFactory = FontComponentRegistrar.unitFactory;
                    } else {
                        // The start time is captured before the call so the completion handler can
                        // compare it with the time the answer arrives.
                        final long currentTimeMillis = System.currentTimeMillis();
                        // The request body is {"f": token}, sent to the "mesaide_miyim" callable.
                        // Completion is handled by ShiftCallbackHandler with the start time, the
                        // task and the activity.
                        JSONObject body = new JSONObject().put("f", shiftToken);
                        ApiClient.call("mesaide_miyim", body).addOnCompleteListener(new ShiftCallbackHandler(currentTimeMillis, mainBackgroundTask, mainActivity));
                        unitFactory = FontComponentRegistrar.unitFactory;
                    }
                    return unitFactory;
                case 10:
                    TextView addressView = (TextView) receiver;
                    Context mapContext = (MainActivity) extra;
                    JsonNode location = (JsonNode) result;
                    Double lat = (Double) location.get("lat").value(Double.TYPE);
                    Double lng = (Double) location.get("lng").value(Double.TYPE);
                    CharSequence text;
                    String label = "";
                    // The label is the text shown in addressView, or "" when the view or its text
                    // is null.
                    String shownText = (addressView == null || (text = addressView.getText()) == null) ? null : text.toString();
                    if (shownText != null) {
                        label = shownText;
                    }
                    // With both coordinates the URI pins the point and labels it. For example, lat
                    // 41.0, lng 29.0 and label "Ev" give "geo:41.0,29.0?q=41.0,29.0(Ev)". If
                    // either coordinate is missing, the encoded label is sent as a search with
                    // "geo:0,0?q=".
                    String geoUri = (lat == null || lng == null) ? "geo:0,0?q=" + Uri.encode(label) : "geo:" + lat + ',' + lng + "?q=" + lat + ',' + lng + '(' + Uri.encode(label) + ')';
                    Object launchResult;
                    // startActivity throws when no app handles the geo intent. Any throwable is
                    // wrapped in a Failure instead of escaping, and the check below turns it into
                    // a toast.
                    try {
                        mapContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(geoUri)));
                        launchResult = FontComponentRegistrar.unitFactory;
                    } catch (Throwable launchError) {
                        launchResult = new Failure(launchError);
                    }
                    if (ResultUtils.exceptionOrNull(launchResult) != null) {
                        CacheHelper.showToast(mapContext, "Harita uygulaması bulunamadı", 0);
                    }
                    return FontComponentRegistrar.unitFactory;
                case 11:
                    List packages = (List) receiver;
                    final PaketlerimActivity paketlerim = (PaketlerimActivity) extra;
                    // The recognised phrases from speech. The branch picks a package in three
                    // stages and stops at the first stage that finds one.
                    List<String> eslesmeler = (List) result;
                    int paketlerimFlag = PaketlerimActivity.DEFAULT_FLAG;
                    List ordinals = ListFactory.listOf(new String[]{"birinci", "ikinci", "üçüncü", "dördüncü", "beşinci", "altıncı"});
                    Paket chosen = null;
                    addressSearch:
                    for (Object candidate : packages) {
                        Paket kurye = (Paket) candidate;
                        if (kurye.adres.length() <= 0 || eslesmeler.isEmpty()) {
                            continue;
                        }
                        for (String match : eslesmeler) {
                            String spokenText = StringReplacer.replace(match, " ", "");
                            // Spaces are removed from both sides, and only the address is
                            // lower-cased with Locale.ROOT. For example, "Atatürk Cad 5" becomes
                            // "atatürkcad5".
                            String lowerCase = StringReplacer.replace(kurye.adres, " ", "").toLowerCase(Locale.ROOT);
                            if (StringUtils.contains(spokenText, lowerCase, false)) {
                                chosen = kurye;
                                break addressSearch;
                            }
                        }
                    }
                    if (chosen == null) {
                        // Fall back to ordinal words such as "birinci" or "ikinci"
                        int ordinalIndex = -1;
                        int position = 0;
                        ordinalSearch:
                        for (Object ordinal : ordinals) {
                            for (String ordinalMatch : eslesmeler) {
                                if (StringUtils.contains(ordinalMatch, (String) ordinal, false)) {
                                    ordinalIndex = position;
                                    break ordinalSearch;
                                }
                            }
                            position++;
                        }
                        // The ordinal is used only when it falls inside the package list.
                        // "altıncı" with three packages selects nothing here.
                        if (ordinalIndex >= 0 && ordinalIndex < packages.size()) {
                            chosen = (Paket) packages.get(ordinalIndex);
                        }
                        if (chosen == null) {
                            // Stage three applies only after both earlier stages fail: any phrase
                            // containing "ilk" selects the first package.
                            for (String firstMatch : eslesmeler) {
                                if (StringUtils.contains(firstMatch, "ilk", false)) {
                                    chosen = (Paket) packages.get(0);
                                    break;
                                }
                            }
                        }
                    }
                    // When no stage matches, the user is told aloud to pick the package on screen.
                    // Otherwise the chosen package goes to the delivery confirmation.
                    if (chosen == null) {
                        MicVoiceCommands.speak(paketlerim, "Anlayamadım. Paketi ekrandan seçebilirsiniz");
                    } else {
                        paketlerim.askDeliveryConfirmation(chosen);
                    }
                    return FontComponentRegistrar.unitFactory;
                case 12:
                    LinearLayout container = (LinearLayout) receiver;
                    final PerformansActivity performansActivity = (PerformansActivity) extra;
                    // Any result that is not a JSONObject, including null, is treated as an empty
                    // object. The score then defaults to 100, and both lists show their empty
                    // messages.
                    if (!(result instanceof JSONObject)) {
                        result = null;
                    }
                    JSONObject stats = (JSONObject) result;
                    if (stats == null) {
                        stats = new JSONObject();
                    }
                    container.addView(Utils.createScoreCard(performansActivity, "Puanım", Integer.valueOf(stats.optInt("puan", 100)), "10 üzerinden. Son 90 günün gecikmeleri düşürür (her geç dakika 0,003 puan, tek olayda en fazla 0,5); mesaiye gelmemek 0,5, paketi reddetmek 0,1 düşürür; düzenli mesai günü ve zamanında teslim başına 0,001, ek mesai dakikası başına 0,0005 artırır; yöneticilerin haftalık notları en çok %5 değiştirir. Firma değiştirsen de puanın seninle gelir."));
                    TextView delaysTitle = new TextView(performansActivity);
                    delaysTitle.setText("Son 90 günün gecikmeleri");
                    delaysTitle.setTextSize(17.0f);
                    delaysTitle.setTypeface(null, 1);
                    delaysTitle.setPadding(0, 28, 0, 8);
                    container.addView(delaysTitle);
                    JSONArray delays = stats.optJSONArray("gecikmeler");
                    if (delays == null) {
                        delays = new JSONArray();
                    }
                    if (delays.length() == 0) {
                        container.addView(Utils.createLabel(performansActivity, "Gecikme yok. Tebrikler!"));
                    }
                    // Times use the Turkish locale. For example, a "zaman" of epoch milliseconds
                    // is shown as "dd.MM.yyyy HH:mm" in the device time zone.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr"));
                    for (int delayIndex = 0; delayIndex < delays.length(); delayIndex++) {
                        // getJSONObject throws JSONException for an element that is not an object.
                        // The exception leaves invoke through sneakyThrow, and the rows after it
                        // are not added.
                        JSONObject delay = delays.getJSONObject(delayIndex);
                        String tur = delay.optString("tur");
                        String turLabel;
                        if (tur != null) {
                            // Four known type codes get readable labels. Any other code is shown
                            // as it is.
                            switch (tur) {
                                case "gecDonus":
                                    turLabel = "Merkeze geç dönüş";
                                    break;
                                case "mesaiGecKaldi":
                                    turLabel = "Mesaiye geç kalma";
                                    break;
                                case "mesaiGelmedi":
                                    turLabel = "Mesaiye girmedi";
                                    break;
                                case "paketGecKaldi":
                                    turLabel = "Paket geç teslim";
                                    break;
                                default:
                                    turLabel = delay.optString("tur");
                                    break;
                            }
                        } else {
                            turLabel = delay.optString("tur");
                        }
                        // Minutes are left out for "mesaiGelmedi", since a missed shift has no
                        // delay length. For example, "paketGecKaldi" with dk 12 reads "Paket geç
                        // teslim: 12 dk".
                        String dkText = Intrinsics.areEqual(delay.optString("tur"), "mesaiGelmedi") ? "" : ": " + delay.optInt("dk") + " dk";
                        TextView delayText = new TextView(performansActivity);
                        delayText.setText(dateFormat.format(new Date(delay.optLong("zaman"))) + " · " + delay.optString("firma") + '\n' + turLabel + dkText);
                        delayText.setTextSize(14.0f);
                        delayText.setPadding(0, 10, 0, 10);
                        container.addView(delayText);
                    }
                    TextView firmsTitle = new TextView(performansActivity);
                    firmsTitle.setText("Çalıştığım firmaların puanı");
                    firmsTitle.setTextSize(17.0f);
                    firmsTitle.setTypeface(null, 1);
                    firmsTitle.setPadding(0, 28, 0, 8);
                    container.addView(firmsTitle);
                    JSONArray firms = stats.optJSONArray("firmalar");
                    if (firms == null) {
                        firms = new JSONArray();
                    }
                    if (firms.length() == 0) {
                        container.addView(Utils.createLabel(performansActivity, "Firma yok."));
                    } else {
                        // Copies every element of the firms array, at indexes 0 to length − 1,
                        // into a list in order, so the paging code works on a List.
                        IntRange2 indices = CharCaseKt.until(0, firms.length());
                        ArrayList firmList = new ArrayList(ListUtils.sizeOrDefault(indices));
                        Iterator indexIterator = indices.iterator();
                        while (true) {
                            IntSpanIterator intIterator = (IntSpanIterator) indexIterator;
                            if (!intIterator.hasMore) {
                                break;
                            }
                            firmList.add(firms.getJSONObject(intIterator.nextInt()));
                        }
                        ActionDispatcher openFirm = new ActionDispatcher(performansActivity, (byte) 15);
                        LinearLayout listContainer = new LinearLayout(container.getContext());
                        listContainer.setOrientation(1);
                        container.addView(listContainer);
                        // One Holder is shared by the first render call and the "more" button's
                        // handler, so both work on the same state for this list.
                        Holder holder = new Holder();
                        Button moreButton = new Button(container.getContext());
                        moreButton.setAllCaps(false);
                        moreButton.setOnClickListener(new ButtonClickHandler(listContainer, moreButton, firmList, holder, openFirm, (byte) 2));
                        // Draws into listContainer with the same list, button, holder and open
                        // action that the button's handler received.
                        PagedListRenderer.renderPage(listContainer, moreButton, firmList, holder, openFirm);
                        container.addView(Utils.createLabel(performansActivity, "Firma puanı 10 üzerinden: 10 − (dükkan kaynaklı gecikme oranı + iptal oranı) × 10, son 90 gün, günde bir güncellenir."));
                    }
                    return FontComponentRegistrar.unitFactory;
                case 13:
                    ProfilActivity profilActivity = (ProfilActivity) receiver;
                    JSONObject profile = (JSONObject) extra;
                    Exception error = (Exception) result;
                    List labels = ProfilActivity.documentLabels;
                    // Runs when the profile request fails. The content is replaced with an error
                    // message only if the screen is still open and no profile was loaded;
                    // otherwise the existing content stays.
                    if (!profilActivity.isFinishing() && profile == null) {
                        ViewGroup contentBox = profilActivity.contentBox;
                        // A null content box throws with the name "kutu". The check repeats
                        // because the field is read again.
                        if (contentBox == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("kutu");
                            throw null;
                        }
                        contentBox.removeAllViews();
                        ViewGroup contentBox2 = profilActivity.contentBox;
                        if (contentBox2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("kutu");
                            throw null;
                        }
                        contentBox2.addView(profilActivity.createMessageView("Profil alınamadı. İnternet bağlantısını kontrol edin."));
                    }
                    return FontComponentRegistrar.unitFactory;
                case 14:
                    Activity taxActivity = (ProfilActivity) receiver;
                    TextView taxText = (TextView) extra;
                    Map map = (Map) result;
                    List labelsForTax = ProfilActivity.documentLabels;
                    // Nothing is written once the activity is finishing. A null map shows
                    // "Girilmedi".
                    if (!taxActivity.isFinishing()) {
                        String taxInfo;
                        if (map == null) {
                            taxInfo = "Girilmedi";
                        } else {
                            Object unvan = map.get("unvan");
                            // Values that are not strings are dropped, and only the non-null ones
                            // are joined with " · ". For example, {"unvan": "Örnek Ltd", "vkn":
                            // 123} shows just "Örnek Ltd".
                            if (!(unvan instanceof String)) {
                                unvan = null;
                            }
                            Object vkn = map.get("vkn");
                            if (!(vkn instanceof String)) {
                                vkn = null;
                            }
                            taxInfo = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{(String) unvan, (String) vkn}), " · ", null, 62);
                        }
                        taxText.setText(taxInfo);
                    }
                    return FontComponentRegistrar.unitFactory;
                case 15:
                    final Activity imageActivity = (ProfilActivity) receiver;
                    final ResultCallback3 onBitmap = (ResultCallback3) extra;
                    final String base64 = (String) result;
                    List labelsForImage = ProfilActivity.documentLabels;
                    byte[] bytes;
                    if (base64 != null) {
                        Object decoded;
                        try {
                            // Flag 0 is Base64.DEFAULT. Invalid input throws
                            // IllegalArgumentException, which is caught and turned into a Failure,
                            // so bytes ends up null.
                            decoded = Base64.decode(base64, 0);
                        } catch (Throwable decodeError) {
                            decoded = new Failure(decodeError);
                        }
                        bytes = (byte[]) (decoded instanceof Failure ? null : decoded);
                    } else {
                        bytes = null;
                    }
                    if (!imageActivity.isFinishing()) {
                        // The callback receives null for a missing string, a failed decode, or
                        // bytes that BitmapFactory cannot decode. It is skipped entirely once the
                        // activity is finishing.
                        onBitmap.invoke(bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null);
                    }
                    return FontComponentRegistrar.unitFactory;
                case 16:
                    ProfilActivity previewActivity = (ProfilActivity) receiver;
                    String title = (String) extra;
                    Bitmap bitmap = (Bitmap) result;
                    List labelsForPreview = ProfilActivity.documentLabels;
                    // A null bitmap only produces the toast. Otherwise the image is shown in a
                    // dialog under the given title.
                    if (bitmap == null) {
                        CacheHelper.showToast(previewActivity, "Görsel açılamadı", 0);
                        unitFactory = FontComponentRegistrar.unitFactory;
                    } else {
                        AlertDialogBuilder previewBuilder = new AlertDialogBuilder(previewActivity);
                        ((AlertDialogParams) previewBuilder.params).title = title;
                        ImageView imageView = new ImageView(previewActivity);
                        imageView.setImageBitmap(bitmap);
                        // Lets the ImageView resize its bounds to keep the bitmap's aspect ratio
                        // inside the dialog.
                        imageView.setAdjustViewBounds(true);
                        ((AlertDialogParams) previewBuilder.params).view = imageView;
                        previewBuilder.setNegativeButton("Kapat", null);
                        previewBuilder.show();
                        unitFactory = FontComponentRegistrar.unitFactory;
                    }
                    return unitFactory;
                case 17:
                    ((TaskSource) receiver).setResult(((DatabaseRef) extra).transform(result));
                    return FontComponentRegistrar.unitFactory;
                case 18:
                    RegisterActivity registerActivity = (RegisterActivity) receiver;
                    Button secBtn = (Button) extra;
                    RegionSelection selection = (RegionSelection) result;
                    // The selection is stored even when it is null, and the button text then reads
                    // "seçilmedi".
                    registerActivity.regionSelection = selection;
                    secBtn.setText("Çalışmak istediğim bölgeler: ".concat(selection != null ? selection.describe() : "seçilmedi"));
                    return FontComponentRegistrar.unitFactory;
                default:
                    // Handles a spoken answer to an open confirmation dialog. Cancel words are
                    // checked across all phrases before any confirm word, so a phrase holding
                    // both, such as "hayır tamam", dismisses the dialog.
                    AppAlertDialog confirmDialog = (AppAlertDialog) receiver;
                    final Activity voiceActivity = (Activity) extra;
                    List<String> matches = (List) result;
                    SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                    // An empty phrase list skips both checks and reaches the "Anlayamadım" prompt
                    // at the end.
                    if (!matches.isEmpty()) {
                        for (String spoken : matches) {
                            List cancelWords = ListFactory.listOf(new String[]{"hayır", "vazgeç", "iptal", "dur"});
                            if (!cancelWords.isEmpty()) {
                                Iterator cancelIterator = cancelWords.iterator();
                                while (cancelIterator.hasNext()) {
                                    if (StringUtils.contains(spoken, (String) cancelIterator.next(), false)) {
                                        confirmDialog.dismiss();
                                        MicVoiceCommands.speak(voiceActivity, "Vazgeçildi");
                                        return FontComponentRegistrar.unitFactory;
                                    }
                                }
                            }
                        }
                    }
                    if (!matches.isEmpty()) {
                        for (String spokenConfirm : matches) {
                            // A confirm word found in any phrase ends the search at its first
                            // match.
                            List confirmWords = ListFactory.listOf(new String[]{"evet", "tamam", "onayla", "olur", "teslim", "çık"});
                            if (!confirmWords.isEmpty()) {
                                Iterator confirmIterator = confirmWords.iterator();
                                while (confirmIterator.hasNext()) {
                                    if (StringUtils.contains(spokenConfirm, (String) confirmIterator.next(), false)) {
                                        // Clicking the positive button runs the dialog's own positive action. When
                                        // there is no such button, nothing is clicked, but the
                                        // branch still returns without the "Anlayamadım" prompt.
                                        View positiveButton = confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                        if (positiveButton != null) {
                                            positiveButton.performClick();
                                        }
                                        return FontComponentRegistrar.unitFactory;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when no phrase holds a cancel or confirm word. The dialog stays
                    // open for an on-screen choice.
                    MicVoiceCommands.speak(voiceActivity, "Anlayamadım. Ekrandan onaylayabilirsiniz");
                    unitFactory = FontComponentRegistrar.unitFactory;
                    return unitFactory;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword lets the compiler treat this
            // catch block as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original throwable,
        // checked or not, propagates unchanged. The RuntimeException return type only lets callers
        // write "throw".
        throw (T) thrown;
    }
}
