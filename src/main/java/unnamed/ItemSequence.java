/*
 * A single-method interface: callers walk the items only through the iterator it returns.
 */
package unnamed;

import java.util.Iterator;

/** A lazily iterated sequence of items (Kotlin Sequence). */
public interface ItemSequence {
    Iterator iterator();
}
