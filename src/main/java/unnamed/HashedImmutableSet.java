/*
 * Immutable set that keeps its elements twice: in the elements array, read from index 0 up to
 * size, and in an open-addressed hash table searched with mask. The caller supplies hash, mask and
 * size, and they are stored without being recomputed. contains scrambles hashCode, then probes
 * linearly from the masked slot until it finds a match or a null slot. Iteration and the list view
 * go through l() and ImmutableList2.
 */
package unnamed;

import java.util.Iterator;

public final class HashedImmutableSet extends Config {
    public static final HashedImmutableSet EMPTY_SET;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public final transient Object[] elements;
    public final transient int hash;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;

    static {
        Object[] objArr = EMPTY_ARRAY;
        // Both arrays are empty, so contains returns false at the length check without probing.
        EMPTY_SET = new HashedImmutableSet(0, 0, 0, objArr, objArr);
    }

    public HashedImmutableSet(int i, int i2, int i3, Object[] objArr, Object[] objArr2) {
        this.elements = objArr;
        this.hash = i;
        this.table = objArr2;
        this.mask = i2;
        this.size = i3;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            Object[] objArr = this.table;
            if (objArr.length != 0) {
                // Scrambles hashCode so that the low bits kept by the mask depend on all of its
                // bits.
                int rotateLeft = (int) (Integer.rotateLeft((int) (obj.hashCode() * (-862048943)), 15) * 461845907);
                int i = this.mask;
                // open addressing: probe until an empty slot or a match
                while (true) {
                    // For example, with mask 7 and a scrambled hash of 13, probing starts at slot
                    // 5, then tries 6 and 7, and the mask wraps it to 0. The loop only ends on a
                    // match or a null slot, so the table must hold at least one null.
                    int i2 = rotateLeft & i;
                    Object obj2 = objArr[i2];
                    if (obj2 != null) {
                        if (obj2.equals(obj)) {
                            return true;
                        }
                        rotateLeft++;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int d(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.size;
        // The target array must have room for size entries from index 0. The return value is the
        // number of entries copied.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int f() {
        return this.size;
    }

    @Override
    public final int g() {
        return 0;
    }

    @Override
    public final yi1 h() {
        return l().listIterator(0);
    }

    @Override
    public final int hashCode() {
        // Returns the hash given at construction, not a value computed from the elements.
        return this.hash;
    }

    @Override
    public final Object[] i() {
        return this.elements;
    }

    @Override
    public final Iterator iterator() {
        return l().listIterator(0);
    }

    @Override
    public final ImmutableList2 m() {
        return ImmutableList2.l(this.size, this.elements);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
