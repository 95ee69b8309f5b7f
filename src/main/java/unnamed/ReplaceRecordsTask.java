/*
 * Runs an update-or-delete statement bound to one record id inside a transaction, then inserts one
 * counter row per (key, value) pair from the supplied list. The database is fetched through the
 * app-wide accessor on each run, and the statement comes from a pool owned by the counter DAO.
 * Because the statement runs and commits before the loop, rows inserted afterwards are not
 * affected by it.
 */
package unnamed;

import android.content.Context;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;

public final class ReplaceRecordsTask implements Runnable {
   public final MainActivity activity;
   public final long recordId;
   public final ArrayList entries;

   public ReplaceRecordsTask(MainActivity activity, long recordId, ArrayList entries) {
      this.activity = activity;
      this.recordId = recordId;
      this.entries = entries;
   }


   @Override
   public final void run() {
      Context context = this.activity.getApplicationContext();
      AppDatabase database = AppDatabase.autoMigrationSpec.getDatabase(context);
      AsyncTaskFactory dao = database.getCounterDao();
      AppDatabase_Impl db = (AppDatabase_Impl)dao.context;
      db.assertNotSuspendingTransaction();
      DaoStatement statementPool = (DaoStatement)dao.helper;
      SqliteStatementWrapper statement = statementPool.acquire();
      // Parameter 1 of the pooled statement receives the record id; it must be bound before the
      // statement executes.
      statement.bindLong(1, this.recordId);
      db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         db.setTransactionSuccessful();
      } finally {
         // Runs in finally, so endTransaction() is called and the statement goes back to the pool even when
         // executeUpdate throws.
         db.endTransaction();
         statementPool.release(statement);
      }

      ArrayList entries = this.entries;
      int size = entries.size();
      for (int i = 0; i < size; i++) {
         Pair2 entry = (Pair2)entries.get(i);
         // Pair elements are read through Number, so any boxed numeric type works: (Integer 7,
         // Float 2.5f) gives key 7L and value 2.5.
         long key = ((Number)entry.first).longValue();
         double value = ((Number)entry.second).doubleValue();
         // Each pair is inserted by a separate call, so an exception on one pair stops the loop
         // and keeps the pairs already inserted.
         database.getCounterDao().insertInTransaction(new PackageCounterEntity(key, value, 1));
      }

   }
}
