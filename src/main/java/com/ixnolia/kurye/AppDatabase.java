/*
 * Abstract database base that concrete subclasses complete with an open helper, an invalidation
 * tracker and five DAO getters. A transaction runs as beginTransaction, setTransactionSuccessful,
 * endTransaction, and each step goes to the open helper's writable database. beginTransaction
 * syncs the tracker's triggers before opening. endTransaction queues one tracker refresh on
 * queryExecutor once the outermost transaction has closed. query and beginTransaction call
 * Errors.fail on the main thread. openHelper and queryExecutor must be assigned before these
 * calls, or getOpenHelper and endTransaction throw an uninitialized-property error.
 */
package com.ixnolia.kurye;

import android.database.Cursor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.ActivityRef;
import unnamed.AppTaskHelper;
import unnamed.AsyncTaskFactory;
import unnamed.CacheHelper;
import unnamed.Constants;
import unnamed.DelegatingOpenHelper;
import unnamed.EmptyLists;
import unnamed.EmptyMap;
import unnamed.Intrinsics;
import unnamed.InvalidationTracker;
import unnamed.Migration;
import unnamed.OpenHelper;
import unnamed.PaketDao;
import unnamed.Preconditions;
import unnamed.SqlQuery;
import unnamed.SqliteDatabaseWrapper;
import unnamed.TaskDispatcher;
import unnamed.WorkerConfig;
import unnamed.Errors;

public abstract class AppDatabase {
   public volatile SqliteDatabaseWrapper database;
   public Executor queryExecutor;
   public OpenHelper openHelper;
   public ArrayList invalidationObservers;
   /**
    * The base constructor calls the subclass's createInvalidationTracker. That override therefore
    * runs before the subclass's own field initializers and must not rely on them.
    */
   public final InvalidationTracker invalidationTracker = createInvalidationTracker();
   public final LinkedHashMap typeConverterMap = new LinkedHashMap<>();
   public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
   /**
    * assertNotSuspendingTransaction reads this per-thread value; a non-null value marks a thread
    * that carries a suspending transaction context.
    */
   public final ThreadLocal transactionContext = new ThreadLocal<>();
   public final LinkedHashMap suspendingTransactionMap;
   public static final CacheHelper autoMigrationSpec = new CacheHelper((byte)6);
   public static final Migration MIGRATION_15_16 = new Migration(15, 16, (byte)1);
   public static final Migration MIGRATION_13_14 = new Migration(13, 14, (byte)0);
   public static volatile AppDatabase instance;

   public AppDatabase() {
      Collections.synchronizedMap(new LinkedHashMap<>()).getClass();
      suspendingTransactionMap = new LinkedHashMap<>();
   }

   public abstract OpenHelper createOpenHelper(WorkerConfig config);

   public abstract InvalidationTracker createInvalidationTracker();

   public abstract PaketDao getPackageDao();

   public abstract TaskDispatcher getShiftDao();

   public abstract ActivityRef getBreakDao();

   public abstract AsyncTaskFactory getCounterDao();

   public abstract AppTaskHelper getPendingTaskDao();

   public List getAutoMigrations(Map autoMigrationSpecs) {
      return EmptyLists.EMPTY;
   }

   /**
    * Walks the delegate chain until a helper is an instance of klass. For example, a
    * DelegatingOpenHelper wrapping a matching helper returns the inner one. A chain that ends
    * without a match returns null.
    */
   public static Object unwrapToInstance(Class klass, OpenHelper openHelper) {
      if (klass.isInstance(openHelper)) {
         return openHelper;
      } else {
         return openHelper instanceof DelegatingOpenHelper ? unwrapToInstance(klass, ((DelegatingOpenHelper)openHelper).getDelegate()) : null;
      }
   }

   public final void assertNotMainThread() {
      // Compares thread identity only, so any thread other than the main looper's thread returns
      // at once.
      if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
         return;
      }
      Errors.fail("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
   }

   public final void assertNotSuspendingTransaction() {
      // Fails only when the writable database has no open transaction and this thread still
      // carries a transaction context, which means it was inherited from outside the transaction.
      if (!this.getOpenHelper().getWritableDatabase().inTransaction() && this.transactionContext.get() != null) {
         Errors.fail("Cannot access database on a different coroutine context inherited from a suspending transaction.");
      }

   }

   public final void beginTransaction() {
      this.assertNotMainThread();
      this.assertNotMainThread();
      SqliteDatabaseWrapper db = this.getOpenHelper().getWritableDatabase();
      // Triggers are synced on the same database object before the transaction begins.
      this.invalidationTracker.syncTriggers(db);
      // With write-ahead logging, a non-exclusive transaction lets readers continue while this one
      // writes.
      if (db.isWriteAheadLoggingEnabled()) {
         db.beginTransactionNonExclusive();
      } else {
         db.beginTransaction();
      }

   }

   public final void endTransaction() {
      this.getOpenHelper().getWritableDatabase().endTransaction();
      // With nested transactions, inTransaction stays true until the outermost endTransaction, so
      // the refresh is queued only once per outer transaction.
      if (!this.getOpenHelper().getWritableDatabase().inTransaction()) {
         InvalidationTracker tracker = this.invalidationTracker;
         // The compare-and-set lets only one refresh be queued while pendingRefresh is true, so
         // ends that race each other collapse into one run.
         if (tracker.pendingRefresh.compareAndSet(false, true)) {
            Executor executor = tracker.database.queryExecutor;
            if (executor != null) {
               executor.execute(tracker.refreshRunnable);
               return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
            throw null;
         }
      }

   }

   public final OpenHelper getOpenHelper() {
      OpenHelper helper = this.openHelper;
      if (helper != null) {
         return helper;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("internalOpenHelper");
         throw null;
      }
   }

   /**
    * Both guards run before the query. Reads go through the writable database, so they see writes
    * from this thread's open transaction.
    */
   public final Cursor query(SqlQuery query) {
      this.assertNotMainThread();
      this.assertNotSuspendingTransaction();
      return this.getOpenHelper().getWritableDatabase().query(query);
   }

   /**
    * This only marks the transaction. Its changes are kept when endTransaction ends it.
    */
   public final void setTransactionSuccessful() {
      this.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
   }

   /**
    * The default is an empty map; the concrete subclass overrides it.
    */
   public Map getRequiredTypeConverters() {
      return EmptyMap.INSTANCE;
   }

   public Set getRequiredAutoMigrationSpecs() {
      return Constants.EMPTY_SET;
   }
}
