/*
 * Exercises the settings screen end to end: each test signs in, opens settings through the main
 * screen's menu button and then checks what the screen stored in shared preferences, which alarms
 * the shadow AlarmManager holds, or which system intent was started. AppDriver's static prefs and
 * alarm helpers read that state, and the StandInServer rule supplies the courier's firms and
 * shifts.
 */
package com.ixnolia.kurye;

import static com.ixnolia.kurye.AppDriver.alarm;
import static com.ixnolia.kurye.AppDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.TypedValue;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.BannerManager;

/** The settings screen, reached from the main screen's menu. */
@RunWith(KuryeTestRunner.class)
public class AyarlarActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theMenuButtonsOpenTheirScreens() throws Exception {
        openSettings();
        // The version text is checked on the screen description itself, not through a specific
        // view.
        assertTrue(app.describe("").contains("Sürüm 1.0"));
        assertOpens("Firmalarım", FirmalarimActivity.class);
        assertOpens("Profil", ProfilActivity.class);
        assertOpens("Araçlarım (yakıt, km, bakım)", AraclarimActivity.class);
        assertOpens("💰 Ek kazanç (reklam, anket, kısa işler)", ReklamActivity.class);
        // Each call returns to settings before the next, so the order of these checks does not
        // matter.
        assertOpens("Mikrofon Eğit", MikrofonEgitActivity.class);
    }

    @Test
    public void aChosenThemeColourIsKeptAndTheScreenRestartsInIt() throws Exception {
        openSettings();
        app.perform("tap Renk Teması");
        // Choosing a colour restarts the screen, hence the settle before reading the new activity.
        app.perform("tap Mavi");
        app.settle(500);
        assertEquals("mavi", prefs("ayarlar").getString("tema", null));
        TypedValue colour = new TypedValue();
        // The theme attribute is resolved on the restarted activity, proving the stored choice was
        // applied and not only saved.
        assertTrue(app.current().getTheme().resolveAttribute(R.attr.temaRengi, colour, true));
        assertEquals(0xFF1565C0, colour.data);
        // The chosen colour is marked with a tick once the screen is back.
        app.waitFor(() -> app.describe("").contains("button: ✓ Mavi"));
    }

    @Test
    public void notificationTickerAndLocationChoicesAreStored() throws Exception {
        openSettings();
        app.perform("tap Bildirimler");
        // Tapping toggles the queue notification off while the shift notification keeps its
        // default.
        app.perform("tap Sıra bildirimleri");
        app.perform("button Kaydet");
        assertTrue(app.describe("").contains("toast: Bildirim ayarları kaydedildi"));
        // The default true means only a stored false can pass this check.
        assertFalse(prefs("ayarlar").getBoolean("bildirimSira", true));
        assertTrue(prefs("ayarlar").getBoolean("bildirimMesai", false));

        app.perform("tap Bildirimler");
        app.perform("button Ekran geçişleri");
        app.perform("tap Hızlı");
        app.settle(300);
        assertEquals("hizli", prefs("ayarlar").getString("seritHizi", null));
        // BannerManager.fastTicker is a static flag, so the change reaches the ticker without a
        // restart.
        assertTrue(BannerManager.fastTicker);

        app.perform("tap Konum Hassasiyeti");
        app.perform("tap Düşük (60 saniyede bir, pil tasarrufu)");
        assertTrue(app.describe("").contains("toast: Konum hassasiyeti güncellendi"));
        // The low-precision choice stores the interval in milliseconds: 60 s is 60000.
        assertEquals(60000L, prefs("ayarlar").getLong("konumAralik", 0));
    }

    @Test
    public void theShiftAlarmIsSetBeforeTheNextShiftAndCanBeTurnedOff() throws Exception {
        // The returned Calendar is the start of the shift the server was given, used to compute
        // the expected trigger.
        Calendar start = server.shiftIn(2);
        openSettings();

        app.perform("tap Mesai alarmı");
        app.perform("tap Alarm iznini ver");
        Intent permission = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Without exact-alarm permission the button opens the system request for this package.
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", permission.getAction());
        assertEquals("package:com.ixnolia.kurye", permission.getDataString());
        app.perform("tap Mesaiden önce alarm çalsın");
        app.perform("type 45");
        app.perform("button Kaydet");
        // With the 45 typed above, the trigger is 45 × 60000 = 2,700,000 ms before the shift
        // start; the long literal keeps the arithmetic in long.
        long trigger = start.getTimeInMillis() - 45 * 60000L;
        app.waitFor(() -> prefs("mesai_alarmi").getLong("hedef", 0) == trigger);
        app.waitFor(() -> app.describe("").contains("Alarm kuruldu"));
        ShadowAlarmManager.ScheduledAlarm alarm = alarm("com.ixnolia.kurye.MESAI_ALARMI");
        assertEquals(trigger, alarm.getTriggerAtMs());
        // Without exact-alarm permission the alarm is allowed while idle but carries no alarm
        // clock info.
        assertTrue(alarm.isAllowWhileIdle());
        assertNull(alarm.getAlarmClockInfo());
        // The firm of the shift is stored with the target time.
        assertEquals("Lezzet Durağı", prefs("mesai_alarmi").getString("firma", null));
        // The alarm is refreshed every day at 03:00.
        ShadowAlarmManager.ScheduledAlarm daily = alarm("com.ixnolia.kurye.MESAI_ALARMI_YENILE");
        // The refresh alarm repeats daily, and its first trigger is checked to fall in the 03
        // hour.
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        Calendar three = Calendar.getInstance();
        three.setTimeInMillis(daily.getTriggerAtMs());
        assertEquals(3, three.get(Calendar.HOUR_OF_DAY));
        // Closes the confirmation dialog so the next tap reaches the settings screen.
        app.perform("button positive");

        // Once exact alarms are allowed, saving again sets an alarm clock.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        app.perform("tap Mesai alarmı");
        // With permission granted, the permission button is no longer offered.
        assertNull(app.find("Alarm iznini ver"));
        app.perform("button Kaydet");
        // Waits until the rescheduled alarm exists and now has alarm clock info.
        app.waitFor(() -> alarm("com.ixnolia.kurye.MESAI_ALARMI") != null && alarm("com.ixnolia.kurye.MESAI_ALARMI").getAlarmClockInfo() != null);
        app.perform("button positive");

        app.perform("tap Mesai alarmı");
        // Tapping the switch again turns the alarm off, so saving cancels both alarms and removes
        // the stored target.
        app.perform("tap Mesaiden önce alarm çalsın");
        app.perform("button Kaydet");
        app.waitFor(() -> app.describe("").contains("Mesai alarmı kapatıldı"));
        assertNull(alarm("com.ixnolia.kurye.MESAI_ALARMI"));
        assertNull(alarm("com.ixnolia.kurye.MESAI_ALARMI_YENILE"));
        assertFalse(prefs("mesai_alarmi").contains("hedef"));
    }

    @Test
    public void batteryOptimisationOpensTheSystemRequestUnlessItIsAlreadyOff() throws Exception {
        openSettings();
        app.perform("tap Pil Optimizasyonu");
        app.perform("button Ayarları Aç");
        // The intent is taken before settling so the started activity is still the next one
        // recorded.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        app.settle(300);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        assertEquals("package:com.ixnolia.kurye", request.getDataString());

        // Once the package ignores battery optimisation, the same menu item shows a message and no
        // button to open settings.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations("com.ixnolia.kurye", true);
        app.perform("tap Pil Optimizasyonu");
        String screen = app.describe("");
        assertTrue(screen.contains("message: Pil optimizasyonu zaten kapalı"));
        assertFalse(screen.contains("Ayarları Aç"));
    }

    @Test
    public void signingOutForgetsTheAccountAndOpensTheLoginScreen() throws Exception {
        openSettings();
        app.perform("tap Çıkış Yap");
        // Cancelling keeps the account and leaves settings open.
        app.perform("button Vazgeç");
        assertEquals(AyarlarActivity.class, app.current().getClass());
        app.perform("tap Çıkış Yap");
        app.perform("button positive");
        app.waitFor(() -> app.current() instanceof GirisActivity);
        // Signing out removes the stored phone and empties the session preferences completely.
        assertFalse(prefs("hesap_kurye").contains("telefon"));
        assertTrue(prefs("oturum").getAll().isEmpty());
    }

    private void openSettings() throws Exception {
        app.signIn();
        // The menu button is found by its view id, not by text.
        app.perform("tap @id/btnMenuAyarlar");
        app.waitFor(() -> app.current() instanceof AyarlarActivity);
        app.describe("");
    }

    private void assertOpens(String button, Class<? extends Activity> screen) throws Exception {
        app.perform("tap " + button);
        app.waitFor(() -> screen.isInstance(app.current()));
        // Finishing the opened screen returns to settings so the next check starts from there.
        app.current().finish();
        app.waitFor(() -> app.current() instanceof AyarlarActivity);
    }

}
