/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import java.util.Collection;

/**
 * Kotlin's list sizing and bulk-add helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** The size of a collection, or 10 for any other iterable: the start capacity of a copy. */
    public static int sizeOrDefault(Iterable<?> elements) {
        // For example, an ArrayList of 3 gives 3, while a plain Iterable, whose size is unknown
        // without walking it, gives 10.
        return elements instanceof Collection ? ((Collection<?>) elements).size() : 10;
    }

    /** Adds every element of elements to target; true when target changed. */
    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> elements) {
        if (elements instanceof Collection) {
            // A Collection is passed straight to the target's own addAll, which may handle the
            // whole batch at once.
            return target.addAll((Collection<? extends T>) elements);
        }
        boolean changed = false;
        for (T element : elements) {
            // For a Set target, duplicates make add return false, so the result is true only when
            // something new was added.
            if (target.add(element)) {
                changed = true;
            }
        }
        return changed;
    }
}
