/*
 * A single public int counter, starting at 0, that callbacks share by reference.
 */
package unnamed;

/**
 * Mutable int shared between callbacks (Kotlin Ref.IntRef); used as a countdown of pending reads.
 */
public final class Holder {
    public int count;
}
