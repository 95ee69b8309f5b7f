/*
 * Feeds KuryeMesajServisi data messages built by receive from key/value pairs. It checks each
 * notification's channel and target screen, the text on the main screen's txtBilgiAkisi ticker,
 * and which activity a tap on the ticker opens. signIn grants POST_NOTIFICATIONS first, since
 * newer Android versions do not post notifications without it. Each message goes to a newly
 * created service, so whatever remembers package states already notified must outlive a single
 * instance. Token registration is checked through the server paths it writes.
 */
package com.ixnolia.kurye;

import static com.ixnolia.kurye.AppDriver.notifications;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push messages, handed to the service as the messaging SDK would hand them. */
@RunWith(KuryeTestRunner.class)
public class KuryeMesajServisiTest {
    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachMessageTypeNotifiesAndItsTickerTapOpensItsScreen() throws Exception {
        // With the shift alarm switched on, a mesai message is expected to store a target time
        // under hedef.
        context.getSharedPreferences("mesai_alarmi", 0).edit().putBoolean("acik", true).commit();
        signIn();
        receive("tur", "paket", "baslik", "Paket hazır", "metin", "Adisyon 12 hazır", "havuzId", "42");
        assertEquals("kurye_bildirim_siparis", notifications("Paket hazır").get(0).getChannelId());
        assertEquals(MainActivity.class.getName(), opens(notifications("Paket hazır").get(0)));
        // A paket notification opens MainActivity, while tapping the same message on the ticker
        // opens PaketlerimActivity.
        assertEquals(PaketlerimActivity.class, tapTicker("Paket hazır: Adisyon 12 hazır"));

        // The short text of a listing is its first line that isn't blank.
        receive("tur", "ilan", "baslik", "Yeni ilan", "metin", "\n  \nİlan A\nDetay");
        assertEquals("ilan_bildirim", notifications("Yeni ilan").get(0).getChannelId());
        assertEquals("İlan A", notifications("Yeni ilan").get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(IlanlarActivity.class.getName(), opens(notifications("Yeni ilan").get(0)));
        assertEquals(IlanlarActivity.class, tapTicker("Yeni ilan: İlan A\nDetay"));

        // A paketIlani message without baslik gets the default title "Yeni paket ilanı".
        receive("tur", "paketIlani", "metin", "Kadıköy → Moda 80 TL");
        assertEquals("paket_ilani", notifications("Yeni paket ilanı").get(0).getChannelId());
        assertEquals(PaketIlanlariActivity.class.getName(), opens(notifications("Yeni paket ilanı").get(0)));
        assertEquals(PaketIlanlariActivity.class, tapTicker("Yeni paket ilanı: Kadıköy → Moda 80 TL"));

        // A shift message also sets the shift alarm from the shift programme.
        receive("tur", "mesai", "baslik", "Mesai değişti", "metin", "Yarın 10:00");
        assertFalse(notifications("Mesai değişti").isEmpty());
        // The target time is written asynchronously, so the test waits until hedef becomes
        // positive.
        app.waitFor(() -> context.getSharedPreferences("mesai_alarmi", 0).getLong("hedef", 0) > 0);
        assertEquals(MesailerActivity.class, tapTicker("Mesai değişti: Yarın 10:00"));

        receive("tur", "cihaz", "baslik", "Yeni cihaz", "metin", "Başka bir telefondan giriş");
        assertFalse(notifications("Yeni cihaz").isEmpty());
        assertEquals(MainActivity.class, tapTicker("Yeni cihaz: Başka bir telefondan giriş"));
    }

    @Test
    public void aPackageIsNotifiedOncePerStateAndOrderNotificationsCanBeTurnedOff() throws Exception {
        signIn();
        receive("tur", "paket", "baslik", "Paket hazır", "metin", "A", "havuzId", "7");
        // The same havuzId with the same title is a repeat and posts nothing new. Paket iptal for
        // havuzId 7 is a new state and is notified once.
        receive("tur", "paket", "baslik", "Paket hazır", "metin", "A", "havuzId", "7");
        assertEquals(1, notifications("Paket hazır").size());
        receive("tur", "paket", "baslik", "Paket iptal", "metin", "A", "havuzId", "7");
        assertEquals(1, notifications("Paket iptal").size());

        // With bildirimSiparis off, no notification is posted, but the message still reaches the
        // ticker.
        context.getSharedPreferences("ayarlar", 0).edit().putBoolean("bildirimSiparis", false).commit();
        receive("tur", "paket", "baslik", "Paket geldi", "metin", "B", "havuzId", "8");
        assertTrue(notifications("Paket geldi").isEmpty());
        app.waitFor(() -> app.describe("").contains("Paket geldi: B"));
    }

    @Test
    public void aNewTokenIsRegisteredForTheSignedInCourier() throws Exception {
        signIn();
        // onNewToken writes the token under bildirimTokenleri for the courier's phone and as jeton
        // in the user's record under kullanicilar.
        Robolectric.buildService(KuryeMesajServisi.class).create().get().onNewToken("jeton-1");
        app.waitFor(() -> server.server.read("bildirimTokenleri/05551112233/jeton-1") != null);
        app.waitFor(() -> String.valueOf(server.server.read("kullanicilar")).contains("\"jeton\":\"jeton-1\""));
    }

    private void signIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.signIn();
    }

    private void receive(String... data) throws Exception {
        // The arguments alternate key and value, so an odd count throws on data[i + 1].
        RemoteMessage.Builder message = new RemoteMessage.Builder("kurye@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // Each message goes to a newly created service, as the SDK may do, so deduplication across
        // messages is exercised.
        Robolectric.buildService(KuryeMesajServisi.class).create().get().onMessageReceived(message.build());
        app.settle(300);
    }

    /** Taps the ticker while it shows the text and tells which screen opens; back returns to the main screen. */
    private Class<? extends Activity> tapTicker(String text) throws Exception {
        // The ticker can change its text, so the test waits until the wanted item is shown before
        // tapping.
        app.waitFor(() -> app.describe("").contains("txtBilgiAkisi: " + text));
        View ticker = app.find("@id/txtBilgiAkisi");
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same point, 50 ms apart, form a tap on the ticker view
        // itself.
        ticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ticker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        app.settle(500);
        Class<? extends Activity> opened = app.current().getClass();
        // Going back to MainActivity leaves the ticker on screen for the next message's check.
        if (opened != MainActivity.class) {
            app.perform("back");
            app.waitFor(() -> app.current() instanceof MainActivity);
        }
        return opened;
    }

    /** The screen that tapping the notification opens. */
    private static String opens(Notification shown) {
        // Reads the intent saved in the notification's content PendingIntent and returns the class
        // it targets.
        return shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName();
    }
}
