/*
 * Counts activities leaving the paused and stopped states on the shared ProcessLifecycleTracker.
 * Before each activity is created, it registers a PostLifecycleTracker on that activity to count
 * the matching returns.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityTracker extends EmptyActivityCallbacks {
    final ProcessLifecycleTracker tracker;

    public ActivityTracker(ProcessLifecycleTracker tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // getClass() serves only as a null check on the argument.
        activity.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = this.tracker;
        ProcessLifecycleTracker tracker2 = this.tracker;
        int i = tracker2.resumedCount - 1;
        tracker2.resumedCount = i;
        // When the last resumed activity pauses, the pause is not reported at once; the runnable
        // is posted 700 ms later, so a quick resume can cancel it.
        if (i == 0) {
            Handler handler = tracker.handler;
            handler.getClass();
            handler.postDelayed(tracker.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        LifecycleCallbacksCompat.register(activity, new PostLifecycleTracker(this.tracker));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = this.tracker;
        ProcessLifecycleTracker tracker2 = this.tracker;
        int i = tracker2.startedCount - 1;
        tracker2.startedCount = i;
        // ON_STOP is dispatched only once pauseSent is already set.
        if (i == 0 && tracker.pauseSent) {
            tracker.registry.handleEvent(LifecycleEvent.ON_STOP);
            tracker.stopSent = true;
        }
    }
}
