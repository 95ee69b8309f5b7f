/*
 * Runs a shared send at most once across every OneShotTask that holds the same AtomicBoolean.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotTask implements Task {
    public final AtomicBoolean started;
    public final List items;
    public final int index;

    public OneShotTask(AtomicBoolean atomicBoolean, List list, int i) {
        this.started = atomicBoolean;
        this.items = list;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // compareAndSet lets only the first invocation through. The send gets index + 1, so index
        // 3 sends from 4.
        if (this.started.compareAndSet(false, true)) {
            OrderSyncManager.sendPendingOrders(this.index + 1, this.items);
        }
        return FontComponentRegistrar.unitFactory;
    }
}
