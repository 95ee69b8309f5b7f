/*
 * Filters the fetched alert list and routes it to the right dialog, working on ImportantAlerts'
 * shared static state.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Completion of the important-alerts request (onemli_uyarilarim): alerts already marked read
 * here are dropped; those that dismissAction picks (package assignments) go to the sink's package
 * dialog first, and the rest to the alerts dialog.
 */
public final class ImportantAlertsCallback implements TaskCallback {
    @Override
    public final void onComplete(Task2 task) {
        // Cleared first, on every outcome, so a new request can be made even after a failure.
        ImportantAlerts.requestPending = false;
        if (!task.isSuccessful() || !(task.getResult() instanceof List)) {
            return;
        }
        Reference reference = ImportantAlerts.currentActivity;
        Activity activity = reference == null ? null : (Activity) reference.get();
        // Nothing is shown if the activity is gone or closing, or if an alert dialog is already
        // showing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || ImportantAlerts.showing) {
            return;
        }
        ArrayList alerts = new ArrayList();
        ArrayList special = new ArrayList();
        for (Object item : (List) task.getResult()) {
            if (!(item instanceof Map)) {
                continue;
            }
            Object id = ((Map) item).get("id");
            // Only numeric ids are matched, so an alert without a numeric id is always kept.
            if (id instanceof Number && ImportantAlerts.pendingAlerts.contains(((Number) id).longValue())) {
                continue;
            }
            // Special alerts also stay in this list, so the full list is passed on.
            alerts.add(item);
            if (ImportantAlerts.dismissAction != null && Boolean.TRUE.equals(ImportantAlerts.dismissAction.invoke(item))) {
                special.add(item);
            }
        }
        // Nothing is left to show after filtering.
        if (alerts.isEmpty()) {
            return;
        }
        // With no special alerts or no sink, all alerts go straight to the alerts dialog.
        if (special.isEmpty() || ImportantAlerts.sink == null) {
            ImportantAlerts.showAlerts(activity, alerts);
            return;
        }
        // Set before the sink is called, so another completion cannot open a second dialog; the
        // kind 6 ActionHandler receives both lists and the activity.
        ImportantAlerts.showing = true;
        ImportantAlerts.sink.invoke(activity, special, new ActionHandler(special, alerts, activity, (byte) 6));
    }
}
