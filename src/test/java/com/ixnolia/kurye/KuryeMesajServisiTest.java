package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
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

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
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
        context.getSharedPreferences("mesai_alarmi", 0).edit().putBoolean("acik", true).commit();
        signIn();
        receive("tur", "paket", "baslik", "Paket hazır", "metin", "Adisyon 12 hazır", "havuzId", "42");
        assertEquals("kurye_bildirim_siparis", notification("Paket hazır").getChannelId());
        assertEquals(MainActivity.class.getName(), opens(notification("Paket hazır")));
        assertEquals(PaketlerimActivity.class, tapTicker("Paket hazır: Adisyon 12 hazır"));

        // The short text of a listing is its first line that isn't blank.
        receive("tur", "ilan", "baslik", "Yeni ilan", "metin", "\n  \nİlan A\nDetay");
        assertEquals("ilan_bildirim", notification("Yeni ilan").getChannelId());
        assertEquals("İlan A", notification("Yeni ilan").extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(IlanlarActivity.class.getName(), opens(notification("Yeni ilan")));
        assertEquals(IlanlarActivity.class, tapTicker("Yeni ilan: İlan A\nDetay"));

        receive("tur", "paketIlani", "metin", "Kadıköy → Moda 80 TL");
        assertEquals("paket_ilani", notification("Yeni paket ilanı").getChannelId());
        assertEquals(PaketIlanlariActivity.class.getName(), opens(notification("Yeni paket ilanı")));
        assertEquals(PaketIlanlariActivity.class, tapTicker("Yeni paket ilanı: Kadıköy → Moda 80 TL"));

        // A shift message also sets the shift alarm from the shift programme.
        receive("tur", "mesai", "baslik", "Mesai değişti", "metin", "Yarın 10:00");
        assertNotNull(notification("Mesai değişti"));
        waitFor(() -> context.getSharedPreferences("mesai_alarmi", 0).getLong("hedef", 0) > 0);
        assertEquals(MesailerActivity.class, tapTicker("Mesai değişti: Yarın 10:00"));

        receive("tur", "cihaz", "baslik", "Yeni cihaz", "metin", "Başka bir telefondan giriş");
        assertNotNull(notification("Yeni cihaz"));
        assertEquals(MainActivity.class, tapTicker("Yeni cihaz: Başka bir telefondan giriş"));
    }

    @Test
    public void aPackageIsNotifiedOncePerStateAndOrderNotificationsCanBeTurnedOff() throws Exception {
        signIn();
        receive("tur", "paket", "baslik", "Paket hazır", "metin", "A", "havuzId", "7");
        receive("tur", "paket", "baslik", "Paket hazır", "metin", "A", "havuzId", "7");
        assertEquals(1, count("Paket hazır"));
        receive("tur", "paket", "baslik", "Paket iptal", "metin", "A", "havuzId", "7");
        assertEquals(1, count("Paket iptal"));

        context.getSharedPreferences("ayarlar", 0).edit().putBoolean("bildirimSiparis", false).commit();
        receive("tur", "paket", "baslik", "Paket geldi", "metin", "B", "havuzId", "8");
        assertNull(notification("Paket geldi"));
        waitFor(() -> app.describe("").contains("Paket geldi: B"));
    }

    @Test
    public void aNewTokenIsRegisteredForTheSignedInCourier() throws Exception {
        signIn();
        Robolectric.buildService(KuryeMesajServisi.class).create().get().onNewToken("jeton-1");
        waitFor(() -> server.server.read("bildirimTokenleri/05551112233/jeton-1") != null);
        waitFor(() -> String.valueOf(server.server.read("kullanicilar")).contains("\"jeton\":\"jeton-1\""));
    }

    private void signIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The firm as the app keeps it once the firm has approved the courier (the sign-in stores it
        // under a hidden key that the main screen doesn't read, and would take it for a new approval).
        RuntimeEnvironment.getApplication().getSharedPreferences("kurye", 0).edit().putString("", "F1").putString("firmaKodu", "F1").commit();
        app.launch();
        app.perform("type @id/edtGirisTelefon 05551112233");
        app.perform("type @id/edtGirisSifre kurye123");
        app.perform("tap @id/btnGirisYapAna");
        waitFor(() -> app.current() instanceof MainActivity);
    }

    private void receive(String... data) throws Exception {
        RemoteMessage.Builder message = new RemoteMessage.Builder("kurye@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        Robolectric.buildService(KuryeMesajServisi.class).create().get().onMessageReceived(message.build());
        app.settle(300);
    }

    /** Taps the ticker while it shows the text and tells which screen opens; back returns to the main screen. */
    private Class<? extends Activity> tapTicker(String text) throws Exception {
        waitFor(() -> app.describe("").contains("txtBilgiAkisi: " + text));
        View ticker = app.find("@id/txtBilgiAkisi");
        long now = SystemClock.uptimeMillis();
        ticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ticker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        app.settle(500);
        Class<? extends Activity> opened = app.current().getClass();
        if (opened != MainActivity.class) {
            app.perform("back");
            waitFor(() -> app.current() instanceof MainActivity);
        }
        return opened;
    }

    private Notification notification(String title) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return shown;
            }
        }
        return null;
    }

    /** The screen that tapping the notification opens. */
    private static String opens(Notification shown) {
        return shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private int count(String title) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int n = 0;
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            n += title.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE))) ? 1 : 0;
        }
        return n;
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
