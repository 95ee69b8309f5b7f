/*
 * Static helpers over guarded-call outcomes: the throwable of a Failure, and null-aware equality
 * delegated to Intrinsics.
 */
package unnamed;

/** Helpers for the outcome of a guarded call (Kotlin's Result): a value, or a Failure. */
public abstract class ResultUtils {
    /** The failure's throwable, or null when the outcome is a value. */
    public static Throwable exceptionOrNull(Object result) {
        // Any value that is not a Failure, null included, counts as success and gives null.
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    /**
     * Null-aware: two nulls are equal, and a null never equals a non-null value.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
