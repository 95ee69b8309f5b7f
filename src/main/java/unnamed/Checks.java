/*
 * Two static checks: one throws on a false condition; the other decides a day's membership from
 * nullness alone.
 */
package unnamed;

/**
 * State checks.
 */
public final class Checks {

    private Checks() {
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Whether a day (yyyy-MM-dd) falls in the program when no temporary program limits it: every
     * dated day does.
     */
    public static boolean isIncluded(String day) {
        // Any non-null string counts, whatever its format; only null is excluded.
        return day != null;
    }
}
