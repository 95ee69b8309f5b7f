/*
 * Works in two stages: onComplete only starts a new thread that runs this object, so the database
 * work stays off the caller's thread. run takes the first undelivered package of the pool id,
 * updates it with the delivered or the cancelled statement, bound to (time, id) inside a
 * transaction, and then sends the remaining undelivered list to ApiClient.syncPackages. The UI
 * notifier is posted whether or not a package matched, with a flag that tells it the package was
 * missing.
 */
package unnamed;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;

/**
 * The firm closed one of the courier's packages (kuryeler/<tel>/iptalEdilenPaketler): as delivered
 * (reason "teslimEdildi") or cancelled. After the live delivery was read, the local package of that
 * pool id is closed the same way at the given time (background thread), the firm's count of the
 * courier's active packages follows, and the courier is told
 * (OrderCloseNotifier; silently when the package was not in the local list).
 */
public final class DeliveryCompletion implements TaskCallback, Runnable {
    public final String firm;
    public final MainActivity activity;
    public final boolean delivered;
    public final String havuzId;
    public final long time;
    public final String adisyonNo;

    public DeliveryCompletion(String firm, MainActivity activity, boolean delivered, String havuzId, long time, String adisyonNo) {
        this.firm = firm;
        this.activity = activity;
        this.delivered = delivered;
        this.havuzId = havuzId;
        this.time = time;
        this.adisyonNo = adisyonNo;
    }

    @Override
    public final void onComplete(Task2 task) {
        // The task argument is not read; completion alone triggers the local update.
        new Thread(this).start();
    }

    @Override
    public final void run() {
        PaketDao dao = AppDatabase.autoMigrationSpec.getDatabase(this.activity.getApplicationContext()).getPackageDao();
        // null when the pool id has no open local package, and then neither the update nor the
        // sync runs.
        Paket paket = dao.findFirstUndeliveredByPool(this.havuzId);
        if (paket != null) {
            AppDatabase database = dao.database;
            // Both statements take the time as parameter 1 and the row id as parameter 2.
            DaoStatement statement = this.delivered ? dao.statement5 : dao.statement6;
            database.assertNotSuspendingTransaction();
            ExecutableStatement bound = statement.acquire();
            bound.bindLong(1, this.time);
            bound.bindLong(2, paket.id);
            database.beginTransaction();
            try {
                bound.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                statement.release(bound);
            }
            // The firm's record of the courier's active packages follows, as after a delivery.
            ApiClient.syncPackages(this.activity, dao.getUndeliveredOrdered());
        }
        // paket == null is the flag for a package that was not in the local list.
        this.activity.runOnUiThread(new OrderCloseNotifier(this.activity, this.adisyonNo, this.delivered, paket == null));
    }
}
