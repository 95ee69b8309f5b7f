/*
 * One object is both the success and the failure listener of a call, so a single callback receives
 * whichever outcome arrives, shaped by the kind.
 */
package unnamed;

import java.util.Map;

/**
 * Hands a call's outcome to a one-argument callback: kind 1 (success) passes the reply when it is a
 * Map, else null; kind 2 (failure) passes null; kind 12 (success) passes the result as it is;
 * kind 15 (failure) passes the exception.
 */
public final class CallbackAdapter implements SuccessListener, ErrorCallback {
    public final byte kind;
    public final ResultCallback3 callback;

    public CallbackAdapter(ResultCallback3 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // Every kind but 12 passes on only a Map, so a List or String reply reaches the callback
        // as null.
        this.callback.invoke(this.kind == 12 ? result : result instanceof Map ? result : null);
    }

    @Override
    public final void onFailure(Exception error) {
        // Every kind but 15 reports a failure as null, the same value a non-Map reply gives.
        this.callback.invoke(this.kind == 15 ? error : null);
    }
}
