/*
 * Wraps a sequence so that it can be iterated only once: the first iterator call takes the wrapped
 * sequence, and every later call fails.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ItemSequence {
    public final AtomicReference source;

    public OnceSequence(ItemSequence sequence) {
        this.source = new AtomicReference(sequence);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet swaps in null atomically, so even with concurrent callers only one of them
        // receives an iterator.
        ItemSequence sequence = (ItemSequence) this.source.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        Errors.fail("This sequence can be consumed only once.");
        return null;
    }
}
