/*
 * Holder whose four untyped fields are cast differently per method, so callers must fill them to
 * match the method they use. updateStatus and insertRecord treat callback as the database and run
 * one write each inside a transaction. onDataChange treats callback as a MainActivity and context
 * as a JsonNode. It stores an approved company join in SharedPreferences, resyncs, shows a toast
 * and recreates the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.MainActivity;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskDispatcher implements EventListener2 {
    public Object callback;
    public Object context;
    public Object store;
    public Object menus;

    public TaskDispatcher(Object callback, Object context, Object store, Object menus) {
        this.callback = callback;
        this.context = context;
        this.store = store;
        this.menus = menus;
    }

    /**
     * Binds j to the first parameter and i to the second. The finally block ends the transaction
     * and releases the statement even if the update throws.
     */
    public void updateStatus(int i, long j) {
        AppDatabase androidXRoomAppDatabase_Impl = (AppDatabase_Impl) this.callback;
        androidXRoomAppDatabase_Impl.assertNotSuspendingTransaction();
        SharedStatement databaseRequest = (DaoStatement) this.store;
        SqliteStatementWrapper acquire = databaseRequest.acquire();
        acquire.bindLong(1, j);
        acquire.bindLong(2, i);
        androidXRoomAppDatabase_Impl.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            androidXRoomAppDatabase_Impl.setTransactionSuccessful();
        } finally {
            androidXRoomAppDatabase_Impl.endTransaction();
            databaseRequest.release(acquire);
        }
    }

    public long insertRecord(WorkSession workSession) {
        AppDatabase androidXRoomAppDatabase_Impl = (AppDatabase_Impl) this.callback;
        androidXRoomAppDatabase_Impl.assertNotSuspendingTransaction();
        androidXRoomAppDatabase_Impl.beginTransaction();
        try {
            long insertAndReturnId = ((MultiEntityInsertAdapter) this.context).insertAndReturnId(workSession);
            // Reached only if the insert returns normally; otherwise endTransaction runs without
            // the success mark, so the insert is not committed.
            androidXRoomAppDatabase_Impl.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            androidXRoomAppDatabase_Impl.endTransaction();
        }
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public void onDataChange(JsonNode data) {
        MainActivity activity = (MainActivity) this.callback;
        // Returns before any write, so nothing is saved or shown for a finishing or destroyed
        // activity.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        String firmName = (String) data.valueAs(String.class);
        if (firmName == null) {
            firmName = "";
        }
        String storedType = (String) ((JsonNode) this.context).getField("anaFirmaTuru").valueAs(String.class);
        // A missing anaFirmaTuru defaults to firma, just as a missing name defaults to an empty
        // string.
        String driverType = storedType == null ? "firma" : storedType;
        SharedPreferences prefs = (SharedPreferences) this.store;
        String pendingPrefKey = (String) this.menus;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("", pendingPrefKey);
        edit.putString("firmaAdi", firmName);
        edit.putString("anaFirmaTuru", driverType);
        // apply updates the in-memory preferences at once and writes to disk later, so
        // syncCompanyPool and recreate already see the new values.
        edit.apply();
        activity.syncCompanyPool();
        // For firmName X the message reads X firmasına katılımınız onaylandı.
        String message = firmName.concat(" firmasına katılımınız onaylandı");
        CacheHelper.showToast(activity, message, 1);
        activity.recreate();
    }

    public TaskDispatcher() {
    }
}
