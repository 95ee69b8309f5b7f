/*
 * Resolves a cursor's column index by name, trying the bare name and then the backtick-quoted one;
 * for a blank name it steps to the column after the last one found on that cursor. The per-cursor
 * memory is a synchronized weak map, so an entry goes away once its cursor is no longer
 * referenced.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Column lookup that tolerates a missing column.
 */
public final class DbUtils {
    /** The column each open cursor was last asked for. */
    private static final Map<Cursor, Integer> lastFound = Collections.synchronizedMap(new WeakHashMap<Cursor, Integer>());

    private DbUtils() {
    }

    /**
     * The index of the named column, also under its quoted form, or -1 when the cursor has none.
     * The code leaves some column names blank; the DAOs look their columns up in table order, so a
     * blank name stands for the column after the one looked up before it on the same cursor.
     */
    public static int columnIndex(Cursor cursor, String name) {
        int index;
        if (name.isEmpty()) {
            Integer previous = lastFound.get(cursor);
            // With no earlier hit on this cursor a blank name gives column 0; after a hit at index
            // 3 it gives 4.
            index = previous == null ? 0 : previous + 1;
        } else {
            index = cursor.getColumnIndex(name);
            if (index < 0) {
                index = cursor.getColumnIndex("`" + name + "`");
            }
        }
        // A miss (-1) leaves the remembered index unchanged, so a later blank name still follows
        // the last hit.
        if (index >= 0) {
            lastFound.put(cursor, index);
        }
        return index;
    }
}
