/*
 * Runs one of two deferred jobs, chosen by the constructor used: the ResultCallback3 form sets
 * kind 0 and the BaseActivity form sets kind 1. Kind 0 queues a bildirim banner, records its text
 * and time on BannerManager and restarts the shared timeout. Kind 1 marks a package as picked up
 * in the local database, reports delivery through OrderSyncManager, and can post a UI follow-up.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.ixnolia.kurye.AppDatabase;

public final class DeferredTask implements Runnable {
    /**
     * Any value other than 0 takes the default branch, so kind 1 is the database path.
     */
    public final byte kind;
    public final String tag;
    public final Object context;
    public final String message;
    public final boolean showToast;

    public DeferredTask(BaseActivity baseActivity, String str, String str2, boolean z) {
        this.kind = 1;
        this.context = baseActivity;
        this.tag = str;
        this.message = str2;
        this.showToast = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    String tag = this.tag;
                    ResultCallback3 callback = (ResultCallback3) this.context;
                    String message = this.message;
                    boolean showToast = this.showToast;
                    BannerManager.enqueue(callback, "bildirim", tag, true);
                    BannerManager.lastText = message;
                    BannerManager.lastShownAt = SystemClock.uptimeMillis();
                    Handler handler = BannerManager.mainHandler;
                    ServiceTask timeoutTask = BannerManager.pendingTask;
                    // Removing before posting leaves one pending timeout, so each new banner
                    // restarts the countdown instead of adding a second one.
                    handler.removeCallbacks(timeoutTask);
                    // 10 seconds when the flag is set, otherwise 15 minutes
                    handler.postDelayed(timeoutTask, showToast ? 10000L : 900000L);
                    return;
                }
            default:
                {
                    BaseActivity activity = (BaseActivity) this.context;
                    String tag = this.tag;
                    String message = this.message;
                    boolean showToast = this.showToast;
                    CacheHelper companion = AppDatabase.autoMigrationSpec;
                    Context applicationContext = activity.getApplicationContext();
                    // The database write and markDelivered run on the calling thread. Only the
                    // TaskDispatchRunnable kind 14 follow-up moves to the UI thread, and only when
                    // showToast is set.
                    companion.getDatabase(applicationContext).getPackageDao().markPickedUp(tag);
                    OrderSyncManager.markDelivered(activity, message, tag);
                    if (showToast) {
                        activity.runOnUiThread(new TaskDispatchRunnable(activity, (byte) 14));
                    }
                    return;
                }
        }
    }

    public DeferredTask(ResultCallback3 ResultCallback3, String str, String str2, boolean z) {
        this.kind = 0;
        this.tag = str;
        this.context = ResultCallback3;
        this.message = str2;
        this.showToast = z;
    }
}
