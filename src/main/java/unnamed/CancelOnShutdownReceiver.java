/*
 * Broadcast receiver that, on the first broadcast it gets, calls initializeComponents on every
 * AppInstance in AppInstance.instances while holding AppInstance.lock, then unregisters itself
 * from the context it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class CancelOnShutdownReceiver extends BroadcastReceiver {
    public final Context context;
    public static final AtomicReference pendingInstance = new AtomicReference();

    public CancelOnShutdownReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (AppInstance.lock) {
            for (AppInstance client : (Iterable<AppInstance>) (ValueCollection) AppInstance.instances.values()) {
                client.initializeComponents();
            }
        }
        // Unregistering goes through the stored context, not the parameter, so that context must
        // be the one the receiver was registered on; Android rejects unregistering from a
        // different one.
        this.context.unregisterReceiver(this);
    }
}
