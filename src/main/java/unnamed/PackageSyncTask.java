/*
 * Runs one of two package updates against the app database, then refreshes everything that depends
 * on the undelivered count. Mode 0 deletes the package row. Any other mode runs a prepared update
 * binding the current time and the package id, may queue an "iptal" event through OrderSyncManager
 * and may record a counter entry. Both paths then recount undelivered packages, push the ordered
 * list to ApiClient, clear the active order and possibly switch the courier state. They finish by
 * posting a ListRefreshTask to the UI thread with mode 1 or 2.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PackageSyncTask implements Runnable {

    public final byte mode;
    public final PaketlerimActivity activity;
    public final Paket task;

    public PackageSyncTask(PaketlerimActivity activity, Paket task, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // The database is fetched through this shared helper using the application context,
            // not the activity.
            CacheHelper provider = AppDatabase.autoMigrationSpec;
            PaketlerimActivity activity = this.activity;
            switch (this.mode) {
                case 0: {
                    int marker = PaketlerimActivity.staticMarker;
                    Context context = activity.getApplicationContext();
                    context.getClass();
                    AppDatabase database = provider.getDatabase(context);

                    PaketDao paketDao = database.getPackageDao();

                    paketDao.deleteById(this.task.id);
                    // The count is taken after the delete, so the deleted row is not included.
                    int count = database.getPackageDao().countUndelivered();

                    ArrayList paketler = database.getPackageDao().getUndeliveredOrdered();
                    activity.updateActivePacketCount(count);
                    PaketlerimActivity.clearActiveOrder(this.task.adisyonNo, this.task.kaynakFirmaKodu);
                    ApiClient.syncPackages(activity, paketler);

                    // When nothing is left to deliver and the previous state is not "bosta", the
                    // state becomes "donus" and QueueHelpers is notified.
                    if (count == 0 && !CourierStateAccess.getPreviousState(activity).equals("bosta")) {
                        CourierStateAccess.updateCourierState(activity, "donus");
                        AppState appState = AppState.INSTANCE;
                        QueueHelpers.notifyNearDestination(activity);
                    }

                    // Only the delete path returns the package to the pool.
                    activity.returnToPool(this.task);

                    Paket paketHavuzu = this.task;
                    // runOnUiThread keeps the list refresh on the main thread; ListRefreshTask
                    // gets mode 1 here and mode 2 on the other path.
                    activity.runOnUiThread(new ListRefreshTask(activity, paketHavuzu, paketler, (byte) 1));
                    return;
                }
                default: {
                    int marker = PaketlerimActivity.staticMarker;
                    Context context = activity.getApplicationContext();
                    context.getClass();
                    AppDatabase database = provider.getDatabase(context);
                    PaketDao paketDao = database.getPackageDao();
                    int id = this.task.id;
                    String platform = this.task.kaynakFirmaKodu;
                    String siparisId = this.task.adisyonNo;
                    long simdikiZaman = System.currentTimeMillis();

                    AppDatabase daoDatabase = paketDao.database;
                    // The DAO shares this statement: it is acquired, bound (slot 1 is the time,
                    // slot 2 the id), run inside a transaction, and released in finally, so it can
                    // be reused even if the update throws.
                    daoDatabase.assertNotSuspendingTransaction();
                    SharedStatement statement = paketDao.statement6;
                    ExecutableStatement prepare = statement.acquire();

                    prepare.bindLong(1, simdikiZaman);
                    prepare.bindLong(2, id);
                    daoDatabase.beginTransaction();
                    try {
                        prepare.executeUpdateDelete();
                        daoDatabase.setTransactionSuccessful();
                    } finally {
                        daoDatabase.endTransaction();
                        statement.release(prepare);
                    }
                    int count = database.getPackageDao().countUndelivered();
                    ArrayList paketler = database.getPackageDao().getUndeliveredOrdered();

                    activity.updateActivePacketCount(count);
                    PaketlerimActivity.clearActiveOrder(siparisId, platform);
                    ApiClient.syncPackages(activity, paketler);
                    if (count == 0 && !CourierStateAccess.getPreviousState(activity).equals("bosta")) {
                        CourierStateAccess.updateCourierState(activity, "donus");
                        AppState appState = AppState.INSTANCE;
                        QueueHelpers.notifyNearDestination(activity);
                    }
                    // The event is sent only when the lookup in the "kurye" preferences returns
                    // non-null.
                    if (activity.getSharedPreferences("kurye", 0).getString("", null) != null) {
                        SharedPreferences hesapPrefs = activity.getSharedPreferences("hesap_kurye", 0);
                        String telefon = "";
                        String adSoyad = hesapPrefs.getString("adSoyad", "");
                        if (adSoyad == null) {
                            adSoyad = "Kurye";
                        }
                        Context reporterContext = OrderSyncManager.appContext;
                        String externalId = this.task.havuzId;
                        if (externalId.length() == 0) {
                            // The id falls back in order: havuzId, then adisyonNo, then "legacy_"
                            // plus zaman; with both empty and zaman 42 it becomes "legacy_42".
                            externalId = siparisId.length() == 0 ? "legacy_" + this.task.zaman : siparisId;
                        }
                        String storedPhone = activity.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
                        if (storedPhone != null) {
                            telefon = storedPhone;
                        }
                        // Keep only the digits of the stored phone number
                        StringBuilder builder = new StringBuilder();
                        int length = telefon.length();
                        for (int i = 0; i < length; i++) {
                            char charAt = telefon.charAt(i);
                            if (Character.isDigit(charAt)) {
                                builder.append(charAt);
                            }
                        }
                        // For example, "(0) 12-34" becomes "01234", and a missing number yields an
                        // empty string.
                        String phoneDigits = builder.toString();
                        String orderId = this.task.adisyonNo;
                        String details = new JSONObject().put("adres", this.task.adres).put("kuryeAd", adSoyad)
                                .put("", "iptalEdildi").put("olayRenk", "").toString();
                        // platform is passed in two positions, and the JSON details carry the
                        // address and the courier name.
                        OrderSyncManager.sendOrderAsync(activity, new BekleyenIslem("iptal", platform, externalId, platform, phoneDigits, orderId, 0, details, 641));
                    }
                    // A counter row with amount 0.0 and code 5 is stored only when the
                    // "iptalDahil" flag is set in the "hakedis" preferences.
                    if (activity.getSharedPreferences("hakedis", 0).getBoolean("iptalDahil", false)) {
                        database.getCounterDao().insertInTransaction(new PackageCounterEntity(System.currentTimeMillis(), 0.0, 5));
                    }
                    Paket iptalHakedis = this.task;
                    activity.runOnUiThread(new ListRefreshTask(activity, iptalHakedis, paketler, (byte) 2));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the outer throw only gives the catch block a
            // definite exit, so the original Throwable propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
