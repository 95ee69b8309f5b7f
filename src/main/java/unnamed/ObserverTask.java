/*
 * Reads Logger3.networkAvailable when run, not when built, so the observer gets the state of that
 * moment, and returns whatever the callback returns.
 */
package unnamed;

/**
 * Hands the current server connection state to a connection observer (posted on the main thread
 * or run in the background; kind 1 at registration, 2 on a change).
 */
public final class ObserverTask implements Task {
    public final ResultCallback3 callback;
    public final byte kind;

    public ObserverTask(ResultCallback3 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return callback.invoke(Logger3.networkAvailable);
    }
}
