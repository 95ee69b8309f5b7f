/*
 * Read-only set view whose membership test looks the key up in an EntryMap, while iteration and
 * array copying go through an EntryList.
 */
package unnamed;

import java.util.Iterator;

public final class KeySetView extends ImmutableSetBase {
    public final transient EntryMap map;
    public final transient EntryList entries;

    public KeySetView(EntryMap entryMap, EntryList entryList) {
        super((byte) 1);
        this.map = entryMap;
        this.entries = entryList;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.get(obj) != null;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return this.entries.copyIntoArray(objArr);
    }

    @Override
    public final Iterator iterator() {
        return this.entries.listIterator(0);
    }

    @Override
    public final int size() {
        // Size is 0 or 1, taken from the map's hasEntry flag rather than counted from entries.
        return this.map.hasEntry ? 1 : 0;
    }
}
