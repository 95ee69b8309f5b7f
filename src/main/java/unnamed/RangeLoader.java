/*
 * Loads delivered packages for a chosen date range of the history screen. invoke, on the screen's
 * side, asks GecmisActivity.loadRange to start over with the stored range. run, on a background
 * thread, queries the database, builds the range title and then hands the count, the rows and a
 * row time format to DaySummaryUiTask on the UI thread. The instance is immutable, so the same
 * range can be rerun after a filter change.
 */
package unnamed;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.GecmisActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * A date range of the history screen. As the screen's loader (Task) it runs the same range again
 * (after a filter change); as the background load (Runnable) it reads the deliveries between start
 * and end (inclusive). Months are 0-based, as DatePickerDialog gives them. The rows go to the main
 * list under a "dd.MM.yyyy - dd.MM.yyyy" title.
 */
public final class RangeLoader implements Task, Runnable {
    public final GecmisActivity activity;
    /**
     * Start and end bound the database query; the year, month and day fields are used only for the
     * title.
     */
    public final long start;
    public final long end;
    public final int startYear;
    public final int startMonth;
    public final int startDay;
    public final int endYear;
    public final int endMonth;
    public final int endDay;

    public RangeLoader(GecmisActivity activity, long start, long end, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        this.activity = activity;
        this.start = start;
        this.end = end;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    @Override
    public final Object invoke() {
        this.activity.loadRange(this.start, this.end, this.startYear, this.startMonth, this.startDay, this.endYear, this.endMonth, this.endDay);
        // Returns FontComponentRegistrar.unitFactory as the Task's result. Nothing reads a value
        // from this call.
        return FontComponentRegistrar.unitFactory;
    }

    @Override
    public final void run() {
        GecmisActivity activity = this.activity;
        // Opening the database and querying it are blocking calls, which is why they happen here
        // in run and not on the UI thread.
        AppDatabase database = AppDatabase.autoMigrationSpec.getDatabase(activity.getApplicationContext());
        Pair2 result = activity.queryDelivered(database, this.start, this.end);
        // Locale.ROOT keeps the digits ASCII. The month gets + 1 because the month fields are
        // 0-based, so startDay 5 with startMonth 0 prints as 05.01.
        String title = String.format(Locale.ROOT, "%02d.%02d.%04d - %02d.%02d.%04d", this.startDay, this.startMonth + 1, this.startYear, this.endDay, this.endMonth + 1, this.endYear);
        SimpleDateFormat format = new SimpleDateFormat("dd.MM HH:mm", new Locale("tr"));
        // The views can only be updated on the UI thread, so the result is posted there.
        // result.first is the delivered count and result.second is the row list.
        activity.runOnUiThread(new DaySummaryUiTask(activity, ((Number) result.first).intValue(), (List) result.second, format, title));
    }
}
