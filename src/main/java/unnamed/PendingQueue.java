/*
 * Mutable holder of an item list with start and end offsets, both initially zero.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingQueue {
    public final ArrayList items;
    public long startOffset;
    public long endOffset;

    public PendingQueue() {
        this.items = new ArrayList();
        this.startOffset = 0L;
        this.endOffset = 0L;
    }
}
