/*
 * Holds one compile-time constant, read as a number of minutes.
 */
package unnamed;

/**
 * Timing of live reads: Subscription.start refreshes every interval minutes besides realtime
 * changes.
 */
public final class Config3 {
    public static final int interval = 10;
}
