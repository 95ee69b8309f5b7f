/*
 * Adapts SQLiteDatabase.CursorFactory to a QueryBindingCallback. Each cursor the database asks for
 * is built by the callback from the driver, the edit table and the query; the database argument is
 * not passed on.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * The framework's cursor factory, handing each new query to the binding callback.
 */
public final class BindingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final QueryBindingCallback callback;

    public BindingCursorFactory(QueryBindingCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        return this.callback.newCursor(driver, editTable, query);
    }
}
