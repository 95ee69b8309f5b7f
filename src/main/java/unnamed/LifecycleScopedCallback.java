/*
 * Passes an owner and a ValueObserver unchanged to the ObserverEntry constructor.
 */
package unnamed;

public final class LifecycleScopedCallback extends ObserverEntry {
    public LifecycleScopedCallback(androidx.lifecycle.b owner, ValueObserver observer) {
        super(owner, observer);
    }
}
