/*
 * Wraps the column lookup so that a missing column fails loudly: a negative index becomes an
 * IllegalArgumentException listing every column the cursor has.
 */
package unnamed;

import android.database.Cursor;

import java.util.Arrays;

/**
 * Column lookup for the rows that the DAOs read.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = DbUtils.columnIndex(cursor, name);
        if (index >= 0) {
            return index;
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + Arrays.toString(cursor.getColumnNames()));
    }
}
