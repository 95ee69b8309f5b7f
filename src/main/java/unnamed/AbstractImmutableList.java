/*
 * A read-only, random-access List base. Subclasses supply size() and get(), and search, equality,
 * hashing, copying and iteration are all built on those two calls. Every mutator throws
 * UnsupportedOperationException. Iterators are ListIteratorImpl objects over this list, and all
 * empty lists share one iterator. subList returns this list, the shared empty list or a
 * SubImmutableList view, depending on the length asked for.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractImmutableList extends BaseImmutableCollection implements List, RandomAccess {
    /**
     * listIterator hands out this shared iterator for any empty list, so empty lists never
     * allocate one.
     */
    public static final ListIteratorImpl EMPTY_ITERATOR = new ListIteratorImpl(EmptyImmutableList.EMPTY, 0);

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // If the other list is RandomAccess, elements are compared by index; otherwise both lists
        // are walked with iterators. Sizes already match here, so the index loop needs no bounds
        // check on the other list.
        boolean isRandomAccess = list instanceof RandomAccess;
        // From here on, size is reused as the loop index and counts up from 0.
        size = 0;
        if (isRandomAccess) {
            while (size < size()) {
                Object obj2 = get(size);
                Object obj3 = list.get(size);
                // Two elements match when they are the same reference, or when the left one is
                // non-null and equals the right one. A null on the left matches only a null on the
                // right.
                if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
                    return false;
                }
                size++;
            }
            return true;
        }
        ListIteratorImpl itr = listIterator(0);
        Iterator iterator2 = list.iterator();
        while (true) {
            // The sizes are equal, so both iterators normally run out together. These hasNext
            // checks still settle the result if they do not.
            if (!itr.hasNext()) {
                return !iterator2.hasNext();
            }
            if (!iterator2.hasNext()) {
                return false;
            }
            Object next = itr.next();
            Object next2 = iterator2.next();
            if (next != next2 && (next == null || !next.equals(next2))) {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the List.hashCode formula: start at 1 and fold in each element as 31*h + element
        // hash. For example, element hashes 2 and 3 give (31*1+2)*31+3 = 1026.
        int hashCode = 1;
        for (int i = 0; i < size(); i++) {
            hashCode = ((hashCode * 31) + get(i).hashCode());
        }
        return hashCode;
    }

    @Override
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument is never found: indexOf returns -1 and contains returns false without
        // scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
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
        int size = size();
        // Scans from the last index downward, so the highest matching index is returned. Returns
        // -1 once the index drops below zero.
        while (true) {
            size--;
            if (size < 0) {
                return -1;
            }
            if (obj.equals(get(size))) {
                return size;
            }
        }
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public AbstractImmutableList subList(int i, int i2) {
        // On a five-element list, subList(1, 4) has length 3 and gives a SubImmutableList starting
        // at 1. subList(0, 5) returns this list itself, and subList(2, 2) returns the shared empty
        // list.
        SetUtils.checkRange(i, i2, size());
        int size = i2 - i;
        if (size == size()) {
            return this;
        }
        if (size == 0) {
            return EmptyImmutableList.EMPTY;
        }
        return new SubImmutableList(this, i, size);
    }

    @Override
    public final ListIteratorImpl listIterator(int i) {
        int size = size();
        // An index equal to size is allowed and puts the cursor after the last element. Anything
        // outside 0..size goes to fail, and null is returned only if fail returns.
        if (i < 0 || i > size) {
            DeviceSurfaceManagerProvider.fail(SetUtils.formatIndexMessage(i, size, "index"));
            return null;
        }
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ListIteratorImpl(this, i);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    public AbstractImmutableList(byte b) {
        super(b);
    }
}
