/*
 * Base of an immutable sorted NavigableSet. Every mutating or polling method throws
 * UnsupportedOperationException. Range views cast this to RegularSortedSet and turn element bounds
 * into indexes with lowerBound and upperBound, then slice with range. Any instance that is not a
 * RegularSortedSet therefore fails with ClassCastException. The descending view is built lazily
 * and cached, and it links back to this set.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.NavigableSet;
import java.util.SortedSet;

public abstract class ImmutableSortedSetBase extends Config implements NavigableSet, Iterable {
    /**
     * Marked transient, like the descending view, so neither field is serialized with the set.
     */
    public final transient Comparator valueComparator;
    /**
     * Filled by descendingSet on both the set and its reverse, so each side points at the other.
     */
    public transient ImmutableSortedSetBase descendingView;

    public ImmutableSortedSetBase(Comparator comparator) {
        this.valueComparator = comparator;
    }

    /**
     * Natural order reuses the shared empty set; any other comparator gets a new empty set that
     * keeps that comparator.
     */
    public static RegularSortedSet emptySet(Comparator comparator) {
        return NaturalOrder.NATURAL == comparator ? RegularSortedSet.EMPTY : new RegularSortedSet(ArrayBackedList.EMPTY, comparator);
    }

    public final void addFirst(Object e) {
        throw new UnsupportedOperationException();
    }

    public final void addLast(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Comparator comparator() {
        return valueComparator;
    }

    public final Object getFirst() {
        return first();
    }

    public final Object getLast() {
        return last();
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        // Calling getClass rejects a null bound with NullPointerException before any index search;
        // the other range methods do the same.
        toElement.getClass();
        // Passes false, so this behaves exactly like headSet(toElement, false).
        return ((RegularSortedSet) this).range(0, ((RegularSortedSet) this).upperBound(toElement, false));
    }

    @Override
    public final ImmutableSortedSetBase descendingSet() {
        ImmutableSortedSetBase descendingView = this.descendingView;
        if (descendingView == null) {
            RegularSortedSet regularSortedSet = (RegularSortedSet) this;
            Comparator reverseOrder = Collections.reverseOrder(regularSortedSet.valueComparator);
            // An empty set gets an empty set with the reversed comparator, so the view still
            // orders correctly.
            if (regularSortedSet.isEmpty()) {
                descendingView = ImmutableSortedSetBase.emptySet(reverseOrder);
            } else {
                descendingView = new RegularSortedSet(regularSortedSet.elements.reverse(), reverseOrder);
            }
            // Linking both directions means descendingSet().descendingSet() returns this set
            // without building anything.
            this.descendingView = descendingView;
            descendingView.descendingView = this;
        }
        return descendingView;
    }

    @Override
    public final RegularSortedSet subSet(Object fromElement, boolean arg1, Object toElement, boolean arg3) {
        fromElement.getClass();
        toElement.getClass();
        // A lower bound above the upper bound, as judged by this set's comparator, throws
        // IllegalArgumentException instead of returning an empty set.
        if (valueComparator.compare(fromElement, toElement) > 0) {
            throw new IllegalArgumentException();
        }
        RegularSortedSet regularSortedSet = (RegularSortedSet) this;
        // The tail is cut first, so the upper bound on the next line is an index within the tail,
        // not the whole set.
        RegularSortedSet tail = regularSortedSet.range(regularSortedSet.lowerBound(fromElement, arg1), regularSortedSet.elements.size());
        return tail.range(0, tail.upperBound(toElement, arg3));
    }

    @Override
    public final Object pollFirst() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object pollLast() {
        throw new UnsupportedOperationException();
    }

    public final Object removeFirst() {
        throw new UnsupportedOperationException();
    }

    public final Object removeLast() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        // Lower bound inclusive and upper bound exclusive, the SortedSet convention.
        return subSet(fromElement, true, toElement, false);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        fromElement.getClass();
        RegularSortedSet regularSortedSet = (RegularSortedSet) this;
        // Lower bound inclusive, matching tailSet(fromElement, true).
        return regularSortedSet.range(regularSortedSet.lowerBound(fromElement, true), regularSortedSet.elements.size());
    }

    @Override
    public final NavigableSet headSet(Object toElement, boolean arg1) {
        toElement.getClass();
        return ((RegularSortedSet) this).range(0, ((RegularSortedSet) this).upperBound(toElement, arg1));
    }

    @Override
    public final NavigableSet tailSet(Object fromElement, boolean arg1) {
        fromElement.getClass();
        RegularSortedSet regularSortedSet = (RegularSortedSet) this;
        return regularSortedSet.range(regularSortedSet.lowerBound(fromElement, arg1), regularSortedSet.elements.size());
    }

    @Override
    public abstract Object first();
    @Override
    public abstract Object last();
}
