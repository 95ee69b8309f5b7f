package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

/**
 * Ends a refresh started by the refresh button: when the server answered, every live read is
 * started again and the screen reloads (refresh); otherwise a toast says that it is not
 * reachable.
 */
public final class RefreshResultListener implements TaskCallback {
    public final Context context;
    public final Activity activity;
    public final Task refresh;

    public RefreshResultListener(Context context, Activity activity, Task refresh) {
        this.context = context;
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onComplete(Task2 task) {
        RefreshButtonHelper.refreshing = false;
        RefreshButtonHelper.lastRefreshTime = SystemClock.elapsedRealtime();
        if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
            SubscriptionSync.restartAll();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                refresh.invoke();
            }
            return;
        }
        CacheHelper.showToast(context, "Sunucuya ulaşılamadı, internet bağlantınızı kontrol edin", 1);
    }
}
