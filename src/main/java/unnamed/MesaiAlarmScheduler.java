/*
 * Schedules one reminder alarm ahead of the earliest upcoming work shift and keeps its state in
 * the "mesai_alarmi" preferences. refreshAlarms is the entry point: when the feature is off it
 * cancels the alarms and clears the stored target, otherwise it requests "mesai_programlarim"
 * through ApiClient and hands the outcome to AlarmRefreshListener. scheduleNext scans each company
 * map's weekly program over eight days plus its extra shifts, and picks the earliest start whose
 * trigger time (start minus lead minutes) is still ahead. It arms that alarm through setAlarm,
 * which chooses by canScheduleExact, and registers a daily refresh alarm. jsonToMap turns JSON
 * responses into the nested maps scheduleNext reads.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.ixnolia.kurye.AyarlarActivity;
import com.ixnolia.kurye.MesaiAlarmAlici;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public abstract class MesaiAlarmScheduler {
    /**
     * Indexed by (DAY_OF_WEEK + 5) % 7 in scheduleNext, so Sunday (1) gives (1 + 5) % 7 = 6, the
     * last entry; each entry is the key of that weekday's map inside a program.
     */
    public static final List DAY_NAMES = ListFactory.listOf(new String[]{"Pazartesi", "", "", "Perşembe", "Cuma", "Cumartesi", "Pazar"});

    public static boolean isEnabled(Context context) {
        // The feature stays off unless "acik" was stored as true.
        return context.getSharedPreferences("mesai_alarmi", 0).getBoolean("acik", false);
    }

    /**
     * Request codes keep the alarms apart: 1 is the shift reminder, 2 the daily refresh, and
     * refreshAlarms also cancels a code-4 intent; cancel only matches an intent built with the
     * same code and action.
     */
    public static PendingIntent alarmIntent(int requestCode, Context context, String action) {
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, new Intent(context, MesaiAlarmAlici.class).setAction(action), 201326592);
        return broadcast;
    }

    public static int getLeadMinutes(Context context) {
        // Lead time defaults to 30 minutes when none is stored.
        return context.getSharedPreferences("mesai_alarmi", 0).getInt("dakika", 30);
    }

    /**
     * Recursively converts nested JSONObjects and turns JSONObject.NULL into null; other values,
     * arrays included, stay as opt returns them, and keys keep the object's iteration order.
     */
    public static LinkedHashMap jsonToMap(JSONObject jsonObject) {
        Iterator<String> keys = jsonObject.keys();
        ItemSequence keySequence = SequenceHelper.asSequence(keys);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Iterator it = ((ItemSequence) keySequence).iterator(); it.hasNext(); ) {
            Object key = it.next();
            Object opt = jsonObject.opt((String) key);
            if (opt instanceof JSONObject) {
                opt = jsonToMap((JSONObject) opt);
            } else if (Intrinsics.areEqual(opt, JSONObject.NULL)) {
                opt = null;
            }
            linkedHashMap.put(key, opt);
        }
        return linkedHashMap;
    }

    public static void scheduleNext(Context context, List list) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        // Without an AlarmManager nothing changes: no cancel, no preference update and no refresh
        // alarm.
        if (alarmManager == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("mesai_alarmi", 0);
        // Same code and action as in refreshAlarms, so both refer to one reminder alarm.
        PendingIntent pendingIntent = alarmIntent(1, context, "com.ixnolia.kurye.MESAI_ALARMI");
        long currentTimeMillis = System.currentTimeMillis();
        int leadMinutes = getLeadMinutes(context);
        // Locale.US keeps the digits ASCII so the date strings compare correctly with the range
        // bounds.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Iterator it = list.iterator();
        AlarmTarget alarmTarget = null;
        while (it.hasNext()) {
            Map map = (Map) it.next();
            Object companyValue = map.get("firmaAdi");
            String companyName;
            // Falls back to another field and finally an empty name, so AlarmTarget never receives
            // null.
            if (companyValue == null || (companyName = companyValue.toString()) == null) {
                Object fallbackValue = map.get("");
                companyName = fallbackValue != null ? fallbackValue.toString() : null;
                if (companyName == null) {
                    companyName = "";
                }
            }
            Object programValue = map.get("program");
            Map program = programValue instanceof Map ? (Map) programValue : null;
            Object temporaryValue = program != null ? program.get("gecici") : null;
            Map temporary = temporaryValue instanceof Map ? (Map) temporaryValue : null;
            if (program != null) {
                // Offsets 0–7 cover today plus the next seven days; each calendar is moved to
                // local midnight of that day (6 is DAY_OF_YEAR, 11–14 the hour, minute, second and
                // millisecond fields).
                for (int i = 0; i < 8; i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(currentTimeMillis);
                    calendar.add(6, i);
                    calendar.set(11, 0);
                    calendar.set(12, 0);
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    String format = dateFormat.format(calendar.getTime());
                    // With a temporary range, a day counts only if its yyyy-MM-dd string lies
                    // between both bounds inclusive, which works because such strings sort in date
                    // order; otherwise Checks.isIncluded decides.
                    boolean included = temporary != null
                            ? format.compareTo(String.valueOf(temporary.get(""))) >= 0 && format.compareTo(String.valueOf(temporary.get("bit"))) <= 0
                            : Checks.isIncluded(format);
                    if (included) {
                        // Calendar.DAY_OF_WEEK starts at Sunday; the day names start at Monday.
                        Object dayValue = program.get(DAY_NAMES.get((calendar.get(7) + 5) % 7));
                        Map day = dayValue instanceof Map ? (Map) dayValue : null;
                        if (day != null) {
                            Object startValue = day.get("baslangic");
                            if (startValue != null) {
                                String startText = startValue.toString();
                                if (startText != null) {
                                    // The start text must yield exactly two integers. "08:30"
                                    // gives [8, 30] and a start of midnight + (30 + 8·60)·60000 =
                                    // 30,600,000 ms. Unparsable parts are dropped, so "08:xx"
                                    // leaves one number and the day is skipped.
                                    Iterable parts = StringUtils.split(startText, new String[]{":"});
                                    ArrayList arrayList = new ArrayList();
                                    for (String part : (Iterable<String>) parts) {
                                        Integer number = IntParser.toIntOrNull(part);
                                        if (number != null) {
                                            arrayList.add(number);
                                        }
                                    }
                                    if (arrayList.size() == 2) {
                                        long timeInMillis = calendar.getTimeInMillis() + (((Number) arrayList.get(1)).intValue() + (((Number) arrayList.get(0)).intValue() * 60)) * 60000L;
                                        // A start is kept only if its trigger time is still in the
                                        // future and it is earlier than the best so far. With a
                                        // 30-minute lead at 07:45, an 08:30 start (trigger 08:00)
                                        // qualifies but 08:10 (trigger 07:40) does not. Equal
                                        // starts keep the first one found.
                                        if (timeInMillis - leadMinutes * 60000L > currentTimeMillis && (alarmTarget == null || timeInMillis < alarmTarget.startTime)) {
                                            alarmTarget = new AlarmTarget(timeInMillis, companyName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Extra shifts carry an absolute start in epoch milliseconds and go through the same
            // future-and-earliest test; non-map or non-numeric entries are ignored.
            Object extraValue = map.get("ekMesailer");
            Map extraShifts = extraValue instanceof Map ? (Map) extraValue : null;
            if (extraShifts == null) {
                // EmptyMap lets the loop below run without a special case when the field is
                // missing.
                extraShifts = EmptyMap.INSTANCE;
            }
            Iterator extraIterator = extraShifts.values().iterator();
            while (extraIterator.hasNext()) {
                Object next = extraIterator.next();
                if (next instanceof Map) {
                    Object shiftStart = ((Map) next).get("");
                    Number number = shiftStart instanceof Number ? (Number) shiftStart : null;
                    if (number != null) {
                        long longValue = number.longValue();
                        if (longValue - leadMinutes * 60000L > currentTimeMillis && (alarmTarget == null || longValue < alarmTarget.startTime)) {
                            alarmTarget = new AlarmTarget(longValue, companyName);
                        }
                    }
                }
            }
        }
        // With no qualifying shift, the reminder is cancelled and all three stored keys are
        // dropped so no stale target remains.
        if (alarmTarget == null) {
            alarmManager.cancel(pendingIntent);
            sharedPreferences.edit().remove("hedef").remove("mesaiBas").remove("firma").apply();
        } else {
            long startTime = alarmTarget.startTime;
            long triggerTime = startTime - getLeadMinutes(context) * 60000L;
            // Rescheduling happens only when the trigger time changed, so repeated refreshes leave
            // an already armed alarm untouched; "hedef" defaults to 0.
            if (sharedPreferences.getLong("hedef", 0L) != triggerTime) {
                alarmManager.cancel(pendingIntent);
                setAlarm(context, alarmManager, triggerTime, pendingIntent);
                sharedPreferences.edit().putLong("hedef", triggerTime).putLong("mesaiBas", startTime).putString("firma", alarmTarget.companyName).apply();
            }
        }
        // The refresh alarm is re-registered on every call for 03:00 tomorrow local time,
        // repeating every 86,400,000 ms (24 hours) with inexact timing under request code 2.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(6, 1);
        calendar2.set(11, 3);
        calendar2.set(12, 0);
        calendar2.set(13, 0);
        alarmManager.setInexactRepeating(0, calendar2.getTimeInMillis(), 86400000L, alarmIntent(2, context, "com.ixnolia.kurye.MESAI_ALARMI_YENILE"));
    }

    public static boolean canScheduleExact(Context context) {
        // Below API 31 there is no exact-alarm permission to check, so exact scheduling counts as
        // allowed; from 31 on, a missing AlarmManager also counts as not allowed.
        if (Build.VERSION.SDK_INT >= 31) {
            AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
            if (alarmManager == null || !alarmManager.canScheduleExactAlarms()) {
                return false;
            }
        }
        return true;
    }

    public static void refreshAlarms(Context context, Task callback) {
        // The application context goes to the listeners, which run after this method returns.
        Context applicationContext = context.getApplicationContext();
        if (!isEnabled(applicationContext)) {
            AlarmManager alarmManager = applicationContext.getSystemService(AlarmManager.class);
            if (alarmManager != null) {
                alarmManager.cancel(alarmIntent(1, applicationContext, "com.ixnolia.kurye.MESAI_ALARMI"));
                alarmManager.cancel(alarmIntent(2, applicationContext, "com.ixnolia.kurye.MESAI_ALARMI_YENILE"));
                // Code 4 shares the reminder's action but is a distinct PendingIntent, so it needs
                // its own cancel.
                alarmManager.cancel(alarmIntent(4, applicationContext, "com.ixnolia.kurye.MESAI_ALARMI"));
                // The stored target keys are cleared only when an AlarmManager exists; the
                // callback below runs either way.
                applicationContext.getSharedPreferences("mesai_alarmi", 0).edit().remove("hedef").remove("mesaiBas").remove("firma").apply();
            }
            if (callback != null) {
                callback.invoke();
                return;
            }
            return;
        }
        Task2 result = ApiClient.call("mesai_programlarim");
        AlarmRefreshListener listener = new AlarmRefreshListener(applicationContext, callback);
        // Success runs on MainExecutor.INSTANCE; failure is registered without an explicit
        // executor, and each path gets its own listener built from the same context and callback.
        result.addOnSuccessListener(MainExecutor.INSTANCE, listener);
        result.addOnFailureListener(new AlarmRefreshListener(applicationContext, callback));
    }

    public static void setAlarm(Context context, AlarmManager alarmManager, long triggerTime, PendingIntent pendingIntent) {
        // With exact permission, setAlarmClock fires at the exact time and its show intent opens
        // AyarlarActivity; otherwise setAndAllowWhileIdle uses wall-clock time and may fire in
        // idle mode, though not necessarily exactly on time.
        if (canScheduleExact(context)) {
            PendingIntent showIntent = PendingIntent.getActivity(context, 3, new Intent(context, AyarlarActivity.class), 67108864);
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerTime, showIntent), pendingIntent);
            return;
        }
        alarmManager.setAndAllowWhileIdle(0, triggerTime, pendingIntent);
    }
}
