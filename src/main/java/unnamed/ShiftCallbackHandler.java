/*
 * Serves three callback roles, chosen by which callback fires and which constructor filled the two
 * object slots and the long value. onSuccess looks up one map by id in a list result and passes it
 * to a callback. onFailure opens a detail dialog without server data. onComplete reconciles the
 * shift state stored in the "mesai" preferences with what the server reports, and keeps a periodic
 * sync task rescheduled. The slot casts must match the role, so an instance is only valid for the
 * callback it was built for.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixnolia.kurye.KuryeService;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ShiftCallbackHandler implements SuccessListener, TaskCallback, ErrorCallback {
    public final Object first;
    public final Object second;
    public final long value;

    public ShiftCallbackHandler(long j, Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
        this.value = j;
    }

    @Override
    public void onSuccess(Object obj) {
        BaseActivity baseActivity = (BaseActivity) this.first;
        ResultCallback3 callback = (ResultCallback3) this.second;
        long j = this.value;
        Object obj2 = null;
        // Non-list results, non-map entries and entries whose id is not a Number are skipped, and
        // the first map whose id equals value wins.
        List list = obj instanceof List ? (List) obj : null;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj3 : list) {
                Map map = obj3 instanceof Map ? (Map) obj3 : null;
                if (map != null) {
                    arrayList.add(map);
                }
            }
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                Object obj4 = ((Map) next).get("id");
                Number number = obj4 instanceof Number ? (Number) obj4 : null;
                if (number != null && number.longValue() == j) {
                    obj2 = next;
                    break;
                }
            }
            obj2 = (Map) obj2;
        }
        // Once the activity is finishing, neither the callback nor the toast runs, even when a
        // match was found.
        if (baseActivity.isFinishing()) {
            return;
        }
        // A non-list result, or a list with no matching id, ends in the "not found" toast.
        if (obj2 != null) {
            callback.invoke(obj2);
        } else {
            CacheHelper.showToast(baseActivity, "İlan bilgisi bulunamadı", 1);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        PaketIlanlariActivity paketIlanlariActivity = (PaketIlanlariActivity) this.first;
        Map map = (Map) this.second;
        long j = this.value;
        int classInit = PaketIlanlariActivity.$r8$clinit;
        // The exception itself is not inspected: the dialog opens with the stored id and map, and
        // null for the last two arguments.
        paketIlanlariActivity.showDetailDialog(j, map, null, null);
    }

    @Override
    public void onComplete(Task2 apiRequest) {
        MainBackgroundTask syncTask = (MainBackgroundTask) this.first;
        MainActivity activity = (MainActivity) this.second;
        long j = this.value;
        AppState appState = AppState.INSTANCE;
        // The sync task is rescheduled 300,000 ms (five minutes) ahead before any check, so
        // polling continues even when the activity is gone or the request failed.
        AppState.handler.postDelayed(syncTask, 300000L);
        // A failed request, or a result that is not a map, ends the method here with only the
        // rescheduling done.
        if (AppState.appReady && !activity.isFinishing() && !activity.isDestroyed()) {
            Object data = apiRequest.isSuccessful() ? apiRequest.getResult() : null;
            Map map = (Map) (data instanceof Map ? data : null);
            MainActivityTask mainActivityTask = AppState.pendingTask;
            if (map != null) {
                // Only Boolean TRUE under "mesaide" counts as on shift; a missing key or any other
                // value counts as off.
                boolean areEqual = Intrinsics.areEqual(map.get("mesaide"), Boolean.TRUE);
                Object obj = map.get("anahtar");
                String str = obj instanceof String ? (String) obj : null;
                Pair2 sessionPair;
                // A session pair exists only when "anahtar" is a String. A missing or non-numeric
                // "baslangic" gives a start of 0.
                if (str != null) {
                    Object startObj = map.get("baslangic");
                    Number startNumber = startObj instanceof Number ? (Number) startObj : null;
                    sessionPair = new Pair2(str, Long.valueOf(startNumber != null ? startNumber.longValue() : 0L));
                } else {
                    sessionPair = null;
                }
                // A pending task takes precedence over the preference sync below. It is cleared
                // before running, so it runs only once. If the server reports the shift as off,
                // the shift is ended instead. Either way the method returns without updating the
                // status text.
                if (mainActivityTask != null) {
                    AppState.pendingTask = null;
                    if (areEqual) {
                        mainActivityTask.invoke();
                        return;
                    }
                    CacheHelper.showToast(activity, "Sunucuda mesainiz kapalı görünüyor; uygulamada da mesai bitirildi.", 1);
                    ShiftUtils.endShift(activity, null);
                    return;
                }
                // The planned end and the out-of-hours flag are stored only while on shift, so an
                // off-shift answer leaves the previous values in place. A missing "planliBitis" is
                // stored as 0.
                if (areEqual) {
                    SharedPreferences.Editor endEditor = activity.getSharedPreferences("mesai", 0).edit();
                    Object endObj = map.get("planliBitis");
                    Number endNumber = endObj instanceof Number ? (Number) endObj : null;
                    endEditor.putLong("planliBitis", endNumber != null ? endNumber.longValue() : 0L).apply();
                }
                if (areEqual) {
                    activity.getSharedPreferences("mesai", 0).edit().putBoolean("mesaiDisi", Intrinsics.areEqual(map.get("mesaiDisi"), Boolean.TRUE)).apply();
                }
                SharedPreferences sharedPreferences = activity.getSharedPreferences("mesai", 0);
                sessionSync:
                {
                    // When both the server and the app show a shift but with different session
                    // keys, the server's key and start are adopted. The current time is used if
                    // that start is 0 or less, and the on/off sync is skipped.
                    if (areEqual && sessionPair != null) {
                        Object obj2 = sessionPair.second;
                        Object obj3 = sessionPair.first;
                        if (sharedPreferences.getBoolean("aktif", false) && !Intrinsics.areEqual(obj3, sharedPreferences.getString("oturumFirebaseKey", null))) {
                            sharedPreferences.edit().putString("oturumFirebaseKey", (String) obj3).putLong("baslangic", ((Number) obj2).longValue() > 0 ? ((Number) obj2).longValue() : System.currentTimeMillis()).apply();
                            AppState.scheduleShift(activity, ((Number) obj2).longValue(), true);
                            // The server reports another session; the on/off sync below is skipped.
                            break sessionSync;
                        }
                    }
                    // The server only overrides a differing local state when the last local change
                    // is older than value. Example: with value 2000, a stored sonYerelDegisim of
                    // 1000 lets the server win, while 3000 keeps the local state.
                    if (sharedPreferences.getBoolean("aktif", false) != areEqual && sharedPreferences.getLong("sonYerelDegisim", 0L) < j) {
                        if (!areEqual) {
                            CacheHelper.showToast(activity, "Sunucuda mesainiz kapalı görünüyor; uygulamada da mesai bitirildi.", 1);
                            ShiftUtils.endShift(activity, null);
                        } else {
                            // Recording the change time here makes later syncs treat this state as
                            // a local change made now.
                            SharedPreferences.Editor editor = sharedPreferences.edit().putBoolean("aktif", true).putLong("sonYerelDegisim", System.currentTimeMillis());
                            long startTime;
                            if (sessionPair != null) {
                                long longValue = ((Number) sessionPair.second).longValue();
                                startTime = longValue > 0 ? longValue : System.currentTimeMillis();
                            } else {
                                startTime = System.currentTimeMillis();
                            }
                            editor.putLong("baslangic", startTime);
                            if (sessionPair != null) {
                                editor.putString("oturumFirebaseKey", (String) sessionPair.first);
                            }
                            // As a shift start: the server's workplace, and no break of an earlier shift.
                            Object place = map.get("yer");
                            if (place != null) {
                                Object placeName = map.get("");
                                editor.putString("gorevYeri", place.toString()).putString("gorevYeriAdi", placeName != null ? placeName.toString() : "");
                            }
                            editor.remove("molaFirebaseKey").remove("molaId");
                            editor.apply();
                            // Without a session pair, the shift is scheduled with a start of 0.
                            AppState.scheduleShift(activity, sessionPair != null ? ((Number) sessionPair.second).longValue() : 0L, false);
                            if (sessionPair != null) {
                                String str2 = (String) sessionPair.first;
                                long longValue2 = ((Number) sessionPair.second).longValue();
                                long j3 = sharedPreferences.getLong("planliBitis", 0L);
                                // A stored planned end of 0 or less is passed as null.
                                ShiftUtils.saveShiftStateOrDefault(activity, true, str2, longValue2, null, j3 > 0 ? Long.valueOf(j3) : null, null, 64);
                            }
                            CacheHelper.showToast(activity, "Sunucuda mesainiz açık görünüyor; uygulamada da mesai açıldı.", 1);
                            ShiftUtils.refreshShiftUi(activity);
                            QueueHelpers.dispatchRequest(appState, activity, new ActionHandler((byte) 22));
                            RuntimeChecks.afterShiftStart(activity);
                            // A failure to start the service is only logged, so the shift state
                            // saved above stays in place.
                            try {
                                activity.startForegroundService(new Intent(activity, KuryeService.class));
                            } catch (Exception e) {
                                Log.w("ServisBaslatici", "Ön plan servisi başlatılamadı (uygulama arka planda olabilir): " + e.getMessage());
                            }
                            if (!AppState.initialized) {
                                // A missing or null "durum" counts as "bosta". startPending is set
                                // only in that case, and only while AppState is not initialized.
                                String durum = activity.getSharedPreferences("kurye", 0).getString("durum", "bosta");
                                if ((durum == null ? "bosta" : durum).equals("bosta")) {
                                    AppState.startPending = true;
                                }
                            }
                        }
                    }
                }
                // Runs for every map result without a pending task, including when the session-key
                // branch breaks out of the block.
                ShiftUtils.updateShiftStatusText(activity);
            }
        }
    }

    /**
     * Constructor for the onFailure role: it takes the activity, the listing id and the map.
     */
    public ShiftCallbackHandler(PaketIlanlariActivity paketIlanlariActivity, long j, Map map) {
        this.first = paketIlanlariActivity;
        this.value = j;
        this.second = map;
    }
}
