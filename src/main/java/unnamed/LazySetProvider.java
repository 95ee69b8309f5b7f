/*
 * Provides a set that is built once, on first request, by collecting each value from a set of
 * providers.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements Provider2 {
    public volatile Set providers;
    public volatile Set set;

    @Override
    public final Object get() {
        if (this.set == null) {
            synchronized (this) {
                // This second check under the lock means concurrent first calls build the set only
                // once. Providers is cleared afterwards, so it must be non-null before the first
                // get.
                if (this.set == null) {
                    this.set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        for (Provider2 provider : (Set<Provider2>) this.providers) {
                            this.set.add(provider.get());
                        }
                        this.providers = null;
                    }
                }
            }
        }
        // Every call returns a read-only view of the same set.
        return Collections.unmodifiableSet(this.set);
    }
}
