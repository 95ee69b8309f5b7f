/*
 * Read-only list iterator over an ImmutableList with a cursor between 0 and the size fixed at
 * construction. next returns the element at the cursor and then advances, while previous steps
 * back first and returns the element it lands on. add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListItr extends ReadOnlyIterator implements ListIterator {

    public final int size;
    public int cursor;
    public final ImmutableList list;

    public ListItr(ImmutableList list, int index) {
        super((byte) 1);
        int size = list.size();
        // index may equal size, which puts the cursor after the last element; with size 3 and
        // index 3, hasNext is false at once.
        if (index < 0 || index > size) {
            DeviceSurfaceManagerProvider.throwIndexOutOfBounds(QueueHelpers.describeIndexError(index, size, "index"));
            throw null;
        }
        // Size is read once, so hasNext compares against this stored value rather than asking the
        // list again.
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            DeliveryPackageDialog.throwNoSuchElement();
            return null;
        }

        Object obj = elementAt(this.cursor);
        this.cursor++;
        return obj;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            DeliveryPackageDialog.throwNoSuchElement();
            return null;
        }
        // The cursor is decremented before reading: from cursor 2, previous returns element 1 and
        // leaves the cursor at 1, so previousIndex then gives 0.
        this.cursor = this.cursor - 1;
        return elementAt(this.cursor);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
