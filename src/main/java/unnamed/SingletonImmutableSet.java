/*
 * Immutable set holding exactly one element, so size is always 1. contains, hashCode and toString
 * all defer to that element, and iteration uses a SentinelIterator over it. asImmutableList wraps
 * the element in a one-element ImmutableList2.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends Config {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        this.element = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is decided by the stored element's equals, with obj as the argument.
        return this.element.equals(obj);
    }

    @Override
    public final int copyInto(Object[] objArr) {
        // Writes only slot 0 and returns 1, so objArr needs at least one slot.
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final ImmutableListIterator listIterator() {
        return new SentinelIterator(this.element);
    }

    @Override
    public final int hashCode() {
        // Follows the Set hashCode rule, the sum of the element hashes, which for one element is
        // that element's own hash.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SentinelIterator(this.element);
    }

    @Override
    public final ImmutableList2 asImmutableList() {
        Object[] elements = {this.element};
        // Checks the single slot for null. A null element goes to Checks.failNull with a message
        // naming index 0, and null is returned only if that call returns.
        for (int i = 0; i < 1; i++) {
            IndexedIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
            if (elements[i] == null) {
                Checks.failNull(TextConcat.concatInt(i, "at index "));
                return null;
            }
        }
        ImmutableList2 fromArray = ImmutableList2.fromArray(1, elements);
        return fromArray;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        // An element whose toString is x produces "[x]".
        return TextConcat.concat("[", this.element.toString(), "]");
    }
}
