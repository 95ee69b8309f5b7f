/*
 * Stores an arithmetic progression whose last is snapped to the final element actually reached
 * from first, and walks it with an IntSpanIterator. All empty ranges compare equal.
 */
package unnamed;

import java.util.Iterator;

/**
 * A range of whole numbers from first to last (inclusive) in steps of step (Kotlin's IntRange and
 * IntProgression). Empty when first is past last in the direction of the step.
 */
public final class IntRange2 implements Iterable<Integer> {
    public final int first;

    public final int last;

    public final int step;

    public IntRange2(int first, int last, int step) {
        // A zero step would never reach last.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        // last moves back to the last value reachable from first: 1 to 9 in steps of 3 gives
        // floorMod(0 - 1, 3) = 2, so last is 7 (1, 4, 7). An empty range keeps last as given.
        this.last = step > 0 ? (first >= last ? last : last - floorMod(floorMod(last, step) - floorMod(first, step), step))
                : (first <= last ? last : last + floorMod(floorMod(first, -step) - floorMod(last, -step), -step));
        this.step = step;
    }

    private static int floorMod(int a, int b) {
        // Java's % keeps the dividend's sign, so -1 % 3 is -1, adjusted here to 2.
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntSpanIterator(first, last, step);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRange2)) {
            return false;
        }
        IntRange2 range = (IntRange2) other;
        return isEmpty() && range.isEmpty() || first == range.first && last == range.last && step == range.step;
    }

    @Override
    public int hashCode() {
        // All empty ranges share the hash -1, which matches equals.
        return isEmpty() ? -1 : (first * 31 + last) * 31 + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
