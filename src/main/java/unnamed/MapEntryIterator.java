/*
 * Walks an AnimatorList by position and returns itself from next(), so one object serves as both
 * the iterator and the Map.Entry for the current position. Key, value, setValue, equality and hash
 * all read the container at index. They work only between a next() call and the following
 * remove(), because hasCurrentEntry gates each of them. Otherwise they call
 * CameraFactoryProvider.unsupported, and remove() throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {

    public boolean hasCurrentEntry;
    public final AnimatorList container;
    public int lastIndex;
    public int index;

    public MapEntryIterator(AnimatorList animatorList) {
        this.container = animatorList;
        // lastIndex is taken from size once, at construction, and index starts at -1 so the first
        // next() lands on 0. For size 3, lastIndex is 2 and hasNext() turns false once index
        // reaches 2; for size 0, lastIndex is -1 and hasNext() is false from the start.
        this.lastIndex = animatorList.size - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (hasCurrentEntry) {
            return (obj instanceof Map.Entry) && Equality.areEqual(((Map.Entry) obj).getKey(), container.keyAt(index)) && Equality.areEqual(((Map.Entry) obj).getValue(), container.valueAt(index));
        }
        CameraFactoryProvider.unsupported("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        if (hasCurrentEntry) {
            return container.keyAt(index);
        }
        CameraFactoryProvider.unsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        if (hasCurrentEntry) {
            return container.valueAt(index);
        }
        CameraFactoryProvider.unsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return index < lastIndex;
    }

    @Override
    public final int hashCode() {
        if (hasCurrentEntry) {
            int i = 0;
            Object keyAt = container.keyAt(index);
            int hashCode = keyAt == null ? 0 : keyAt.hashCode();
            Object valueAt = container.valueAt(index);
            if (valueAt != null) {
                i = valueAt.hashCode();
            }
            // Hash is the key hash XOR the value hash, with null counted as 0; key hash 5 with a
            // null value gives 5.
            return i ^ hashCode;
        }
        CameraFactoryProvider.unsupported("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            index++;
            hasCurrentEntry = true;
            return this;
        }
        DeliveryPackageDialog.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (hasCurrentEntry) {
            this.container.removeAt(index);
            // Both bounds drop by one to match a container one element shorter, so the next call
            // to next() visits this position again.
            index--;
            lastIndex--;
            // Clearing the flag makes a second remove() without an intervening next() throw
            // IllegalStateException.
            hasCurrentEntry = false;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        if (hasCurrentEntry) {
            return container.setValueAt(index, obj);
        }
        CameraFactoryProvider.unsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
