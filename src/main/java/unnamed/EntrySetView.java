/*
 * Presents an ArrayMap as a list of immutable key-value entries, read from its flat entries array
 * where each key sits next to its value.
 */
package unnamed;

import java.util.AbstractMap;

public final class EntrySetView extends AbstractEntryList {

    public final ArrayMap source;

    public EntrySetView(ArrayMap impl) {
        super((byte) 1);
        this.source = impl;
    }

    @Override
    public final Object get(int index) {
        // Size is 1 when source.present is set and 0 otherwise, so only index 0 can pass.
        ResourceUtils.checkIndex(index, source.present ? 1 : 0);

        // Pair n occupies slots 2n and 2n+1; for example, index 0 reads slots 0 and 1.
        int i = 2 * index;
        Object[] objArr = source.entries;

        Object key = objArr[i];
        // getClass throws on a null key, and likewise on a null value below.
        key.getClass();

        Object value = objArr[i + 1];
        value.getClass();

        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return source.present ? 1 : 0;
    }
}
