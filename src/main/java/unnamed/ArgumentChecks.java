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

    /** Throws IllegalArgumentException with the message followed by the bad value. */
    public static void invalid(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** Throws NullPointerException with the message. */
    public static void failNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Throws IllegalStateException with the parts as one message. */
    public static void fail(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalStateException(message.toString());
    }
}
