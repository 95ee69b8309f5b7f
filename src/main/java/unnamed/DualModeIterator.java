/*
 * Presents one Iterator over two sources: the ListIterator constructor walks a list backward from
 * its current position, and the ItemsHolder constructor walks that holder's items forward. The
 * mode byte set by the constructor picks the branch in every method.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class DualModeIterator implements Iterator {
    public final byte mode;
    public final Iterator delegate;

    public DualModeIterator(ListIterator listIt) {
        this.mode = 0;
        this.delegate = listIt;
    }

    public DualModeIterator(ItemsHolder holder) {
        this.mode = 1;
        this.delegate = holder.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Mode 0 yields nothing unless the list iterator was created past its first
                // element.
                return ((ListIterator) this.delegate).hasPrevious();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return (ListItem) ((ListIterator) this.delegate).previous();
            default:
                return (String) this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        // Only the backward mode supports removal, dropping the element last returned by previous.
        switch (this.mode) {
            case 0:
                ((ListIterator) this.delegate).remove();
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
