/*
 * Holds a listener through a WeakReference so that holding it here does not keep it alive. It also
 * holds a mutable count, set by the constructor, and a detached flag that starts false.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakListenerRef {
    public final WeakReference ref;
    public int count;
    public boolean detached;

    public WeakListenerRef(int i, ListenerTarget listener) {
        ref = new WeakReference(listener);
        count = i;
    }
}
