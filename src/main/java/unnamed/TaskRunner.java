/*
 * Runnable whose run() switches on a task type and interprets three untyped slots for that type.
 * The tasks update pool banners, deliver processed images and run remote conditional writes or
 * generic remote calls. Others reverse-geocode a location, handle the last known location once,
 * send an SMS, release a pool, swap package order, mark a package delivered and upload profile
 * images. Several cases hand follow-up work to the UI thread by posting another task; type 6 posts
 * type 7 and type 15 posts type 14, so slot meaning depends on the type. Any throwable from a case
 * leaves run() as the original throwable through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.KuryeService;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.ProfilActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskRunner implements Runnable {

    /**
     * The meaning of each slot depends on taskType; for type 13, target is the activity, payload
     * the packet and context the delivery proof.
     */
    public final Object target;

    public final Object payload;

    public final Object context;

    // Selects which task run() performs
    public final byte taskType;

    /**
     * Slot types are not checked here; run() casts them per taskType, so a wrong combination fails
     * only when run() executes.
     */
    public TaskRunner(Object target, Object payload, Object context, byte taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Fixed to type 8, the last-known-location path of run(): target is the one-shot flag, payload
     * the location listener and context the activity.
     */
    public TaskRunner(RegisterState state, LocationCallback2 listener, MainActivity activity) {
        this.taskType = 8;
        AppState.INSTANCE.getClass();
        this.target = state;
        this.payload = listener;
        this.context = activity;
    }

    @Override 
    public final void run() {
        try {
            // The whole switch sits in the try so that any failure reaches rethrow; each case
            // returns explicitly.
            switch (this.taskType) {
                // Pool banner: target is the assigned packet or null, and payload may hold the
                // firm name, latitude text and longitude text at indexes 0, 1 and 2.
                case 3:
                    Paket packet = (Paket) this.target;
                    List<String> poolInfo = (List) this.payload;
                    MainActivity mainActivity = (MainActivity) this.context;
                    String noRegion = "";
                    // With a packet, the waiting banner is hidden and a pickup banner is shown
                    // whose action carries the parsed coordinates.
                    if (packet != null) {
                        BannerManager.scheduleHide("havuzBekle");
                        String firmName = poolInfo != null ? (String) CollectionUtils.getOrNull(0, poolInfo) : null;
                        // A missing or empty firm name falls back to "Firma".
                        if (firmName == null || firmName.length() <= 0) {
                            firmName = "Firma";
                        }
                        String latText = poolInfo != null ? (String) CollectionUtils.getOrNull(1, poolInfo) : null;
                        // Missing or unparsable coordinate text becomes null instead of failing.
                        Double latitude = latText != null ? IntParser.toDoubleOrNull(latText) : null;
                        String lngText = poolInfo != null ? (String) CollectionUtils.getOrNull(2, poolInfo) : null;
                        BannerManager.showBanner("havuzAl", StringConcat.concat("\ud83d\udccd ", firmName, "'dan paketi al"), new ActionHandler(latitude, lngText != null ? IntParser.toDoubleOrNull(lngText) : null, firmName, (byte) 1), 4);
                        return;
                    }
                    BannerManager.scheduleHide("havuzAl");
                    // Without a packet, the waiting banner is shown only while the "aktif" flag in
                    // the "mesai" preferences is set; otherwise it is hidden.
                    if (mainActivity.getSharedPreferences("mesai", 0).getBoolean("aktif", false)) {
                        StringBuilder builder = new StringBuilder("Ortak havuz");
                        SharedPreferences poolPrefs = mainActivity.getSharedPreferences("havuzKuryesi", 0);
                        // The region suffix is used only for a non-empty "bolgeAd"; otherwise the
                        // empty noRegion string is passed.
                        String regionName = poolPrefs.getString("bolgeAd", "");
                        if (regionName == null) {
                            regionName = "";
                        }
                        BannerManager.showBanner("havuzBekle", TextConcat.build(builder, regionName.length() > 0 ? " \u00b7 ".concat(regionName) : noRegion, ": paket atan\u0131nca bildirim gelir"), null, 12);
                        return;
                    }
                    BannerManager.scheduleHide("havuzBekle");
                    return;
                case 4:
                    String imageData = (String) this.target;
                    ActivityRef ref = (ActivityRef) this.payload;
                    ResultCallback3 imageCallback = (ResultCallback3) this.context;
                    // A null image shows a toast and still reaches the callback, so the callback
                    // must accept null.
                    if (imageData == null) {
                        CacheHelper.showToast((PaketlerimActivity) ref.activity, "Resim i\u015flenemedi, tekrar \u00e7ekin", 1);
                    }
                    imageCallback.invoke(imageData);
                    return;
                case 5:
                    // Conditional remote write: the conditions and the write go under "kosullar"
                    // and "yazim" to "kosullu_yaz". writeCallback receives the unwrapped "mevcut"
                    // value and the "tamam" flag.
                    JSONArray conditions = (JSONArray) this.target;
                    JSONObject write = (JSONObject) this.payload;
                    TaskSource writeCallback = (TaskSource) this.context;
                    try {
                        // Waits on pending remote work with a limit of 15 before posting.
                        RemoteQueryClient.awaitPending(15L);
                        JSONObject writeRequest = new JSONObject().put("kosullar", conditions).put("yazim", write);
                        JSONObject writeResponse = (JSONObject) RemoteQueryClient.post("kosullu_yaz", writeRequest);
                        // A successful write restarts every subscription sync.
                        if (writeResponse.optBoolean("tamam")) {
                            CopyOnWriteArraySet subscriptions = Subscription.subscriptions;
                            SubscriptionSync.restartAll();
                        }
                        // "kosul" is read only as a check: a non-int value makes getInt throw into
                        // the catch below.
                        if (writeResponse.has("kosul")) {
                            writeResponse.getInt("kosul");
                        }
                        Object currentValue = NotificationStore.unwrap(writeResponse.opt("mevcut"));
                        writeCallback.setResult(new ApiResult(currentValue, writeResponse.optBoolean("tamam")));
                        return;
                    } catch (Exception writeError) {
                        // A failure counts as retryable when the classifier says so or when it is
                        // an HTTP error with code 404.
                        boolean writeRetryable = ErrorClassifier.isRetryable(writeError) || ((writeError instanceof HttpException) && ((HttpException) writeError).code == 404);
                        // A permission-denied failure gets a fixed message; a null message falls
                        // back to a default text.
                        String writeMessage = writeError instanceof PermissionDeniedException ? "Firebase Database error: Permission denied" : writeError.getMessage();
                        if (writeMessage == null) {
                            writeMessage = "Yaz\u0131m ba\u015far\u0131s\u0131z";
                        }
                        writeCallback.setException(new ErrorResult(writeMessage, writeError, writeRetryable));
                        return;
                    }
                case 6:
                    // Reverse-geocodes the location with a tr-TR Geocoder and keeps only the admin
                    // area of the first address.
                    MainActivity geocodeActivity = (MainActivity) this.target;
                    Location location = (Location) this.payload;
                    ResultCallback3 areaCallback = (ResultCallback3) this.context;
                    String adminArea = null;
                    try {
                        // Any geocoder failure is swallowed, which leaves adminArea null.
                        List<Address> fromLocation = new Geocoder(geocodeActivity, new Locale("tr", "TR")).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (fromLocation != null) {
                            Address address = (Address) CollectionUtils.firstOrNull(fromLocation);
                            adminArea = address != null ? address.getAdminArea() : null;
                        }
                    } catch (Exception ignored) {
                    }
                    // The location and area are cached even when the area is null.
                    ShiftUtils.lastLocationInfo = new Pair2(location, adminArea);
                    // The area is handed to the UI thread as type 7, with the callback as payload
                    // and the area as context.
                    geocodeActivity.runOnUiThread(new TaskRunner(geocodeActivity, areaCallback, adminArea, (byte) 7));
                    return;
                case 7:
                    MainActivity uiActivity = (MainActivity) this.target;
                    ResultCallback3 areaListener = (ResultCallback3) this.payload;
                    String area = (String) this.context;
                    // The callback is skipped on a finishing or destroyed activity, so no result
                    // lands on a dead screen.
                    if (!uiActivity.isFinishing() && !uiActivity.isDestroyed()) {
                        areaListener.invoke(area);
                    }
                    return;
                case 8:
                    RegisterState registerState = (RegisterState) this.target;
                    AppState appState = AppState.INSTANCE;
                    LocationCallback2 locationListener = (LocationCallback2) this.payload;
                    MainActivity locationActivity = (MainActivity) this.context;
                    // registerState.done makes this one-shot: only the first run acts, and later
                    // runs return at once.
                    if (!registerState.done) {
                        registerState.done = true;
                        // Updates for the listener are stopped first, then the last known GPS
                        // location is taken, falling back to the network provider.
                        AppState.getLocationManager().removeUpdates(locationListener);
                        Location lastLocation = AppState.getLocationManager().getLastKnownLocation("gps");
                        if (lastLocation == null) {
                            lastLocation = AppState.getLocationManager().getLastKnownLocation("network");
                        }
                        // With no known location, nothing is handled.
                        if (lastLocation != null) {
                            LocationHelper.INSTANCE.handleLocation(locationActivity, lastLocation, false);
                            return;
                        }
                        return;
                    }
                    return;
                case 9:
                    // Same one-shot last-location flow as type 8, but for the service and its own
                    // location manager.
                    RegisterState serviceRegisterState = (RegisterState) this.target;
                    KuryeService kuryeService = (KuryeService) this.payload;
                    LocationCallback2 serviceLocationListener = (LocationCallback2) this.context;
                    int serviceFlags = KuryeService.defaultFlags;
                    if (!serviceRegisterState.done) {
                        serviceRegisterState.done = true;
                        LocationManager locationManager = kuryeService.locationManager;
                        // An uninitialized locationManager fails each time it is read, including
                        // the network fallback.
                        if (locationManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                            throw null;
                        }
                        locationManager.removeUpdates(serviceLocationListener);
                        LocationManager locationManager2 = kuryeService.locationManager;
                        if (locationManager2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                            throw null;
                        }
                        Location serviceLocation = locationManager2.getLastKnownLocation("gps");
                        if (serviceLocation == null) {
                            LocationManager locationManager3 = kuryeService.locationManager;
                            if (locationManager3 != null) {
                                serviceLocation = locationManager3.getLastKnownLocation("network");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                                throw null;
                            }
                        }
                        if (serviceLocation != null) {
                            LocationHelper.INSTANCE.handleLocation(kuryeService, serviceLocation, false);
                            return;
                        }
                        return;
                    }
                    return;
                case 10:
                    // Forwards to sendSms with the slots reordered: payload, then context, then
                    // target.
                    String smsValue = (String) this.target;
                    VoiceCommandRouter.sendSms((MainActivity) this.payload, (String) this.context, smsValue);
                    return;
                case 11:
                    // Releases a pool: the pool's first undelivered package is read, the pool
                    // assignment is cleared, and then the undelivered list is reloaded and synced.
                    Context context = (Context) this.target;
                    String poolId = (String) this.payload;
                    DispatchTask dispatchTask = (DispatchTask) this.context;
                    EmptyLists emptyPath = EmptyLists.EMPTY;
                    AppDatabase poolDatabase = AppDatabase.autoMigrationSpec.getDatabase(context);
                    // Read before clearPoolAssignment so its source firm code and order number are
                    // available for the cleanup below.
                    Paket deliveryPackageFindFirstUndeliveredByPool = poolDatabase.getPackageDao().findFirstUndeliveredByPool(poolId);
                    poolDatabase.getPackageDao().clearPoolAssignment(poolId);
                    ArrayList undeliveredOrdered = poolDatabase.getPackageDao().getUndeliveredOrdered();
                    ApiClient.syncPackages(context, undeliveredOrdered);
                    SharedPreferences courierPrefs = context.getSharedPreferences("kurye", 0);
                    String firmCode = courierPrefs.getString("firmaKodu", null);
                    SharedPreferences accountPrefs = context.getSharedPreferences("hesap_kurye", 0);
                    String phone = "";
                    String storedPhone = accountPrefs.getString("telefon", "");
                    if (storedPhone != null) {
                        phone = storedPhone;
                    }
                    // Keeps only the digits of the stored phone, so "0 (555) 12" becomes "055512";
                    // a missing phone gives an empty string.
                    StringBuilder digits = new StringBuilder();
                    for (int index = 0; index < phone.length(); index++) {
                        char digitChar = phone.charAt(index);
                        if (Character.isDigit(digitChar)) {
                            digits.append(digitChar);
                        }
                    }
                    String courierPhone = digits.toString();
                    // The courier node under firmalar/<firmCode>/kuryeler/<phone>/aktifPaket is
                    // touched only when there is a firm code and a non-empty phone.
                    if (firmCode != null && courierPhone.length() > 0) {
                        ArrayList firmPath = CollectionUtils.plus(CollectionUtils.plus(emptyPath, CharCaseKt.pathSegments("firmalar")), CharCaseKt.pathSegments(firmCode));
                        DatabaseRef databaseRef = CommonHelper.childPath(new DatabaseRef(firmPath, null), "kuryeler", courierPhone, "aktifPaket");
                        // With nothing undelivered, the whole aktifPaket node is cleared;
                        // otherwise only its toplamPaketSayisi is set to the list size.
                        if (undeliveredOrdered.isEmpty()) {
                            databaseRef.setValue(null);
                        } else {
                            databaseRef.child("toplamPaketSayisi").setValue(undeliveredOrdered.size());
                        }
                    }
                    if (deliveryPackageFindFirstUndeliveredByPool != null) {
                        String packetPool = deliveryPackageFindFirstUndeliveredByPool.kaynakFirmaKodu;
                        String poolOrderNo = deliveryPackageFindFirstUndeliveredByPool.adisyonNo;
                        // The source firm's active order entry is removed only when both the order
                        // number and the firm code are non-empty.
                        if (poolOrderNo.length() > 0 && packetPool.length() > 0) {
                            ArrayList orderPath = CollectionUtils.plus(CollectionUtils.plus(emptyPath, CharCaseKt.pathSegments("firmalar")), CharCaseKt.pathSegments(packetPool));
                            new DatabaseRef(orderPath, null).child("aktifSiparisler").child(poolOrderNo).setValue(null);
                        }
                    }
                    // With nothing left and a previous state other than "bosta", the state becomes
                    // "donus" and notifyNearDestination is called.
                    if (undeliveredOrdered.isEmpty() && !CourierStateAccess.getPreviousState(context).equals("bosta")) {
                        CourierStateAccess.updateCourierState(context, "donus");
                        QueueHelpers.notifyNearDestination(context);
                    }
                    // Completion is posted to the main looper as TaskDispatchRunnable type 19.
                    new Handler(Looper.getMainLooper()).post(new TaskDispatchRunnable(dispatchTask, (byte) 19));
                    return;
                case 12:
                    // Swaps the order of two packages, then refreshes the screen on the UI thread.
                    PaketlerimActivity paketlerimActivity = (PaketlerimActivity) this.target;
                    Paket firstPacket = (Paket) this.payload;
                    Paket secondPacket = (Paket) this.context;
                    int swapFlag = PaketlerimActivity.DEFAULT_FLAG;
                    AppDatabase db = AppDatabase.autoMigrationSpec.getDatabase(paketlerimActivity.getApplicationContext());
                    // Each package receives the other's sira, read from the in-memory objects, so
                    // the second update still sees the original values and no temporary is needed.
                    db.getPackageDao().updateDeliveryTime(firstPacket.id, secondPacket.sira);
                    db.getPackageDao().updateDeliveryTime(secondPacket.id, firstPacket.sira);
                    paketlerimActivity.runOnUiThread(new UiUpdateTask(paketlerimActivity, (byte) 0));
                    return;
                case 13:
                    // Marks a package delivered. It then records a counter row, updates the active
                    // count, clears the active order and syncs packages. It may change the courier
                    // state, queue a delivery event, update an ILAN order and finally refresh the
                    // list on the UI thread.
                    PaketlerimActivity activity2 = (PaketlerimActivity) this.target;
                    Paket packet4 = (Paket) this.payload;
                    JSONObject proof = (JSONObject) this.context;
                    int deliveryFlag = PaketlerimActivity.DEFAULT_FLAG;
                    String pool = "bilinmeyen";
                    AppDatabase database = AppDatabase.autoMigrationSpec.getDatabase(activity2.getApplicationContext());
                    PaketDao packageDao = database.getPackageDao();
                    int packetId = packet4.id;
                    // Holds the packet's source firm code despite its name; an empty value skips
                    // the delivery event below.
                    String deliveredStatus = packet4.kaynakFirmaKodu;
                    String orderNo = packet4.adisyonNo;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Marks the packet as delivered at the current time
                    AppDatabase packageDb = packageDao.database;
                    // The statement is bound with index 1 as the time and index 2 as the id. The
                    // finally block ends the transaction and releases the statement even when the
                    // update throws.
                    packageDb.assertNotSuspendingTransaction();
                    SharedStatement deliveredStatement = packageDao.statement5;
                    ExecutableStatement boundStatement = deliveredStatement.acquire();
                    boundStatement.bindLong(1, currentTimeMillis);
                    boundStatement.bindLong(2, packetId);
                    packageDb.beginTransaction();
                    try {
                        boundStatement.executeUpdateDelete();
                        packageDb.setTransactionSuccessful();
                    } finally {
                        packageDb.endTransaction();
                        deliveredStatement.release(boundStatement);
                    }
                    AsyncTaskFactory submitStateDao = database.getCounterDao();
                    long submitTime = System.currentTimeMillis();
                    // A counter entity is stored with the submit time, 0.0 and 5.
                    submitStateDao.insertInTransaction(new PackageCounterEntity(submitTime, 0.0, 5));
                    // The count and the list are read after the delivered update above.
                    int size = database.getPackageDao().countUndelivered();
                    ArrayList undeliveredOrdered2 = database.getPackageDao().getUndeliveredOrdered();
                    activity2.updateActivePacketCount(size);
                    PaketlerimActivity.clearActiveOrder(orderNo, deliveredStatus);
                    ApiClient.syncPackages(activity2, undeliveredOrdered2);
                    // Same return-to-base rule as type 11: with no packages left and a previous
                    // state other than "bosta", the state becomes "donus".
                    if (size == 0 && !CourierStateAccess.getPreviousState(activity2).equals("bosta")) {
                        CourierStateAccess.updateCourierState(activity2, "donus");
                        QueueHelpers.notifyNearDestination(activity2);
                    }
                    if (deliveredStatus.length() != 0) {
                        SharedPreferences sharedPreferences4 = activity2.getSharedPreferences("hesap_kurye", 0);
                        // A missing phone falls back to "bilinmeyen", which has no digits and so
                        // yields an empty phone number.
                        String phoneValue = sharedPreferences4.getString("telefon", pool);
                        if (phoneValue == null) {
                            phoneValue = pool;
                        }
                        StringBuilder phoneDigits = new StringBuilder();
                        for (int charIndex = 0; charIndex < phoneValue.length(); charIndex++) {
                            char phoneChar = phoneValue.charAt(charIndex);
                            if (Character.isDigit(phoneChar)) {
                                phoneDigits.append(phoneChar);
                            }
                        }
                        String phoneNumber = phoneDigits.toString();
                        String fullName = sharedPreferences4.getString("adSoyad", "");
                        // Only a null name becomes "Kurye"; an empty stored name stays empty.
                        String courierName = fullName == null ? "Kurye" : fullName;
                        Context appContext2 = OrderSyncManager.appContext;
                        // The event key prefers havuzId, then the order number, and otherwise
                        // "legacy_" plus zaman; zaman 17 gives "legacy_17".
                        String key = packet4.havuzId.length() != 0 ? packet4.havuzId : orderNo.length() == 0 ? "legacy_" + packet4.zaman : orderNo;
                        String packetOrderNo = packet4.adisyonNo;
                        int packetLocalId = packet4.id;
                        JSONObject olayRenk = new JSONObject().put("musteriAdi", packet4.musteriAdi).put("telefon", packet4.telefon).put("adres", packet4.adres).put("aciklama", packet4.aciklama).put("siparisNo", packet4.siparisNo).put("fisNo", packet4.fisNo).put("urunler", packet4.urunler).put("genelToplam", packet4.genelToplam).put("platform", packet4.platform).put("kuryeAd", courierName).put("gecTeslimMi", false).put("olayTur", "teslimEdildi").put("olayRenk", "#43A047");
                        // The delivery proof is attached only when one was given.
                        if (proof != null) {
                            olayRenk.put("kanit", proof);
                        }
                        String eventJson = olayRenk.toString();
                        // The queued "teslim" operation carries the source firm code in two fields
                        // along with the key, phone, order number, local id and event JSON.
                        OrderSyncManager.sendOrderAsync(activity2, new BekleyenIslem("teslim", deliveredStatus, key, deliveredStatus, phoneNumber, packetOrderNo, packetLocalId, eventJson, 513));
                    }
                    String trimmedOrderNo = StringUtils.trim(orderNo).toString();
                    // An order number such as "ILAN-42" yields 42 from group 1; a missing match or
                    // a null parse skips the update.
                    Matcher matcher = Pattern.compile("^ILAN-(\\d+)").matcher(trimmedOrderNo);
                    MatchResultHolder matchResultHolderFindFirst = ResourceUtils.find(matcher, 0, trimmedOrderNo);
                    Number ilanId;
                    String ilanIdText;
                    if (matchResultHolderFindFirst != null && (ilanIdText = (String) ((MatchGroupList) matchResultHolderFindFirst.getGroupValues()).get(1)) != null) {
                        ilanId = IntParser.toLongOrNull(ilanIdText);
                    } else {
                        ilanId = null;
                    }
                    if (ilanId != null) {
                        long jLongValue = ilanId.longValue();
                        activity2.runOnUiThread(new OrderUpdateTask(activity2, jLongValue, (byte) 2));
                    }
                    // The list refresh runs on the UI thread with the delivered packet and the
                    // reloaded undelivered list.
                    activity2.runOnUiThread(new ListRefreshTask(activity2, packet4, undeliveredOrdered2, (byte) 0));
                    return;
                case 14:
                    String encodedImage = (String) this.target;
                    ProfilActivity profilActivity = (ProfilActivity) this.payload;
                    String imageName = (String) this.context;
                    List labels = ProfilActivity.documentLabels;
                    // A null image shows a toast and nothing is uploaded.
                    if (encodedImage == null) {
                        CacheHelper.showToast(profilActivity, "G\u00f6rsel i\u015flenemedi, ba\u015fka bir g\u00f6rsel deneyin", 1);
                    } else {
                        JSONObject imageRequest = new JSONObject().put("ad", imageName).put("gorsel", encodedImage);
                        // The upload sends the name and image to "kurye_gorsel_kaydet"; success
                        // runs ProfileCallbacks type 4 on the main executor and failure runs type
                        // 5.
                        Task2 taskCall = ApiClient.call("kurye_gorsel_kaydet", imageRequest);
                        ProfileCallbacks successListener = new ProfileCallbacks(profilActivity, (byte) 4);
                        taskCall.addOnSuccessListener(MainExecutor.INSTANCE, successListener);
                        taskCall.addOnFailureListener(new ProfileCallbacks(profilActivity, (byte) 5));
                    }
                    return;
                case 15:
                    String imageKind = (String) this.target;
                    ProfilActivity activity3 = (ProfilActivity) this.payload;
                    Uri uri = (Uri) this.context;
                    List documentLabels = ProfilActivity.documentLabels;
                    // "okcFis" receipts are encoded with 1400 and 256000 and passed to
                    // BackgroundTask2 type 6 on the UI thread.
                    if (Intrinsics.areEqual(imageKind, "okcFis")) {
                        Context applicationContext = activity3.getApplicationContext();
                        String receiptImage = CacheHelper.encodeImage(applicationContext, uri, 1400, 256000);
                        activity3.runOnUiThread(new BackgroundTask2(receiptImage, activity3, (byte) 6));
                        return;
                    }
                    // Photos are encoded with 400 and 40960 and come back here as type 14 for
                    // upload.
                    if (Intrinsics.areEqual(imageKind, "foto")) {
                        Context applicationContext2 = activity3.getApplicationContext();
                        String photoImage = CacheHelper.encodeImage(applicationContext2, uri, 400, 40960);
                        activity3.runOnUiThread(new TaskRunner(photoImage, activity3, imageKind, (byte) 14));
                        return;
                    }
                    // Any other kind is encoded with 1024 and 102400 and also comes back as type
                    // 14.
                    Context applicationContext3 = activity3.getApplicationContext();
                    String documentImage = CacheHelper.encodeImage(applicationContext3, uri, 1024, 102400);
                    activity3.runOnUiThread(new TaskRunner(documentImage, activity3, imageKind, (byte) 14));
                    return;
                default:
                    // Every type without its own case runs a generic remote call: payload names
                    // the call, context is its JSON body, and target receives the unwrapped
                    // result.
                    TaskSource rpcCallback = (TaskSource) this.target;
                    String rpcName = (String) this.payload;
                    JSONObject data = (JSONObject) this.context;
                    try {
                        // Uses the same wait limit of 15 as the conditional write.
                        RemoteQueryClient.awaitPending(15L);
                        Object rpcResult = NotificationStore.unwrap(RemoteQueryClient.post(rpcName, data));
                        rpcCallback.setResult(rpcResult);
                        return;
                    } catch (Exception rpcError) {
                        // Retry classification matches the conditional write: classified as
                        // retryable, or an HTTP error with code 404.
                        boolean rpcRetryable = ErrorClassifier.isRetryable(rpcError) || ((rpcError instanceof HttpException) && ((HttpException) rpcError).code == 404);
                        // Permission-denied messages get a prefix; a null message falls back to a
                        // default text.
                        String rpcMessage = rpcError instanceof PermissionDeniedException ? "Permission denied: " + rpcError.getMessage() : rpcError.getMessage();
                        if (rpcMessage == null) {
                            rpcMessage = "Sunucu hatas\u0131";
                        }
                        rpcCallback.setException(new ErrorResult(rpcMessage, rpcError, rpcRetryable));
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the cases leave run() unwrapped because rethrow throws the
            // original throwable.
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
