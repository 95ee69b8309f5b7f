/*
 * Random numbers for the app: subclasses supply raw bits and whole ints, takeUpperBits cuts a
 * random int down to a bit count, and random(range) picks uniformly from an inclusive range
 * through RandomBase.Default without overflowing at the int limits.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * A source of random bits behind RandomBase (Kotlin's platform random), and the random pick of a
 * number from a range.
 */
public abstract class RandomGenerator {

    /** The lowest bitCount bits of a random int, as a non-negative number for bitCount below 32. */
    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    /** The upper bitCount bits of value, shifted down. */
    static int takeUpperBits(int value, int bitCount) {
        // Example: bitCount 8 returns value >>> 24, the top 8 bits. The mask is all ones for
        // bitCount 1..32 but zero for bitCount 0, where Java would otherwise shift by 32 mod 32 =
        // 0 and return value unchanged.
        return (value >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    /** A random number of the range, each equally likely; an empty range throws. */
    public static int random(IntRange2 range) {
        if (range.isEmpty()) {
            throw new NoSuchElementException("Cannot get random in empty range: " + range);
        }
        // nextIntRange excludes its upper bound, hence last + 1; that sum only fits while last is
        // below Integer.MAX_VALUE.
        if (range.last < Integer.MAX_VALUE) {
            return RandomBase.Default.nextIntRange(range.first, range.last + 1);
        }
        if (range.first > Integer.MIN_VALUE) {
            // For a range ending at MAX_VALUE, the pick is shifted down by one and back. Example:
            // [10, MAX_VALUE] picks from [9, MAX_VALUE) and adds 1.
            return RandomBase.Default.nextIntRange(range.first - 1, range.last) + 1;
        }
        // Only the full int range reaches this point, and there any int is a valid pick.
        return RandomBase.Default.nextInt();
    }
}
