/*
 * A cursor factory step: the arguments are bound to the compiled query before the cursor is made,
 * because the cursor runs the query with whatever is bound.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;

/**
 * Binds the arguments of a query to the compiled framework query, then makes its cursor.
 */
public final class QueryBindingCallback {
    public final SupportQuery query;

    public QueryBindingCallback(SupportQuery query) {
        this.query = query;
    }

    public final Cursor newCursor(SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
        this.query.bindTo(new SqliteProgramBase(sqliteQuery));
        return new SQLiteCursor(driver, editTable, sqliteQuery);
    }
}
