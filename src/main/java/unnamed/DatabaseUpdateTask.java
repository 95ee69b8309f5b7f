/*
 * Applies up to two database updates that share one timestamp. The shift row with id receiptId
 * gets updateStatus, and the break row with id otherId gets finishBreak only when notify is set.
 * An id of -1 skips that update.
 */
package unnamed;

import android.content.Context;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MainActivity;

public final class DatabaseUpdateTask implements Runnable {
    public final MainActivity activity;
    public final long receiptId;
    public final long time;
    public final boolean notify;
    public final long otherId;

    @Override
    public final void run() {
        final Context applicationContext = this.activity.getApplicationContext();
        // The database is obtained through the application context rather than the activity
        // itself.
        final AppDatabase d = AppDatabase.autoMigrationSpec.getDatabase(applicationContext);
        final long n = this.receiptId;
        final long n2 = this.time;
        if (n != -1L) {
            // The long id is narrowed to int for the DAO call.
            d.getShiftDao().updateStatus((int)n, n2);
        }
        if (this.notify) {
            final long n3 = this.otherId;
            // A break is finished only when notify is true and otherId is not -1; notify alone
            // does nothing.
            if (n3 != -1L) {
                d.getBreakDao().finishBreak((int)n3, n2);
            }
        }
    }

    public DatabaseUpdateTask(final MainActivity activity, final long receiptId, final long time, final boolean notify, final long otherId) {
        this.activity = activity;
        this.receiptId = receiptId;
        this.time = time;
        this.notify = notify;
        this.otherId = otherId;
    }
}
