/*
 * Exposes a backing map as a Set, with behaviour picked by mode. Mode 0 wraps an AnimatorList and
 * supplies only iteration and size. Its other operations fall back to AbstractSet, where add
 * throws UnsupportedOperationException. Mode 1 is an entry set over a ValueMap: add, remove and
 * contains turn Map.Entry objects into key lookups on the map, and clear empties the map itself.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {
    public final Map map;
    public final byte mode;

    public MapViewSet(Map map, byte b) {
        this.mode = b;
        this.map = map;
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean add(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // An entry already present with an equal value reports false and changes nothing;
                // the same key with a different value is overwritten through putEntry.
                if (contains(entry)) {
                    return false;
                }
                ((ValueMap) this.map).putEntry((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        switch (this.mode) {
            case 1:
                ((ValueMap) this.map).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = ((ValueMap) this.map).get(entry.getKey());
                Object value = entry.getValue();
                // Identity is checked first, so two nulls match; otherwise a null mapped value
                // never matches a non-null entry value.
                if (obj2 != value) {
                    return obj2 != null && obj2.equals(value);
                }
                return true;
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new MapEntryIterator((AnimatorList) this.map);
            default:
                return new FieldEntryIterator((ValueMap) this.map);
        }
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Removal happens only when both key and value match, so a stale entry leaves the
                // map untouched.
                if (!contains(entry)) {
                    return false;
                }
                ((ValueMap) this.map).remove(entry.getKey());
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        switch (this.mode) {
            case 0:
                return ((AnimatorList) this.map).size;
            default:
                return ((ValueMap) this.map).size();
        }
    }
}
