/*
 * Refreshes a courier's company settings from a remote database. syncCourierData reads the company
 * id and phone number from shared preferences, limits runs to one per 30 seconds and then starts
 * six reads, each passed to its own result callback. runRequest attaches success and failure
 * listeners to each read. The listeners share a success counter, a remaining counter and a flag
 * with the caller's task. A main-thread runnable posted 1200 ms later also gets that flag and
 * task.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class CourierSyncManager {
    /**
     * Static, so the cooldown is shared by every call in the process; volatile so a stamp written
     * on one thread is visible on others.
     */
    public static volatile long lastRunTime;

    /**
     * Seven entries in weekday order, starting from Monday.
     */
    public static final List weekdays = ListFactory.listOf(new String[]{"Pazartesi", "", "", "Perşembe", "Cuma", "Cumartesi", "Pazar"});

    public static void syncCourierData(Context context, Task task) {
        String str = "firma";

        // Every preference read and callback below uses the application context rather than the
        // caller's.
        context = context.getApplicationContext();

        long now = System.currentTimeMillis();

        SharedPreferences kurye = context.getSharedPreferences("kurye", 0);
        String companyId = kurye.getString("", null);

        // With no company id, the stored shift schedule is cleared before the early return below.
        if (companyId == null) {
            context.getSharedPreferences("mesai_programi", 0).edit().clear().apply();
        }

        // 30-second cooldown between runs
        if (companyId == null || now - lastRunTime < 30000L) {
            // With no company, or within 30 s of the last run, the task runs at once and nothing
            // is fetched; e.g. now=40000 and last=20000 gives 20000 < 30000.
            if (task != null) task.invoke();
            return;
        }
        // The time is stamped before the reads start, so a second call made while they are in
        // flight is throttled.
        lastRunTime = now;

        // Alarms are refreshed with no callback before any data is fetched.
        MesaiAlarmScheduler.refreshAlarms(context, null);

        String string = kurye.getString("anaFirmaTuru", "firma");
        if (string != null) {
            str = string;
        }
        // Only "araciKurum" selects the "araciKurumlar" root; the default "firma" and any other
        // value select "firmalar".
        boolean z = !str.equals("araciKurum");
        String str3 = z ? "firmalar" : "araciKurumlar";
        SharedPreferences hesap = context.getSharedPreferences("hesap_kurye", 0);
        String tel = hesap.getString("telefon", "");

        StringBuilder sb = new StringBuilder();
        // Keeps digits only, e.g. "+90 (555) 123" becomes "90555123", which is used as the
        // courier's key in request6.
        String source = tel != null ? tel : "";
        for (int i = 0; i < source.length(); i++) {
            char ch2c = source.charAt(i);
            if (Character.isDigit(ch2c)) sb.append(ch2c);
        }
        String str4sanitized = sb.toString();

        DatabaseRef databaseRef = new DatabaseRef(EmptyLists.EMPTY, null);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // Starts at 6 to match the six runRequest calls below; adding or removing a request needs
        // this count changed too.
        AtomicInteger remaining = new AtomicInteger(6);
        AtomicInteger successes = new AtomicInteger(0);

        DatabaseRef request1 = CommonHelper.childPath(databaseRef, str3, companyId, "hakedisDuzeni");
        runRequest(successes, remaining, atomicBoolean, task, request1, new FirmaCallback(context, (byte) 0));

        // Requests 2 to 5 always read under "firmalar", whatever root was chosen above; only
        // requests 1 and 6 use that root.
        DatabaseRef request2 = CommonHelper.childPath(databaseRef, "firmalar", companyId, "odemeSekilleri");
        runRequest(successes, remaining, atomicBoolean, task, request2, new FirmaCallback(context, (byte) 1));

        DatabaseRef request3 = CommonHelper.childPath(databaseRef, "firmalar", companyId, "teslimPlatformlari");
        runRequest(successes, remaining, atomicBoolean, task, request3, new FirmaCallback(context, (byte) 2));

        DatabaseRef request4 = CommonHelper.childPath(databaseRef, "firmalar", companyId, "teslimKaniti");
        runRequest(successes, remaining, atomicBoolean, task, request4, new DeliveryProofCallback(context, companyId, (byte) 0));

        DatabaseRef request5 = CommonHelper.childPath(databaseRef, "firmalar", companyId, "serbestMesaiAcabilir");
        runRequest(successes, remaining, atomicBoolean, task, request5, new FirmaCallback(context, (byte) 3));

        // Reads the shift schedule stored under this courier's digits-only phone, beneath the
        // chosen root and company.
        DatabaseRef request6 = databaseRef.child(str3).child(companyId).child("kuryeler").child(str4sanitized).child("mesaiProgrami");
        runRequest(successes, remaining, atomicBoolean, task, request6, new FirmaCallback(context, (byte) 4));

        if (task != null) {
            // Posted only when a task exists; the runnable gets the shared flag, so it can see
            // whether the reads have already settled the task.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(atomicBoolean, task, (byte) 26), 1200L);
        }
    }

    /**
     * Starts one read and wires its result into the shared counters, flag and task; the per-field
     * callback is wrapped so it sees the same state.
     */
    public static final void runRequest(AtomicInteger successes, AtomicInteger remaining, AtomicBoolean atomicBoolean, Task task, DatabaseRef databaseRef, ResultCallback3 resultCallback3) {
        Task2 pendingTask = databaseRef.get();
        ResultCallback5 resultCallback5 = new ResultCallback5(resultCallback3, successes, remaining, atomicBoolean, task, (byte) 2);

        // Success is delivered on the main executor, while the failure listener is added without
        // an executor argument.
        pendingTask.addOnSuccessListener(MainExecutor.INSTANCE, new CallbackDispatcher2(resultCallback5, (byte) 7));
        pendingTask.addOnFailureListener(new MultiTaskCallback(successes, remaining, atomicBoolean, task, (byte) 3));
    }
}
