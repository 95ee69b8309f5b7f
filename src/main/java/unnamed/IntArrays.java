/*
 * Holds EMPTY, a single shared zero-length int array for reuse.
 */
package unnamed;

public abstract class IntArrays {
    public static final int[] EMPTY = {};
}
