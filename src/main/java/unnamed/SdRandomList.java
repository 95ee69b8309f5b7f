/*
 * Read-only list backed by an Item array, with a parallel ids array kept beside it. Size and
 * element access read the array directly, so an out-of-range index throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.util.RandomAccess;

public final class SdRandomList extends AbstractSdList implements RandomAccess {
    public final Item[] items;
    public final int[] ids;

    public SdRandomList(Item[] items, int[] ids) {
        this.items = items;
        this.ids = ids;
    }

    /**
     * Non-Item arguments, null included, give false without reaching the superclass search.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Item) {
            return super.contains((Item) obj);
        }
        return false;
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final Object get(int index) {
        return this.items[index];
    }

    /**
     * Non-Item arguments give -1 before the typed superclass search runs.
     */
    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Item) {
            return super.indexOf((Item) obj);
        }
        return -1;
    }

    /**
     * Same guard as indexOf, searching from the end.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Item) {
            return super.lastIndexOf((Item) obj);
        }
        return -1;
    }
}
