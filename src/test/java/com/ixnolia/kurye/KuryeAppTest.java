/*
 * App-wide behaviour, each case checked through fresh AppDriver launches. It covers the theme
 * colour and window title applied from the ayarlar and is_turu preferences, and the floating
 * refresh button's online or offline report. It also covers important alerts filtered by recipient
 * after sign-in, and crashes logged to a local file that the next launch uploads and deletes.
 * Preferences are committed before launching, and a new launch is needed to see a changed value.
 * Where the app throttles by time since boot, the Robolectric clock is advanced first.
 */
package com.ixnolia.kurye;

import static org.hamcrest.CoreMatchers.containsString;
import static com.ixnolia.kurye.AppDriver.dialogTitled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.util.TypedValue;
import android.view.WindowManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(KuryeTestRunner.class)
public class KuryeAppTest {
    @Rule
    public StandInServer server = new StandInServer();

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device has been on for a while: the app's throttles count from boot, not from the test's start. */
    private static void deviceUpForAMinute() {
        // Moves the uptime clock on by a minute so that a throttle measured from boot does not
        // hold back the first refresh or alert check.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
    }

    @Test
    public void everyScreenTakesTheChosenThemeTransparentBarsAndTheRoleTitle() throws Exception {
        context().getSharedPreferences("ayarlar", 0).edit().putString("tema", "mavi").commit();
        AppDriver app = new AppDriver();
        app.launch();
        Activity screen = app.current();

        TypedValue colour = new TypedValue();
        assertTrue(screen.getTheme().resolveAttribute(R.attr.temaRengi, colour, true));
        // The mavi theme resolves temaRengi to this blue. Status bar colour 0 together with the
        // draws-system-bar-backgrounds flag means the bars are transparent, with the window drawn
        // behind them.
        assertEquals(0xFF1565C0, colour.data);
        assertEquals(0, screen.getWindow().getStatusBarColor());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        assertEquals("Çarşı - Kurye Asistanı", screen.getTitle().toString());

        // A theme key that has no style falls back to green; a worker's screens say so in the title.
        context().getSharedPreferences("ayarlar", 0).edit().putString("tema", "gokkusagi").commit();
        context().getSharedPreferences("is_turu", 0).edit().putString("aktif", "garson").commit();
        AppDriver again = new AppDriver();
        again.launch();
        assertTrue(again.current().getTheme().resolveAttribute(R.attr.temaRengi, colour, true));
        assertEquals(0xFF2E7D32, colour.data);
        assertEquals("Çarşı - Çalışan Asistanı", again.current().getTitle().toString());
    }

    @Test
    public void theFloatingRefreshButtonTellsWhetherTheServerIsReachable() throws Exception {
        deviceUpForAMinute();
        AppDriver app = new AppDriver();
        app.launch();
        // The login screen has no refresh button; it appears once the txtSirketCihazi screen is
        // open.
        assertNull("no refresh button on the login screen", app.find("Yenile"));
        app.perform("tap @id/txtSirketCihazi");
        app.settle(300);
        assertNotNull(app.find("Yenile"));

        app.perform("tap Yenile");
        assertThat(app.waitFor("Çevrimiçi"), containsString("Çevrimiçi: sunucuya bağlı"));
        // A refresh only reports the connection state and keeps the current screen.
        assertEquals(SirketCihaziActivity.class, app.current().getClass());

        // After the server stops, idling the main looper for two seconds lets the lost connection
        // register before the next tap, which then reports offline with queued work.
        server.server.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.perform("tap Yenile");
        assertThat(app.waitFor("Çevrimdışı"), containsString("Çevrimdışı: işlemleriniz kaydediliyor, internet gelince gönderilecek"));
    }

    @Test
    public void importantAlertsForTheCourierAreShownAfterSignIn() throws Exception {
        // Three alerts are seeded. One is addressed to this courier, one has no alici and so
        // reaches everyone, and one is for another phone. The dialog title counts only the two
        // shown.
        server.server.adminWrite(new JSONObject()
                .put("onemliUyarilar/1", new JSONObject().put("baslik", "Yol çalışması").put("metin", "Moda Caddesi kapalı").put("alici", "05551112233"))
                .put("onemliUyarilar/2", new JSONObject().put("baslik", "Yağmur").put("metin", "Dikkatli sürün"))
                .put("onemliUyarilar/3", new JSONObject().put("baslik", "Başkasına").put("metin", "-").put("alici", "05554445566")));
        deviceUpForAMinute();
        AppDriver app = new AppDriver().signIn();

        app.waitFor(() -> dialogTitled("2 önemli uyarı") != null);
        AlertDialog alerts = dialogTitled("2 önemli uyarı");
        String message = String.valueOf(shadowOf(alerts).getMessage());
        assertThat(message, containsString("Yol çalışması\nModa Caddesi kapalı"));
        assertThat(message, containsString("Yağmur\nDikkatli sürün"));
        assertFalse(message.contains("Başkasına"));
        // The positive button dismisses the alerts dialog.
        alerts.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle(300);
        assertFalse(alerts.isShowing());
    }

    @Test
    public void aCrashIsLoggedOnTheDeviceAndSentOnTheNextStart() throws Exception {
        new AppDriver().signIn();
        // Calling the default handler directly writes one "||"-separated line to
        // hata_log_yerel.txt, naming the screen and the exception.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("deneme çökmesi"));
        File log = new File(context().getFilesDir(), "hata_log_yerel.txt");
        String line = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertThat(line, containsString("||MainActivity||java.lang.IllegalStateException: deneme çökmesi||"));

        AppDriver again = new AppDriver();
        // The next launch uploads the line as a hataLog entry with tur "cokme", the screen and the
        // courier's phone, then deletes the local file.
        again.launch();
        again.waitFor(() -> server.server.read("hataLog") != null);
        JSONObject logs = (JSONObject) server.server.read("hataLog");
        JSONObject entry = logs.getJSONObject(logs.keys().next());
        assertEquals("cokme", entry.getString("tur"));
        assertEquals("MainActivity", entry.getString("ekran"));
        assertEquals("05551112233", entry.getString("telefon"));
        assertFalse(log.exists());
    }
}
