package unnamed;

/**
 * Search in the sorted key array of a sparse map.
 */
public final class ArrayHelpers {

    private ArrayHelpers() {
    }

    /**
     * The index of value among the first size entries of the sorted array, or, when it is absent,
     * the bitwise complement of the index where it would be inserted.
     */
    public static int binarySearch(int size, int value, int[] array) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }
}
