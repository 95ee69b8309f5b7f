/*
 * Tries to update the local package row for the given package and driver, retrying while the count
 * of changed rows is zero. It then deletes that package's status node under the firm, courier and
 * order path, sends the undelivered packages through the API client, and posts a UI refresh for
 * the driver to the activity's UI thread. The Firebase delete and the sync go ahead whether or not
 * a local update ever succeeded. The thread running it is blocked by the sleeps for up to thirty
 * seconds.
 */
package unnamed;

import android.content.Context;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MainActivity;

// Waits for the local package row to be updated, then clears the pending update in Firebase.
public final class PackageStatusUpdater implements Runnable {
    public final MainActivity activity;
    public final String packageId;
    public final String driverId;
    public final DatabaseRef database;
    public final String companyKey;
    public final String courierKey;
    public final String orderKey;

    public PackageStatusUpdater(
            MainActivity activity,
            String packageId,
            String driverId,
            DatabaseRef database,
            String companyKey,
            String courierKey,
            String orderKey
    ) {
        this.activity = activity;
        this.packageId = packageId;
        this.driverId = driverId;
        this.database = database;
        this.companyKey = companyKey;
        this.courierKey = courierKey;
        this.orderKey = orderKey;
    }

    @Override
    public final void run() {
        try {
            MainActivity activity = this.activity;
            Context context = activity.getApplicationContext();
            AppDatabase appDatabase = AppDatabase.autoMigrationSpec.getDatabase(context);
            PaketDao paketDao = appDatabase.getPackageDao();

            String packageId = this.packageId;
            String driverId = this.driverId;
            // First attempt happens before the loop; the result is the number of rows changed.
            int updated = paketDao.updateOrderField(packageId, driverId);
            int attempts = 0;
            // retry up to ten times, three seconds apart, while no row was updated
            while (true) {
                if (updated == 0) {
                    // One initial call plus at most ten retries makes eleven calls and at most
                    // thirty seconds of sleeping.
                    if (attempts >= 10) break;
                    attempts++;
                    // An interrupt here ends run through the catch below, so the Firebase delete,
                    // sync and UI refresh never happen.
                    Thread.sleep(3000L);
                    updated = appDatabase.getPackageDao().updateOrderField(packageId, driverId);
                } else {
                    break;
                }
            }

            // remove the pending status-update node for this package from Firebase.
            DatabaseRef ordersRef2 = this.database.child("firmalar");
            DatabaseRef ordersRef3 = ordersRef2.child(this.companyKey);
            DatabaseRef ordersRef4 = ordersRef3.child(this.courierKey);
            DatabaseRef updatesRef = ordersRef4.child(this.orderKey);
            DatabaseRef updatesRef2 = updatesRef.child("paketDurumGuncellemeleri");
            updatesRef2 = updatesRef2.child(this.packageId);
            // Writing null deletes the node in Firebase.
            updatesRef2.setValue(null);

            // The list is read after the local update, so it reflects the new row state.
            ApiClient.syncPackages(this.activity, appDatabase.getPackageDao().getUndeliveredOrdered());
            MainActivity activity2 = this.activity;
            String driverId2 = this.driverId;
            // The refresh is posted with runOnUiThread because this code may run off the UI
            // thread.
            activity2.runOnUiThread(new UiUpdateTask2((byte) 1, activity2, driverId2));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
