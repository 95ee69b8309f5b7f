/*
 * Runs as a Callable that builds a new MessagingWorker on each call from the given messaging,
 * metadata, registrar, context and executor. All calls share one PrefsQueueHolder, whose queue is
 * made from the com.google.android.gms.appid preferences and the executor. The holder is cached
 * only through a WeakReference, so after it is collected the next call builds a fresh one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/// Builds the messaging worker, reusing the cached preferences queue holder while it is still referenced.
public final class TokenFetchTask implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging messaging;
    public final InstanceMetadata store;
    public final RegistrarArgs registrar;

    public TokenFetchTask(Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging messaging, InstanceMetadata store, RegistrarArgs registrar) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.store = store;
        this.registrar = registrar;
    }

    @Override
    public final Object call() {
        PrefsQueueHolder holder;
        Context context = this.context;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.executor;
        FirebaseMessaging firebaseMessaging = this.messaging;
        InstanceMetadata metadata = this.store;
        RegistrarArgs registrarArgs = this.registrar;
        // The class lock makes check-and-create atomic, so concurrent calls share one holder
        // rather than each building a queue.
        synchronized (PrefsQueueHolder.class) {
            Reference reference = PrefsQueueHolder.cached;
            // A cleared reference returns null from get and is treated like an empty cache.
            holder = reference != null ? (PrefsQueueHolder) reference.get() : null;
            if (holder == null) {
                SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                holder = new PrefsQueueHolder();
                // Assigned under the holder's own monitor, so threads that later synchronize on
                // the holder see the queue.
                synchronized (holder) {
                    holder.queue = PrefsQueue.create(preferences, scheduledThreadPoolExecutor);
                }
                // Being weak, this cached reference alone does not keep the holder alive.
                PrefsQueueHolder.cached = new WeakReference<>(holder);
            }
        }
        // Only the holder is shared; a new worker is created on every call.
        Object worker = new MessagingWorker(firebaseMessaging, metadata, holder, registrarArgs, context, scheduledThreadPoolExecutor);
        return worker;
    }
}
