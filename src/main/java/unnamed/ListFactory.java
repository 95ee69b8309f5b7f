/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Kotlin's list builders: listOf, mutableListOf, and the index overflow error of counted loops.
 */
public final class ListFactory {

    private ListFactory() {
    }

    /** A read-only list of the given elements, in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // An empty call returns the shared EmptyLists.EMPTY; otherwise the result is backed by the
        // varargs array, so set writes through to it while add and remove throw.
        return elements.length == 0 ? (List<T>) EmptyLists.EMPTY : Arrays.asList(elements);
    }

    /** A new, changeable list of the given elements, in order. */
    @SafeVarargs
    public static <T> ArrayList<T> mutableListOf(T... elements) {
        // Copied into a new ArrayList, so the result can grow and shrink freely.
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** Thrown by an indexed loop whose index went past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        // Always throws, so a call to it never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }
}
