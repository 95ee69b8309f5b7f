/*
 * Forwards calls to one SQLiteDatabase, which close() closes. Statements come back wrapped in
 * SqliteStatementWrapper, and queries run through a cursor factory built from the SupportQuery.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

public final class SqliteDatabaseWrapper implements Closeable {
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    public final void beginTransactionNonExclusive() {
        this.database.beginTransactionNonExclusive();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.database.close();
    }

    public final SqliteStatementWrapper compileStatement(String sql) {
        return new SqliteStatementWrapper(this.database.compileStatement(sql));
    }

    /**
     * endTransaction commits only if setTransactionSuccessful was called since the matching begin;
     * otherwise it rolls back.
     */
    public final void endTransaction() {
        this.database.endTransaction();
    }

    public final void execSql(String sql) {
        this.database.execSQL(sql);
    }

    public final boolean inTransaction() {
        return this.database.inTransaction();
    }

    public final boolean isWriteAheadLoggingEnabled() {
        return this.database.isWriteAheadLoggingEnabled();
    }

    public final Cursor query(SupportQuery supportQuery) {
        // No selection arguments are passed here; the SupportQuery reaches the factory inside a
        // QueryBindingCallback, and the edit table is null.
        return this.database.rawQueryWithFactory(new BindingCursorFactory(new QueryBindingCallback(supportQuery)), supportQuery.getSql(), EMPTY_ARGS, null);
    }

    public final void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }
}
