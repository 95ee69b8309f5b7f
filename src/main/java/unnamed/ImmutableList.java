/*
 * Provides a read-only random-access List whose subclasses supply only size() and get(i). Every
 * mutating method throws UnsupportedOperationException. Equality, hashing, searching, iteration
 * and sub-lists are all built from those two methods.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Every empty list returns this one shared iterator, which is built over EmptyImmutableList at
     * position 0.
     */
    public static final ListItr EMPTY_ITERATOR = new ListItr(EmptyImmutableList.INSTANCE, 0);

    public ImmutableList(byte kind) {
        super(kind);
    }

    @Override
    public final void add(int location, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object target) {
        // Delegates to indexOf, so contains(null) is always false.
        return indexOf(target) >= 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof List) {
                List list = (List) other;
                int size = size();
                if (size == list.size()) {
                    // Random-access lists are compared index by index; any other list is walked in
                    // step with this one, and the final check rejects a list that has elements
                    // left over.
                    if (list instanceof RandomAccess) {
                        for (int i = 0; i < size; i++) {
                            Object element = get(i);
                            Object otherElement = list.get(i);
                            if (element != otherElement && (element == null || !element.equals(otherElement))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    ListItr iterator = listIterator(0);
                    Iterator otherIterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (!otherIterator.hasNext()) {
                            return false;
                        }
                        Object element = iterator.next();
                        Object otherElement = otherIterator.next();
                        if (element != otherElement && (element == null || !element.equals(otherElement))) {
                            return false;
                        }
                    }
                    return !otherIterator.hasNext();
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Uses the List hash rule; for example, [1, 2] gives 1*31+1 = 32, then 32*31+2 = 994.
            hash = hash * 31 + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public int copyToArray(Object[] destination) {
        int size = size();
        for (int i = 0; i < size; i++) {
            destination[i] = get(i);
        }
        return size;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null is never searched for, and the loop tests two positions per pass, returning the
        // first match.
        if (obj == null) {
            return -1;
        }
        int size = size();
        int i = 0;
        while (true) {
            if (i >= size) {
                return -1;
            }
            if (obj.equals(get(i))) {
                return i;
            }
            int i2 = i + 1;
            if (i2 >= size()) {
                return -1;
            }
            if (obj.equals(get(i2))) {
                return i2;
            }
            i += 2;
        }
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the last index down, so the highest matching position is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // After the range check, the full range returns this list and an empty range returns the
        // shared empty list; otherwise, for example, subList(1, 4) on five elements gives a view
        // starting at 1 with length 3.
        QueueHelpers.checkRangeIndexes(fromIndex, toIndex, size());
        int i = toIndex - fromIndex;
        if (i == size()) {
            return this;
        }
        if (i == 0) {
            return EmptyImmutableList.INSTANCE;
        }
        return new ImmutableSubList(this, fromIndex, i);
    }

    @Override
    public final ListItr listIterator(int index) {
        int size = size();
        // An index equal to size is allowed and places the iterator after the last element.
        if (index < 0 || index > size) {
            AppHelpers.throwInvalidIndex(QueueHelpers.describeIndexError(index, size, "index"));
            return null;
        }
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ListItr(this, index);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
