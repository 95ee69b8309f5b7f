/*
 * Concrete database that names its database file, lists the five tables its invalidation tracker
 * watches, and creates each DAO lazily. Each DAO getter uses double-checked locking on this
 * object. A volatile read gives the fast path, then a synchronized check creates the DAO if it is
 * still null, so concurrent first calls share one instance. The getters hand this database to each
 * DAO they build.
 */
package com.ixnolia.kurye;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityRef;
import unnamed.AppTaskHelper;
import unnamed.AsyncTaskFactory;
import unnamed.DatabaseSpec;
import unnamed.DaoStatement;
import unnamed.InvalidationTracker;
import unnamed.Migration;
import unnamed.MultiEntityInsertAdapter;
import unnamed.OpenHelper;
import unnamed.OpenHelperCallback;
import unnamed.PaketDao;
import unnamed.ProxyHolder;
import unnamed.TaskDispatcher;
import unnamed.WorkerConfig;

public final class AppDatabase_Impl extends AppDatabase {
   public volatile PaketDao packageDao;
   public volatile TaskDispatcher shiftDao;
   public volatile ActivityRef breakDao;
   public volatile AsyncTaskFactory pendingTaskDao;
   public volatile AppTaskHelper counterDao;

   @Override
   public final OpenHelper createOpenHelper(WorkerConfig config) {
      // The callback pairs the worker config with a ProxyHolder that points back at this database.
      OpenHelperCallback callback = new OpenHelperCallback(config, new ProxyHolder(this, (byte)2));
      Context context = config.context;
      // The helper is built from the config's context, the database file name and the callback.
      return new DatabaseSpec(context, "kurye_db", callback);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Both maps are empty, so the tracker has no shadow tables or view-to-table mappings.
      HashMap shadowTablesMap = new HashMap<>(0);
      HashMap viewTables = new HashMap<>(0);
      // Only changes to these five tables are tracked for invalidation.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "paketler", "mesai_oturumlari", "mola_kayitlari", "paket_sayac_kayitlari", "bekleyen_islemler");
   }

   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      // An empty array gives an empty list, so no automatic migrations are applied.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public final Map getRequiredTypeConverters() {
      // Every DAO class maps to an empty list, meaning none of them needs a type converter.
      HashMap map = new HashMap<>();
      List emptyList = Collections.EMPTY_LIST;
      map.put(PaketDao.class, emptyList);
      map.put(TaskDispatcher.class, emptyList);
      map.put(ActivityRef.class, emptyList);
      map.put(AsyncTaskFactory.class, emptyList);
      map.put(AppTaskHelper.class, emptyList);
      return map;
   }

   @Override
   public final PaketDao getPackageDao() {
      // This volatile read skips the lock once the DAO exists.
      if (this.packageDao != null) {
         return this.packageDao;
      }
      PaketDao dao;
      synchronized (this) {
         // The check is repeated inside the lock, so a thread that waited here does not build a
         // second instance.
         if (this.packageDao == null) {
            this.packageDao = new PaketDao(this);
         }
         dao = this.packageDao;
      }
      return dao;
   }

   @Override
   public final TaskDispatcher getShiftDao() {
      if (this.shiftDao != null) {
         return this.shiftDao;
      }
      TaskDispatcher dao;
      synchronized (this) {
         if (this.shiftDao == null) {
            // All four fields are set before the volatile write to shiftDao. A thread that reads
            // the non-null field therefore sees a fully built dispatcher.
            TaskDispatcher created = new TaskDispatcher();
            created.callback = this;
            created.context = new MultiEntityInsertAdapter(this, (byte)1);
            created.store = new DaoStatement(this, (byte)2);
            created.menus = new DaoStatement(this, (byte)3);
            this.shiftDao = created;
         }
         dao = this.shiftDao;
      }
      return dao;
   }

   @Override
   public final ActivityRef getBreakDao() {
      if (this.breakDao != null) {
         return this.breakDao;
      }
      ActivityRef dao;
      synchronized (this) {
         if (this.breakDao == null) {
            this.breakDao = new ActivityRef(this);
         }
         dao = this.breakDao;
      }
      return dao;
   }

   @Override
   public final AsyncTaskFactory getCounterDao() {
      if (this.pendingTaskDao != null) {
         return this.pendingTaskDao;
      }
      AsyncTaskFactory dao;
      synchronized (this) {
         if (this.pendingTaskDao == null) {
            this.pendingTaskDao = new AsyncTaskFactory(this);
         }
         dao = this.pendingTaskDao;
      }
      return dao;
   }

   @Override
   public final AppTaskHelper getPendingTaskDao() {
      if (this.counterDao != null) {
         return this.counterDao;
      }
      AppTaskHelper dao;
      synchronized (this) {
         if (this.counterDao == null) {
            this.counterDao = new AppTaskHelper(this);
         }
         dao = this.counterDao;
      }
      return dao;
   }
}
