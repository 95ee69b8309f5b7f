/*
 * Carries a callback and a value captured earlier, so the callback can run later with that value
 * on whichever thread runs this Runnable.
 */
package unnamed;

/** Posted to the main thread: hands the value to the callback (kind 1: the fuel receipt result). */
public final class CallbackRunnable2 implements Runnable {
    public final byte kind;
    public final ResultCallback3 callback;
    public final Object value;

    public CallbackRunnable2(ResultCallback3 callback, Object value, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        // The kind is never read here; every kind delivers the stored value unchanged.
        this.callback.invoke(this.value);
    }
}
