/*
 * Runs one of four jobs selected by the mode byte, each reading the shared context, payload and
 * flag fields set by a constructor. Mode 0 encodes an image from a Uri and passes the string back
 * through runOnUiThread as a new mode-1 task. Mode 1 stores that string in one of two fields of
 * the identity screen and updates its status text. Mode 2 writes the flag against an order key in
 * one database transaction. Mode 3 renumbers the stored order values of a package list, then
 * clears a preference and posts a follow-up task to the UI thread.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.util.Log;
import android.widget.TextView;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.KimlikTamamlaActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class BackgroundTask implements Runnable {
    public final Context context;
    public final boolean flag;
    public final Object payload;
    public final byte mode;

    @Override
    public final void run() {
        // The mode byte decides how the context and payload are cast, so a task must be built with
        // the context and payload types its mode expects, or the cast throws ClassCastException.
        byte mode = this.mode;
        CacheHelper databaseProvider = AppDatabase.autoMigrationSpec;
        int i = 1;
        Object obj = this.payload;
        boolean z = this.flag;
        Context context = this.context;
        switch (mode) {
            case 0:
                KimlikTamamlaActivity kimlikTamamlaActivity = (KimlikTamamlaActivity) context;
                Uri imageUri = (Uri) obj;
                int i2 = KimlikTamamlaActivity.$r8$clinit;
                Context applicationContext = kimlikTamamlaActivity.getApplicationContext();
                applicationContext.getClass();
                // The result may be null, and mode 1 treats null as an encoding failure. The flag
                // is passed through unchanged so mode 1 knows which field to fill.
                String encodeImage = CacheHelper.encodeImage(applicationContext, imageUri, 1024, 102400);
                // Passing the work through runOnUiThread puts the text view and field updates of
                // mode 1 on the UI thread.
                kimlikTamamlaActivity.runOnUiThread(new BackgroundTask(encodeImage, kimlikTamamlaActivity, z));
                return;
            case 1:
                String str = (String) obj;
                KimlikTamamlaActivity kimlikTamamlaActivity2 = (KimlikTamamlaActivity) context;
                // A null string means encoding failed: an error toast is shown and the status text
                // is cleared, and neither stored string is changed.
                if (str == null) {
                    int i3 = KimlikTamamlaActivity.$r8$clinit;
                    CacheHelper.showToast(kimlikTamamlaActivity2, "Görsel işlenemedi, farklı bir görsel deneyin", 1);
                    TextView textView = kimlikTamamlaActivity2.statusText;
                    if (textView != null) {
                        textView.setText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtDurum");
                        throw null;
                    }
                } else if (z) {
                    kimlikTamamlaActivity2.kimlikBase64 = str;
                    TextView textView2 = kimlikTamamlaActivity2.statusText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtDurum");
                        throw null;
                    }
                    // The size shown is the string length divided by 1024 with integer division,
                    // so a 51,300-character string shows 50 KB and anything under 1024 characters
                    // shows 0 KB.
                    textView2.setText("Görsel hazır (" + (str.length() / 1024) + " KB).");
                    TextView textView3 = kimlikTamamlaActivity2.statusText;
                    if (textView3 != null) {
                        textView3.setTextColor(-13730510);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtDurum");
                        throw null;
                    }
                } else {
                    kimlikTamamlaActivity2.ehliyetBase64 = str;
                    TextView textView4 = kimlikTamamlaActivity2.statusText;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtDurum");
                        throw null;
                    }
                    textView4.setText("Görsel hazır (" + (str.length() / 1024) + " KB).");
                    TextView textView5 = kimlikTamamlaActivity2.statusText;
                    if (textView5 != null) {
                        textView5.setTextColor(-13730510);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txtDurum");
                        throw null;
                    }
                }
            case 2:
                MainActivity mainActivity = (MainActivity) context;
                String orderKey = (String) obj;
                Context applicationContext2 = mainActivity.getApplicationContext();
                applicationContext2.getClass();
                PaketDao paketDao = databaseProvider.getDatabase(applicationContext2).getPackageDao();
                AppDatabase database = paketDao.database;
                database.assertNotSuspendingTransaction();
                SharedStatement statementHolder = paketDao.statement7;
                ExecutableStatement statement = statementHolder.acquire();
                // Parameter 1 gets the flag as 1 or 0 and parameter 2 gets the order key, in the
                // order of the placeholders in the prepared statement.
                statement.bindLong(1, z ? 1L : 0L);
                statement.bindString(2, orderKey);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    statementHolder.release(statement);
                }
                return;
            case 3:
                PaketlerimActivity paketlerimActivity = (PaketlerimActivity) context;
                List<? extends Paket> freshPackages = (List) obj;
                int i4 = PaketlerimActivity.$r8$clinit;
                Context applicationContext3 = paketlerimActivity.getApplicationContext();
                applicationContext3.getClass();
                // An empty list skips all database work, but the preference below is still removed
                // and the follow-up task is still posted.
                if (!freshPackages.isEmpty()) {
                    Context applicationContext4 = applicationContext3.getApplicationContext();
                    applicationContext4.getClass();
                    PaketDao packageDao = databaseProvider.getDatabase(applicationContext4).getPackageDao();
                    ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(freshPackages));
                    for (Paket deliveryPackage : freshPackages) {
                        arrayList.add(Long.valueOf(deliveryPackage.sira));
                    }
                    // The existing sira values are sorted and then handed back out by list
                    // position, so the set of values is kept but reassigned in list order.
                    List<Long> sortedCopy = CollectionUtils.sorted(arrayList);
                    // If any value repeats, the set is smaller than the list and i drops to 0, so
                    // the values are rebuilt as consecutive numbers from the smallest. Example:
                    // sira 5, 3, 3 sorts to 3, 3, 5, and because of the repeat the three packages
                    // get 3, 4 and 5. Sira 7, 2, 9 has no repeat, so the packages get 2, 7 and 9.
                    if (CollectionUtils.toList(new LinkedHashSet(sortedCopy)).size() != sortedCopy.size()) {
                        i = 0;
                    }
                    int i5 = 0;
                    for (Object obj2 : freshPackages) {
                        int i6 = i5 + 1;
                        // Guards the running index against int overflow before it is used as a
                        // list position.
                        if (i5 < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        packageDao.updateDeliveryTime(((Paket) obj2).id, i != 0 ? sortedCopy.get(i5).longValue() : sortedCopy.get(0).longValue() + i5);
                        i5 = i6;
                    }
                }
                Context applicationContext5 = paketlerimActivity.getApplicationContext();
                applicationContext5.getClass();
                SharedPreferences sp = applicationContext5.getSharedPreferences("kurye_gecici", 0);
                // The key is removed after the reordering is written, whether or not the list was
                // empty.
                sp.edit().remove("siraElleImza").apply();
                paketlerimActivity.runOnUiThread(new InviteRejectedTask(z, paketlerimActivity));
                return;
            default:
        }
    }

    /**
     * General constructor: the caller supplies the mode byte, so it must match the run branch for
     * the context and payload given.
     */
    public BackgroundTask(BaseActivity baseActivity, Comparable comparable, boolean z, byte b) {
        this.mode = b;
        this.context = baseActivity;
        this.payload = comparable;
        this.flag = z;
    }

    /**
     * Always builds a mode-3 task, with the package list as the payload.
     */
    public BackgroundTask(PaketlerimActivity paketlerimActivity, List list, List list2, boolean z) {
        this.mode = (byte) 3;
        this.context = paketlerimActivity;
        this.payload = list;
        this.flag = z;
    }

    /**
     * Always builds a mode-1 task; mode 0 uses it to carry the encoded string back to the UI
     * thread.
     */
    public BackgroundTask(String str, KimlikTamamlaActivity kimlikTamamlaActivity, boolean z) {
        this.mode = (byte) 1;
        this.payload = str;
        this.context = kimlikTamamlaActivity;
        this.flag = z;
    }
}
