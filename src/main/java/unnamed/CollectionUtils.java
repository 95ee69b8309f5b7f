/*
 * Static list helpers that never change their inputs and return new lists, except wrap, which may
 * return the given list itself. Paths are built by joining lists with plus and addElement, while
 * the readers give exceptions or null on an empty input, as each one states.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Kotlin's collection functions as the converted code calls them: joining lists (database paths
 * are built with plus), reading, copying, sorting and printing them.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** A new list with the elements of first followed by those of second. */
    public static <T> ArrayList<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        // Sized from first and then extended, so neither input is changed.
        ArrayList<T> result = new ArrayList<>(first);
        for (T element : second) {
            result.add(element);
        }
        return result;
    }

    /** A new list with the elements of list followed by element. */
    public static <T> ArrayList<T> addElement(Collection<? extends T> list, T element) {
        ArrayList<T> result = new ArrayList<>(list);
        result.add(element);
        return result;
    }

    /** A new list without the first occurrence of element. */
    public static <T> List<T> removeElement(Object element, Iterable<T> list) {
        ArrayList<T> result = new ArrayList<>();
        boolean removed = false;
        for (T item : list) {
            // Only the first match is skipped: removing 2 from [1, 2, 3, 2] gives [1, 3, 2]; with
            // no match, the result is a full copy.
            if (!removed && Intrinsics.areEqual(item, element)) {
                removed = true;
            } else {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The elements as text between separators. transform, when given, turns each element into its
     * text; mask is the defaults mask of the call (bit 32: no transform), kept as the callers pass it.
     */
    public static String joinToString(Iterable<?> elements, CharSequence separator, ResultCallback3 transform, int mask) {
        // Bit 32 discards any transform passed in.
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (Object element : elements) {
            // The separator goes before every element but the first, so [a, b] with ", " gives "a,
            // b" and an empty input gives "".
            if (++count > 1) {
                builder.append(separator);
            }
            Object text = transform != null ? transform.invoke(element) : element;
            if (text == null || text instanceof CharSequence) {
                // A null element appends the text "null".
                builder.append((CharSequence) text);
            } else if (text instanceof Character) {
                // A Character is appended as its char; other values use their toString.
                builder.append(((Character) text).charValue());
            } else {
                builder.append(text);
            }
        }
        return builder.toString();
    }

    public static <T> List<T> toList(Iterable<? extends T> elements) {
        // Always a new list, even when the input is already one, so callers may change it freely.
        ArrayList<T> result = new ArrayList<>();
        for (T element : elements) {
            result.add(element);
        }
        return result;
    }

    /** The distinct elements in their first order. */
    public static <T> Set<T> toSet(Iterable<? extends T> elements) {
        // LinkedHashSet drops later duplicates by equals and keeps the order of first appearance:
        // [b, a, b] gives [b, a].
        LinkedHashSet<T> result = new LinkedHashSet<>();
        for (T element : elements) {
            result.add(element);
        }
        return result;
    }

    /** A sorted copy in natural order; the input is left as it is. */
    public static List sorted(Iterable elements) {
        List result = toList(elements);
        // The elements must be mutually Comparable and non-null, or sort throws.
        Collections.sort(result);
        return result;
    }

    /** A sorted copy in the comparator's order (stable); the input is left as it is. */
    public static <T> List<T> sortedWith(Iterable<? extends T> elements, Comparator<? super T> comparator) {
        List<T> result = toList(elements);
        // Collections.sort is stable, so equal elements keep their input order.
        Collections.sort(result, comparator);
        return result;
    }

    public static <T> T first(Iterable<T> elements) {
        Iterator<T> iterator = elements.iterator();
        // An empty input throws rather than returning null.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static <T> T firstOrNull(Iterable<T> elements) {
        Iterator<T> iterator = elements.iterator();
        // A null first element and an empty input both give null.
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <T> T last(Iterable<T> elements) {
        Iterator<T> iterator = elements.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        T last = iterator.next();
        // Walks the whole iterable, so the cost grows with its length.
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }

    /** The element at index, or null when the index is outside the list. */
    public static <T> T getOrNull(int index, List<T> list) {
        // Index 3 of a three-element list, or any negative index, gives null instead of throwing.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The first count elements. */
    public static <T> List<T> take(Iterable<T> elements, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList<T> result = new ArrayList<>();
        for (T element : elements) {
            // Checked before each add, so take([a, b, c], 2) gives [a, b], a larger count copies
            // everything, and 0 gives an empty list.
            if (result.size() == count) {
                break;
            }
            result.add(element);
        }
        return result;
    }

    /** All but the first count elements. */
    public static <T> List<T> drop(Iterable<T> elements, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList<T> result = new ArrayList<>();
        int index = 0;
        for (T element : elements) {
            // drop([a, b, c], 1) gives [b, c]; a count at or above the size gives an empty list.
            if (index++ >= count) {
                result.add(element);
            }
        }
        return result;
    }

    /** The position of the first element equal to element, or -1. */
    public static int indexOf(Iterable<?> elements, Object element) {
        int index = 0;
        for (Object item : elements) {
            // Compared with Intrinsics.areEqual, so the first match wins.
            if (Intrinsics.areEqual(item, element)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * A database value as a list: a list stays as it is, a map gives its values (the children in
     * order), null gives the empty list and any other value a list of that one value.
     */
    public static List wrap(Object value) {
        if (value == null) {
            // A shared empty list, so callers must not add to it.
            return EmptyLists.EMPTY;
        }
        if (value instanceof List) {
            // The same list object is returned, not a copy, so changes reach the caller's value.
            return (List) value;
        }
        if (value instanceof Map) {
            // The values are copied in the map's iteration order.
            return new ArrayList(((Map) value).values());
        }
        // Collections.singletonList cannot be changed.
        return Collections.singletonList(value);
    }
}
