/*
 * Lazily obtains a value from a delegate provider once and caches it, using double-checked locking
 * over volatile fields. wrap builds instances with the sentinel preset. get reads the cache
 * without a lock and synchronizes only while the sentinel is still present.
 */
package unnamed;

public final class DoubleCheckProvider implements ThreadFactoryProvider {
    /**
     * Sentinel meaning "not computed yet"; compared by identity only.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ThreadFactoryProvider delegate;
    public volatile Object instance;

    public DoubleCheckProvider() {
    }

    public static ThreadFactoryProvider wrap(ThreadFactoryProvider threadFactoryProvider) {
        // Already-wrapped providers are returned as is, so wrapping twice adds no extra layer.
        if (threadFactoryProvider instanceof DoubleCheckProvider) {
            return threadFactoryProvider;
        }
        DoubleCheckProvider provider = new DoubleCheckProvider();
        // The sentinel must be set here, because get computes only when it sees UNINITIALIZED.
        provider.instance = UNINITIALIZED;
        provider.delegate = threadFactoryProvider;
        return provider;
    }

    @Override
    public final Object get() {
        Object object = this.instance;
        Object instance = object;

        if (object == UNINITIALIZED) {
            synchronized (this) {
                instance = this.instance;
                if (instance == UNINITIALIZED) {
                    instance = this.delegate.get();
                    Object previous = this.instance;
                    // If delegate.get re-entered this provider on the same thread and stored a
                    // value, a differing result is rejected and an identical one is accepted.
                    if (previous != UNINITIALIZED && previous != instance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previous + " & " + instance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = instance;
                    // Once a real value is cached the delegate is not needed, and dropping it lets
                    // it be collected.
                    this.delegate = null;
                }
            }
        }

        return instance;
    }
}
