/*
 * Finds refresh controls in a view tree and starts a throttled data refresh. containsRefreshButton
 * searches depth-first. triggerRefresh checks the shared refreshing flag and lastRefreshTime, then
 * runs an update check, submits work to the IO executor and attaches a completion listener to the
 * resulting task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;
import java.util.Set;

/**
 * Ekrandaki "Yenile" düğmesini bulma ve veri yenilemeyi tetikleme yardımcısı.
 */
public abstract class RefreshButtonHelper {

    public static volatile long backgroundSince;
    public static volatile long lastRefreshTime;
    public static volatile boolean refreshing;
    public static Set excludedActivities = Constants.EMPTY_SET;

    // Görünüm ya da alt görünümlerinden biri yenile düğmesi mi?
    public static boolean containsRefreshButton(View view) {
        // Checks the view itself before its children, in this order: tag yenileDugmesi, content
        // description Yenile, then TextView text ⟳ or Yenile. It returns on the first match.
        if (Intrinsics.areEqual(view.getTag(), "yenileDugmesi")) {
            return true;
        }
        if (Intrinsics.areEqual(view.getContentDescription(), "Yenile")) {
            return true;
        }
        if (view instanceof TextView) {
            Collection labels = SetUtils.setOf(new String[]{"\u27f3", "Yenile"});
            CharSequence text = ((TextView) view).getText();
            if (labels.contains(text != null ? text.toString() : null)) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            // Recursion visits every descendant, so its depth equals the depth of the view
            // hierarchy.
            for (int i = 0; i < childCount; i++) {
                if (containsRefreshButton(group.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static void triggerRefresh(Activity activity) {
        ActivityAction refresh = new ActivityAction(activity, (byte) 1);

        // Aynı anda tek yenileme; ardışık çağrılar arasında en az 1,5 sn.
        if (!refreshing && SystemClock.elapsedRealtime() - lastRefreshTime >= 1500L) {
            // The flag is set before the asynchronous work starts, so a second call during the
            // refresh is rejected.
            refreshing = true;
            AppUpdateChecker.checkForUpdate(activity, true);
            Context applicationContext = activity.getApplicationContext();
            TaskSource pendingResult = new TaskSource();
            RemoteQueryClient.ioExecutor.execute(new TaskDispatchRunnable(pendingResult, (byte) 0));
            // The listener receives the application context, the activity and the refresh action
            // built above, and waits on the same TaskSource that the IO runnable was given.
            pendingResult.task.addOnCompleteListener(new CallbackDispatcher(applicationContext, activity, refresh));
        }
    }
}
