/*
 * Turns the success and failure of the join info request into one callback call with a Map or
 * null: a non-map success result and any exception both give null, and the exception is not passed
 * on.
 */
package unnamed;

import java.util.Map;

/**
 * Result of katilim_oncesi_bilgi for the callback: kind 3 (success) passes the Map (null for any
 * other reply), kind 4 (failure) passes null.
 */
public final class InfoCallback implements SuccessListener, ErrorCallback {
    public final byte kind;
    public final ResultCallback3 callback;

    public InfoCallback(ResultCallback3 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        this.callback.invoke(result instanceof Map ? result : null);
    }

    @Override
    public final void onFailure(Exception e) {
        this.callback.invoke(null);
    }
}
