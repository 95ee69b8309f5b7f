/*
 * Runs one of many small background jobs chosen by the kind byte, covering pending-order syncing,
 * banner messages, a realtime socket client and remote query health checks. The realtime cases
 * feed each other. Kind 7 handles a lost connection and schedules kind 8 to reconnect. Kind 10
 * handles a new connection by subscribing the channels and scheduling kinds 11 and 12 at fixed
 * rates. Kind 14 may queue the default case on the io executor. State is read and written through
 * static fields of those classes, and checked exceptions are rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ServiceTask implements Runnable {
    public final byte kind;

    public ServiceTask(byte b) {
        this.kind = b;
    }

    @Override
    public final void run() {
        try {
            List list;
            // Kind 0 does nothing; kind 15 and every higher kind fall to the default health check.
            switch (this.kind) {
                case 0:
                    return;
                case 1:
                    try {
                        CacheHelper companion = AppDatabase.autoMigrationSpec;
                        Context context = OrderSyncManager.appContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        list = companion.getDatabase(context).getPendingTaskDao().loadPendingOperations();
                    } catch (Exception e) {
                        // Any Exception while loading, including one from a missing appContext,
                        // falls back to an empty list, so sendPendingOrders is still called.
                        list = EmptyLists.EMPTY;
                    }
                    OrderSyncManager.sendPendingOrders(0, list);
                    return;
                case 2:
                    CacheHelper companion2 = AppDatabase.autoMigrationSpec;
                    Context context3 = OrderSyncManager.appContext;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    AppTaskHelper counterDao2 = companion2.getDatabase(context3).getPendingTaskDao();
                    counterDao2.getClass();
                    SqlQuery acquire2 = SqlQuery.acquire(0, "SELECT COUNT(*) FROM bekleyen_islemler");
                    AppDatabase appDatabase2 = (AppDatabase_Impl) counterDao2.context;
                    appDatabase2.assertNotSuspendingTransaction();
                    Cursor query2 = appDatabase2.query(acquire2);
                    // The cursor and the query are released on both the normal and the failure
                    // path.
                    try {
                        // An empty result set counts as zero rows.
                        int i2 = query2.moveToFirst() ? query2.getInt(0) : 0;
                        query2.close();
                        acquire2.release();
                        // A sync starts only when at least one pending row exists.
                        if (i2 > 0) {
                            OrderSyncManager.startSyncIfReady();
                            return;
                        }
                        return;
                    } catch (Throwable th2) {
                        query2.close();
                        acquire2.release();
                        throw th2;
                    }
                case 3:
                    OrderSyncManager.startSyncIfReady();
                    return;
                case 4:
                    BannerManager.animating = false;
                    return;
                case 5:
                    boolean fastTicker = BannerManager.fastTicker;
                    // Kind 5 removes the banner unconditionally, while kind 6 below checks its
                    // text first.
                    BannerManager.remove("bildirim");
                    BannerManager.lastText = null;
                    return;
                case 6:
                    BannerEntry bannerEntry = (BannerEntry) BannerManager.messages.get("bildirim");
                    // The banner is removed only if its current text is exactly "Dinliyorum". A
                    // missing entry compares as null and leaves everything untouched. The pending
                    // main-handler callback is removed first.
                    if (Intrinsics.areEqual(bannerEntry != null ? bannerEntry.text : null, "Dinliyorum")) {
                        BannerManager.mainHandler.removeCallbacks(BannerManager.pendingTask);
                        boolean fastTicker2 = BannerManager.fastTicker;
                        BannerManager.remove("bildirim");
                        BannerManager.lastText = null;
                    }
                    return;
                case 7:
                    // Marks the client disconnected and cancels, without interrupting, the two
                    // periodic tasks that kind 10 scheduled.
                    RealtimeClient.connected = false;
                    RealtimeClient.socket = null;
                    Future future = RealtimeClient.heartbeatTask;
                    if (future != null) {
                        future.cancel(false);
                    }
                    Future future2 = RealtimeClient.reconnectTask;
                    if (future2 != null) {
                        future2.cancel(false);
                    }
                    // Backoff delay in seconds: attempts 0 to 4 give 3, 6, 12, 24 and 48. Attempt
                    // 5 or more gives 96, which is capped to 60. Limiting the shift to 5 keeps the
                    // value small.
                    long min = Math.min(3L << Math.min(RealtimeClient.reconnectAttempts, 5), 60L);
                    RealtimeClient.reconnectAttempts++;
                    // A reconnect is scheduled only while at least one channel is registered.
                    if (!RealtimeClient.channels.isEmpty()) {
                        RealtimeClient.scheduler.schedule(new ServiceTask((byte) 8), min, TimeUnit.SECONDS);
                    }
                    return;
                case 8:
                    // The reconnect is skipped if a socket exists again or every channel was
                    // removed during the delay.
                    if (RealtimeClient.socket == null && (!RealtimeClient.channels.isEmpty())) {
                        ScheduledExecutorService scheduledExecutorService2 = RealtimeClient.scheduler;
                        RealtimeClient.connect();
                        return;
                    }
                    return;
                case 9:
                    // Resets the backoff, so the next disconnect waits 3 seconds again.
                    RealtimeClient.reconnectAttempts = 0;
                    return;
                case 10:
                    RealtimeClient.connected = true;
                    // Every registered channel is subscribed again on each new connection.
                    Iterator it = RealtimeClient.channels.values().iterator();
                    while (it.hasNext()) {
                        RealtimeChannel channel = (RealtimeChannel) it.next();
                        ScheduledExecutorService scheduledExecutorService3 = RealtimeClient.scheduler;
                        channel.getClass();
                        RealtimeClient.subscribeChanges(channel);
                    }
                    ScheduledExecutorService scheduledExecutorService4 = RealtimeClient.scheduler;
                    // Heartbeats (kind 11) run every 25 seconds and token pushes (kind 12) every
                    // 40 minutes. The futures are stored so kind 7 can cancel them.
                    RealtimeClient.heartbeatTask = scheduledExecutorService4.scheduleAtFixedRate(new ServiceTask((byte) 11), 25L, 25L, TimeUnit.SECONDS);
                    RealtimeClient.reconnectTask = scheduledExecutorService4.scheduleAtFixedRate(new ServiceTask((byte) 12), 40L, 40L, TimeUnit.MINUTES);
                    Collection<RealtimeChannel> values = RealtimeClient.channels.values();
                    values.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    for (RealtimeChannel channel2 : values) {
                        ListUtils.addAll(arrayList2, channel2.listeners);
                    }
                    // Listeners are gathered from every channel into one list, and then each is
                    // invoked with null.
                    Iterator it2 = CollectionUtils.toList(arrayList2).iterator();
                    while (it2.hasNext()) {
                        ((ResultCallback3) it2.next()).invoke(null);
                    }
                    return;
                case 11:
                    ScheduledExecutorService scheduledExecutorService5 = RealtimeClient.scheduler;
                    RealtimeClient.pushMessage("phoenix", "heartbeat", new JSONObject(), null);
                    return;
                case 12:
                    ScheduledExecutorService scheduledExecutorService6 = RealtimeClient.scheduler;
                    // The token is pushed to each channel's topic as "access_token"; nothing is
                    // sent when accessToken returns null.
                    String accessToken = RealtimeClient.accessToken();
                    if (accessToken != null) {
                        Collection<RealtimeChannel> values2 = RealtimeClient.channels.values();
                        values2.getClass();
                        for (RealtimeChannel channel3 : values2) {
                            ScheduledExecutorService scheduledExecutorService7 = RealtimeClient.scheduler;
                            String topic = channel3.topic;
                            JSONObject put = new JSONObject().put("access_token", accessToken);
                            RealtimeClient.pushMessage(topic, "access_token", put, null);
                        }
                        return;
                    }
                    return;
                case 13:
                    // The field is cleared after the call, so a stored task runs once unless it
                    // throws.
                    MainActivityTask mainActivityTask = AppState.pendingTask;
                    if (mainActivityTask != null) {
                        mainActivityTask.invoke();
                    }
                    AppState.pendingTask = null;
                    return;
                case 14:
                    // A check is queued when errors were seen while subscriptions exist, or when
                    // the request queue is non-empty, and then only if more than 20000 ms passed
                    // since lastSuccessTime. For example, errorCount 0 with an empty queue returns
                    // at once. The queue is read under its own lock.
                    if (RemoteQueryClient.errorCount <= 0 || Subscription.subscriptions.isEmpty()) {
                        QueueState queueState = RemoteQueryClient.requestQueue;
                        Collection collection;
                        synchronized (queueState) {
                            collection = CollectionUtils.toList((ArrayList) queueState.items);
                        }
                        if (collection.isEmpty()) {
                            return;
                        }
                    }
                    if (System.currentTimeMillis() - RemoteQueryClient.lastSuccessTime > 20000) {
                        RemoteQueryClient.ioExecutor.execute(new ServiceTask((byte) 15));
                        return;
                    }
                    return;
                default:
                    // Runs checkHealth on the calling thread; kind 14 reaches it through the io
                    // executor.
                    RemoteQueryClient remoteQueryClient = RemoteQueryClient.INSTANCE;
                    RemoteQueryClient.checkHealth();
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Throws a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
