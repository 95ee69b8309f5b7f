package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ixnolia.kurye.AyarlarActivity;
import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.KuryeApp;
import com.ixnolia.kurye.KuryeMesajServisi;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.MesailerActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.PerformansActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.RegisterActivity;

import java.util.ArrayList;
import java.util.Map;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MikrofonEgitActivity;
import com.ixnolia.kurye.Paket;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionHandler implements ResultCallback3 {
    public final byte id;

    public ActionHandler(ActivityAction2 action2) {
        this.id = (byte) 0;
        this.kind = -1;
        this.firstArg = this.secondArg = this.thirdArg = null;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.id == -1) {
            return invokeWithArgs(obj);
        }
        int kind = this.id;
        switch (kind) {
            case 0: {
                Void unused = (Void) obj;
                int registerSource = RegisterActivity.SOURCE_FORGOT_PASSWORD;
                return FontComponentRegistrar.unitFactory;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.getAltMenu().show();
                return FontComponentRegistrar.unitFactory;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PerformansActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, MesailerActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName()));
                return FontComponentRegistrar.unitFactory;
            }
            case 5: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, AyarlarActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, ProfilActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, IlanlarActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 8: {
                String message = (String) obj;
                message.getClass();
                BannerManager.mainHandler.post(new TaskRunnable2(message, (byte) 2));
                return FontComponentRegistrar.unitFactory;
            }
            case 9: {
                String path = (String) obj;
                path.getClass();
                int slashIndex = StringUtils.indexOfChar(path, '/', 0, 6);
                if (slashIndex != -1) {
                    path = path.substring(slashIndex + 1, path.length());
                }
                return StringUtils.orDefault(path, "");
            }
            case 10: {
                int initFlag = FirmalarimActivity.INIT_FLAG;
                return "" + obj;
            }
            case 11:
                return ((Assignment) obj).brand;
            case 12:
                return ((Assignment) obj).address;
            case 13: {
                Pair2 pair = (Pair2) obj;
                pair.getClass();
                return (CharSequence) pair.second;
            }
            case 14: {
                String payType = (String) obj;
                int initFlag = IlanlarActivity.INIT_FLAG;
                payType.getClass();
                int hashCode = payType.hashCode();
                if (hashCode == 3343558) {
                    if (payType.equals("maas")) {
                        return "";
                    }
                    return payType;
                } else if (hashCode == 156822846) {
                    if (payType.equals("paketBasi")) {
                        return "Paket başı";
                    }
                    return payType;
                } else if (hashCode != 1853880301 || !payType.equals("saatlik")) {
                    return payType;
                } else {
                    return "Saatlik";
                }
            }
            case 15: {
                Activity activity = (Activity) obj;
                int requestCode = KuryeApp.BATTERY_OPT_REQUEST_CODE;
                activity.getClass();
                return new Pair2("kurye", null);
            }
            case 16: {
                Map map = (Map) obj;
                int requestCode = KuryeApp.BATTERY_OPT_REQUEST_CODE;
                map.getClass();
                Object data = map.get("veri");
                Map dataMap = data instanceof Map ? (Map) data : null;
                if (Intrinsics.areEqual(dataMap != null ? dataMap.get("pencere") : null, "paketAtama")) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 17: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PaketlerimActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 18: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, MesailerActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 19: {
                Map map = (Map) obj;
                map.getClass();
                Object message = map.get("mesaj");
                return map.get("") + ": " + (message == null ? "mesai açılamaz" : message);
            }
            case 20: {
                Map map = (Map) obj;
                map.getClass();
                Object program = map.get("program");
                return "" + map.get("") + (program != null ? " (" + program + ")" : "");
            }
            case 21: {
                Map map = (Map) obj;
                map.getClass();
                Object message = map.get("mesaj");
                return map.get("") + ": " + (message == null ? "" : message);
            }
            case 22: {
                AppState appState = AppState.INSTANCE;
                String companyId = (String) obj;
                FontComponentRegistrar unit = FontComponentRegistrar.unitFactory;
                if (companyId != null) {
                    ArrayList concat = CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar"));
                    new DatabaseRef(CollectionUtils.plus(concat, CharCaseKt.pathSegments(companyId)), null).child("merkez").addSingleListener(new RgbEffects((byte) 9));
                }
                return unit;
            }
            case 23: {
                AppState appState = AppState.INSTANCE;
                ApiResult apiResult = (ApiResult) obj;
                QueueHelpers.cancelPendingCall();
                QueueHelpers.announceBreak(appState);
                return FontComponentRegistrar.unitFactory;
            }
            case 24: {
                MainActivity mainActivity = (MainActivity) obj;
                int requestCode = KuryeMesajServisi.BATTERY_OPT_REQUEST_CODE;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, IlanlarActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 25: {
                MainActivity mainActivity = (MainActivity) obj;
                int requestCode = KuryeMesajServisi.BATTERY_OPT_REQUEST_CODE;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PaketIlanlariActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 26: {
                MainActivity mainActivity = (MainActivity) obj;
                int requestCode = KuryeMesajServisi.BATTERY_OPT_REQUEST_CODE;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, MesailerActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 27: {
                MainActivity mainActivity = (MainActivity) obj;
                int requestCode = KuryeMesajServisi.BATTERY_OPT_REQUEST_CODE;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PaketlerimActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 28: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PaketlerimActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            default: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PerformansActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
        }
    }

    public ActionHandler(byte b) {
        this.id = b;
        this.kind = -1;
        this.firstArg = this.secondArg = this.thirdArg = null;
    }

    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ActionHandler(Object firstArg, Object secondArg, Object thirdArg, byte kind) {
        this.id = -1;
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
    /** The cases of the four-argument form. */
    public final Object invokeWithArgs(Object obj) {
        try {
            switch (kind) {
                case 0: {
                    FirmalarimActivity firmalarimActivity = (FirmalarimActivity) firstArg;
                    JsonNode jsonNode = (JsonNode) secondArg;
                    DatabaseRef databaseRef = (DatabaseRef) thirdArg;
                    List list = (List) obj;
                    Task2 task = ApiClient.call("kurye_gorevlerim", new JSONObject());
                    CallbackDispatcher successHandler = new CallbackDispatcher(firmalarimActivity, jsonNode, list, (byte) 5);
                    task.addOnSuccessListener(MainExecutor.INSTANCE, successHandler);
                    task.addOnFailureListener(new MultiTaskCallback(firmalarimActivity, jsonNode, databaseRef, list));
                    return FontComponentRegistrar.unitFactory;
                }
                case 1: {
                    Double latitude = (Double) firstArg;
                    Double longitude = (Double) secondArg;
                    String label = (String) thirdArg;
                    MainActivity mainActivity = (MainActivity) obj;
                    Object unit = FontComponentRegistrar.unitFactory;
                    String geoUri = latitude != null && longitude != null
                            ? "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(label) + ")"
                            : "geo:0,0?q=" + Uri.encode(label);
                    Object result;
                    try {
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(geoUri)));
                        result = unit;
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    if (ResultUtils.exceptionOrNull(result) != null) {
                        CacheHelper.showToast(mainActivity, "Harita uygulaması bulunamadı", 0);
                    }
                    return unit;
                }
                case 2: {
                    IlanlarActivity ilanlarActivity = (IlanlarActivity) firstArg;
                    AppAlertDialog dialog = (AppAlertDialog) secondArg;
                    List notifications = (List) thirdArg;
                    int flag = IlanlarActivity.NO_FLAG;
                    CacheHelper.showToast(ilanlarActivity, "Bildirim silindi", 0);
                    dialog.dismiss();
                    if (notifications.size() <= 1) {
                        ArrayList filters = NotificationHelper.pendingDeliveries;
                        ilanlarActivity.getSharedPreferences("kurye_gecici", 0).edit().putBoolean("ilanFiltreVar", false).apply();
                        NotificationHelper.flushPendingDeliveries();
                    }
                    ilanlarActivity.saveNotificationFilters();
                    return FontComponentRegistrar.unitFactory;
                }
                case 3: {
                    Location location = (Location) firstArg;
                    MainActivity mainActivity = (MainActivity) secondArg;
                    ResultCallback3 resultCallback3 = (ResultCallback3) thirdArg;
                    String city = (String) obj;
                    ApiClient.call("mesai_yerleri", new JSONObject()
                            .put("lat", location != null ? Double.valueOf(location.getLatitude()) : JSONObject.NULL)
                            .put("lng", location != null ? Double.valueOf(location.getLongitude()) : JSONObject.NULL)
                            .put("dogruluk", location != null ? Double.valueOf(location.getAccuracy()) : JSONObject.NULL)
                            .put("il", city != null ? (Object) city : JSONObject.NULL)).addOnCompleteListener(new MesaiResultListener(mainActivity, resultCallback3));
                    return FontComponentRegistrar.unitFactory;
                }
                case 4: {
                    TimedCallback databaseCallback = (TimedCallback) firstArg;
                    String role = (String) secondArg;
                    String courierKey = (String) thirdArg;
                    String firmCode = (String) obj;
                    Object unit = FontComponentRegistrar.unitFactory;
                    if (firmCode == null) {
                        databaseCallback.deliver(null);
                    } else {
                        ArrayList path = CollectionUtils.plus(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar")), CharCaseKt.pathSegments(firmCode));
                        databaseCallback.deliver(new DatabaseRef(path, null).child(role.equals("araciKurum") ? "yanKuryeler" : "kuryeler").child(courierKey).child("sonPaketOlayiZamani"));
                    }
                    return unit;
                }
                case 5: {
                    MikrofonEgitActivity mikrofonEgitActivity = (MikrofonEgitActivity) firstArg;
                    String phrase = (String) secondArg;
                    String commandKey = (String) thirdArg;
                    Iterable heard = (List) obj;
                    int zero = MikrofonEgitActivity.zero;
                    Object unit = FontComponentRegistrar.unitFactory;
                    ArrayList normalized = new ArrayList<>(ListUtils.sizeOrDefault(heard));
                    for (String text : (Iterable<String>) heard) {
                        normalized.add(CommandPrefs.normalize(text));
                    }
                    ArrayList candidates = new ArrayList<>();
                    int size = normalized.size();
                    int index = 0;
                    while (index < size) {
                        Object item = normalized.get(index);
                        index++;
                        if (((String) item).length() >= 2) {
                            candidates.add(item);
                        }
                    }
                    List options = CollectionUtils.toList(new LinkedHashSet<>(candidates));
                    if (options.isEmpty()) {
                        CacheHelper.showDialog(mikrofonEgitActivity, "Bir şey duyulamadı, tekrar deneyin.");
                        return unit;
                    }
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mikrofonEgitActivity);
                    ((AlertDialogParams) alertDialogBuilder.params).title = StringConcat.concat("\"", phrase, "\" için hangisi?");
                    alertDialogBuilder.setItems((CharSequence[]) options.toArray(new String[0]), new ActionClickListener2(mikrofonEgitActivity, commandKey, options, (byte) 7));
                    alertDialogBuilder.setNegativeButton("Vazgeç", null);
                    alertDialogBuilder.show();
                    return unit;
                }
                case 6: {
                    Iterable alerts = (List) firstArg;
                    ArrayList pendingAlerts = (ArrayList) secondArg;
                    Activity activity = (Activity) thirdArg;
                    Collection readIds = (List) obj;
                    Set pendingBroadcastUuids = ImportantAlerts.pendingAlerts;
                    ArrayList alertIds = new ArrayList<>();
                    for (Map alert : (Iterable<Map>) alerts) {
                        Object idValue = alert.get("id");
                        Number number = idValue instanceof Number ? (Number) idValue : null;
                        Long id = number != null ? Long.valueOf(number.longValue()) : null;
                        if (id != null) {
                            alertIds.add(id);
                        }
                    }
                    pendingBroadcastUuids.addAll(alertIds);
                    if (!readIds.isEmpty()) {
                        ApiClient.call("onemli_uyari_okundu", new JSONObject().put("idler", new JSONArray(readIds)));
                    }
                    ImportantAlerts.showing = false;
                    Collection shownAlerts = CollectionUtils.toSet(alerts);
                    List remaining;
                    if (shownAlerts.isEmpty()) {
                        remaining = CollectionUtils.toList(pendingAlerts);
                    } else {
                        ArrayList notShown = new ArrayList<>();
                        int size = pendingAlerts.size();
                        int index = 0;
                        while (index < size) {
                            Object alert = pendingAlerts.get(index);
                            index++;
                            if (!shownAlerts.contains(alert)) {
                                notShown.add(alert);
                            }
                        }
                        remaining = notShown;
                    }
                    if (!remaining.isEmpty() && !activity.isFinishing() && !activity.isDestroyed()) {
                        ImportantAlerts.showAlerts(activity, remaining);
                    }
                    return FontComponentRegistrar.unitFactory;
                }
                case 7: {
                    PaketIlanlariActivity paketIlanlariActivity = (PaketIlanlariActivity) firstArg;
                    String firm = (String) secondArg;
                    String week = (String) thirdArg;
                    String receiptNo = (String) obj;
                    int dayLimit = PaketIlanlariActivity.dayLimit;
                    paketIlanlariActivity.runAction("kurye_haftalik_odeme_alindi", new JSONObject().put("firma", firm).put("hafta", week).put("fis_no", receiptNo), "Ödemeyi aldığınız kaydedildi");
                    return FontComponentRegistrar.unitFactory;
                }
                case 8: {
                    MainActivity mainActivity = (MainActivity) firstArg;
                    ActionType commandContext = (ActionType) secondArg;
                    String spokenText = (String) thirdArg;
                    Paket deliveryPackage = (Paket) obj;
                    VoiceCommandRouter.performAction(mainActivity, commandContext, deliveryPackage, spokenText);
                    return FontComponentRegistrar.unitFactory;
                }
                case 9: {
                    List choices = (List) firstArg;
                    ActionHandler actionHandler = (ActionHandler) secondArg;
                    MainActivity mainActivity = (MainActivity) thirdArg;
                    List words = (List) obj;
                    Locale locale = VoiceCommandRouter.ROOT_LOCALE;
                    Set tokens = CollectionUtils.toSet(VoiceCommandRouter.tokenize(CollectionUtils.joinToString(words, " ", null, 62)));
                    // spoken ordinal -> index of the chosen entry, -1 if none was heard
                    int choice;
                    findChoice: {
                        for (Object token : tokens) {
                            if (SetUtils.setOf(new String[]{"1", "bir", "birinci", "ilk", "ilki"}).contains(token)) {
                                choice = 0;
                                break findChoice;
                            }
                        }
                        for (Object token : tokens) {
                            if (SetUtils.setOf(new String[]{"2", "iki", "ikinci"}).contains(token)) {
                                choice = 1;
                                break findChoice;
                            }
                        }
                        for (Object token : tokens) {
                            if (SetUtils.setOf(new String[]{"3", "üç", "üçüncü"}).contains(token)) {
                                choice = 2;
                                break findChoice;
                            }
                        }
                        choice = -1;
                    }
                    if (choice >= 0 && choice < choices.size()) {
                        actionHandler.invoke(choices.get(choice));
                    } else {
                        MicVoiceCommands.speak(mainActivity, "Anlayamadım, tekrar deneyin");
                    }
                    return FontComponentRegistrar.unitFactory;
                }
                case 10: {
                    AlertDialog ad = (AlertDialog) firstArg;
                    ResultCallback3 cb = (ResultCallback3) secondArg;
                    Button btnEt = (Button) thirdArg;
                    if (((Boolean) obj).booleanValue()) {
                        ad.dismiss();
                        cb.invoke(Boolean.TRUE);
                    } else {
                        btnEt.setEnabled(true);
                    }
                    return FontComponentRegistrar.unitFactory;
                }
                case 11: {
                    ProfilActivity profilActivity = (ProfilActivity) firstArg;
                    String documentKey = (String) secondArg;
                    String documentTitle = (String) thirdArg;
                    List documentLabels = ProfilActivity.documentLabels;
                    ArrayList options = ListFactory.mutableListOf(new String[]{"G\u00f6rsel se\u00e7", "Ge\u00e7erlilik tarihi"});
                    if (profilActivity.hasImage(documentKey)) {
                        options.add("G\u00f6rseli g\u00f6r");
                        options.add("G\u00f6rseli sil");
                    }
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(profilActivity);
                    ((AlertDialogParams) alertDialogBuilder2.params).title = documentTitle;
                    alertDialogBuilder2.setItems((CharSequence[]) options.toArray(new String[0]), new DialogClickHandler(options, profilActivity, documentKey, documentTitle, (byte) 7));
                    alertDialogBuilder2.show();
                    return FontComponentRegistrar.unitFactory;
                }
                case 12: {
                    ProfilActivity profilActivity2 = (ProfilActivity) firstArg;
                    List addedTypes = (List) secondArg;
                    Iterable allTypes = (List) thirdArg;
                    List documentLabels = ProfilActivity.documentLabels;
                    Map jobTypeLabels = JobCatalog.JOB_LABELS;
                    ActionRunnable onJobTypeAdded = new ActionRunnable(profilActivity2, (byte) 2);
                    ArrayList missingTypes = new ArrayList<>();
                    nextType:
                    for (Object item : allTypes) {
                        JobCategory category = (JobCategory) item;
                        for (Object added : addedTypes) {
                            if (((JobCategory) added).type.equals(category.type)) {
                                continue nextType;
                            }
                        }
                        missingTypes.add(item);
                    }
                    if (missingTypes.isEmpty()) {
                        Toast.makeText(profilActivity2, "B\u00fct\u00fcn i\u015f t\u00fcrleri ekli.", 0).show();
                    } else {
                        AlertDialogBuilder alertDialogBuilder3 = new AlertDialogBuilder(profilActivity2);
                        ((AlertDialogParams) alertDialogBuilder3.params).title = "\u0130\u015f t\u00fcr\u00fc ekle";
                        ArrayList itemLabels = new ArrayList<>(ListUtils.sizeOrDefault(missingTypes));
                        int size = missingTypes.size();
                        int index = 0;
                        while (index < size) {
                            JobCategory category = (JobCategory) missingTypes.get(index);
                            index++;
                            itemLabels.add(new StringBuilder(category.name).append('\n').append(category.description).toString());
                        }
                        alertDialogBuilder3.setItems((CharSequence[]) itemLabels.toArray(new String[0]), new ActionClickListener2(missingTypes, onJobTypeAdded, profilActivity2, (byte) 5));
                        alertDialogBuilder3.setNegativeButton("Vazgeç", null);
                        alertDialogBuilder3.show();
                    }
                    return FontComponentRegistrar.unitFactory;
                }
                case 13: {
                    DialogHolder dialogHolder = (DialogHolder) firstArg;
                    TextView button = (Button) secondArg;
                    ProfilActivity profilActivity3 = (ProfilActivity) thirdArg;
                    Long expiry = (Long) obj;
                    long expiryMillis = expiry;
                    List documentLabels = ProfilActivity.documentLabels;
                    dialogHolder.value = expiry;
                    button.setText("Ehliyet ge\u00e7erlilik: " + profilActivity3.dateFormat.format(new Date(expiryMillis)));
                    return FontComponentRegistrar.unitFactory;
                }
                case 14: {
                    ProfilActivity profilActivity4 = (ProfilActivity) firstArg;
                    JSONObject documents = (JSONObject) secondArg;
                    String documentKey = (String) thirdArg;
                    long longValue = ((Long) obj).longValue();
                    List documentLabels = ProfilActivity.documentLabels;
                    profilActivity4.saveProfile(new JSONObject().put("belgeler", new JSONObject(documents.toString()).put(documentKey, new JSONObject().put("bitis", longValue))), null);
                    return FontComponentRegistrar.unitFactory;
                }
                case 15: {
                    TextView textView2 = (TextView) firstArg;
                    RegionSelection selection = (RegionSelection) secondArg;
                    ProfilActivity profilActivity5 = (ProfilActivity) thirdArg;
                    List documentLabels = ProfilActivity.documentLabels;
                    textView2.setText(selection != null ? selection.describe() : "Seçilmedi");
                    CacheHelper.showToast(profilActivity5, "Kaydedildi; aracı kurumlar görür", 0);
                    return FontComponentRegistrar.unitFactory;
                }
                default: {
                    DatabaseRef transformer2 = (DatabaseRef) firstArg;
                    DialogHolder dialogHolder2 = (DialogHolder) secondArg;
                    PacketListener packetListener = (PacketListener) thirdArg;
                    Map map = NotificationStore.toMap(obj);
                    List children = CollectionUtils.toList(transformer2.transform(obj).getItems());
                    Iterable previousKeys = ((Map) dialogHolder2.value).keySet();
                    ArrayList removedKeys = new ArrayList<>();
                    for (Object key : previousKeys) {
                        if (!map.containsKey((String) key)) {
                            removedKeys.add(key);
                        }
                    }
                    int removedCount = removedKeys.size();
                    int removedIndex = 0;
                    while (removedIndex < removedCount) {
                        String removedKey = (String) removedKeys.get(removedIndex);
                        removedIndex++;
                        ArrayList removedPath = CollectionUtils.addElement(transformer2.source, removedKey);
                        Object previousValue = ((Map) dialogHolder2.value).get(removedKey);
                        new JsonNode(removedPath, previousValue, null);
                        // no listener kind reacts to removed children
                        switch (packetListener.kind) {
                            default:
                                continue;
                        }
                    }
                    for (JsonNode snapshot : (List<JsonNode>) children) {
                        String childKey = snapshot.getKey();
                        if (!((Map) dialogHolder2.value).containsKey(childKey)) {
                            switch (packetListener.kind) {
                                case 0: {
                                    String orderKey = packetListener.orderKey;
                                    String courierId = packetListener.courierId;
                                    String companyId = packetListener.companyId;
                                    DatabaseRef databaseRef2 = packetListener.databaseRef;
                                    boolean hasIlanId = snapshot.has("ilanId");
                                    MainActivity act = packetListener.activity;
                                    if (act.getSharedPreferences("bosta_calis", 0).getBoolean("aktif", false) && !hasIlanId) {
                                        break;
                                    }
                                    if (hasIlanId && act.getSharedPreferences("bosta_calis", 0).getBoolean("aktif", false)) {
                                        act.getSharedPreferences("bosta_calis", 0).edit().putLong("ilanPaketSon", System.currentTimeMillis()).apply();
                                        ImportantAlerts.fetchImportantAlerts(act, true);
                                    }
                                    String firestoreId = snapshot.getKey();
                                    if (firestoreId == null) {
                                        break;
                                    }
                                    CacheHelper cacheHelper = AppDatabase.autoMigrationSpec;
                                    Context applicationContext = act.getApplicationContext();
                                    AppDatabase database = cacheHelper.getDatabase(applicationContext);
                                    boolean roomCacheExists = false;
                                    try {
                                        ArrayList packages = database.getPackageDao().getUndeliveredOrdered();
                                        for (Object item : packages) {
                                            if (Intrinsics.areEqual(((Paket) item).havuzId, firestoreId)) {
                                                roomCacheExists = true;
                                                break;
                                            }
                                        }
                                    } catch (Exception e10) {
                                    }
                                    SharedTaskHolder taskRegistry = CourierTaskManager.sharedInstance;
                                    String pendingIds = act.getSharedPreferences("kurye_islenen_havuzId", 0).getString(companyId, "");
                                    if (pendingIds == null) pendingIds = "";
                                    boolean alreadySeenInPool = StringUtils.split(pendingIds, new String[]{","}).contains(firestoreId);
                                    if (alreadySeenInPool && roomCacheExists) {
                                        String srcFirmaKodu = (String) snapshot.get("kaynakFirmaKodu").as(String.class);
                                        if (srcFirmaKodu == null) srcFirmaKodu = courierId;
                                        Task2 task = databaseRef2.child("firmalar").child(srcFirmaKodu).child("canliTeslimatlar").child(firestoreId).child("teslimAlindi").fetch();
                                        PhoneFilterTask appendMessageCallback = new PhoneFilterTask((byte) 1, act, firestoreId);
                                        task.addOnSuccessListener(new CallbackAdapter(appendMessageCallback, (byte) 12));
                                        databaseRef2.child(orderKey).child(firestoreId).remove(null);
                                    } else {
                                        String adisyonNo = (String) snapshot.get("adisyonNo").as(String.class);
                                        if (adisyonNo == null) adisyonNo = "";
                                        String telefon = (String) snapshot.get("telefon").as(String.class);
                                        if (telefon == null) telefon = "";
                                        String adres = (String) snapshot.get("adres").as(String.class);
                                        if (adres == null) adres = "";
                                        String aciklama = (String) snapshot.get("aciklama").as(String.class);
                                        if (aciklama == null) aciklama = "";
                                        String siparisNo = (String) snapshot.get("siparisNo").as(String.class);
                                        if (siparisNo == null) siparisNo = "";
                                        String fisNo = (String) snapshot.get("fisNo").as(String.class);
                                        if (fisNo == null) fisNo = "";
                                        String urunler = (String) snapshot.get("urunler").as(String.class);
                                        if (urunler == null) urunler = "";
                                        Double genelToplam = (Double) snapshot.get("genelToplam").as(Double.TYPE);
                                        double genelToplamVal = genelToplam != null ? genelToplam.doubleValue() : 0.0d;
                                        String platform = (String) snapshot.get("platform").as(String.class);
                                        if (platform == null) platform = "";
                                        String kaynakFirma = (String) snapshot.get("kaynakFirmaKodu").as(String.class);
                                        if (kaynakFirma == null) kaynakFirma = courierId;
                                        Boolean hazir = (Boolean) snapshot.get("hazir").as(Boolean.TYPE);
                                        boolean isReady = hazir != null ? hazir.booleanValue() : true;
                                        String musteriAdi = (String) snapshot.get("musteriAdi").as(String.class);
                                        if (musteriAdi == null) musteriAdi = "";
                                        String alisAdresi = (String) snapshot.get("alisAdresi").as(String.class);
                                        String alisTelefon = (String) snapshot.get("alisTelefon").as(String.class);
                                        SharedPreferences.Editor alisEdit = act.getSharedPreferences("alis_adresleri", 0).edit();
                                        if (alisAdresi != null && !StringUtils.isBlank(alisAdresi)) {
                                            // address and phone separated by \u0001
                                            StringBuilder alisValue = new StringBuilder().append(StringUtils.trim(alisAdresi).toString()).append('\u0001');
                                            if (alisTelefon == null) alisTelefon = "";
                                            alisEdit.putString(firestoreId, alisValue.append(StringUtils.trim(alisTelefon).toString()).toString());
                                        } else {
                                            alisEdit.remove(firestoreId);
                                        }
                                        alisEdit.apply();
                                        SharedPreferences kuryePrefs = act.getSharedPreferences("kurye_islenen_havuzId", 0);
                                        String storedIds = kuryePrefs.getString(companyId, "");
                                        if (storedIds == null) storedIds = "";
                                        Iterable<String> storedIdList = StringUtils.split(storedIds, new String[]{","});
                                        ArrayList<Object> nonEmptyIds = new ArrayList<Object>();
                                        for (Object element2 : storedIdList) {
                                            if (((String) element2).length() > 0) nonEmptyIds.add(element2);
                                        }
                                        ArrayList newBase = new ArrayList<>(nonEmptyIds);
                                        List trimmedIds = newBase;
                                        newBase.add(firestoreId);
                                        // keep only the newest 500 ids
                                        if (newBase.size() > 500) {
                                            int n = newBase.size();
                                            int keep = 500;
                                            if (keep >= n) {
                                                trimmedIds = CollectionUtils.toList(trimmedIds);
                                            } else {
                                                ArrayList result = new ArrayList(keep);
                                                for (int j = n - keep; j < n; j++) {
                                                    result.add(newBase.get(j));
                                                }
                                                trimmedIds = result;
                                            }
                                        }
                                        kuryePrefs.edit().putString(companyId, CollectionUtils.joinToString(trimmedIds, ",", null, 62)).apply();
                                        String firmaAdi = (String) snapshot.get("firmaAdi").as(String.class);
                                        if (firmaAdi == null) firmaAdi = "";
                                        Double firmaKonumLat = (Double) snapshot.get("firmaKonum").get("lat").as(Double.TYPE);
                                        Double firmaKonumLng = (Double) snapshot.get("firmaKonum").get("lng").as(Double.TYPE);
                                        if (firmaAdi.length() != 0 || firmaKonumLat != null) {
                                            SharedPreferences.Editor firmaEdit = act.getSharedPreferences("havuzKuryesi", 0).edit();
                                            String key = "firma_".concat(firestoreId);
                                            String latStr2 = firmaKonumLat != null ? firmaKonumLat.toString() : "";
                                            String lngStr2 = firmaKonumLng != null ? firmaKonumLng.toString() : "";
                                            firmaEdit.putString(key, CollectionUtils.joinToString(ListFactory.listOf(new String[]{firmaAdi, latStr2, lngStr2}), "|", null, 62)).apply();
                                        }
                                        SharedTaskHolder pendingRegistry = CourierTaskManager.sharedInstance;
                                        CourierTaskManager.setPendingId(act, firestoreId, Intrinsics.areEqual(snapshot.get("bekleyenGizli").as(Boolean.TYPE), Boolean.TRUE));
                                        String odemeTuru = (String) snapshot.get("odemeTuru").as(String.class);
                                        if (odemeTuru == null) odemeTuru = "";
                                        if (odemeTuru.length() > 0) {
                                            OrderCacheTask orderCacheTask = new OrderCacheTask(act, firestoreId, courierId, adisyonNo, adres, isReady, musteriAdi, telefon, aciklama, odemeTuru, siparisNo, fisNo, urunler, genelToplamVal, platform, kaynakFirma);
                                            new Thread(orderCacheTask).start();
                                        } else {
                                            databaseRef2.child("firmalar").child(kaynakFirma).child("havuz").child(firestoreId).child("odemeTuru").fetch().addOnCompleteListener(new OrderSaveCallback(databaseRef2, kaynakFirma, firestoreId, act, isReady, adisyonNo, telefon, adres, aciklama, courierId, siparisNo, fisNo, urunler, genelToplamVal, platform, musteriAdi));
                                        }
                                        databaseRef2.child(orderKey).child(firestoreId).remove(null);
                                    }
                                    break;
                                }
                                case 1: {
                                    MainActivity actCancel = packetListener.activity;
                                    String cancelCourierId = packetListener.courierId;
                                    DatabaseRef cancelDatabaseRef = packetListener.databaseRef;
                                    String cancelCompanyId = packetListener.companyId;
                                    String cancelFirestoreId = snapshot.getKey();
                                    if (cancelFirestoreId != null) {
                                        String adisyonNoVal = (String) snapshot.get("adisyonNo").as(String.class);
                                        String cancelAdisyonNoVal = adisyonNoVal == null ? "" : adisyonNoVal;
                                        boolean isTeslim = Intrinsics.areEqual(snapshot.get("sebep").as(String.class), "teslimEdildi");
                                        Long teslimZamaniVal = (Long) snapshot.get("teslimZamani").as(Long.TYPE);
                                        long cancelTeslimZamani = teslimZamaniVal != null ? teslimZamaniVal.longValue() : System.currentTimeMillis();
                                        SharedTaskHolder cancelRegistry = CourierTaskManager.sharedInstance;
                                        SharedPreferences pendingPrefs = actCancel.getSharedPreferences("kurye_islenen_havuzId", 0);
                                        String pendingBase = pendingPrefs.getString(cancelCompanyId, "");
                                        if (pendingBase == null) pendingBase = "";
                                        Iterable<String> pendingList = StringUtils.split(pendingBase, new String[]{","});
                                        ArrayList<Object> pendingList2 = new ArrayList<Object>();
                                        for (Object element : pendingList) {
                                            String s = (String) element;
                                            if (s.length() > 0 && !s.equals(cancelFirestoreId)) {
                                                pendingList2.add(element);
                                            }
                                        }
                                        pendingPrefs.edit().putString(cancelCompanyId, CollectionUtils.joinToString(pendingList2, ",", null, 62)).apply();
                                        Context appContext = OrderSyncManager.appContext;
                                        RetryCancelTask retryCancelTask = new RetryCancelTask(cancelFirestoreId, (byte) 0);
                                        new Thread(retryCancelTask).start();
                                        cancelDatabaseRef.child("firmalar").child(cancelCourierId).child("canliTeslimatlar").child(cancelFirestoreId).fetch().addOnCompleteListener(new DeliveryCompletion(cancelCompanyId, actCancel, isTeslim, cancelFirestoreId, cancelTeslimZamani, cancelAdisyonNoVal));
                                        cancelDatabaseRef.child("firmalar").child(cancelCourierId).child(packetListener.orderKey).child(cancelCompanyId).child("iptalEdilenPaketler").child(cancelFirestoreId).remove(null);
                                    }
                                    break;
                                }
                                default: {
                                    String updateFirestoreId = snapshot.getKey();
                                    if (updateFirestoreId != null) {
                                        String durum = (String) snapshot.get("durum").as(String.class);
                                        String newDurum = durum == null ? "hazir" : durum;
                                        PackageStatusUpdater packageStatusUpdater = new PackageStatusUpdater(packetListener.activity, updateFirestoreId, newDurum, packetListener.databaseRef, packetListener.companyId, packetListener.courierId, packetListener.orderKey);
                                        new Thread(packageStatusUpdater).start();
                                    }
                                    break;
                                }
                            }
                        } else {
                            if (!Intrinsics.areEqual(NotificationStore.unwrap(((Map) dialogHolder2.value).get(childKey)).toString(), NotificationStore.unwrap(map.get(childKey)).toString())) {
                                // no listener kind reacts to changed children
                                switch (packetListener.kind) {
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    dialogHolder2.value = map;
                    return FontComponentRegistrar.unitFactory;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
