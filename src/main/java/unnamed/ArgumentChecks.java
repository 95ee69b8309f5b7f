/*
 * Two static helpers that always throw, letting a caller fail with a chosen exception type and
 * message in one call; neither returns normally.
 */
package unnamed;

/**
 * Throw helpers for bad arguments and missing values.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /** Throws IllegalArgumentException with the message. */
    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws NullPointerException with the message. */
    public static void failNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
