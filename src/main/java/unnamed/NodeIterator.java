/*
 * Walks a doubly linked chain of LinkedEntry nodes from a start node to an end node inclusive,
 * following next when direction is 0 and previous otherwise. onEntryRemoved is the hook that moves
 * next and end when a node is unlinked mid-walk, so the walk neither revisits nor skips live
 * nodes.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends EntryRemovalHook implements Iterator {
    public LinkedEntry next;
    public LinkedEntry end;
    public final byte direction;

    public NodeIterator(LinkedEntry start, LinkedEntry end, byte direction) {
        this.direction = direction;
        this.end = end;
        this.next = start;
    }

    @Override
    public final void onEntryRemoved(LinkedEntry entry) {
        LinkedEntry newEnd = this.end;
        // If the removed node is both the pending node and the end, nothing is left to visit, so
        // both are cleared.
        if (newEnd == entry && entry == this.next) {
            this.next = null;
            this.end = null;
            newEnd = null;
        }
        // A removed end moves one step back toward the start, against the walk direction.
        if (newEnd == entry) {
            switch (this.direction) {
                case 0:
                    newEnd = newEnd.previous;
                    break;
                default:
                    newEnd = newEnd.next;
                    break;
            }
            this.end = newEnd;
        }
        LinkedEntry next = this.next;
        if (next == entry) {
            // A removed pending node is replaced by its successor, unless it was the last node to
            // visit.
            this.next = (next != newEnd && newEnd != null) ? this.successorOf(next) : null;
        }
    }

    public final LinkedEntry successorOf(LinkedEntry entry) {
        switch (this.direction) {
            case 0:
                return entry.next;
            default:
                return entry.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        LinkedEntry current = this.next;
        // The end node itself is still returned; after it, next becomes null and hasNext turns
        // false.
        this.next = (current != this.end && this.end != null) ? successorOf(current) : null;
        return current;
    }
}
