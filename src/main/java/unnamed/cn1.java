/*
 * A growable list of floats kept in the array d, of which only the first e slots hold elements.
 * Element methods box and unbox Float, and writes grow d when it is full. The static f is an empty
 * instance built with false, and b copies the list into a new array of a requested capacity, built
 * with true. equals and hashCode compare raw float bits, while indexOf and contains compare with
 * ==.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class cn1 extends lm1 implements RandomAccess, nn1, ro1 {
    public static final cn1 f = new cn1(new float[0], 0, false);
    /**
     * Slots from e up to d.length are spare capacity, not list elements.
     */
    public float[] d;
    public int e;

    public cn1(float[] d, int e, boolean isMutable) {
        super(isMutable);
        this.d = d;
        this.e = e;
    }

    @Override
    public final void add(int i, Object element) {
        float floatValue = (Float) element;
        d();
        // Inserting at i equal to size appends; an i below 0 or above size falls through to
        // Checks.fail with the index and the size.
        if (i >= 0) {
            int size = this.e;
            if (i <= size) {
                float[] array = this.d;
                // When there is spare room, the tail from i is shifted one place right inside the
                // same array.
                if (size < array.length) {
                    System.arraycopy(array, i, array, i + 1, size - i);
                } else {
                    // Grow by half when full
                    float[] grown = new float[size * 3 / 2 + 1];
                    System.arraycopy(array, 0, grown, 0, i);
                    System.arraycopy(this.d, i, grown, i + 1, this.e - i);
                    this.d = grown;
                }
                this.d[i] = floatValue;
                this.e++;
                modCount++;
                return;
            }
        }
        Checks.fail(TextJoiner.join(i, this.e, "Index:", ", Size:"));
    }

    @Override
    public final boolean addAll(Collection collection) {
        d();
        Charset charset = sn1.a;
        // getClass on a null collection throws NullPointerException before anything changes.
        collection.getClass();
        // Other collections go through the inherited addAll, one element at a time.
        if (!(collection instanceof cn1)) {
            return super.addAll(collection);
        }
        cn1 other = (cn1) collection;
        int otherSize = other.e;
        if (otherSize == 0) {
            return false;
        }
        int size = this.e;
        // Rejects a combined size above Integer.MAX_VALUE before the int sum could wrap negative;
        // for example, e of 2147483000 plus 1000 more elements is refused.
        if (Integer.MAX_VALUE - size < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = size + otherSize;
        float[] array = this.d;
        // Unlike add, this grows to exactly the new size, with no spare room.
        if (newSize > array.length) {
            array = Arrays.copyOf(array, newSize);
            this.d = array;
        }
        System.arraycopy(other.d, 0, array, this.e, other.e);
        this.e = newSize;
        modCount++;
        return true;
    }

    @Override
    public final rn1 b(int i) {
        // The requested capacity must hold all e elements; the copy is padded with zeros past e.
        if (i < e) {
            throw new IllegalArgumentException();
        }
        return new cn1(Arrays.copyOf(d, i), e, true);
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean equals(Object element) {
        if (this != element) {
            if (!(element instanceof cn1)) {
                return super.equals(element);
            }
            cn1 other = (cn1) element;
            if (e == other.e) {
                float[] otherArray = other.d;
                for (int i = 0; i < e; i++) {
                    // Comparing bits makes NaN equal to NaN and keeps 0.0 and -0.0 apart.
                    if (Float.floatToIntBits(this.d[i]) != Float.floatToIntBits(otherArray[i])) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final void f(float value) {
        d();
        int size = this.e;
        float[] array = this.d;
        if (size == array.length) {
            // Grows the same way as add: a full list of size 10 gets capacity 16.
            float[] grown = new float[size * 3 / 2 + 1];
            System.arraycopy(array, 0, grown, 0, size);
            this.d = grown;
            array = grown;
        }
        array[this.e++] = value;
    }

    public final void g(int i) {
        // Valid indexes are 0 through e - 1; anything else goes to Checks.fail with the index and
        // the size.
        if (i >= 0 && i < e) {
            return;
        }
        Checks.fail(TextJoiner.join(i, e, "Index:", ", Size:"));
    }

    @Override
    public final Object get(int i) {
        g(i);
        return d[i];
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int index = 0; index < e; index++) {
            // Hashes the same bits that equals compares, so lists that are equal get the same
            // hash.
            hash = hash * 31 + Float.floatToIntBits(d[index]);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof Float) {
            float floatValue = (Float) element;
            int size = this.e;
            for (int i = 0; i < size; i++) {
                // Using == differs from equals: a NaN is never found, and 0.0 matches a stored
                // -0.0.
                if (d[i] == floatValue) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        d();
        g(i);
        float[] array = this.d;
        float removed = array[i];
        int size = this.e;
        // Removing the last element needs no copy; with e of 5, removing index 1 moves indices 2
        // to 4 down by one.
        if (i < size - 1) {
            System.arraycopy(array, i + 1, array, i, size - i - 1);
        }
        this.e--;
        modCount++;
        return removed;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        d();
        if (toIndex >= fromIndex) {
            float[] array = this.d;
            // Moves the tail that starts at toIndex down to fromIndex; with e of 5, removing 1 to
            // 3 copies indices 3 and 4 into 1 and 2 and leaves e at 3.
            System.arraycopy(array, toIndex, array, fromIndex, e - toIndex);
            e -= toIndex - fromIndex;
            modCount++;
            return;
        }
        Checks.fail("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object element) {
        float floatValue = (Float) element;
        d();
        g(i);
        float[] array = this.d;
        // Replaces the value in place, so modCount is unchanged and the old value is returned.
        float previous = array[i];
        array[i] = floatValue;
        return previous;
    }

    @Override
    public final int size() {
        return e;
    }

    @Override
    public final boolean add(Object element) {
        // Appends through f, so this add always returns true.
        f((Float) element);
        return true;
    }
}
