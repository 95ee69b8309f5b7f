/*
 * Holds the database, its shadow and view table maps, the table names, and a pending-refresh flag
 * that refreshRunnable clears.
 */
package unnamed;

import com.ixnolia.kurye.AppDatabase;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows which of the database's tables change, for observers of those tables. The app
 * registers no observer, so there are no triggers to keep and a refresh only clears the pending
 * flag.
 */
public final class InvalidationTracker {
    public final AppDatabase database;
    public final HashMap shadowTablesMap;
    public final HashMap viewTables;
    public final String[] tableNames;
    /**
     * Starts false; the runnable only resets it, and nothing shown here sets it to true.
     */
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            InvalidationTracker.this.pendingRefresh.set(false);
        }
    };

    public InvalidationTracker(AppDatabase database, HashMap shadowTablesMap, HashMap viewTables, String... tableNames) {
        this.database = database;
        this.shadowTablesMap = shadowTablesMap;
        this.viewTables = viewTables;
        // The varargs array is kept as passed in.
        this.tableNames = tableNames;
    }

    /**
     * Empty: no triggers are created or dropped.
     */
    public final void syncTriggers(SqliteDatabaseWrapper db) {
    }
}
