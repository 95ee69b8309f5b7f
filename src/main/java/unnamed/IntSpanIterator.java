/*
 * Steps from first by step until it returns the snapped last element, which it detects by
 * equality, so last must be reachable from first, as IntRange2 ensures.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the numbers of an IntRange2. hasMore tells whether another number follows; nextInt gives
 * it without boxing.
 */
public final class IntSpanIterator implements Iterator<Integer> {
    public final int step;

    public final int finalElement;

    public boolean hasMore;

    public int next;

    public IntSpanIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasMore = step > 0 ? first <= last : first >= last;
        // For an empty range, next is parked at last with hasMore false, so the first nextInt
        // throws.
        this.next = hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        return Integer.valueOf(nextInt());
    }

    public int nextInt() {
        int value = next;
        // Equality, not comparison, ends the walk, so adding step never runs past last: 1 to 7 in
        // steps of 3 yields 1, 4, 7.
        if (value == finalElement) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
