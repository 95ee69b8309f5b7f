/*
 * Evicts in access order only when the third constructor argument is true. After each put, once
 * the map holds 17 entries, the least recently used one is dropped, which leaves 16.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * DiskCache's memory layer: an access-ordered map that keeps the 16 entries used last.
 */
public final class LruMap extends LinkedHashMap {
    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > 16;
    }
}
