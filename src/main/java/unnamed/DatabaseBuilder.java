/*
 * Collects migrations and two flags. build wires a WorkerConfig of the context, the migrations,
 * the flags and one direct executor into the open helper and query executor of a new
 * AppDatabase_Impl, then returns it. Each call makes a new instance.
 */
package unnamed;

import android.content.Context;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

/**
 * Builds the app's database, "kurye_db". By default a missing migration path is an error;
 * requireMigration = false recreates the tables instead.
 */
public final class DatabaseBuilder {
    public final Context context;
    public final MigrationContainer migrations = new MigrationContainer();
    public boolean requireMigration = true;
    public boolean allowDestructiveMigrationOnDowngrade;

    public DatabaseBuilder(Context context) {
        this.context = context;
    }

    public final void addMigrations(Migration... list) {
        this.migrations.addMigrations(list);
    }

    public final AppDatabase build() {
        // Queries run on the caller's thread; the executor only runs the tracker's refresh.
        Executor executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };
        // Journal mode 2: the default rollback journal.
        WorkerConfig config = new WorkerConfig(this.context, this.migrations, null, new ArrayList(), 2, executor, executor,
                this.requireMigration, this.allowDestructiveMigrationOnDowngrade, new LinkedHashSet(), new ArrayList(), new ArrayList());
        AppDatabase_Impl database = new AppDatabase_Impl();
        // The helper and the query executor come from the same config, so they reflect one
        // configuration.
        database.openHelper = database.createOpenHelper(config);
        database.queryExecutor = config.executor;
        return database;
    }
}
