/*
 * Runs off the UI thread: it opens the app database, asks the activity for the packages delivered
 * between start and end, and posts a daily-panel DaySummaryUiTask to the UI thread with the count,
 * the list and an HH:mm formatter. The offset travels with the task so the UI side can compare it
 * with the activity's current dayOffset.
 */
package unnamed;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.GecmisActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Background load of one day of the daily panel. The rows are dropped when the panel has moved to
 * another day (dayOffset changed) before they arrive.
 */
public final class DayLoadRunnable implements Runnable {
    public final GecmisActivity activity;
    public final long start;
    public final long end;
    public final int offset;

    public DayLoadRunnable(GecmisActivity activity, long start, long end, int offset) {
        this.activity = activity;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    @Override
    public final void run() {
        GecmisActivity activity = this.activity;
        AppDatabase database = AppDatabase.autoMigrationSpec.getDatabase(activity.getApplicationContext());
        // result.first holds the count and result.second the package list; both are unpacked
        // below.
        Pair2 result = activity.queryDelivered(database, this.start, this.end);
        // A new formatter per run, because SimpleDateFormat is not thread-safe and this one is
        // used only by the posted task.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", new Locale("tr"));
        activity.runOnUiThread(new DaySummaryUiTask(activity, ((Number) result.first).intValue(), (List) result.second, format, this.offset));
    }
}
