/*
 * Static helpers for primitive and object arrays. They cover linear search by value, range copies
 * built on System.arraycopy, null filtering into a new list and reading the last element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public abstract class ArrayUtils extends CharCaseKt {
    /**
     * Scans from left to right and leaves i at the first match, or at -1 when there is none. For
     * example, array {4, 7} with element 7 stops at i = 1 and returns true.
     */
    public static boolean contains(int[] array, int element) {
        int length = array.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            } else if (element == array[i]) {
                break;
            } else {
                i++;
            }
        }
        return i >= 0;
    }

    /**
     * Copies endIndex - startIndex elements, with the end exclusive. System.arraycopy throws if
     * either range falls outside its array.
     */
    public static void copyBytes(byte[] input, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(input, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Unlike copyBytes, the destination offset comes first here and the two arrays come last.
     */
    public static void copyInts(int i, int startIndex, int endIndex, int[] inputArray, int[] outputArray) {
        System.arraycopy(inputArray, startIndex, outputArray, i, endIndex - startIndex);
    }

    public static void copyObjects(int i, int startIndex, int endIndex, Object[] inputArray, Object[] outputArray) {
        System.arraycopy(inputArray, startIndex, outputArray, i, endIndex - startIndex);
    }

    public static <T> ArrayList<T> nonNullList(T[] array) {
        ArrayList<T> arrayList = new ArrayList<>();
        for (T t : array) {
            if (t != null) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }

    public static <T> int indexOf(T[] arr, T element) {
        // A null element is matched by reference, because calling equals on it would throw.
        if (element == null) {
            int length = arr.length;
            for (int i = 0; i < length; i++) {
                if (arr[i] == null) {
                    return i;
                }
            }
            return -1;
        }
        int length = arr.length;
        for (int index = 0; index < length; index++) {
            if (element.equals(arr[index])) {
                return index;
            }
        }
        return -1;
    }

    public static int last(int[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[array.length - 1];
    }
}
