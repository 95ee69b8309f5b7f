package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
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
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The shift alarm: its receiver (alarm, daily refresh, boot, update) and its full-screen alarm. */
@RunWith(KuryeTestRunner.class)
public class MesaiAlarmActivityTest {
    private static final String ALARM = "com.ixnolia.kurye.MESAI_ALARMI";

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void theAlarmRingsOnItsScreenAndSnoozesFiveMinutes() throws Exception {
        Calendar start = shiftIn(3);
        signIn();
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        waitFor(() -> prefs().getLong("hedef", 0) == start.getTimeInMillis() - 30 * 60000L);

        alarm(ALARM).operation.send();
        waitFor(() -> app.current() instanceof MesaiAlarmActivity);
        String text = "Mesainiz " + new SimpleDateFormat("HH:mm", Locale.US).format(start.getTime()) + "'de başlıyor (Lezzet Durağı)";
        assertTrue(app.describe("").contains("text: " + text));
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7301);
        assertEquals(text, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(shown.fullScreenIntent);
        assertTrue(vibrator().isVibrating());

        long before = System.currentTimeMillis();
        app.perform("tap 5 dk ertele");
        waitFor(() -> app.current() instanceof MainActivity);
        ShadowAlarmManager.ScheduledAlarm snooze = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) {
            snooze = shadowOf(scheduled.operation).getSavedIntent().getBooleanExtra("erteleme", false) ? scheduled : snooze;
        }
        assertNotNull(snooze);
        assertTrue(Math.abs(snooze.getTriggerAtMs() - before - 5 * 60000L) < 60000L);
        assertNull(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7301));
        assertFalse(vibrator().isVibrating());

        // The snoozed alarm rings again and keeps the next shift's alarm; the ringing stops after a minute.
        snooze.operation.send();
        waitFor(() -> app.current() instanceof MesaiAlarmActivity);
        assertEquals(start.getTimeInMillis() - 30 * 60000L, prefs().getLong("hedef", 0));
        assertTrue(vibrator().isVibrating());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(vibrator().isVibrating());
        app.perform("tap Kapat");
        waitFor(() -> app.current() instanceof MainActivity);
    }

    @Test
    public void theDailyRefreshAndAnAppUpdateMoveTheAlarmToAChangedProgramme() throws Exception {
        shiftIn(3);
        signIn();
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        waitFor(() -> alarm(ALARM) != null);

        Calendar earlier = shiftIn(2);
        alarm("com.ixnolia.kurye.MESAI_ALARMI_YENILE").operation.send();
        waitFor(() -> alarm(ALARM).getTriggerAtMs() == earlier.getTimeInMillis() - 30 * 60000L);

        Calendar later = shiftIn(4);
        broadcast(Intent.ACTION_MY_PACKAGE_REPLACED);
        waitFor(() -> alarm(ALARM).getTriggerAtMs() == later.getTimeInMillis() - 30 * 60000L);
        assertEquals(later.getTimeInMillis(), prefs().getLong("mesaiBas", 0));
    }

    @Test
    public void aSwitchedOffAlarmNeitherRingsNorIsSet() throws Exception {
        shiftIn(3);
        signIn();
        prefs().edit().putBoolean("acik", false).commit();
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        broadcast(ALARM);
        assertNull(alarm(ALARM));
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().stream()
                .noneMatch(n -> "mesai_alarmi".equals(n.getChannelId())));
    }

    /** Writes a shift programme with a start that many hours from now on every day; turns the alarm on. */
    private Calendar shiftIn(int hours) throws Exception {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, hours);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        JSONObject day = new JSONObject().put("baslangic", new SimpleDateFormat("HH:mm", Locale.US).format(start.getTime()));
        JSONObject programme = new JSONObject();
        // Two day names are hidden in the app and read "".
        for (String name : new String[]{"Pazartesi", "", "Perşembe", "Cuma", "Cumartesi", "Pazar"}) {
            programme.put(name, day);
        }
        server.server.adminWrite("firmalar/F1/kuryeler/05551112233/mesaiProgrami", programme);
        prefs().edit().putBoolean("acik", true).commit();
        return start;
    }

    private void signIn() throws Exception {
        // The firm as the app keeps it once the firm has approved the courier (the sign-in stores it
        // under a hidden key that the main screen doesn't read, and would take it for a new approval).
        RuntimeEnvironment.getApplication().getSharedPreferences("kurye", 0).edit().putString("", "F1").putString("firmaKodu", "F1").commit();
        app.launch();
        app.perform("type @id/edtGirisTelefon 05551112233");
        app.perform("type @id/edtGirisSifre kurye123");
        app.perform("tap @id/btnGirisYapAna");
        waitFor(() -> app.current() instanceof MainActivity);
    }

    private void broadcast(String action) throws Exception {
        context.sendBroadcast(new Intent(action).setClass(context, MesaiAlarmAlici.class));
        app.settle(500);
    }

    private ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (action.equals(intent.getAction()) && !intent.hasExtra("erteleme")) {
                return alarm;
            }
        }
        return null;
    }

    private org.robolectric.shadows.ShadowVibrator vibrator() {
        return shadowOf(context.getSystemService(Vibrator.class));
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("mesai_alarmi", 0);
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 50; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            app.settle(200);
        }
        fail(app.describe("timed out"));
    }
}
