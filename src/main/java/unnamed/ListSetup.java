/*
 * Runs the courier's break on the main screen. A break starts from the button (refreshQueue) or
 * when the manager forces one (showQueueDialog); both go through startBreak, which sets
 * AppState.onBreak, stores the start in the "mesai" prefs, records it locally and under the shift
 * history, and schedules its end after BREAK_MS. announceArrival undoes this and puts the courier
 * back in the queue. Local ids and remote keys are kept in "mesai" between these calls, so the end
 * of a break depends on values its start saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MainActivity;

import java.util.Map;

/**
 * The courier's break (mola, 30 minutes) on the main screen, and the root of the firm records
 * ("firmalar", or "araciKurumlar" for a courier of an intermediary firm).
 */
public final class ListSetup {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    public static final long BREAK_MS = 1800000L;

    private ListSetup() {
    }

    public static String getRootPath(Context context) {
        // An unset type defaults to "firma", so the root is "firmalar" unless the type is exactly
        // "araciKurum".
        String type = context.getSharedPreferences("kurye", 0).getString("anaFirmaTuru", "firma");
        return "araciKurum".equals(type) ? "araciKurumlar" : "firmalar";
    }

    /** The break button and the status line follow the break state. */
    public static void setBackgroundMode(MainActivity activity, boolean onBreak) {
        activity.getMolaButton().setText(onBreak ? "Moladan Dön" : "Molaya çık");
        // Runs in both directions, so the announcement follows every change of the break state.
        QueueHelpers.announceBreak(AppState.INSTANCE);
    }

    /** The break button (and the voice command "mola"): starts a break, or ends the one running. */
    public static void refreshQueue(MainActivity activity) {
        // While on a break the button only ends it; the active-shift check below applies only when
        // starting one.
        if (AppState.onBreak) {
            announceArrival(activity);
            return;
        }
        if (!activity.getSharedPreferences("mesai", 0).getBoolean("aktif", false)) {
            CacheHelper.showToast(activity, "Mesaide değilsiniz", 0);
            return;
        }
        startBreak(activity);
        CacheHelper.showToast(activity, "Molaya çıktınız (30 dk)", 0);
    }

    /** The manager sent the courier on a break (zorlaMola). */
    public static void showQueueDialog(MainActivity activity) {
        // A forced break is dropped silently when a break is already running or no shift is
        // active, so repeated commands never stack breaks.
        if (AppState.onBreak || !activity.getSharedPreferences("mesai", 0).getBoolean("aktif", false)) {
            return;
        }
        startBreak(activity);
        CacheHelper.showToast(activity, "İşyeri sahibi sizi molaya çıkardı", 1);
    }

    /** Ends the break: locally, in the shift history, and back into the queue. */
    public static void announceArrival(MainActivity activity) {
        SharedPreferences mesai = activity.getSharedPreferences("mesai", 0);
        long end = System.currentTimeMillis();
        // The id and key are read before the remove below deletes them, otherwise the local row
        // and the remote record could not be closed.
        long breakId = mesai.getLong("molaId", -1L);
        String breakKey = mesai.getString("molaFirebaseKey", null);
        AppState.onBreak = false;
        mesai.edit().remove("molada").remove("molaBaslangic").remove("molaId").remove("molaFirebaseKey").apply();
        // The local database update runs on its own thread, off the UI thread.
        new Thread(new DatabaseUpdateTask(activity, -1L, end, true, breakId)).start();
        DatabaseRef history = historyRef(activity);
        if (history != null && breakKey != null) {
            // Written only when the start was recorded remotely and its key was saved by
            // startBreak.
            history.child("molalar").child(breakKey).child("bitis").setValue(end);
        }
        setBackgroundMode(activity, false);
        // The courier rejoins the queue only if the shift is still active.
        if (mesai.getBoolean("aktif", false)) {
            QueueHelpers.enqueueCourier(activity);
            CacheHelper.showToast(activity, "Moladan döndünüz", 0);
        }
    }

    private static void startBreak(MainActivity activity) {
        SharedPreferences mesai = activity.getSharedPreferences("mesai", 0);
        long start = System.currentTimeMillis();
        // The flag is set before the background work, so a second press during setup ends the
        // break instead of starting another one.
        AppState.onBreak = true;
        mesai.edit().putBoolean("molada", true).putLong("molaBaslangic", start).apply();
        long sessionId = mesai.getLong("oturumId", -1L);
        // A missing session id reaches the task as -1.
        new Thread(new BreakRecordTask(activity, (int) sessionId, start)).start();
        DatabaseRef history = historyRef(activity);
        if (history != null) {
            DatabaseRef breakRef = history.child("molalar").push();
            breakRef.setValue(ListUtils2.mapOf(new Pair2("baslangic", start)));
            // push creates a new child key; its last path segment is saved as molaFirebaseKey so
            // announceArrival can later write bitis under it.
            mesai.edit().putString("molaFirebaseKey", (String) breakRef.path.get(breakRef.path.size() - 1)).apply();
        }
        // Sıradan çıkılır: molada paket atanmaz.
        try {
            QueueHelpers.sendPhoneStatus(activity);
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so the rest of startBreak, including the
            // button label and the scheduled end, is skipped when it fails.
            throw new IllegalStateException(e);
        }
        setBackgroundMode(activity, true);
        // Schedules MainRunnable kind 4 on the shared handler to run BREAK_MS later.
        AppState.handler.postDelayed(new MainRunnable(activity, (byte) 4), BREAK_MS);
    }

    /** <root>/<firm>/kuryeler/<tel>/mesaiGecmisi/<session key>, or null without them. */
    private static DatabaseRef historyRef(MainActivity activity) {
        String firm = activity.getSharedPreferences("kurye", 0).getString("firmaKodu", null);
        String session = activity.getSharedPreferences("mesai", 0).getString("oturumFirebaseKey", null);
        String phone = activity.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
        StringBuilder digits = new StringBuilder();
        // Keeps only the digits of the phone number, so "+90 (555) 123" becomes "90555123"; a null
        // phone counts as empty.
        for (char c : (phone == null ? "" : phone).toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        if (firm == null || session == null || digits.length() == 0) {
            return null;
        }
        // The reference is built from an empty path, and each child call adds one segment.
        return new DatabaseRef(EmptyLists.EMPTY, null).child(getRootPath(activity)).child(firm)
                .child("kuryeler").child(digits.toString()).child("mesaiGecmisi").child(session);
    }

    /** Records a started break in the local database (mola_kayitlari) and keeps its id as mesai.molaId. */
    static final class BreakRecordTask implements Runnable {
        final MainActivity activity;
        final int sessionId;
        final long start;

        BreakRecordTask(MainActivity activity, int sessionId, long start) {
            this.activity = activity;
            this.sessionId = sessionId;
            this.start = start;
        }

        @Override
        public void run() {
            // Runs on its own thread; the DAO comes from the application database and is used on
            // that thread.
            ActivityRef dao = AppDatabase.autoMigrationSpec.getDatabase(activity.getApplicationContext()).getBreakDao();
            dao.database.assertNotSuspendingTransaction();
            dao.database.beginTransaction();
            long id;
            try {
                id = ((MultiEntityInsertAdapter) dao.insertAdapter).insertAndReturnId(new WorkLogEntry(sessionId, start));
                // The transaction is marked successful only after the insert returns, so if it
                // throws, endTransaction rolls it back and molaId is not written.
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
            // molaId is stored only after the commit; announceArrival reads it to close this row.
            activity.getSharedPreferences("mesai", 0).edit().putLong("molaId", id).apply();
        }
    }
}
