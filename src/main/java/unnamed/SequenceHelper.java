/*
 * Wraps an existing iterator as a sequence for code that works on sequences.
 */
package unnamed;

import java.util.Iterator;

/** Sequence builders (Kotlin SequencesKt). */
public final class SequenceHelper {
    private SequenceHelper() {
    }

    /** The iterator as a sequence that can be iterated only once. */
    public static ItemSequence asSequence(Iterator iterator) {
        // The lambda hands back the same iterator every time, so items consumed once are gone.
        return new OnceSequence(() -> iterator);
    }
}
