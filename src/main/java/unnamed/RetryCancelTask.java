/*
 * Deletes every queued pending operation whose pool id equals the given one. It loads all rows
 * through the pending-task DAO and removes the matches one by one. Nothing happens while no
 * application context has been set.
 */
package unnamed;

import android.content.Context;

import com.ixnolia.kurye.AppDatabase;

/**
 * kind 0 (background thread): the firm cancelled a package; the courier's queued operations on it
 * (bekleyen_islemler rows of its pool id) are dropped, as they can no longer apply.
 */
public final class RetryCancelTask implements Runnable {
    public final byte kind;
    public final String havuzId;

    public RetryCancelTask(String havuzId, byte kind) {
        this.kind = kind;
        this.havuzId = havuzId;
    }

    @Override
    public final void run() {
        Context context = OrderSyncManager.appContext;
        if (context == null) {
            return;
        }
        // The database calls run on the current thread. Every row is loaded and compared in
        // memory, and each match is deleted with its own call.
        AppTaskHelper dao = AppDatabase.autoMigrationSpec.getDatabase(context).getPendingTaskDao();
        for (Object o : dao.loadPendingOperations()) {
            BekleyenIslem operation = (BekleyenIslem) o;
            if (operation.havuzId.equals(this.havuzId)) {
                dao.deleteBekleyen(operation);
            }
        }
    }
}
