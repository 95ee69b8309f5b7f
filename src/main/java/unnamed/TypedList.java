/*
 * A List type that also returns a TypedList snapshot, a List of items and single items by index.
 */
package unnamed;

import java.util.List;

public interface TypedList extends List {
    TypedList snapshot();

    List getItems();

    Object getItem(int i);
}
