/*
 * Collects (x, y) long pairs as LongPoint objects; size counts the pairs in use, while entries can
 * hold extra points kept for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EntryList implements Iterable {

    public int size;
    public final ArrayList entries = new ArrayList<Object>();

    // Reuses an existing point object when one is available past the current size.
    public final void addEntry(long xCoord, long yCoord) {
        LongPoint longPoint;

        if (size >= entries.size()) {
            longPoint = new LongPoint();
            entries.add(longPoint);

        } else {
            longPoint = (LongPoint) entries.get(size);
        }

        // A reused point keeps its old values only until the two assignments below overwrite them.
        size++;
        longPoint.xCoord = xCoord;
        longPoint.yCoord = yCoord;
    }


    @Override
    public final Iterator iterator() {
        return new n(this, (byte)2);
    }
}
