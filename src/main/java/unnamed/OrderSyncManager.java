/*
 * Sends queued BekleyenIslem entries to a backend. init wires a database connection listener once
 * and starts a sync, and startSyncIfReady lets only one sync pass be scheduled at a time.
 * sendPendingOrders handles the list one index per call. Recognised types go through the
 * kurye_islemi call, guarded by a 15-second timeout task; other types go to OrderRetryTask, and
 * each of these receives the list and index. Past the end, the scheduled flag is cleared and a
 * non-empty list triggers another pass 30 seconds later.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class OrderSyncManager {
    /**
     * Holds the application context rather than the caller's, so this static field does not keep
     * an Activity alive.
     */
    public static Context appContext = null;
    public static final LazyValue database = new LazyValue(new ActivityAction2((byte) 0));
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean syncScheduled = new AtomicBoolean(false);

    public static void init(Context context) {
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        appContext = applicationContext;
        // Only the first init registers the listener and starts a sync; later calls run
        // ServiceTask kind 2 on a new thread instead.
        if (initialized.compareAndSet(false, true)) {
            // Listen to the database connection state
            ((DatabaseRef) database.getValue()).child(".info").child("connected").addValueListener(new AssetReader((byte) 6));
            startSyncIfReady();
        } else {
            new Thread(new ServiceTask((byte) 2)).start();
        }
    }

    public static void startSyncIfReady() {
        // Does nothing before init. getAndSet claims the flag atomically, so concurrent callers
        // start at most one pass.
        if (!initialized.get() || syncScheduled.getAndSet(true)) {
            return;
        }
        new Thread(new ServiceTask((byte) 1)).start();
    }

    // Sends the queued entry at index i; past the end, a non-empty list is retried after 30 seconds
    public static void sendPendingOrders(int i, List list) {
        // Past the last index the pass ends, and the flag is released first so a later
        // startSyncIfReady can run.
        if (i >= list.size()) {
            syncScheduled.set(false);
            if (list.isEmpty()) {
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(new ServiceTask((byte) 3), 30000L);
            return;
        }
        BekleyenIslem bekleyenIslem = (BekleyenIslem) list.get(i);
        // Types outside this list are not sent here; they go to OrderRetryTask with the same list
        // and index.
        if (!ListFactory.listOf(new String[]{"teslim", "teslimAl", "yolaCikti", "iptal", ""}).contains(bekleyenIslem.tur)) {
            new Thread(new OrderRetryTask(bekleyenIslem, list, i, (byte) 1)).start();
            return;
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // One OneShotTask, built on a fresh flag, is shared by the 15-second timeout and both
        // response callbacks.
        OneShotTask oneShotTask = new OneShotTask(atomicBoolean, list, i);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new TaskDispatchRunnable(oneShotTask, (byte) 2), 15000L);
        try {
            JSONObject payload = new JSONObject();
            StringBuilder sb = new StringBuilder();
            // The operation id joins id and creation time with an underscore: id 42 and time
            // 123456 give "42_123456".
            sb.append(bekleyenIslem.id);
            sb.append('_');
            long j = bekleyenIslem.olusturmaZamani;
            sb.append(j);
            JSONObject put = payload.put("islemId", sb.toString()).put("", bekleyenIslem.tur).put("", bekleyenIslem.firmaKodu).put("", bekleyenIslem.havuzId).put("", bekleyenIslem.havuzKodu).put("adisyonNo", bekleyenIslem.adisyonNo).put("zaman", j);
            String veri = bekleyenIslem.veri;
            // An empty veri becomes an empty JSON object. A non-empty veri must be valid JSON, or
            // the JSONException is rethrown below.
            JSONObject islem = put.put("veri", veri.length() > 0 ? new JSONObject(veri) : new JSONObject());
            JSONObject request = new JSONObject();
            request.put("islem", islem);
            Task2 task = ApiClient.call("kurye_islemi", request);
            DeliveryResponseCallback successCallback = new DeliveryResponseCallback(bekleyenIslem, islem, oneShotTask);
            // Success is delivered on the main executor; the failure listener is registered
            // without an executor.
            task.addOnSuccessListener(MainExecutor.INSTANCE, successCallback);
            task.addOnFailureListener(new DeliveryResponseCallback(islem, bekleyenIslem, oneShotTask));
        } catch (Throwable th) {
            // Rethrows checked JSON errors unchanged, without declaring them.
            throw sneakyThrow(th);
        }
    }

    public static void sendOrderAsync(Context context, BekleyenIslem bekleyenIslem) {
        // Entries with an empty firmaKodu are dropped without being sent.
        if (bekleyenIslem.firmaKodu.length() == 0) {
            return;
        }
        new Thread(new DispatchRunnable(context, bekleyenIslem, (byte) 3)).start();
    }

    public static void markDelivered(Context context, String str, String str2) {
        // Both strings must be non-null; getClass throws NullPointerException otherwise.
        str.getClass();
        str2.getClass();
        sendOrderAsync(context, new BekleyenIslem("teslimAl", str, str2, null, null, null, 0, null, 1009));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
