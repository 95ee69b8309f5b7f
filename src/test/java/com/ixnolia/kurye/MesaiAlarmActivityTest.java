package com.ixnolia.kurye;

import static com.ixnolia.kurye.AppDriver.alarm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The shift alarm: its receiver (alarm, daily refresh, boot, update) and its full-screen alarm. */
@RunWith(KuryeTestRunner.class)
public class MesaiAlarmActivityTest {
    /**
     * Intent action of the ringing alarm; the daily refresh alarm has its own action, so lookups
     * by this one find the alarm that rings.
     */
    private static final String ALARM = "com.ixnolia.kurye.MESAI_ALARMI";

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void theAlarmRingsOnItsScreenAndSnoozesFiveMinutes() throws Exception {
        Calendar start = shiftIn(3);
        app.signIn();
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        // The boot broadcast stores the alarm time under "hedef" as 30 minutes before the shift.
        // With a shift 3 hours away, that is start minus 1,800,000 ms, about 2 h 30 min from now.
        app.waitFor(() -> prefs().getLong("hedef", 0) == start.getTimeInMillis() - 30 * 60000L);

        // Sending the scheduled PendingIntent makes the alarm go off without advancing the clock.
        alarm(ALARM).operation.send();
        app.waitFor(() -> app.current() instanceof MesaiAlarmActivity);
        String text = "Mesainiz " + new SimpleDateFormat("HH:mm", Locale.US).format(start.getTime()) + "'de başlıyor (Lezzet Durağı)";
        assertTrue(app.describe("").contains("text: " + text));
        // The same text must reach the notification with id 7301, and that notification must carry
        // a full-screen intent.
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7301);
        assertEquals(text, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(shown.fullScreenIntent);
        assertTrue(vibrator().isVibrating());

        // Taken before the tap, so the snooze trigger can be compared with now plus five minutes,
        // allowing up to a minute of slack.
        long before = System.currentTimeMillis();
        app.perform("tap 5 dk ertele");
        app.waitFor(() -> app.current() instanceof MainActivity);
        ShadowAlarmManager.ScheduledAlarm snooze = null;
        // Keeps the last scheduled alarm whose saved intent carries erteleme=true; other alarms
        // may be scheduled alongside it, so the first one cannot simply be taken.
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) {
            snooze = shadowOf(scheduled.operation).getSavedIntent().getBooleanExtra("erteleme", false) ? scheduled : snooze;
        }
        assertNotNull(snooze);
        assertTrue(Math.abs(snooze.getTriggerAtMs() - before - 5 * 60000L) < 60000L);
        assertNull(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7301));
        assertFalse(vibrator().isVibrating());

        // The snoozed alarm rings again and keeps the next shift's alarm; the ringing stops after a minute.
        snooze.operation.send();
        app.waitFor(() -> app.current() instanceof MesaiAlarmActivity);
        // Ringing from the snooze must not overwrite "hedef", which still points 30 minutes before
        // the shift.
        assertEquals(start.getTimeInMillis() - 30 * 60000L, prefs().getLong("hedef", 0));
        assertTrue(vibrator().isVibrating());
        // After 60 seconds of main-looper time, the vibration must have stopped without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(vibrator().isVibrating());
        app.perform("tap Kapat");
        app.waitFor(() -> app.current() instanceof MainActivity);
    }

    @Test
    public void theDailyRefreshAndAnAppUpdateMoveTheAlarmToAChangedProgramme() throws Exception {
        shiftIn(3);
        app.signIn();
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        app.waitFor(() -> alarm(ALARM) != null);

        // The programme now starts 2 hours away; firing the daily refresh alarm must move the
        // alarm to 1 h 30 min from now.
        Calendar earlier = shiftIn(2);
        alarm("com.ixnolia.kurye.MESAI_ALARMI_YENILE").operation.send();
        app.waitFor(() -> alarm(ALARM).getTriggerAtMs() == earlier.getTimeInMillis() - 30 * 60000L);

        Calendar later = shiftIn(4);
        // An app-update broadcast reschedules the same way, here to 30 minutes before a start 4
        // hours away, and stores that start under "mesaiBas".
        broadcast(Intent.ACTION_MY_PACKAGE_REPLACED);
        app.waitFor(() -> alarm(ALARM).getTriggerAtMs() == later.getTimeInMillis() - 30 * 60000L);
        assertEquals(later.getTimeInMillis(), prefs().getLong("mesaiBas", 0));
    }

    @Test
    public void aSwitchedOffAlarmNeitherRingsNorIsSet() throws Exception {
        shiftIn(3);
        app.signIn();
        // commit rather than apply, so the switched-off flag is written before the receiver reads
        // it; it must follow shiftIn, which switches the alarm on.
        prefs().edit().putBoolean("acik", false).commit();
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        // Even a directly delivered alarm broadcast must not open the alarm screen or post on the
        // mesai_alarmi channel.
        broadcast(ALARM);
        assertNull(alarm(ALARM));
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().stream()
                .noneMatch(n -> "mesai_alarmi".equals(n.getChannelId())));
    }

    /** Writes a shift programme with a start that many hours from now on every day; turns the alarm on. */
    private Calendar shiftIn(int hours) throws Exception {
        Calendar start = server.shiftIn(hours);
        prefs().edit().putBoolean("acik", true).commit();
        return start;
    }

    private void broadcast(String action) throws Exception {
        // setClass makes the intent explicit so it reaches MesaiAlarmAlici; settle gives the
        // receiver's work time to finish before the caller checks results.
        context.sendBroadcast(new Intent(action).setClass(context, MesaiAlarmAlici.class));
        app.settle(500);
    }

    private org.robolectric.shadows.ShadowVibrator vibrator() {
        return shadowOf(context.getSystemService(Vibrator.class));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("mesai_alarmi", 0);
    }
}
