/*
 * Counts activities returning to the started and resumed states on the shared
 * ProcessLifecycleTracker, running after each activity's own callback. The first resume sends
 * ON_RESUME if pauseSent is set, or otherwise cancels the pending pause runnable. The first start
 * sends ON_START only if stopSent is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PostLifecycleTracker extends EmptyActivityCallbacks {
    final ProcessLifecycleTracker tracker;

    public PostLifecycleTracker(ProcessLifecycleTracker tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = this.tracker;
        ProcessLifecycleTracker tracker2 = this.tracker;
        int i = tracker2.resumedCount + 1;
        tracker2.resumedCount = i;
        // Further resumes while one is already counted only change the counter.
        if (i == 1) {
            if (tracker.pauseSent) {
                tracker.registry.handleEvent(LifecycleEvent.ON_RESUME);
                tracker.pauseSent = false;
                return;
            }
            Handler handler = tracker.handler;
            handler.getClass();
            handler.removeCallbacks(tracker.delayedPauseRunnable);
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = this.tracker;
        ProcessLifecycleTracker tracker2 = this.tracker;
        int i = tracker2.startedCount + 1;
        tracker2.startedCount = i;
        if (i == 1 && tracker.stopSent) {
            tracker.registry.handleEvent(LifecycleEvent.ON_START);
            tracker.stopSent = false;
        }
    }
}
