package unnamed;

/**
 * Bounds check of a byte range.
 */
public final class RangeChecks {

    private RangeChecks() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless offset and count fit in size. */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
