/*
 * Holds two HashSets, for added and removed keys, which start empty, beside the KeySource given at
 * construction.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {
    public final HashSet addedKeys = new HashSet<>();
    public final HashSet removedKeys = new HashSet<>();
    public final KeySource source;

    public ListenerRegistry(KeySource source) {
        this.source = source;
    }
}
