/*
 * Provides one shared list that is empty and can only be read, used wherever an empty List is
 * needed.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty, read-only list (Kotlin's EmptyList). Database paths start from it.
 */
public final class EmptyLists extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyLists EMPTY = new EmptyLists();

    private EmptyLists() {
    }

    @Override
    public Object get(int index) {
        // Every index throws, including 0, because size is always 0.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }

    /**
     * Deserialization returns EMPTY, so only one instance exists and identity comparisons stay
     * valid.
     */
    private Object readResolve() {
        return EMPTY;
    }
}
