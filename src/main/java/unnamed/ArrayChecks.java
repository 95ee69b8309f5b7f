package unnamed;

/**
 * Bounds check of an array copy.
 */
public final class ArrayChecks {

    private ArrayChecks() {
    }

    /** Throws IndexOutOfBoundsException when toIndex is past the array size. */
    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
