/*
 * Runs one of several background jobs for the main activity, chosen by the mode byte given at
 * construction. Most jobs read the visible packets through CourierTaskManager, then filter, count
 * or sort them and post the result back with activity.runOnUiThread. Others query a remote summary
 * collection, refresh the shift display, trigger BackgroundSync or AppState sync, or prune old
 * rows from the local database. The database steps assert they are not on the main thread, so
 * run() must execute off it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class MainBackgroundTask implements Runnable {
	/**
	 * Selects the branch in run(); any value outside 0 to 11 falls to the database pruning job.
	 */
	public final byte mode;
	public final MainActivity activity;

	public MainBackgroundTask(byte mode, MainActivity activity, boolean flag) {
		this.mode = mode;
		this.activity = activity;
	}

	public MainBackgroundTask(MainActivity activity, byte b) {
		this.mode = b;
		// Reading the singleton makes sure AppState is initialized
		AppState appState = AppState.INSTANCE;
		this.activity = activity;
	}

	@Override
	public final void run() {
		byte mode = this.mode;
		// Set only in mode 0 when a stored firm entry exists; otherwise it reaches the UI task as
		// null.
		List firmParts = null;
		// Used only by mode 9.
		int readyCount = 0;
		MainActivity activity = this.activity;
		switch (mode) {
			case 0: {
				ArrayList deliveries = CourierTaskManager.getVisiblePackets(activity);
				ArrayList open = new ArrayList<>();
				int size = deliveries.size();
				int index = 0;
				while (index < size) {
					Object item = deliveries.get(index);
					index++;
					// Packets already marked teslimAlindi are dropped, so only open ones can
					// become the first entry.
					if (!((Paket) item).teslimAlindi) {
						open.add(item);
					}
				}
				// Same two selectors as mode 8, but listed in the opposite order.
				ResultCallback3[] selectors = {new MainActionHandler((byte) 2), new MainActionHandler((byte) 1)};
				List sorted = CollectionUtils.sortedWith(open, new SelectorComparator(selectors, (byte) 0));
				SharedPreferences poolPrefs = activity.getSharedPreferences("havuzKuryesi", 0);
				// Null when no open packet remains; TaskRunner then receives null for both the
				// packet and the firm parts.
				Paket first = (Paket) CollectionUtils.firstOrNull(sorted);
				if (first != null) {
					// Firm data is stored per pool as a "|"-separated string; for example, havuzId
					// 7 reads the key "firma_7".
					String firm = poolPrefs.getString("firma_" + first.havuzId, null);
					if (firm != null) {
						firmParts = StringUtils.split(firm, new String[]{"|"});
					}
				}
				activity.runOnUiThread(new TaskRunner(first, firmParts, activity, (byte) 3));
				return;
			}
			case 1: {
				AppState appState = AppState.INSTANCE;
				SharedPreferences courierPrefs = activity.getSharedPreferences("kurye", 0);
				String firmCode = courierPrefs.getString("firmaKodu", null);
				// Without a firm code nothing is queried and no callback runs.
				if (firmCode != null) {
					SharedPreferences accountPrefs = activity.getSharedPreferences("hesap_kurye", 0);
					String phone = "";
					String storedPhone = accountPrefs.getString("telefon", "");
					if (storedPhone != null) {
						phone = storedPhone;
					}
					// Keep only the digits of the phone number
					StringBuilder builder = new StringBuilder();
					int length = phone.length();
					for (int i = 0; i < length; i++) {
						char c = phone.charAt(i);
						if (Character.isDigit(c)) {
							builder.append(c);
						}
					}
					String digits = builder.toString();
					// A phone with no digits, including an empty stored value, skips the query;
					// for example, "(12) 34-5" becomes "12345" and proceeds.
					if (digits.length() != 0) {
						// Start of the current day
						Calendar today = Calendar.getInstance();
						// Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and
						// MILLISECOND, so zeroing them gives local midnight of today.
						today.set(11, 0);
						today.set(12, 0);
						today.set(13, 0);
						today.set(14, 0);
						long startOfDay = today.getTimeInMillis();
						String poolCode = courierPrefs.getString("havuzKodu", null);
						// The pool code takes precedence over the firm code when both are stored.
						String pathCode = poolCode != null ? poolCode : firmCode;
						ArrayList firms = CharCaseKt.pathSegments("firmalar");
						ArrayList basePath = CollectionUtils.plus(EmptyLists.EMPTY, firms);
						// Builds the path firmalar, then the chosen code, then the paketOzet
						// collection, adds the two where clauses with the phone field and its
						// digits, and hands the results and the day start to DailySummaryCallback.
						new DatabaseRef(CollectionUtils.plus(basePath, CharCaseKt.pathSegments(pathCode)), null).collection("paketOzet").where("kuryeTel", "alan").where(digits, "esit")
								.execute(new DailySummaryCallback(startOfDay, activity));
					}
				}
				return;
			}
			case 2: {
				AppState appState = AppState.INSTANCE;
				// Modes 2 and 3 do exactly the same thing.
				ShiftUtils.refreshShiftUi(activity);
				return;
			}
			case 3: {
				AppState appState = AppState.INSTANCE;
				ShiftUtils.refreshShiftUi(activity);
				return;
			}
			case 4: {
				AppState appState = AppState.INSTANCE;
				// Work is scheduled and started only while AppState.appReady is set.
				if (AppState.appReady) {
					// Scheduling precedes starting; modes 4 and 5 are identical.
					BackgroundSync.scheduleWork(activity);
					BackgroundSync.startWork(activity);
				}
				return;
			}
			case 5: {
				AppState appState = AppState.INSTANCE;
				if (AppState.appReady) {
					BackgroundSync.scheduleWork(activity);
					BackgroundSync.startWork(activity);
				}
				return;
			}
			case 6:
				AppState.INSTANCE.sync(activity, false);
				return;
			case 7: {
				int size = CourierTaskManager.getVisiblePackets(activity).size();
				// Modes 7, 10 and 11 each post the visible packet count, differing only in which
				// CountUiTask constructor and mode byte they use.
				activity.runOnUiThread(new CountUiTask(activity, size, (byte) 0));
				return;
			}
			case 8: {
				ArrayList deliveries = CourierTaskManager.getVisiblePackets(activity);
				ArrayList visible = new ArrayList<>();
				int size = deliveries.size();
				int index = 0;
				while (index < size) {
					Object item = deliveries.get(index);
					index++;
					// Packets judged expired by CourierTaskManager.isExpired are excluded before
					// sorting.
					if (!CourierTaskManager.isExpired(activity, (Paket) item)) {
						visible.add(item);
					}
				}
				ResultCallback3[] selectors = {new MainActionHandler((byte) 1), new MainActionHandler((byte) 2)};
				List sorted = CollectionUtils.sortedWith(visible, new SelectorComparator(selectors, (byte) 0));
				activity.runOnUiThread(new BackgroundTask2(sorted, activity, (byte) 1));
				return;
			}
			case 9: {
				// Count deliveries that are ready and not yet completed
				ArrayList deliveries = CourierTaskManager.getVisiblePackets(activity);
				if (!deliveries.isEmpty()) {
					int size = deliveries.size();
					int index = 0;
					while (index < size) {
						Object item = deliveries.get(index);
						index++;
						Paket delivery = (Paket) item;
						// The counter increments only for packets with durum "hazir" that are not
						// teslimAlindi; wrapping past Integer.MAX_VALUE to a negative value throws
						// instead of posting a wrong count.
						if (Intrinsics.areEqual(delivery.durum, "hazir") && !delivery.teslimAlindi && ++readyCount < 0) {
							throw new ArithmeticException("Count overflow has happened.");
						}
					}
				}
				activity.runOnUiThread(new CountUiTask(activity, readyCount, (byte) 3));
				return;
			}
			case 10: {
				int size = CourierTaskManager.getVisiblePackets(activity).size();
				activity.runOnUiThread(new CountUiTask(size, activity));
				return;
			}
			case 11: {
				int size = CourierTaskManager.getVisiblePackets(activity).size();
				activity.runOnUiThread(new CountUiTask(activity, size, (byte) 1));
				return;
			}
			default: {
				// Prune old rows from the local database
				Context applicationContext = activity.getApplicationContext();
				// All four pruning steps below use this same currentTimeMillis, so every cutoff is
				// measured from one instant.
				AppDatabase database = AppDatabase.autoMigrationSpec.getDatabase(applicationContext);
				long currentTimeMillis = System.currentTimeMillis();

				// Older than 2 days
				PaketDao firstDao = database.getPackageDao();
				AppDatabase firstDb = firstDao.database;
				// Throws if this runs on the main thread.
				firstDb.assertNotMainThread();
				SharedStatement twoDayStatement = firstDao.statement10;
				ExecutableStatement firstBound = twoDayStatement.acquire();
				// The cutoff is 2 × 86,400,000 = 172,800,000 ms before now, bound to parameter 1.
				firstBound.bindLong(1, currentTimeMillis - 172800000L);
				firstDb.beginTransaction();
				try {
					// The transaction is committed only if the delete succeeds; finally always
					// ends it and returns the bound statement to its shared statement for reuse.
					firstBound.executeUpdateDelete();
					firstDb.setTransactionSuccessful();
				} finally {
					firstDb.endTransaction();
					twoDayStatement.release(firstBound);
				}

				// Older than 365 days
				PaketDao secondDao = database.getPackageDao();
				AppDatabase secondDb = secondDao.database;
				secondDb.assertNotMainThread();
				SharedStatement oneYearStatement = secondDao.statement11;
				ExecutableStatement secondBound = oneYearStatement.acquire();
				// 365 × 86,400,000 = 31,536,000,000 ms.
				secondBound.bindLong(1, currentTimeMillis - 31536000000L);
				secondDb.beginTransaction();
				try {
					secondBound.executeUpdateDelete();
					secondDb.setTransactionSuccessful();
				} finally {
					secondDb.endTransaction();
					oneYearStatement.release(secondBound);
				}

				// Older than 60 days
				PaketDao thirdDao = database.getPackageDao();
				AppDatabase thirdDb = thirdDao.database;
				thirdDb.assertNotMainThread();
				SharedStatement sixtyDayStatement = thirdDao.statement15;
				ExecutableStatement thirdBound = sixtyDayStatement.acquire();
				// 60 × 86,400,000 = 5,184,000,000 ms.
				thirdBound.bindLong(1, currentTimeMillis - 5184000000L);
				thirdDb.beginTransaction();
				try {
					thirdBound.executeUpdateDelete();
					thirdDb.setTransactionSuccessful();
				} finally {
					thirdDb.endTransaction();
					sixtyDayStatement.release(thirdBound);
				}

				// Older than 3650 days
				TaskDispatcher archiveDao = database.getShiftDao();
				AppDatabase archiveDb = (AppDatabase_Impl) archiveDao.callback;
				archiveDb.assertNotMainThread();
				SharedStatement tenYearStatement = (DaoStatement) archiveDao.menus;
				ExecutableStatement archiveBound = tenYearStatement.acquire();
				// Unlike the three packet deletes, this step uses the shift DAO; 3650 × 86,400,000
				// = 315,360,000,000 ms, which exceeds int range and so needs the long literal.
				archiveBound.bindLong(1, currentTimeMillis - 315360000000L);
				archiveDb.beginTransaction();
				try {
					archiveBound.executeUpdateDelete();
					archiveDb.setTransactionSuccessful();
				} finally {
					archiveDb.endTransaction();
					tenYearStatement.release(archiveBound);
				}
				return;
			}
		}
	}
}
