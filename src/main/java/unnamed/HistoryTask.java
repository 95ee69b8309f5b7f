/*
 * Runs one of five history-screen jobs for a GecmisActivity, chosen by taskId. Job 0 counts
 * today's delivered packages. Job 2 groups delivered packages by month. Job 3 totals work-session
 * time and delivery counts per week and firm. Job 1 hides the daily panel, and any other id
 * gathers delivered firm codes and resolves their names. The data jobs query the database
 * synchronously inside run(), build plain collections, then hand them to a UI runnable through
 * runOnUiThread. The firm-name job also writes into the activity's entriesByKey map and can wait
 * on remote fetches. Job 1 touches a View directly, so it belongs on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.GecmisActivity;
import com.ixnolia.kurye.Paket;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * A Runnable whose single run() branches on taskId; it keeps no state between runs beyond the two
 * final fields.
 */
public final class HistoryTask implements Runnable {
    /**
     * Selects the job: 0, 1, 2 and 3 have their own cases, and every other value falls into the
     * default firm-name job.
     */
    public final byte taskId;
    /**
     * Supplies the application context, the cancelled-package setting, the shared firm-name map
     * and the thread that receives results.
     */
    public final GecmisActivity activity;

    public HistoryTask(GecmisActivity gecmisActivity, byte taskId) {
        this.taskId = taskId;
        this.activity = gecmisActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case ends with a return, so exactly one job runs per call.
        switch (this.taskId) {
            case 0: {
                // Today's delivery summary
                int marker = GecmisActivity.initMarker;
                GecmisActivity gecmisActivity = this.activity;
                Context applicationContext = gecmisActivity.getApplicationContext();
                // Every data job obtains the database the same way, through the shared CacheHelper
                // and the application context.
                CacheHelper cacheHelper = AppDatabase.autoMigrationSpec;
                AppDatabase database = cacheHelper.getDatabase(applicationContext);
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
                // these four calls truncate the current time to local midnight today.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                long timeInMillis = calendar.getTimeInMillis();
                // The window runs from midnight to midnight plus 86 399 999 ms, so both ends are
                // included. For example, midnight at T gives the range T to T+86399999, which is
                // 23:59:59.999 of the same day. The returned pair carries the count first and the
                // package list second.
                Pair2 summary = gecmisActivity.queryDelivered(database, timeInMillis, timeInMillis + 86399999);
                int packageCount = ((Number) summary.first).intValue();
                List packages = (List) summary.second;
                // An "HH:mm" formatter with the Turkish locale is handed to the UI task along with
                // the count and the list.
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("tr"));
                gecmisActivity.runOnUiThread(new DaySummaryUiTask(gecmisActivity, packageCount, packages, timeFormat));
                return;
            }
            case 1: {
                GecmisActivity gecmisActivity = this.activity;
                View dailyPanel = gecmisActivity.dailyPanel;
                if (dailyPanel != null) {
                    // 8 is View.GONE, so the panel is removed from layout and not just made
                    // invisible.
                    dailyPanel.setVisibility(8);
                    return;
                } else {
                    // An unset panel raises Kotlin's uninitialized-property exception, naming
                    // "panelGunluk". That helper always throws, so the throw null after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("panelGunluk");
                    throw null;
                }
            }
            case 2: {
                // Delivered packages grouped by month
                int marker = GecmisActivity.initMarker;
                GecmisActivity gecmisActivity = this.activity;
                Context applicationContext = gecmisActivity.getApplicationContext();
                CacheHelper cacheHelper = AppDatabase.autoMigrationSpec;
                PaketDao paketDao = cacheHelper.getDatabase(applicationContext).getPackageDao();
                // Calling getClass throws NullPointerException if the DAO is null, so the job
                // fails before any query is built.
                paketDao.getClass();
                // The first argument to acquire matches the number of ? placeholders: none here,
                // and four in the count query of job 3. Rows come newest delivery first, and the
                // grouping below keeps that order.
                SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM paketler WHERE teslimEdildi = 1 ORDER BY teslimZamani DESC");
                AppDatabase appDatabase = paketDao.database;
                // Reading outside a suspending transaction is required before the direct query.
                appDatabase.assertNotSuspendingTransaction();
                Cursor cursor = appDatabase.query(query);
                ArrayList packages;
                try {
                    // Column indices are resolved once by name before the loop, so each row is
                    // read by position and the column order of the table does not matter.
                    int idColumn = DbUtils.columnIndex(cursor, "id");
                    int adisyonNoColumn = DbUtils.columnIndex(cursor, "adisyonNo");
                    int musteriAdiColumn = DbUtils.columnIndex(cursor, "musteriAdi");
                    int telefonColumn = DbUtils.columnIndex(cursor, "telefon");
                    int adresColumn = DbUtils.columnIndex(cursor, "adres");
                    int aciklamaColumn = DbUtils.columnIndex(cursor, "aciklama");
                    int zamanColumn = DbUtils.columnIndex(cursor, "zaman");
                    int teslimEdildiColumn = DbUtils.columnIndex(cursor, "teslimEdildi");
                    int teslimZamaniColumn = DbUtils.columnIndex(cursor, "teslimZamani");
                    int siraColumn = DbUtils.columnIndex(cursor, "sira");
                    int odemeTuruColumn = DbUtils.columnIndex(cursor, "odemeTuru");
                    int tutarColumn = DbUtils.columnIndex(cursor, "tutar");
                    int odemeAlindiMiColumn = DbUtils.columnIndex(cursor, "odemeAlindiMi");
                    int siparisNoColumn = DbUtils.columnIndex(cursor, "siparisNo");
                    int fisNoColumn = DbUtils.columnIndex(cursor, "fisNo");
                    int urunlerColumn = DbUtils.columnIndex(cursor, "urunler");
                    int araToplamColumn = DbUtils.columnIndex(cursor, "araToplam");
                    int indirimColumn = DbUtils.columnIndex(cursor, "indirim");
                    int teslimatUcretiColumn = DbUtils.columnIndex(cursor, "teslimatUcreti");
                    int genelToplamColumn = DbUtils.columnIndex(cursor, "genelToplam");
                    int musteriNotuColumn = DbUtils.columnIndex(cursor, "musteriNotu");
                    int platformColumn = DbUtils.columnIndex(cursor, "platform");
                    int kaynakFirmaKoduColumn = DbUtils.columnIndex(cursor, "kaynakFirmaKodu");
                    int havuzIdColumn = DbUtils.columnIndex(cursor, "havuzId");
                    int durumColumn = DbUtils.columnIndex(cursor, "durum");
                    int teslimAlindiColumn = DbUtils.columnIndex(cursor, "teslimAlindi");
                    // The list is presized to the row count.
                    packages = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        // Text columns turn SQL NULL into Java null through isNull. Numeric
                        // columns are read directly with getInt, getLong and getDouble.
                        String adisyonNo = cursor.isNull(adisyonNoColumn) ? null : cursor.getString(adisyonNoColumn);
                        String musteriAdi = cursor.isNull(musteriAdiColumn) ? null : cursor.getString(musteriAdiColumn);
                        String telefon = cursor.isNull(telefonColumn) ? null : cursor.getString(telefonColumn);
                        String adres = cursor.isNull(adresColumn) ? null : cursor.getString(adresColumn);
                        String aciklama = cursor.isNull(aciklamaColumn) ? null : cursor.getString(aciklamaColumn);
                        long zaman = cursor.getLong(zamanColumn);
                        // Booleans are stored as integers, and any nonzero value counts as true.
                        boolean teslimEdildi = cursor.getInt(teslimEdildiColumn) != 0;
                        // A NULL delivery time becomes a null Long. Such packages are loaded but
                        // dropped later, when they are grouped by month.
                        Long teslimZamani = cursor.isNull(teslimZamaniColumn) ? null : Long.valueOf(cursor.getLong(teslimZamaniColumn));
                        long sira = cursor.getLong(siraColumn);
                        String odemeTuru = cursor.isNull(odemeTuruColumn) ? null : cursor.getString(odemeTuruColumn);
                        double tutar = cursor.getDouble(tutarColumn);
                        boolean odemeAlindiMi = cursor.getInt(odemeAlindiMiColumn) != 0;
                        String siparisNo = cursor.isNull(siparisNoColumn) ? null : cursor.getString(siparisNoColumn);
                        String fisNo = cursor.isNull(fisNoColumn) ? null : cursor.getString(fisNoColumn);
                        String urunler = cursor.isNull(urunlerColumn) ? null : cursor.getString(urunlerColumn);
                        double araToplam = cursor.getDouble(araToplamColumn);
                        double indirim = cursor.getDouble(indirimColumn);
                        double teslimatUcreti = cursor.getDouble(teslimatUcretiColumn);
                        double genelToplam = cursor.getDouble(genelToplamColumn);
                        String musteriNotu = cursor.isNull(musteriNotuColumn) ? null : cursor.getString(musteriNotuColumn);
                        String platform = cursor.isNull(platformColumn) ? null : cursor.getString(platformColumn);
                        String kaynakFirmaKodu = cursor.isNull(kaynakFirmaKoduColumn) ? null : cursor.getString(kaynakFirmaKoduColumn);
                        String havuzId = cursor.isNull(havuzIdColumn) ? null : cursor.getString(havuzIdColumn);
                        String durum = cursor.isNull(durumColumn) ? null : cursor.getString(durumColumn);
                        // The argument order must match the Paket constructor.
                        // teslimAlindi is read inline as the last argument.
                        packages.add(new Paket(id, adisyonNo, musteriAdi, telefon, adres, aciklama, zaman, teslimEdildi, teslimZamani, sira, odemeTuru, tutar, odemeAlindiMi, siparisNo, fisNo, urunler, araToplam, indirim, teslimatUcreti, genelToplam, musteriNotu, platform, kaynakFirmaKodu, havuzId, durum, cursor.getInt(teslimAlindiColumn) != 0));
                    }
                } finally {
                    // The finally block closes the cursor and releases the query even if building
                    // a Paket throws; the query object must not be reused after release.
                    cursor.close();
                    query.release();
                }
                // The Turkish "MMMM yyyy" pattern gives a month name plus year. Packages from the
                // same month and year therefore share one key, while the same month in different
                // years stays apart.
                SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", new Locale("tr"));
                // LinkedHashMap keeps insertion order. Because rows arrive newest first, months
                // are listed newest first, and each month's list stays in descending delivery
                // time.
                LinkedHashMap packagesByMonth = new LinkedHashMap();
                int size = packages.size();
                for (int i = 0; i < size; i++) {
                    Paket deliveryPackage = (Paket) packages.get(i);
                    // Packages whose durum is "iptalEdildi" are skipped unless the activity's
                    // isCancelledIncluded() returns true. areEqual also handles a null durum.
                    if (!Intrinsics.areEqual(deliveryPackage.durum, "iptalEdildi") || gecmisActivity.isCancelledIncluded()) {
                        Long teslimZamani = deliveryPackage.teslimZamani;
                        // Packages without a delivery time are left out of every month.
                        if (teslimZamani != null) {
                            String month = monthFormat.format(new Date(teslimZamani.longValue()));
                            Object monthPackages = packagesByMonth.get(month);
                            if (monthPackages == null) {
                                monthPackages = new ArrayList();
                                packagesByMonth.put(month, monthPackages);
                            }
                            ((List) monthPackages).add(deliveryPackage);
                        }
                    }
                }
                // Hands the month map to the activity on the UI thread through dispatch variant
                // 22.
                gecmisActivity.runOnUiThread(new DispatchRunnable(packagesByMonth, gecmisActivity, (byte) 22));
                return;
            }
            case 3: {
                // Work sessions grouped by week and firm
                int marker = GecmisActivity.initMarker;
                GecmisActivity gecmisActivity = this.activity;
                Context applicationContext = gecmisActivity.getApplicationContext();
                CacheHelper cacheHelper = AppDatabase.autoMigrationSpec;
                AppDatabase database = cacheHelper.getDatabase(applicationContext);
                // The shift DAO exposes its database through the callback field. The cast below
                // throws ClassCastException if that object is not an AppDatabase_Impl.
                TaskDispatcher shiftDao = database.getShiftDao();
                shiftDao.getClass();
                // Loads all work sessions, newest start first, with no filter.
                SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM mesai_oturumlari ORDER BY baslangic DESC");
                AppDatabase_Impl appDatabaseImpl = (AppDatabase_Impl) shiftDao.callback;
                appDatabaseImpl.assertNotSuspendingTransaction();
                Cursor cursor = appDatabaseImpl.query(query);
                ArrayList sessions;
                try {
                    int idColumn = DbUtils.columnIndex(cursor, "id");
                    int baslangicColumn = DbUtils.columnIndex(cursor, "baslangic");
                    int bitisColumn = DbUtils.columnIndex(cursor, "bitis");
                    int firmaKoduColumn = DbUtils.columnIndex(cursor, "firmaKodu");
                    int firmaAdiColumn = DbUtils.columnIndex(cursor, "firmaAdi");
                    int mesaiDisiColumn = DbUtils.columnIndex(cursor, "mesaiDisi");
                    sessions = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        long baslangic = cursor.getLong(baslangicColumn);
                        // A NULL end time means the session is still open. Every sum below treats
                        // such a session as ending at now.
                        Long bitis = cursor.isNull(bitisColumn) ? null : Long.valueOf(cursor.getLong(bitisColumn));
                        String firmaKodu = cursor.isNull(firmaKoduColumn) ? null : cursor.getString(firmaKoduColumn);
                        String firmaAdi = cursor.isNull(firmaAdiColumn) ? null : cursor.getString(firmaAdiColumn);
                        boolean mesaiDisi = cursor.getInt(mesaiDisiColumn) != 0;
                        sessions.add(new WorkSession(id, baslangic, bitis, firmaKodu, firmaAdi, mesaiDisi));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // now is captured once, so every open session in this run is measured to the same
                // instant.
                long now = System.currentTimeMillis();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
                LinkedHashMap sessionsByWeek = new LinkedHashMap();
                // Sessions are re-sorted with comparator variant 5 before grouping, so that sort,
                // not the query order, decides the insertion order of weeks and firms.
                for (WorkSession session : (List<WorkSession>) CollectionUtils.sortedWith(sessions, new SortComparator((byte) 5))) {
                    long start = session.baslangic;
                    // Start of the week (Monday, 00:00) containing the session start
                    Calendar calendar = Calendar.getInstance();
                    // Setting the first day before moving to it sends a Sunday back to the
                    // preceding Monday. For example, Wednesday 14:30 becomes Monday 00:00 of the
                    // same week.
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.setTimeInMillis(start);
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // The week key is the boxed millisecond value of that Monday midnight.
                    // Sessions from the same week produce equal keys and share one entry.
                    Long weekStart = Long.valueOf(calendar.getTimeInMillis());
                    String firmaAdi = session.firmaAdi;
                    // A session with an empty firm name is grouped under a fixed fallback label.
                    if (!(firmaAdi.length() > 0)) {
                        firmaAdi = "Bilinmeyen Firma";
                    }
                    // This builds a two-level map from week, to firm name, to sessions, creating
                    // each inner map or list the first time its key is seen.
                    Object firmSessionsMap = sessionsByWeek.get(weekStart);
                    if (firmSessionsMap == null) {
                        firmSessionsMap = new LinkedHashMap();
                        sessionsByWeek.put(weekStart, firmSessionsMap);
                    }
                    Map map = (Map) firmSessionsMap;
                    Object firmSessions = map.get(firmaAdi);
                    if (firmSessions == null) {
                        firmSessions = new ArrayList();
                        map.put(firmaAdi, firmSessions);
                    }
                    ((List) firmSessions).add(session);
                }
                // For each week, summaries holds one Triple per firm: the name, the total duration
                // in ms and the delivery count. Off-hours totals go into a separate map keyed by a
                // (week, firm) Pair2.
                LinkedHashMap summariesByWeek = new LinkedHashMap();
                HashMap offHoursDurations = new HashMap();
                for (Map.Entry entry : (Set<Map.Entry>) sessionsByWeek.entrySet()) {
                    long weekKey = ((Number) entry.getKey()).longValue();
                    Map firms = (Map) entry.getValue();
                    ArrayList summaries = new ArrayList(firms.size());
                    for (Map.Entry firmEntry : (Set<Map.Entry>) firms.entrySet()) {
                        String firmName = (String) firmEntry.getKey();
                        List firmSessions = (List) firmEntry.getValue();
                        Iterator it = firmSessions.iterator();
                        long offHoursDuration = 0;
                        long totalDuration = 0;
                        while (it.hasNext()) {
                            WorkSession workSession = (WorkSession) it.next();
                            Long end = workSession.bitis;
                            // Each session adds its end (or now) minus its start. For example, a
                            // 09:00 to 12:30 session plus an open one started at 13:00, with now
                            // at 14:00, gives 12 600 000 + 3 600 000 = 16 200 000 ms.
                            totalDuration = ((end != null ? end.longValue() : now) - workSession.baslangic) + totalDuration;
                        }
                        Pair2 weekAndFirm = new Pair2(Long.valueOf(weekKey), firmName);
                        // Off-hours sessions (mesaiDisi true) are summed the same way into their
                        // own total. That time is also part of totalDuration.
                        ArrayList offHoursSessions = new ArrayList();
                        for (Object item : firmSessions) {
                            if (((WorkSession) item).mesaiDisi) {
                                offHoursSessions.add(item);
                            }
                        }
                        int offHoursCount = offHoursSessions.size();
                        for (int i = 0; i < offHoursCount; i++) {
                            WorkSession offHoursSession = (WorkSession) offHoursSessions.get(i);
                            Long end = offHoursSession.bitis;
                            offHoursDuration = ((end != null ? end.longValue() : now) - offHoursSession.baslangic) + offHoursDuration;
                        }
                        offHoursDurations.put(weekAndFirm, Long.valueOf(offHoursDuration));
                        // Deliveries are counted per session over its start to end (or now)
                        // window, then summed for the firm.
                        int deliveryCount = 0;
                        for (WorkSession workSession : (List<WorkSession>) firmSessions) {
                            Long end = workSession.bitis;
                            String firmaKodu = workSession.firmaKodu;
                            long endTime = end != null ? end.longValue() : now;
                            int sessionDeliveries;
                            // A session with a firm code counts only packages whose
                            // kaynakFirmaKodu equals that code. A session without one uses
                            // countDeliveredBetween, which receives no firm argument.
                            if (firmaKodu.length() > 0) {
                                PaketDao packageDao = database.getPackageDao();
                                long sessionStart = workSession.baslangic;
                                int includeCancelled = gecmisActivity.isCancelledIncluded() ? 1 : 0;
                                AppDatabase packageDatabase = packageDao.database;
                                // Binding 1 to the first ? makes the status condition true for
                                // every row, cancelled ones included; 0 leaves only the durum
                                // test. BETWEEN includes both ends of the session window.
                                SqlQuery countQuery = SqlQuery.acquire(4, "SELECT COUNT(*) FROM paketler WHERE teslimEdildi = 1 AND (durum != 'iptalEdildi' OR ?) AND teslimZamani BETWEEN ? AND ? AND kaynakFirmaKodu = ?");
                                // Bind indexes start at 1 and follow the order of the placeholders
                                // in the SQL.
                                countQuery.bindLong(1, includeCancelled);
                                countQuery.bindLong(2, sessionStart);
                                countQuery.bindLong(3, endTime);
                                countQuery.bindString(4, firmaKodu);
                                packageDatabase.assertNotSuspendingTransaction();
                                Cursor countCursor = packageDatabase.query(countQuery);
                                try {
                                    // COUNT(*) returns one row; if the cursor still has none, the
                                    // count falls back to 0.
                                    sessionDeliveries = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
                                } finally {
                                    // Each per-session count query is closed and released in its
                                    // own finally before the next session is processed.
                                    countCursor.close();
                                    countQuery.release();
                                }
                            } else {
                                sessionDeliveries = database.getPackageDao().countDeliveredBetween(workSession.baslangic, endTime, gecmisActivity.isCancelledIncluded());
                            }
                            deliveryCount += sessionDeliveries;
                        }
                        summaries.add(new Triple(firmName, Long.valueOf(totalDuration), Integer.valueOf(deliveryCount)));
                    }
                    summariesByWeek.put(Long.valueOf(weekKey), summaries);
                }
                // Hands the weekly summaries, the "dd.MM.yyyy" formatter and the off-hours map to
                // the UI through TaskRunnable variant 0.
                gecmisActivity.runOnUiThread(new TaskRunnable(gecmisActivity, summariesByWeek, dateFormat, offHoursDurations, (byte) 0));
                return;
            }
            default: {
                // Firm codes of delivered packages and their names
                int marker = GecmisActivity.initMarker;
                GecmisActivity gecmisActivity = this.activity;
                Context applicationContext = gecmisActivity.getApplicationContext();
                CacheHelper cacheHelper = AppDatabase.autoMigrationSpec;
                AppDatabase database = cacheHelper.getDatabase(applicationContext);
                // The result list always starts with the empty code, whether or not any delivered
                // package has one.
                List defaultCodes = ListFactory.listOf("");
                PaketDao paketDao = database.getPackageDao();
                paketDao.getClass();
                // DISTINCT returns each firm code once, including NULL, across all delivered
                // packages.
                SqlQuery query = SqlQuery.acquire(0, "SELECT DISTINCT kaynakFirmaKodu FROM paketler WHERE teslimEdildi = 1");
                AppDatabase appDatabase = paketDao.database;
                appDatabase.assertNotSuspendingTransaction();
                Cursor cursor = appDatabase.query(query);
                ArrayList firmCodes;
                try {
                    firmCodes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        firmCodes.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                ArrayList nonEmptyCodes = new ArrayList();
                int size = firmCodes.size();
                for (int i = 0; i < size; i++) {
                    Object next = firmCodes.get(i);
                    String code = (String) next;
                    // Empty codes from the query are removed, so after concatenation "" appears
                    // only once, at the front. Null codes are not equal to "" and stay in the
                    // list.
                    if (!Intrinsics.areEqual(code, "")) {
                        nonEmptyCodes.add(next);
                    }
                }
                ArrayList allCodes = CollectionUtils.plus(defaultCodes, nonEmptyCodes);
                // A LinkedHashSet removes any repeats while keeping first-seen order, and the
                // result is turned back into a list.
                List distinctCodes = CollectionUtils.toList(new LinkedHashSet(allCodes));
                // This is the activity's own map, and it is filled here on the calling thread
                // before the UI task reads it.
                Map firmNames = gecmisActivity.entriesByKey;
                // The stored firm's own name goes into the shared map, so that code is not looked
                // up remotely.
                SharedPreferences sharedPreferences = gecmisActivity.getSharedPreferences("kurye", Context.MODE_PRIVATE);
                String firmaKodu = sharedPreferences.getString("firmaKodu", null);
                String firmaAdi = sharedPreferences.getString("firmaAdi", null);
                // The saved firm is added only when both values exist and the name is non-empty.
                if (firmaKodu != null && firmaAdi != null && firmaAdi.length() != 0) {
                    firmNames.put(firmaKodu, firmaAdi);
                }
                Iterator it = distinctCodes.iterator();
                while (it.hasNext()) {
                    String code = (String) it.next();
                    // A remote lookup happens only for non-empty codes that have no name yet, so
                    // the saved firm and already-known codes cost no network call.
                    if (!Intrinsics.areEqual(code, "") && !firmNames.containsKey(code)) {
                        // Each code's lookup waits up to 5 seconds for the value at
                        // firmalar/code/firmaAdi. A timeout or any other exception is swallowed,
                        // leaving that code without a name while the loop continues.
                        try {
                            ArrayList firmsPath = CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar"));
                            ArrayList firmPath = CollectionUtils.plus(firmsPath, CharCaseKt.pathSegments(code));
                            String firmName = (String) ((JsonNode) ErrorClassifier.awaitTaskWithTimeout(new DatabaseRef(CollectionUtils.plus(firmPath, CharCaseKt.pathSegments("firmaAdi")), null).fetch(), 5L, TimeUnit.SECONDS)).getValue(String.class);
                            // Only non-empty remote names are stored.
                            if (firmName != null && firmName.length() != 0) {
                                firmNames.put(code, firmName);
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                // Hands the ordered code list to the UI through dispatch variant 23. Names are
                // looked up from the shared map the loop just filled.
                gecmisActivity.runOnUiThread(new DispatchRunnable(distinctCodes, gecmisActivity, (byte) 23));
                return;
            }
        }
    }
}
