/*
 * Serves several unrelated roles, chosen by the kind byte fixed at construction, and reuses four
 * untyped slots for whatever that role needs. Kind 0 wraps the Room database and its pooled
 * statements to delete and list rows of the pending-operations table. Kind 3 ties an activity to a
 * registered result launcher so a camera capture can be started for a listing. In onDataChange,
 * kind 4 walks a snapshot's children to fetch assigned packets, and every other kind reacts to a
 * company status snapshot on the main activity. Each method casts the slots to its own role's
 * types, so an object only works with the methods that match the constructor that built it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.MainActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public final class AppTaskHelper implements EventListener2 {
    public static AppTaskHelper instance;
    /**
     * Selects the role that onDataChange branches on; the dedicated constructors set 0 or 3, and
     * the general constructor takes any value from the caller.
     */
    public final byte kind;
    public Object context;
    public Object handler;
    public Object pending;
    public Object queue;

    /**
     * General constructor, where the caller fills the slots directly. For kind 4, onDataChange
     * expects context to be a LinkedHashSet, handler a String, pending the MainActivity and queue
     * a DatabaseRef. Other kinds expect a MainActivity, a DatabaseRef, a String key and
     * SharedPreferences in that order.
     */
    public AppTaskHelper(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.context = obj;
        this.handler = obj2;
        this.pending = obj3;
        this.queue = obj4;
    }

    private void onStartEvent(Event event) {
    }

    private void onStopEvent(Event event) {
    }

    /**
     * Database role: pending holds the pooled delete statement that deleteBekleyen binds an id
     * into, handler holds an insert adapter, and queue holds a second statement built with variant
     * 1.
     */
    public AppTaskHelper(AppDatabase_Impl appDatabase_Impl) {
        this.kind = 0;
        this.context = appDatabase_Impl;
        this.handler = new MultiEntityInsertAdapter(appDatabase_Impl, (byte) 0);
        this.pending = new DaoStatement(appDatabase_Impl, (byte) 0);
        this.queue = new DaoStatement(appDatabase_Impl, (byte) 1);
    }

    /**
     * Camera role: queue keeps the launcher registered with the activity, and pending stays null
     * until a capture is started.
     */
    public AppTaskHelper(BaseActivity baseActivity, Task task) {
        this.kind = 3;
        this.context = baseActivity;
        this.handler = task;
        this.queue = baseActivity.registerForResult(new ViewHolderRef(this, (byte) 24), new ResultContract((byte) 3));
    }

    /**
     * Creates a uniquely named JPEG path in the cache directory and exposes it through the app's
     * FileProvider authority. For example, listing 42 with tag a at time T gives ilan_42_a_T.jpg.
     * The method then launches the stored launcher with that URI.
     */
    public void launchCameraForListing(long j, String str) {
        BaseActivity baseActivity = (BaseActivity) this.context;
        File file = new File(baseActivity.getCacheDir(),
                "ilan_" + j + "_" + str + "_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(baseActivity, baseActivity.getPackageName() + ".fileprovider", file);
        // The triple is kept in memory for the result side. The same values are also persisted
        // under bekleyen as id|tag|filename, for example 42|a|ilan_42_a_T.jpg.
        this.pending = new Triple(Long.valueOf(j), str, uri);
        baseActivity.getSharedPreferences("ilan_resimleri", 0).edit().putString("bekleyen", j + "|" + str + "|" + file.getName()).apply();
        // Any throwable from launch is captured as a Failure value instead of propagating, so the
        // cleanup below runs.
        Object result;
        try {
            ((ResultLauncher) this.queue).launch(uri);
            result = FontComponentRegistrar.unitFactory;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // When the launch failed, the in-memory triple is dropped, SetUtils.reset is called on the
        // activity, and a long toast says the camera could not open.
        if (ResultUtils.exceptionOrNull(result) != null) {
            this.pending = null;
            SetUtils.reset(baseActivity);
            CacheHelper.showToast(baseActivity, "Kamera açılamadı", 1);
        }
    }

    @Override // unnamed.EventListener2
    public void onEvent(Event event) {
        byte b = this.kind;
    }

    @Override // unnamed.EventListener2
    public void onDataChange(JsonNode snapshot) {
        // For kinds other than 4, this checks a company's status. When the snapshot exists, a
        // durum of pasif shows a non-cancelable dialog, and a missing durum counts as aktif. When
        // the snapshot does not exist, a single read of araciKurumlar/key is handed to
        // CompanyStatusListener along with the preferences.
        int i = 0;
        byte b = this.kind;
        if (b != 4) {
            MainActivity mainActivity = (MainActivity) this.context;
            // A finishing or destroyed activity must not show a dialog, so the snapshot is ignored
            // in that case.
            if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                return;
            }
            boolean b2 = snapshot.b();
            if (b2) {
                String str = (String) snapshot.a("durum").e(String.class);
                if (str == null) {
                    str = "aktif";
                }
                if (str.equals("pasif")) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                    AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
                    alertParams.title = "Firma Askıya Alındı";
                    alertParams.message = "Bağlı olduğunuz firma şu anda pasif durumda. Lütfen işyeri sahibiyle iletişime geçin.";
                    alertDialogBuilder.setPositiveButton("Tamam", null);
                    alertParams.cancelable = false;
                    // The dialog is stored on the activity, so the activity keeps a reference to
                    // it.
                    mainActivity.activeDialog = alertDialogBuilder.show();
                    return;
                }
                return;
            }
            SharedPreferences sharedPreferences = (SharedPreferences) this.queue;
            ((DatabaseRef) this.handler).child("araciKurumlar").child((String) this.pending).addSingleListener(new CompanyStatusListener(mainActivity, sharedPreferences));
            return;
        }
        // Kind 4: each child with a non-null key triggers one packet fetch, and all fetches share
        // the same set, id, activity and reference. For example, three keyed children give three
        // fetches, and a child with a null key is skipped.
        ArrayList children = snapshot.c();
        int size = children.size();
        while (i < size) {
            Object obj = children.get(i);
            i++;
            String key = ((JsonNode) obj).d();
            if (key != null) {
                CourierTaskManager.fetchAssignedPackets((LinkedHashSet) this.context, (String) this.handler, (MainActivity) this.pending, (DatabaseRef) this.queue, key);
            }
        }
    }

    /**
     * Deletes one pending-operation row by id inside a transaction. The pooled statement is
     * released even if execution throws, and the transaction commits only if
     * setTransactionSuccessful was reached; otherwise endTransaction rolls it back.
     */
    public void deleteBekleyen(BekleyenIslem bekleyenIslem) {
        AppDatabase appDatabase = (AppDatabase_Impl) this.context;
        // Room throws here before any work if called inside a suspending transaction.
        appDatabase.assertNotSuspendingTransaction();
        appDatabase.beginTransaction();
        try {
            DaoStatement statementPoolImpl = (DaoStatement) this.pending;
            SqliteStatementWrapper statement = statementPoolImpl.acquire();
            try {
                statement.bindLong(1, bekleyenIslem.id);
                statement.executeUpdateDelete();
            } finally {
                statementPoolImpl.release(statement);
            }
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    public ArrayList loadPendingOperations() {
        // Returns every queued operation oldest first, with equal timestamps ordered by id, so the
        // order is fully defined.
        SqlQuery roomQuery = SqlQuery.acquire(0, "SELECT * FROM bekleyen_islemler ORDER BY olusturmaZamani ASC, id ASC");
        AppDatabase appDatabase = (AppDatabase_Impl) this.context;
        appDatabase.assertNotSuspendingTransaction();
        Cursor query = appDatabase.query(roomQuery);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "");
            int firstTextIndex = CursorUtil.getColumnIndexOrThrow(query, "");
            int secondTextIndex = CursorUtil.getColumnIndexOrThrow(query, "");
            int thirdTextIndex = CursorUtil.getColumnIndexOrThrow(query, "");
            int fourthTextIndex = CursorUtil.getColumnIndexOrThrow(query, "");
            int kuryeTelIndex = CursorUtil.getColumnIndexOrThrow(query, "kuryeTel");
            int adisyonNoIndex = CursorUtil.getColumnIndexOrThrow(query, "adisyonNo");
            int paketIdIndex = CursorUtil.getColumnIndexOrThrow(query, "paketId");
            int veriIndex = CursorUtil.getColumnIndexOrThrow(query, "veri");
            int olusturmaZamaniIndex = CursorUtil.getColumnIndexOrThrow(query, "olusturmaZamani");
            // The list is presized from the cursor count. Each row becomes one BekleyenIslem, with
            // null text columns mapped to null and numeric columns read directly.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new BekleyenIslem(query.getLong(idIndex), query.isNull(firstTextIndex) ? null : query.getString(firstTextIndex), query.isNull(secondTextIndex) ? null : query.getString(secondTextIndex), query.isNull(thirdTextIndex) ? null : query.getString(thirdTextIndex), query.isNull(fourthTextIndex) ? null : query.getString(fourthTextIndex), query.isNull(kuryeTelIndex) ? null : query.getString(kuryeTelIndex), query.isNull(adisyonNoIndex) ? null : query.getString(adisyonNoIndex), query.getInt(paketIdIndex), query.isNull(veriIndex) ? null : query.getString(veriIndex), query.getLong(olusturmaZamaniIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even when reading a row throws.
            query.close();
            roomQuery.release();
        }
    }
}
