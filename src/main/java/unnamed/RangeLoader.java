package unnamed;

import com.ixnolia.kurye.GecmisActivity;

/**
 * Loader of the history screen for a date range: runs the same range again (after a filter change).
 */
public final class RangeLoader implements Task {
    public final GecmisActivity activity;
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
        return FontComponentRegistrar.unitFactory;
    }
}
