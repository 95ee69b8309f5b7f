/*
 * Keeps, for each listener, the stop tasks of its live reads, so that one call can end all of
 * them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Which live reads each listener holds: register keeps the task that ends one, unregister ends
 * all of the listener's reads.
 */
public final class EventBus {
    /**
     * Used as the single shared registry.
     */
    public static final EventBus INSTANCE = new EventBus();
    public final HashMap registrations = new HashMap();

    public final void register(Object listener, Task stop) {
        synchronized (this.registrations) {
            // A listener's list is created on its first registration; the same listener may hold
            // many stops.
            List stops = (List) this.registrations.get(listener);
            if (stops == null) {
                stops = new ArrayList();
                this.registrations.put(listener, stops);
            }
            stops.add(stop);
        }
    }

    public final void unregister(Object listener) {
        List stops;
        synchronized (this.registrations) {
            // The entry is removed under the lock, so the same stops never run twice; a second
            // unregister finds nothing.
            stops = (List) this.registrations.remove(listener);
        }
        // The stops run after the lock is released, so other threads can register while they run.
        if (stops != null) {
            for (Object stop : stops) {
                ((Task) stop).invoke();
            }
        }
    }
}
