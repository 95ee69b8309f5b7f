/*
 * Callers pair acquire with release. The first caller to acquire takes the atomic lock and gets
 * the cached statement, which is compiled on first use. While the lock is held, every other caller
 * gets a one-off compiled statement.
 */
package unnamed;

import com.ixnolia.kurye.AppDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A statement of a DAO, compiled on first use and kept for reuse. While one caller holds it, a
 * second caller gets a freshly compiled copy.
 */
public abstract class SharedStatement {
    public final AppDatabase database;
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public volatile SqliteStatementWrapper statement;

    public SharedStatement(AppDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public final SqliteStatementWrapper acquire() {
        this.database.assertNotMainThread();
        // compareAndSet fails while another caller holds the cached statement; compiling a fresh
        // one keeps two callers from binding the same statement.
        if (!this.lock.compareAndSet(false, true)) {
            return compile();
        }
        if (this.statement == null) {
            this.statement = compile();
        }
        return this.statement;
    }

    public final void release(ExecutableStatement statement) {
        // Identity check: a one-off copy is not the cached instance, so releasing it leaves the
        // lock held by its current owner.
        if (statement == this.statement) {
            this.lock.set(false);
        }
    }

    private SqliteStatementWrapper compile() {
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        return this.database.getOpenHelper().getWritableDatabase().compileStatement(createQuery());
    }
}
