/*
 * Adds to ObserverBase one insertion-ordered, duplicate-free set of listeners.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerRegistryBase extends ObserverBase {

    public final LinkedHashSet listeners = new LinkedHashSet();

}
