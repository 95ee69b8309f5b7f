/*
 * Lazily builds one framework SQLiteOpenHelper on the first getWritableDatabase call and forwards
 * its lifecycle callbacks to the OpenHelperCallback, each with the database wrapped in a
 * SqliteDatabaseWrapper. wrap caches a single wrapper and replaces it only when a different
 * SQLiteDatabase object arrives, so the hooks and the caller share one wrapper per open database.
 * Both methods synchronize on this instance, so the helper is built only once even under
 * concurrent calls.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The open helper over the framework's SQLiteOpenHelper. The file is opened on the first call to
 * getWritableDatabase; create, upgrade, downgrade and open are handed to the callback.
 */
public final class DatabaseSpec implements OpenHelper {
    public final Context context;
    public final String name;
    public final OpenHelperCallback hooks;
    private SQLiteOpenHelper helper;
    private SqliteDatabaseWrapper wrapped;

    public DatabaseSpec(Context context, String name, OpenHelperCallback hooks) {
        this.context = context;
        this.name = name;
        this.hooks = hooks;
    }

    @Override
    public final synchronized SqliteDatabaseWrapper getWritableDatabase() {
        if (this.helper == null) {
            // The cursor factory argument is null, so the framework's default is used; a stored
            // version below or above OpenHelperCallback.VERSION makes the framework call onUpgrade
            // or onDowngrade.
            this.helper = new SQLiteOpenHelper(this.context, this.name, null, OpenHelperCallback.VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    DatabaseSpec.this.hooks.onCreate(wrap(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    DatabaseSpec.this.hooks.onUpgrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // A downgrade goes to the same hook as an upgrade, with oldVersion greater
                    // than newVersion.
                    DatabaseSpec.this.hooks.onUpgrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    DatabaseSpec.this.hooks.onOpen(wrap(db));
                }
            };
        }
        // The framework runs onCreate, onUpgrade and onOpen inside this call, so the wrapper they
        // received is normally the one returned here.
        return wrap(this.helper.getWritableDatabase());
    }

    /**
     * The database is compared by reference, so a database object reopened after a close gets a
     * fresh wrapper.
     */
    private synchronized SqliteDatabaseWrapper wrap(SQLiteDatabase db) {
        if (this.wrapped == null || this.wrapped.database != db) {
            this.wrapped = new SqliteDatabaseWrapper(db);
        }
        return this.wrapped;
    }
}
