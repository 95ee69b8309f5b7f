/*
 * A value holder whose fields are set once in the constructor; it has no logic of its own.
 */
package unnamed;

/** One day's shift from the local schedule: start and end (ms), its label "09:00-18:00", or a day off. */
public final class ShiftWindow {
    public final long start;
    public final long end;
    public final String label;
    public final boolean dayOff;

    public ShiftWindow(long start, long end, String label, boolean dayOff) {
        this.start = start;
        this.end = end;
        this.label = label;
        this.dayOff = dayOff;
    }
}
