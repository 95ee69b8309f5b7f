/*
 * Arguments are stored in an array one slot longer than the count, so index i maps straight to
 * args[i] and slot 0 stays unused. bindTo walks slots 1 to argCount. It replays each slot onto the
 * compiled program according to the value's runtime type.
 */
package unnamed;

/**
 * A read query of the local database: the SQL and its arguments, bound by 1-based index. The
 * arguments are handed to the compiled query when the cursor is made.
 */
public final class SqlQuery implements SupportQuery {
    public final String sql;
    public final Object[] args;

    private SqlQuery(int argCount, String sql) {
        this.sql = sql;
        // E.g. acquire(2, sql) makes three slots bound at 1 and 2; binding index 3 throws
        // ArrayIndexOutOfBoundsException.
        this.args = new Object[argCount + 1];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public final void bindNull(int index) {
        this.args[index] = null;
    }

    public final void bindLong(int index, long value) {
        // The value is boxed to Long, which bindTo relies on to choose bindLong.
        this.args[index] = value;
    }

    public final void bindDouble(int index, double value) {
        this.args[index] = value;
    }

    public final void bindString(int index, String value) {
        this.args[index] = value;
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    @Override
    public final void bindTo(SqliteProgramBase program) {
        // Unbound slots stay null and are bound as NULL, so every placeholder up to argCount is
        // always set.
        for (int i = 1; i < this.args.length; i++) {
            Object arg = this.args[i];
            if (arg == null) {
                program.bindNull(i);
            } else if (arg instanceof Long) {
                program.bindLong(i, (Long) arg);
            } else if (arg instanceof Double) {
                program.bindDouble(i, (Double) arg);
            } else {
                // Anything that is not a Long or a Double is cast to String; only the four bind
                // methods fill slots, so that cast holds.
                program.bindString(i, (String) arg);
            }
        }
    }

    /** Drops the bound arguments once the cursor is closed. */
    public final void release() {
        // Slot 0 is cleared too; the array keeps its size, so the same object can be bound again.
        java.util.Arrays.fill(this.args, null);
    }
}
