/*
 * Receives the error of a failed write, logs it as a warning together with the target reference's
 * path, and returns the shared unit value.
 */
package unnamed;

import android.util.Log;

/** Kind 12: a write under the firm's event log (olayLog) failed; the failure is logged with the path. */
public final class DbWriteCallback implements ResultCallback3 {
    public final DatabaseRef ref;
    public final byte kind;

    public DbWriteCallback(DatabaseRef ref, byte kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        // The argument is cast to Throwable, so the caller must pass a Throwable or null.
        Log.w("OlayLog", "Olay kaydı yazılamadı: " + this.ref.getSource(), (Throwable) error);
        return FontComponentRegistrar.unitFactory;
    }
}
