/*
 * A thin wrapper that forwards each bind call unchanged to the SQLiteProgram it holds, with
 * indexes starting at 1 as in SQLite; SqlQuery.bindTo drives it slot by slot.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds arguments, by 1-based index, to a compiled framework statement or query.
 */
public class SqliteProgramBase {
    public final SQLiteProgram program;

    public SqliteProgramBase(SQLiteProgram program) {
        this.program = program;
    }

    public final void bindNull(int index) {
        this.program.bindNull(index);
    }

    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    public final void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    public final void bindString(int index, String value) {
        this.program.bindString(index, value);
    }
}
