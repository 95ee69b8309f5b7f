/*
 * Keeps listeners keyed by event class, each class mapping a handler to the executor it runs on;
 * addListener files a handler under ChangeEvent while holding the dispatcher's own monitor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventDispatcher implements EventSubscriber, EventPublisher {
    public final HashMap listenersByType;
    public final Executor executor;
    public ArrayDeque queue;

    public EventDispatcher(Executor executor) {
        this.listenersByType = new HashMap();
        this.queue = new ArrayDeque();
        this.executor = executor;
    }

    public final void addListener(EventHandler listener) {
        Executor executor = this.executor;
        synchronized (this) {
            // A null executor fails here, after the monitor is taken but before either map is
            // touched.
            if (executor == null) throw new NullPointerException();

            // The per-type map is created on first registration; registering the same handler
            // again only overwrites its executor, so each handler appears once.
            if (!this.listenersByType.containsKey(ChangeEvent.class)) {
                this.listenersByType.put(ChangeEvent.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(ChangeEvent.class)).put(listener, executor);
        }
    }
}
