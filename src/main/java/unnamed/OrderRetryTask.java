/*
 * Sends one queued offline operation to the server as kurye_islemi and lets the queue move on. One
 * OneShotTask built from the queue and index is given to a 15-second main-thread timeout and to
 * both reply callbacks, so the queue's next step can come from whichever fires.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offline operation queue step (background thread). kind 1: an operation of a type the queue does
 * not list by name is sent on its own, as kurye_islemi with the same body as the listed types
 * (OrderSyncManager.sendPendingOrders, hidden keys included); the
 * reply is handled as theirs (DeliveryResponseCallback), and the queue goes on with the next one
 * after the reply or 15 s.
 */
public final class OrderRetryTask implements Runnable {
    public final byte kind;
    public final BekleyenIslem operation;
    public final List queue;
    public final int index;

    public OrderRetryTask(BekleyenIslem operation, List queue, int index, byte kind) {
        this.kind = kind;
        this.operation = operation;
        this.queue = queue;
        this.index = index;
    }

    @Override
    public final void run() {
        BekleyenIslem operation = this.operation;
        OneShotTask next = new OneShotTask(new AtomicBoolean(false), this.queue, this.index);
        // The timeout is posted before the body is built, so it stays armed even when building the
        // body throws.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatchRunnable(next, (byte) 2), 15000L);
        JSONObject request;
        JSONObject islem;
        try {
            // islemId joins the id and creation time with an underscore, e.g. id 7 created at 1000
            // gives 7_1000; an empty veri is sent as an empty object rather than parsed.
            islem = new JSONObject().put("islemId", operation.id + "_" + operation.olusturmaZamani).put("", operation.tur)
                    .put("", operation.firmaKodu).put("", operation.havuzId).put("", operation.havuzKodu)
                    .put("adisyonNo", operation.adisyonNo).put("zaman", operation.olusturmaZamani)
                    .put("veri", operation.veri.length() > 0 ? new JSONObject(operation.veri) : new JSONObject());
            request = new JSONObject().put("islem", islem);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Task2 task = ApiClient.call("kurye_islemi", request);
        task.addOnSuccessListener(MainExecutor.INSTANCE, new DeliveryResponseCallback(operation, islem, next));
        // The failure listener gets no executor, and both callbacks share the same operation, body
        // and next step.
        task.addOnFailureListener(new DeliveryResponseCallback(islem, operation, next));
    }
}
