package unnamed;

import java.util.AbstractList;

/**
 * Read-only list base (Kotlin AbstractList): subclasses give get(int) and size().
 */
public abstract class AbstractSdList extends AbstractList {
}
