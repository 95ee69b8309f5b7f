/*
 * Supplies random ints through one shared generator chosen at class load time. The platform
 * generator is used below SDK version 34; otherwise the fallback generator is used, including when
 * the version is null. nextIntRange turns nextInt and nextBits into values in a half-open range.
 */
package unnamed;

public abstract class RandomBase {
    public static final RandomGenerator impl;
    public static final RandomSource Default = new RandomSource();

    static {
        RandomGenerator fallbackRandom;
        Integer version = SdkVersion.version;
        if (version != null && version.intValue() < 34) {
            fallbackRandom = new PlatformRandom();
        } else {
            fallbackRandom = new FallbackRandom();
        }
        impl = fallbackRandom;
    }

    public RandomBase(int i) {
    }

    public RandomBase() {
    }

    public int nextBits(int bitCount) {
        return impl.nextBits(bitCount);
    }

    public int nextInt() {
        return impl.nextInt();
    }

    public int nextIntRange(int from, int until) {
        int result;
        // An empty or reversed range, such as [5, 5), is rejected with its bounds in the message.
        if (until <= from) {
            Integer fromBoxed = Integer.valueOf(from);
            Integer untilBoxed = Integer.valueOf(until);
            String strConcat = "Random range is empty: [" + fromBoxed + ", " + untilBoxed + ").";
            throw new IllegalArgumentException(strConcat.toString());
        }
        int range = until - from;
        // range goes negative when until - from overflows int; Integer.MIN_VALUE is the one
        // negative value kept here, because (-range) & range equals range for it.
        if (range > 0 || range == Integer.MIN_VALUE) {
            // (-range) & range isolates the lowest set bit, which equals range only for a power of
            // two; range 8 gives 31 - 28 = 3 bits, values 0..7.
            if (((-range) & range) == range) {
                // Power of two: take the needed number of bits directly
                result = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                int bits;
                // bits is non-negative after the shift; the loop condition overflows below zero
                // only for draws in the last, incomplete block of size range, so those draws are
                // redrawn instead of biasing the low results.
                do {
                    bits = nextInt() >>> 1;
                    result = bits % range;
                } while ((range - 1) + (bits - result) < 0);
            }
            return from + result;
        }
        // Range overflowed int: sample until the value falls inside it
        do {
            result = nextInt();
        } while (from > result || result >= until);
        return result;
    }
}
