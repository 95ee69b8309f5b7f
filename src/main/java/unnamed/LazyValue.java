/*
 * Runs the initializer at most once, under a lock, and after that returns the stored result
 * without locking.
 */
package unnamed;

/**
 * A value made on first use by its initializer and kept from then on (Kotlin's lazy).
 */
public final class LazyValue {
    /**
     * A private sentinel, so that a null returned by the initializer still counts as computed.
     */
    private static final Object UNSET = new Object();

    private Task initializer;

    private volatile Object value = UNSET;

    public LazyValue(Task initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        // Fast path: one volatile read with no lock once the value is set.
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            // Checked again inside the lock, because another thread may have filled the value
            // while this one waited.
            if (value == UNSET) {
                // If the initializer throws, the value stays UNSET and the next call tries again.
                value = initializer.invoke();
                // Dropping the initializer lets it be collected; it is not needed again.
                initializer = null;
            }
            return value;
        }
    }
}
