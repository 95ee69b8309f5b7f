/*
 * An immutable holder that is built once and read only through its public fields; the constructor
 * stores the given map reference as it is, so later changes to that map show through.
 */
package unnamed;

import java.util.Map;

/**
 * One realtime source of a read, as the server names it: the table whose changes can alter the
 * result, the column values that a changed row must have to matter, and the row's id column (null
 * when changes cannot be told apart by id).
 */
public final class ItemFilter {
    public final String table;
    public final Map filters;
    /**
     * May be null, so a caller must check it before matching changed rows by id.
     */
    public final String idField;

    public ItemFilter(String table, Map filters, String idField) {
        this.table = table;
        this.filters = filters;
        this.idField = idField;
    }
}
