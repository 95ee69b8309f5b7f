/*
 * Static helpers: equality that tolerates null, and the exception thrown when a late-set field is
 * read unset.
 */
package unnamed;

/**
 * The null and equality checks that the converted code calls in place of Kotlin's own.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise first's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Thrown when a field that is set late (in onCreate and the like) is read before it was set.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
