/*
 * Static helpers for hashing, tree paths and messages; the four three-level path methods all call
 * childPath and give the same reference.
 */
package unnamed;

/**
 * Merged static helpers.
 */
public final class CommonHelper {
    private CommonHelper() {
    }

    /** One step of a data class's hash: (hash + value's hash) times the multiplier. */
    public static int hashAppend(int hash, int multiplier, Object value) {
        // value must be non-null; overflow wraps silently. Example: hashAppend(0, 31, "a") is (0 +
        // 97) × 31 = 3007.
        return (hash + value.hashCode()) * multiplier;
    }

    /** The tree reference three levels below ref: ref/a/b/c. */
    public static DatabaseRef childPath(DatabaseRef ref, String a, String b, String c) {
        // Each child call builds on the one before, so ref "firmalar" with a, b, c gives
        // firmalar/a/b/c.
        return ref.child(a).child(b).child(c);
    }

    public static DatabaseRef queryPath(DatabaseRef ref, String a, String b, String c) {
        return childPath(ref, a, b, c);
    }

    public static DatabaseRef buildRef(DatabaseRef ref, String a, String b, String c) {
        return childPath(ref, a, b, c);
    }

    public static DatabaseRef readPath(DatabaseRef ref, String a, String b, String c) {
        return childPath(ref, a, b, c);
    }

    public static DatabaseRef child3(DatabaseRef ref, String a, String b, String c) {
        return childPath(ref, a, b, c);
    }

    /** prefix + count + suffix, e.g. "Bu işletmenin 2 geciken haftalık ödemesi var." */
    public static String messageWithCount(int count, String prefix, String suffix) {
        // The count is joined with no added spaces, so prefix and suffix must carry their own.
        return prefix + count + suffix;
    }
}
