/*
 * A Runnable that carries two untyped references and a kind byte; run() switches on the kind and
 * casts target and extra to the types that branch expects, so the caller must pair each kind with
 * matching objects. The branches feed list strings to a callback, refresh the main screen's
 * current-package card and banners, continue a login at most once, fit a map to points, show
 * toasts, send a receipt photo, count undelivered packages, start voice listening, post a problem
 * report, retry a pending write with backoff, or show a dialog. Throwables not caught inside a
 * branch are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;
import org.osmdroid.util.GeoPoint;

/** Runs one of several deferred UI or sync actions, selected by {@code kind}. */
public final class BackgroundTask2 implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0–7 and 9–11 have their own branches; 8 and every other
     * value fall through to the default dialog branch.
     */
    public final byte kind;
    /**
     * First argument, cast per branch: a list, an activity, an AsyncTaskFactory, a JSON record, a
     * photo string or a PendingWrite.
     */
    public final Object target;
    /**
     * Second argument, cast per branch: a callback, an activity, a layout, an exception, a state
     * object or a TaskSource.
     */
    public final Object extra;

    /**
     * The parameter order (target, extra, kind) differs from the field order, so callers must pass
     * the kind last.
     */
    public BackgroundTask2(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The outer catch lets checked exceptions such as JSONException or InterruptedException
        // escape run(), which declares no throws clause.
        try {
            switch (this.kind) {
                // Passes each String element of a List target to the callback, in order.
                // Non-string elements are skipped, and a target that is not a List does nothing.
                case 0:
                    Object value = this.target;
                    ResultCallback3 callback = (ResultCallback3) this.extra;
                    Iterable iterable = value instanceof List ? (List) value : null;
                    if (iterable != null) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object item = it.next();
                            String text = item instanceof String ? (String) item : null;
                            if (text != null) {
                                callback.invoke(text);
                            }
                        }
                        return;
                    }
                    return;
                // When a package exists and the saved durum is "dagitim", the card is filled from
                // the first package and two banners are shown. Otherwise both banners are hidden,
                // and the card shows either the saved company (durum "donus") or nothing.
                case 1:
                    List<Paket> list = (List) this.target;
                    MainActivity mainActivity = (MainActivity) this.extra;
                    // An empty list gives null here, which skips straight to the hide path below.
                    Paket deliveryPackage = (Paket) CollectionUtils.firstOrNull(list);
                    View card = mainActivity.findViewById(R.id.kartGidilenPaket);
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("kurye", 0);
                    if (deliveryPackage != null) {
                        String paymentType = deliveryPackage.odemeTuru;
                        String phone = deliveryPackage.telefon;
                        String address = deliveryPackage.adres;
                        String orderNumber = deliveryPackage.adisyonNo;
                        String customerName = deliveryPackage.musteriAdi;
                        // A missing or null durum is treated as "bosta", so only an explicit
                        // "dagitim" shows the package.
                        String durum = mainActivity.getSharedPreferences("kurye", 0).getString("durum", "bosta");
                        if (durum == null) {
                            durum = "bosta";
                        }
                        if (durum.equals("dagitim")) {
                            String companyId = deliveryPackage.kaynakFirmaKodu;
                            String nameSuffix = null;
                            // A blank company code on the package falls back to a preference
                            // value. A blank result becomes null, so nothing is saved.
                            if (StringUtils.isBlank(companyId)) {
                                companyId = sharedPreferences.getString("", null);
                                if (companyId == null) {
                                    companyId = "";
                                }
                            }
                            if (StringUtils.isBlank(companyId)) {
                                companyId = null;
                            }
                            if (companyId != null) {
                                // The saved code is what the non-delivery path below reads to show
                                // the return-to-company card.
                                sharedPreferences.edit().putString("sonPaketFirma", companyId).apply();
                            }
                            // Clears any handler left by the company card before reuse; 0 is
                            // View.VISIBLE.
                            if (card != null) {
                                card.setOnClickListener(null);
                            }
                            if (card != null) {
                                card.setVisibility(0);
                            }
                            // Text color is the last entry of the theme color array; neon themes
                            // keep their own text colors.
                            int textColor = ArrayUtils.last(ThemeHelper.getThemeColors(mainActivity));
                            TextView nameView = (TextView) mainActivity.findViewById(R.id.txtGidilenAd);
                            if (nameView != null) {
                                // A blank customer name is replaced by "Adisyon " plus the order
                                // number.
                                nameView.setText(StringUtils.isBlank(customerName) ? "Adisyon " + orderNumber : customerName);
                                if (!ThemeHelper.isNeon(mainActivity)) {
                                    nameView.setTextColor(textColor);
                                }
                            }
                            TextView addressView = (TextView) mainActivity.findViewById(R.id.txtGidilenAdres);
                            if (addressView != null) {
                                addressView.setText(StringUtils.isBlank(address) ? "Adres yok" : address);
                                if (!ThemeHelper.isNeon(mainActivity)) {
                                    addressView.setTextColor(textColor);
                                }
                            }
                            TextView phoneView = (TextView) mainActivity.findViewById(R.id.txtGidilenTelefon);
                            if (phoneView != null) {
                                // Keep only the characters that can be dialled
                                StringBuilder digits = new StringBuilder();
                                // Example: "0 (532) 111-22" becomes "053211122", and "+90 555"
                                // becomes "+90555".
                                for (int i = 0; i < phone.length(); i++) {
                                    char charAt = phone.charAt(i);
                                    if (Character.isDigit(charAt) || charAt == '+') {
                                        digits.append(charAt);
                                    }
                                }
                                String dialNumber = digits.toString();
                                // 8 is View.GONE, so the phone line is hidden when no digits or
                                // plus signs remain.
                                phoneView.setVisibility(dialNumber.length() == 0 ? 8 : 0);
                                // The view shows the trimmed original text, while the click
                                // listener below receives the filtered number.
                                phoneView.setText("" + StringUtils.trim(phone).toString());
                                int primaryColor;
                                // Neon themes use the accent hue with saturation clamped to
                                // 0.2–0.85 and full brightness. For example, an accent saturation
                                // of 0.95 becomes 0.85.
                                if (ThemeHelper.isNeon(mainActivity)) {
                                    float[] hsv = new float[3];
                                    Color.colorToHSV(ThemeHelper.getCurrentTheme(mainActivity).accentColor, hsv);
                                    primaryColor = Color.HSVToColor(new float[]{hsv[0], CharCaseKt.coerceIn(hsv[1], 0.2f, 0.85f), 1.0f});
                                } else {
                                    primaryColor = ThemeHelper.getPrimaryColor(mainActivity);
                                }
                                phoneView.setTextColor(primaryColor);
                                // Tapping the phone line passes the filtered number to
                                // ActionClickListener's kind-4 action.
                                phoneView.setOnClickListener(new ActionClickListener(mainActivity, dialNumber, (byte) 4));
                            }
                            StringBuilder title = new StringBuilder("Adisyon ");
                            // The "numarasız" substitute appears only in the banner title; the
                            // name view above already used the raw order number.
                            if (orderNumber.length() == 0) {
                                orderNumber = "numarasız";
                            }
                            title.append(orderNumber);
                            if (!StringUtils.isBlank(customerName)) {
                                nameSuffix = customerName;
                            }
                            // nameSuffix ends up as the customer name when it is not blank, and as
                            // an empty append otherwise.
                            if (nameSuffix != null) {
                                nameSuffix = "".concat(customerName);
                            }
                            title.append(nameSuffix != null ? nameSuffix : "");
                            String titleText = title.toString();
                            // The customer note and description are trimmed, blanks are dropped,
                            // and duplicates are removed in first-seen order through LinkedHashSet
                            // before joining. For example, " kapıda " and "kapıda" collapse to a
                            // single "kapıda".
                            Iterable notes = ArrayUtils.nonNullList(new String[]{deliveryPackage.musteriNotu, deliveryPackage.aciklama});
                            ArrayList trimmedNotes = new ArrayList(ListUtils.sizeOrDefault(notes));
                            for (String note : (Iterable<String>) notes) {
                                trimmedNotes.add(StringUtils.trim(note).toString());
                            }
                            ArrayList nonEmptyNotes = new ArrayList();
                            for (Object next : trimmedNotes) {
                                if (((String) next).length() > 0) {
                                    nonEmptyNotes.add(next);
                                }
                            }
                            String notesText = CollectionUtils.joinToString(CollectionUtils.toList(new LinkedHashSet(nonEmptyNotes)), "", null, 62);
                            boolean fastTicker = BannerManager.fastTicker;
                            StringBuilder noteText = new StringBuilder();
                            noteText.append(titleText);
                            noteText.append(": ");
                            // The banner body uses the notes when any remain, else the address, or
                            // an empty string when the address is blank.
                            if (notesText.length() == 0) {
                                address = StringUtils.isBlank(address) ? "" : address;
                            } else {
                                address = notesText;
                            }
                            noteText.append(address);
                            // Both banners pass 600000 ms (ten minutes) as the throttle interval
                            // under their own keys.
                            BannerManager.showThrottled("durumPaketNot", noteText.toString(), 600000L);
                            // genelToplam is used when it is positive, otherwise tutar; the amount
                            // is appended only when the chosen value is positive.
                            double amount = deliveryPackage.genelToplam;
                            if (!(amount > 0.0d)) {
                                amount = deliveryPackage.tutar;
                            }
                            String paymentLabel = StringUtils.trim(paymentType).toString();
                            if (paymentLabel.length() == 0) {
                                paymentLabel = "belirtilmemiş";
                            }
                            StringBuilder paymentText = new StringBuilder("Ödeme: ");
                            paymentText.append(paymentLabel);
                            if (amount > 0.0d) {
                                paymentText.append(", " + String.format("", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1)) + "");
                            }
                            // Payments that PaymentTypeFilter classifies as cash get an extra
                            // sentence appended.
                            paymentText.append(PaymentTypeFilter.isCashPayment(paymentType) ? ". Lütfen cihaz alınız" : "");
                            paymentText.append(deliveryPackage.odemeAlindiMi ? "" : "");
                            BannerManager.showThrottled("durumPaketOdeme", paymentText.toString(), 600000L);
                            return;
                        }
                    }
                    // Non-delivery path: both delivery banners are scheduled to hide before the
                    // card is decided.
                    boolean tickerMode = BannerManager.fastTicker;
                    BannerManager.scheduleHide("durumPaketNot");
                    BannerManager.scheduleHide("durumPaketOdeme");
                    String savedCompany = sharedPreferences.getString("sonPaketFirma", null);
                    if (savedCompany != null) {
                        String durumNow = mainActivity.getSharedPreferences("kurye", 0).getString("durum", "bosta");
                        if (durumNow == null) {
                            durumNow = "bosta";
                        }
                        // The company card is shown only for durum "donus" while the "aktif" flag
                        // is false. Otherwise control falls through to hiding the card, even if a
                        // company code was saved.
                        if (durumNow.equals("donus") && !mainActivity.getSharedPreferences("", 0).getBoolean("aktif", false)) {
                            View companyCard = mainActivity.findViewById(R.id.kartGidilenPaket);
                            if (companyCard != null) {
                                int titleColor = ArrayUtils.last(ThemeHelper.getThemeColors(mainActivity));
                                TextView companyNameView = (TextView) mainActivity.findViewById(R.id.txtGidilenAd);
                                if (companyNameView != null) {
                                    companyNameView.setText("");
                                    if (!ThemeHelper.isNeon(mainActivity)) {
                                        companyNameView.setTextColor(titleColor);
                                    }
                                }
                                TextView hiddenPhoneView = (TextView) mainActivity.findViewById(R.id.txtGidilenTelefon);
                                if (hiddenPhoneView != null) {
                                    // The phone line is hidden, so no number can be tapped on the
                                    // company card.
                                    hiddenPhoneView.setVisibility(8);
                                }
                                TextView companyAddressView = (TextView) mainActivity.findViewById(R.id.txtGidilenAdres);
                                companyCard.setVisibility(0);
                                // Builds the path firmalar/<saved code>. The firmaAdi child is
                                // read asynchronously, and its value is written into the address
                                // view when the read succeeds.
                                DatabaseRef databaseRef = new DatabaseRef(CollectionUtils.plus(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar")), CharCaseKt.pathSegments(savedCompany)), null);
                                databaseRef.child("firmaAdi").get().addOnSuccessListener(new CallbackDispatcher2(new TextSetter(companyAddressView, (byte) 0), (byte) 13));
                                // This branch returns without touching the card's visibility
                                // again. If the card view is missing, it returns without hiding
                                // anything.
                                companyCard.setOnClickListener(new ClickHandler2(databaseRef, companyAddressView, mainActivity, (byte) 4));
                                return;
                            }
                            return;
                        }
                    }
                    // Fallback: the card's handler is cleared and the card is set to GONE.
                    if (card != null) {
                        card.setOnClickListener(null);
                    }
                    if (card != null) {
                        card.setVisibility(8);
                        return;
                    }
                    return;
                // compareAndSet lets only the first caller to flip the shared AtomicBoolean
                // proceed. That caller removes all pending handler callbacks and runs the login
                // action only if the activity is neither finishing nor destroyed; later calls do
                // nothing.
                case 2:
                    AsyncTaskFactory factory = (AsyncTaskFactory) this.target;
                    LoginAction loginAction = (LoginAction) this.extra;
                    GirisActivity girisActivity = (GirisActivity) factory.context;
                    if (((AtomicBoolean) factory.store).compareAndSet(false, true)) {
                        ((Handler) factory.helper).removeCallbacksAndMessages(null);
                        if (!girisActivity.isFinishing() && !girisActivity.isDestroyed()) {
                            loginAction.invoke();
                            return;
                        }
                        return;
                    }
                    return;
                // Fits the map to all points, scaling each span by 1.25 around the center.
                // Latitudes are clipped to ±85.0511, the Web Mercator limit. Example: latitudes
                // 40.0–41.0 give center 40.5 and half-span 0.625, so north is 41.125 and south
                // 39.875.
                case 3:
                    PaketIlanlariActivity paketIlanlariActivity = (PaketIlanlariActivity) this.target;
                    ArrayList points = (ArrayList) this.extra;
                    try {
                        // A null map view skips the zoom entirely.
                        MapView mapView = paketIlanlariActivity.mapView;
                        if (mapView != null) {
                            double minLat = Double.MAX_VALUE;
                            double maxLat = -1.7976931348623157E308d;
                            double minLon = Double.MAX_VALUE;
                            double maxLon = -1.7976931348623157E308d;
                            // The extremes start at ±Double.MAX_VALUE, so the first point sets all
                            // four bounds.
                            for (Object point : points) {
                                GeoPoint mapPoint = (GeoPoint) point;
                                double latitude = mapPoint.getLatitude();
                                double longitude = mapPoint.getLongitude();
                                minLat = Math.min(minLat, latitude);
                                minLon = Math.min(minLon, longitude);
                                maxLat = Math.max(maxLat, latitude);
                                maxLon = Math.max(maxLon, longitude);
                            }
                            BoundingBox boundingBox = new BoundingBox(maxLat, maxLon, minLat, minLon);
                            TileSystem tileSystem = MapView.getTileSystem();
                            double centerLatitude = (boundingBox.getLatNorth() + boundingBox.getLatSouth()) / 2.0d;
                            double latSpan = Math.abs(boundingBox.getLatNorth() - boundingBox.getLatSouth()) / 2.0d * 1.25d;
                            tileSystem.getClass();
                            double north = TileSystem.Clip(centerLatitude + latSpan, -85.05112877980658d, 85.05112877980658d);
                            double south = TileSystem.Clip(centerLatitude - latSpan, -85.05112877980658d, 85.05112877980658d);
                            double centerLongitude = boundingBox.getCenterLongitude();
                            // Longitude span may wrap around the antimeridian
                            double lonSpan = boundingBox.getLonEast() > boundingBox.getLonWest() ? boundingBox.getLonEast() - boundingBox.getLonWest() : (boundingBox.getLonEast() - boundingBox.getLonWest()) + 360.0d;
                            // Example: west 170 and east -170 give a span of -340 + 360 = 20, and
                            // a half-span of 12.5 after scaling.
                            double halfLonSpan = lonSpan / 2.0d * 1.25d;
                            double east = tileSystem.cleanLongitude(centerLongitude + halfLonSpan);
                            double west = tileSystem.cleanLongitude(centerLongitude - halfLonSpan);
                            mapView.zoomToBoundingBox(new BoundingBox(north, east, south, west), true);
                        }
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                // Runs only while the activity is not finishing. A done state adds a long toast
                // before the packet list is refreshed.
                case 4:
                    PaketlerimActivity paketlerimActivity = (PaketlerimActivity) this.target;
                    RegisterState registerState = (RegisterState) this.extra;
                    if (!paketlerimActivity.isFinishing()) {
                        if (registerState.done) {
                            CacheHelper.showToast(paketlerimActivity, "İşletme bırakma isteğinizi kabul etti; paket üzerinizden kalktı", 1);
                        }
                        paketlerimActivity.refreshPackets(false);
                        return;
                    }
                    return;
                // Shows a long toast that appends the error's message to a fixed prefix.
                case 5:
                    PaketlerimActivity reportActivity = (PaketlerimActivity) this.target;
                    Exception error = (Exception) this.extra;
                    CacheHelper.showToast(reportActivity, "İade bildirimi gönderilemedi: ".concat(Errors.messageOf(error)), 1);
                    return;
                // A null photo string only shows a toast. Otherwise the string is sent under
                // "gorsel"; ProfileCallbacks kind 10 handles success on the main executor, and
                // kind 11 handles failure.
                case 6:
                    String photo = (String) this.target;
                    ProfilActivity profilActivity = (ProfilActivity) this.extra;
                    if (photo == null) {
                        CacheHelper.showToast(profilActivity, "Fiş fotoğrafı okunamadı, başka bir fotoğraf deneyin", 1);
                        return;
                    }
                    JSONObject request = new JSONObject().put("gorsel", photo);
                    Task2 task = ApiClient.call("", request);
                    ProfileCallbacks callbacks = new ProfileCallbacks(profilActivity, (byte) 10);
                    task.addOnSuccessListener(MainExecutor.INSTANCE, callbacks);
                    task.addOnFailureListener(new ProfileCallbacks(profilActivity, (byte) 11));
                    return;
                // The undelivered count is queried on whichever thread runs this task. The badge
                // update is then posted with runOnUiThread.
                case 7:
                    MainActivity homeActivity = (MainActivity) this.target;
                    LinearLayout container = (LinearLayout) this.extra;
                    Object countResult;
                    try {
                        countResult = AppDatabase.autoMigrationSpec.getDatabase(homeActivity).getPackageDao().countUndelivered();
                    } catch (Throwable failure) {
                        countResult = new Failure(failure);
                    }
                    // Any failure in the query becomes a count of 0, so the badge still updates.
                    if (countResult instanceof Failure) {
                        countResult = 0;
                    }
                    homeActivity.runOnUiThread(new CountBadgeUpdater(homeActivity, ((Number) countResult).intValue(), container));
                    return;
                // Voice listening starts only if the activity is not finishing.
                case 9:
                    Activity activity = (Activity) this.target;
                    ResultCallback3 voiceCallback = (ResultCallback3) this.extra;
                    if (!activity.isFinishing()) {
                        MicVoiceCommands.startListening(activity, voiceCallback);
                        return;
                    }
                    return;
                // Posts the record under "kayit" to "sorun_bildir". Success or failure is then
                // handed to UiTask kind 7 on the main thread, together with an optional limit
                // message.
                case 10:
                    JSONObject record = (JSONObject) this.target;
                    Context context = (Context) this.extra;
                    String limitMessage = null;
                    Object sendResult;
                    try {
                        RemoteQueryClient client = RemoteQueryClient.INSTANCE;
                        JSONObject body = new JSONObject().put("kayit", record);
                        sendResult = RemoteQueryClient.post("sorun_bildir", body);
                    } catch (Throwable sendError) {
                        sendResult = new Failure(sendError);
                    }
                    Throwable exception = ResultUtils.exceptionOrNull(sendResult);
                    if (exception != null) {
                        String message = exception.getMessage();
                        // Only failure messages containing "Çok fazla" are kept. The text after
                        // the first ": " becomes the limit message; for example, "429: Çok fazla
                        // istek" gives "Çok fazla istek".
                        if (message != null && !StringUtils.contains(message, "Çok fazla", false)) {
                            message = null;
                        }
                        if (message != null) {
                            limitMessage = StringUtils.substringAfter(message, ": ");
                        }
                    }
                    RemoteQueryClient clientInstance = RemoteQueryClient.INSTANCE;
                    RemoteQueryClient.runOnMainThread(new UiTask(context, sendResult, limitMessage, (byte) 7));
                    return;
                // Sends the payload wrapped in an "adimlar" array. Success clears the retrying
                // flag, removes the write from the queue and completes the callback with null.
                case 11:
                    PendingWrite pendingWrite = (PendingWrite) this.target;
                    TaskSource writeCallback = (TaskSource) this.extra;
                    int httpFailures = 0;
                    long delayMs = 1000;
                    // Retry retryable failures with exponential backoff
                    while (true) {
                        RemoteQueryClient client = RemoteQueryClient.INSTANCE;
                        try {
                            JSONObject body = new JSONObject().put("adimlar", new JSONArray().put(pendingWrite.payload));
                            RemoteQueryClient.post(BackendConfig.FN_WRITE, body);
                            RemoteQueryClient.retrying = false;
                            RemoteQueryClient.requestQueue.remove(pendingWrite);
                            if (writeCallback != null) {
                                writeCallback.setResult(null);
                                return;
                            }
                            return;
                        } catch (Exception writeError) {
                            // Only HttpException failures count toward the cap of 6. Other
                            // retryable errors keep retrying with no limit.
                            if (writeError instanceof HttpException) {
                                httpFailures++;
                            }
                            // A non-retryable error, or a sixth HTTP failure, ends the loop. The
                            // write is dropped from the queue and the callback, if any, gets the
                            // failure.
                            if (!ErrorClassifier.isRetryable(writeError) || httpFailures >= 6) {
                                RemoteQueryClient.retrying = false;
                                RemoteQueryClient.requestQueue.remove(pendingWrite);
                                // The warning lists only the payload's keys, not its values.
                                StringBuilder logMessage = new StringBuilder("");
                                Iterator keys = pendingWrite.payload.keys();
                                Iterator keyIterator = ((ItemSequence) SequenceHelper.asSequence(keys)).iterator();
                                List keyList;
                                if (!keyIterator.hasNext()) {
                                    keyList = EmptyLists.EMPTY;
                                } else {
                                    Object first = keyIterator.next();
                                    if (!keyIterator.hasNext()) {
                                        keyList = ListFactory.listOf(first);
                                    } else {
                                        ArrayList keyArray = new ArrayList();
                                        keyArray.add(first);
                                        while (keyIterator.hasNext()) {
                                            keyArray.add(keyIterator.next());
                                        }
                                        keyList = keyArray;
                                    }
                                }
                                logMessage.append(keyList);
                                Log.w("VeriSupabase", logMessage.toString(), writeError);
                                if (writeCallback != null) {
                                    String errorMessage = writeError.getMessage();
                                    if (errorMessage == null) {
                                        errorMessage = "";
                                    }
                                    // Permission-denied errors get a fixed message; all other
                                    // errors keep their own message, with null replaced by an
                                    // empty string. Both use code 4.
                                    writeCallback.setException(writeError instanceof PermissionDeniedException ? new ErrorResult("Firebase Database error: Permission denied", writeError, 4) : new ErrorResult(errorMessage, writeError, 4));
                                }
                                Logger3.notifyListeners();
                                return;
                            }
                            RemoteQueryClient.retrying = true;
                            // Listeners are notified once, on the first retry, and again on final
                            // failure.
                            if (delayMs == 1000) {
                                Logger3.notifyListeners();
                            }
                            Log.i("VeriSupabase", "" + "Yazım gönderilemedi, " + (delayMs / 1000) + " sn içinde yeniden: " + writeError.getMessage());
                            Object lock = Logger3.lock;
                            // wait() releases the lock and may return early if another thread
                            // calls notify on the same lock.
                            synchronized (lock) {
                                lock.wait(delayMs);
                            }
                            // The delays run 1, 2, 4, 8, 15, 15… seconds, because doubling is
                            // capped at 15000 ms.
                            delayMs = Math.min(delayMs * 2, 15000);
                        }
                    }
                // Kind 8 and every unlisted kind land here, and the target must be an Activity.
                default:
                    Context dialogContext = (Context) this.target;
                    String dialogText = (String) this.extra;
                    CacheHelper.showDialog((Activity) dialogContext, dialogText);
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so callers see its real type.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
