/*
 * Runnable that records a break in the local database for a session. Type 0 closes the session's
 * break at the given time. Any other type inserts a new entry and keeps its generated id in shared
 * preferences.
 */
package unnamed;

import android.content.Context;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.MainActivity;

public final class MolaTask implements Runnable {
    public final byte taskType;
    public final long sessionId;
    public final MainActivity value;
    public final long time;

    public MolaTask(long sessionId, MainActivity mainActivity, long time, byte taskType) {
        this.taskType = taskType;
        this.sessionId = sessionId;
        this.value = mainActivity;
        this.time = time;
    }

    @Override
    public final void run() {
        byte type = this.taskType;
        CacheHelper kuryeGpsService = AppDatabase.autoMigrationSpec;
        long time = this.time;
        Context context = this.value;
        long sessionId = this.sessionId;
        switch (type) {
            case 0:
                // A session id of -1 means no session, so nothing is written. Otherwise the long
                // id is narrowed to int for the DAO.
                if (sessionId != -1) {
                    kuryeGpsService.getDatabase(context.getApplicationContext()).getBreakDao().finishBreak((int) sessionId, time);
                }
                return;
            default:
                if (sessionId != -1) {
                    ActivityRef breakDao = kuryeGpsService.getDatabase(context.getApplicationContext()).getBreakDao();
                    WorkLogEntry workLogEntry = new WorkLogEntry((int) sessionId, time);
                    AppDatabase appDatabase = (AppDatabase_Impl) breakDao.database;
                    appDatabase.assertNotSuspendingTransaction();
                    // The insert runs inside a transaction. endTransaction in finally commits only
                    // after setTransactionSuccessful, so a failing insert rolls back and leaves
                    // run before any id is saved.
                    appDatabase.beginTransaction();
                    long breakId;
                    try {
                        breakId = ((MultiEntityInsertAdapter) breakDao.insertAdapter).insertAndReturnId(workLogEntry);
                        appDatabase.setTransactionSuccessful();
                    } finally {
                        appDatabase.endTransaction();
                    }
                    // The returned row id goes under molaId in the mesai preferences; apply()
                    // writes it asynchronously.
                    context.getSharedPreferences("mesai", 0).edit().putLong("molaId", breakId).apply();
                }
                return;
        }
    }
}
