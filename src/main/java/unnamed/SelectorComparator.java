/*
 * Every selector must return values that are Comparable with each other, or null; the result is
 * negative, zero or positive as Comparator requires.
 */
package unnamed;

import java.util.Comparator;

/** Kotlin's compareBy(selectors...): orders by the first selector's value, ties by the next (nulls first). */
public final class SelectorComparator implements Comparator {
    public final ResultCallback3[] selectors;
    public final byte kind;

    public SelectorComparator(ResultCallback3[] selectors, byte kind) {
        this.selectors = selectors;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        for (ResultCallback3 selector : selectors) {
            Comparable first = (Comparable) selector.invoke(a);
            Comparable second = (Comparable) selector.invoke(b);
            // The same reference, including two nulls, counts as equal, and a null sorts before
            // any value. Example with selectors (name, age): ("A", 3) against ("A", 5) ties on
            // name, then returns a negative result from age.
            int result = first == second ? 0 : first == null ? -1 : second == null ? 1 : first.compareTo(second);
            if (result != 0) {
                return result;
            }
        }
        // With no selectors, or ties on all of them, the items compare equal, and a stable sort
        // keeps their order.
        return 0;
    }
}
