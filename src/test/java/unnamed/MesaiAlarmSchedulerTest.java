/*
 * Passes MesaiAlarmScheduler.scheduleNext one firm map built by firm and programme. It then reads
 * back the alarm whose intent action is com.ixnolia.kurye.MESAI_ALARMI from Robolectric's
 * AlarmManager, along with the mesai_alarmi preferences. The first test covers a weekly day and
 * the date range of a temporary programme; the second covers extra shifts and the clearing that
 * happens when nothing lies ahead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixnolia.kurye.KuryeTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** How the next shift alarm is chosen from the firms' programmes and extra shifts. */
@RunWith(KuryeTestRunner.class)
public class MesaiAlarmSchedulerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aWeeklyDayIsFoundUnderItsNameAndATemporaryProgrammeOnlyCountsInsideItsDates() {
        schedule(firm(programme(new String[]{"Pazartesi"}, "09:00", null), null));
        Calendar at = alarmTime();
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        // The programme says 09:00 and the alarm is at 08:30, the same thirty-minute lead that the
        // extra-shift test checks.
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals("F", prefs().getString("firma", null));

        // Every day has a shift, but the programme holds only from three days on.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_YEAR, 3);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_YEAR, 1);
        Map<String, Object> range = new LinkedHashMap<>();
        // Both ends of the range are dates in the yyyy-MM-dd form that day() produces, from three
        // days ahead to four days ahead.
        range.put("", day(from));
        range.put("bit", day(to));
        schedule(firm(programme(new String[]{"Pazartesi", "", "Perşembe", "Cuma", "Cumartesi", "Pazar"}, "00:30", range), null));
        // 00:30 less the thirty-minute lead puts the alarm at 00:00 on the range's first day, not
        // on any earlier day with a listed start.
        assertEquals(day(from), day(alarmTime()));
    }

    @Test
    public void theEarliestExtraShiftStillAheadOfItsLeadTimeWins() {
        long now = System.currentTimeMillis();
        Map<String, Object> extras = new LinkedHashMap<>();
        // a is only 10 minutes ahead, less than the 30-minute lead, so it is passed over; of b and
        // c, c at 3 hours is the earliest.
        extras.put("a", Collections.singletonMap("", now + 10 * 60000L));
        extras.put("b", Collections.singletonMap("", now + 5 * 3600000L));
        extras.put("c", Collections.singletonMap("", now + 3 * 3600000L));
        schedule(firm(null, extras));
        // Traced: c at now plus 3 h, less 30 min, is the trigger time, while mesaiBas keeps the
        // shift start itself.
        assertEquals(now + 3 * 3600000L - 30 * 60000L, alarmTime().getTimeInMillis());
        assertEquals(now + 3 * 3600000L, prefs().getLong("mesaiBas", 0));

        // Nothing ahead: the alarm and what it stood for are cleared.
        schedule(firm(null, null));
        assertNull(alarm());
        assertFalse(prefs().contains("hedef"));
        assertFalse(prefs().contains("mesaiBas"));
    }

    private void schedule(Map<String, Object> firm) {
        MesaiAlarmScheduler.scheduleNext(context, Collections.singletonList(firm));
    }

    private static Map<String, Object> firm(Map<String, Object> programme, Map<String, Object> extras) {
        Map<String, Object> firm = new LinkedHashMap<>();
        firm.put("firmaAdi", "F");
        firm.put("program", programme);
        firm.put("ekMesailer", extras);
        return firm;
    }

    private static Map<String, Object> programme(String[] days, String start, Map<String, Object> temporary) {
        Map<String, Object> programme = new LinkedHashMap<>();
        for (String name : days) {
            programme.put(name, Collections.singletonMap("baslangic", start));
        }
        programme.put("gecici", temporary);
        return programme;
    }

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        // Alarms are picked by the action of their PendingIntent, so other alarms the app may set
        // don't affect the checks.
        List<ShadowAlarmManager.ScheduledAlarm> all = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        for (ShadowAlarmManager.ScheduledAlarm alarm : all) {
            if ("com.ixnolia.kurye.MESAI_ALARMI".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    private Calendar alarmTime() {
        Calendar at = Calendar.getInstance();
        // alarm() returns null when nothing matches, so this throws if no shift alarm was set; it
        // is called only where one is expected.
        at.setTimeInMillis(alarm().getTriggerAtMs());
        return at;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("mesai_alarmi", 0);
    }
}
