/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Kotlin's map builders: a map from key/value pairs, keeping their order, and the start capacity
 * of a hash map for a given number of entries.
 */
public final class ListUtils2 {

    private ListUtils2() {
    }

    /** A new map of the pairs in order; a later pair replaces an earlier one with the same key. */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> mapOf(Pair2<? extends K, ? extends V>... pairs) {
        // Presized from the pair count, so building the map never rehashes.
        LinkedHashMap<K, V> map = new LinkedHashMap<>(mapCapacity(pairs.length));
        for (Pair2<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** A capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            // A negative size is passed through unchanged, and a LinkedHashMap built with it
            // throws IllegalArgumentException.
            return expectedSize;
        }
        if (expectedSize < 3) {
            // Sizes 0 to 2 just add one, for example 2 gives 3.
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // Divides by the default load factor: 12 gives 12 / 0.75 + 1 = 17.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        // From 2^30 upward the division could exceed the int range, so the largest int is used
        // instead.
        return Integer.MAX_VALUE;
    }
}
