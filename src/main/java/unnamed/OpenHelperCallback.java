/*
 * Drives the schema life cycle of the local database: onCreate builds the tables, onUpgrade chains
 * migrations or rebuilds, and onOpen checks the file before handing the wrapper to the AppDatabase
 * target. The identity row in room_master_table ties these together: writeIdentity stores it after
 * a checked migration or after a first check of an unmarked file, and onOpen compares it with
 * IDENTITY_HASH. The database target gets the wrapper only in onOpen, after its checks pass.
 */
package unnamed;

import android.database.Cursor;

import com.ixnolia.kurye.AppDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates, migrates and checks the schema of the local database (version 16). The delegate's
 * target is the database; ProxyHolder.createTables and ProxyHolder.validate hold the schema.
 */
public final class OpenHelperCallback {
    public static final int VERSION = 16;
    public static final String IDENTITY_HASH = "15729a1dc83f8c91e944557bc959c04f";
    public final WorkerConfig config;
    public final ProxyHolder delegate;

    public OpenHelperCallback(WorkerConfig config, ProxyHolder delegate) {
        this.config = config;
        this.delegate = delegate;
    }

    public final void onCreate(SqliteDatabaseWrapper db) {
        ProxyHolder.createTables(db);
    }

    /**
     * Runs the migrations that join the two versions and checks the result. Without such a path
     * the tables are dropped and created again, unless the configuration requires a migration.
     */
    public final void onUpgrade(SqliteDatabaseWrapper db, int oldVersion, int newVersion) {
        // Having no configured migrations counts the same as finding no path.
        List<Migration> path = this.config.migrations == null ? null : this.config.migrations.findMigrationPath(oldVersion, newVersion);
        if (path != null) {
            for (Migration migration : path) {
                migration.migrate(db);
            }
            // Validation runs once after all steps, so a step that leaves the schema unlike the
            // expected one fails the upgrade with the expected-versus-found text.
            ValidationResult result = validate(db);
            if (!result.isValid) {
                throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
            }
            // The identity is written only after validation passes, so onOpen later accepts the
            // file.
            writeIdentity(db);
            return;
        }
        // Dropping is permitted for a downgrade when allowRetry is set, or for any old version
        // contained in listeners; otherwise allowCancel makes a missing path an error. E.g. 15 to
        // 16 with no path, allowCancel true and 15 not listed, throws.
        boolean downgradeAllowed = oldVersion > newVersion && this.config.allowRetry;
        boolean notRequired = this.config.listeners != null && this.config.listeners.contains(oldVersion);
        if (this.config.allowCancel && !downgradeAllowed && !notRequired) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        // All user tables and their rows are lost here before the schema is built fresh.
        dropAllTables(db);
        ProxyHolder.createTables(db);
    }

    /** Checks that the file holds this schema: by identity hash, or by its tables when it has none. */
    public final void onOpen(SqliteDatabaseWrapper db) {
        Cursor master = db.database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"room_master_table"});
        boolean hasMaster;
        try {
            hasMaster = master.moveToFirst();
        } finally {
            master.close();
        }
        if (hasMaster) {
            String identity = null;
            Cursor cursor = db.database.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null);
            try {
                if (cursor.moveToFirst()) {
                    identity = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
            // A missing row leaves identity null, which also fails the match.
            if (!IDENTITY_HASH.equals(identity)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: " + IDENTITY_HASH + ", found: " + identity);
            }
        } else {
            // A file without the master table is checked table by table and then marked, so later
            // opens take the hash path.
            ValidationResult result = validate(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
            writeIdentity(db);
        }
        ((AppDatabase) this.delegate.target).database = db;
    }

    private static ValidationResult validate(SqliteDatabaseWrapper db) {
        try {
            return ProxyHolder.validate(db);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeIdentity(SqliteDatabaseWrapper db) {
        // IF NOT EXISTS and INSERT OR REPLACE keep repeated runs from failing or adding a second
        // row.
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
    }

    private static void dropAllTables(SqliteDatabaseWrapper db) {
        ArrayList<String> tables = new ArrayList<>();
        // android_metadata and sqlite_sequence belong to Android and SQLite themselves, so they
        // stay off the drop list.
        Cursor cursor = db.database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')", null);
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String table : tables) {
            db.execSql("DROP TABLE IF EXISTS `" + table + "`");
        }
    }
}
