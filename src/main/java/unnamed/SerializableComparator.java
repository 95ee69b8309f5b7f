/*
 * Wraps a Comparator and delegates compare, hashCode and toString to it; two wrappers are equal
 * when their wrapped comparators are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class SerializableComparator extends ComparatorBase implements Serializable {

    public final Comparator comparator;

    public SerializableComparator(Comparator comparator) {
        super(0);
        // getClass() makes a null comparator fail with NullPointerException at construction rather
        // than at the first compare.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return comparator.compare(obj1, obj2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SerializableComparator) {
            SerializableComparator SerialComparator = (SerializableComparator) obj;
            return comparator.equals(SerialComparator.comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return comparator.hashCode();
    }

    @Override
    public final String toString() {
        return comparator.toString();
    }
}
