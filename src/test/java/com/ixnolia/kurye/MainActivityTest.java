/*
 * Robolectric tests sign the courier in, act through AppDriver steps and play the firm's side
 * through admin writes to the server rule, then wait until the screen, shared preferences and
 * stored records agree. Helpers grant permissions, feed GPS fixes, read views by id name and swipe
 * the ticker. startShiftAtTheBranch is the common path into an open shift, and openShift reads the
 * single shift record it creates. Most checks go through app.waitFor, as the app answers server
 * changes asynchronously.
 */
package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixnolia.kurye.AppDriver.notifications;
import static com.ixnolia.kurye.AppDriver.prefs;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.BannerManager;
import unnamed.EventBus;
import unnamed.LocationCache;
import unnamed.ShiftEventListener;

/** The main screen's jobs, run as the courier 05551112233 of the firm F1 against the stand-in server. */
@RunWith(KuryeTestRunner.class)
public class MainActivityTest {
    /**
     * TEL is the courier's number and KURYE the courier's record inside firm F1; most paths below
     * hang off it.
     */
    private static final String TEL = AppDriver.TEL;
    private static final String KURYE = "firmalar/F1/kuryeler/" + TEL;

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    // ---- helpers ----

    /** Signs in with location, camera and notifications allowed, and waits for the score. */
    private void signIn() throws Exception {
        // All four permissions are granted up front so no request dialog interrupts the shift,
        // camera or notification flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        // An enabled gps provider lets the app ask that provider for fixes.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", true);
        app.signIn();
        // A cached score under puan marks the end of the sign-in loading.
        app.waitFor(() -> prefs("onbellek").contains("puan"));
    }

    private String text(String id) {
        // The id is resolved from its name at run time; an unknown name or a view that is not a
        // TextView makes the cast or call fail.
        View view = app.current().findViewById(app.current().getResources().getIdentifier(id, "id", app.current().getPackageName()));
        return ((TextView) view).getText().toString();
    }

    private Object stored(String path) {
        return server.server.read(path);
    }

    private void admin(String path, Object value) throws Exception {
        server.server.adminWrite(path, value);
        // The 300 ms settle gives the app's listeners time to react to the write before the next
        // step.
        app.settle(300);
    }

    private void fromMenu(String button) throws Exception {
        // Every menu item is reached by opening the menu first.
        app.step("tap @id/btnMenu");
        app.step("tap @id/" + button);
    }

    /** A GPS fix, delivered until the app stops waiting for one. */
    private void fixAt(double lat, double lng, BooleanSupplier done) throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        app.waitFor(() -> {
            // The fix is sent again on every poll, so a location listener that registers late
            // still gets one.
            shadowOf(manager).simulateLocation(AppDriver.fix(lat, lng));
            return done.getAsBoolean();
        });
    }

    private void startShiftAtTheBranch() throws Exception {
        fromMenu("btnMenuMesai");
        // These coordinates are the branch point that the open-shift label accepts; the second
        // wait makes sure the shift record was stored.
        fixAt(40.9903, 29.0291, () -> text("txtMesaiDurumAna").equals("Mesaidesiniz · Lezzet Durağı"));
        app.waitFor(() -> stored(KURYE + "/mesaiGecmisi") != null);
    }

    /** Swipes the ticker on, line by line, until it shows a line that starts with the text. */
    private boolean tickerReaches(String start) throws Exception {
        View ticker = app.find("@id/txtBilgiAkisi");
        // At most 20 swipes are tried, stopping early once the text matches.
        for (int i = 0; i < 20 && !text("txtBilgiAkisi").startsWith(start); i++) {
            long t = SystemClock.uptimeMillis();
            // Each swipe runs right to left, from x 400 through 250 to 100, over 20 ms at a fixed
            // y of 10.
            ticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 10, 0));
            ticker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 10, 0));
            ticker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 10, 0));
            app.settle(100);
        }
        // The result is read again after the loop, so running out of swipes returns false.
        return text("txtBilgiAkisi").startsWith(start);
    }

    private void tapTicker() throws Exception {
        View ticker = app.find("@id/txtBilgiAkisi");
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 10 ms apart, make a tap rather than a swipe.
        ticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        ticker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, 10, 0));
    }

    private JSONObject openShift() {
        // Only one shift is opened per test, so the first key of the history is that shift; with
        // no history stored this throws.
        JSONObject history = (JSONObject) stored(KURYE + "/mesaiGecmisi");
        return history.optJSONObject(history.keys().next());
    }


    // ---- jobs ----

    @Test
    public void theMenuShowsTheCourierTheirTasksAndScoreUnderTheCustomTitle() throws Exception {
        signIn();
        // Both title texts are matched with a trailing newline, so each must end a line of the
        // description.
        assertTrue(app.shows("text: Çarşı\n") && app.shows("text: Kurye Asistanı\n"));

        app.step("tap @id/btnMenu");
        app.waitFor(() -> app.shows("Görevlerim"));
        assertEquals("Ali Kaya", text("txtMenuAdSoyad"));
        // The firm's task line is drawn with a coloured mark whose text is hidden (blank).
        assertTrue(text("txtMenuFirmalar").contains("Lezzet Durağı"));
        // The score comes from the server's record of deliveries and shifts: 10 of 10, kept as 100.
        assertEquals(100, prefs("onbellek").getInt("puan", -1));
        assertEquals(View.VISIBLE, app.find("@id/txtMenuPuan").getVisibility());

        app.step("back");
        // Back closes the side menu while the main screen stays.
        assertEquals(View.GONE, app.current().findViewById(R.id.altMenu).getVisibility());
    }

    @Test
    public void theMenuButtonsOpenTheirScreens() throws Exception {
        signIn();
        // Pairs of menu button id and the simple class name of the screen it opens.
        String[][] targets = {
                {"btnMenuMesailer", "MesailerActivity"}, {"btnMenuPerformans", "PerformansActivity"},
                {"btnMenuIlanlar", "IlanlarActivity"}, {"btnMenuPaketIlanlari", "PaketIlanlariActivity"},
                {"btnMenuAyarlar", "AyarlarActivity"}, {"btnMenuGecmis", "GecmisActivity"}};
        for (String[] target : targets) {
            fromMenu(target[0]);
            app.waitFor(() -> app.current().getClass().getSimpleName().equals(target[1]));
            app.step("back");
            // Each round returns to the main screen with its menu shut, so the next fromMenu
            // starts clean.
            app.waitFor(() -> app.current() instanceof MainActivity);
            assertEquals(View.GONE, app.current().findViewById(R.id.altMenu).getVisibility());
        }
        // The packages button sits on the main screen, not in the menu, so it is tapped directly.
        app.step("tap @id/btnPaketlerim");
        app.waitFor(() -> app.current() instanceof PaketlerimActivity);
    }

    @Test
    public void aShiftStartsAtTheBranchAndEndsAfterConfirmation() throws Exception {
        signIn();
        startShiftAtTheBranch();
        JSONObject shift = openShift();
        // A shift opened by the courier records kurye as its starter and has no end yet.
        assertEquals("kurye", shift.getString("baslatan"));
        assertFalse(shift.has("bitis"));
        assertTrue(prefs("mesai").getBoolean("aktif", false));
        // With nobody else queued, the courier takes first place.
        app.waitFor(() -> app.shows("1. Sıra"));

        fromMenu("btnMenuMesai");
        assertTrue(app.shows("Mesaiyi bitir"));
        // Ending asks for confirmation, which Evet, Bitir gives.
        app.step("button Evet, Bitir");
        // Ending must clear the local flag, record who ended it and drop the queue entry together.
        app.waitFor(() -> !prefs("mesai").getBoolean("aktif", false) && openShift().has("bitiren")
                && stored("firmalar/F1/sira/" + TEL) == null);
        assertEquals("kurye", openShift().getString("bitiren"));
    }

    @Test
    public void aShiftStartFarFromTheBranchShowsTheLocationErrorAndStartsNothing() throws Exception {
        signIn();
        fromMenu("btnMenuMesai");
        // Latitude 41.0 lies 0.0097 degrees north of the branch, about 1.1 km, which this test
        // expects to be refused.
        fixAt(41.0, 29.0291, () -> app.shows("Konum hatası"));
        assertTrue(app.shows("Firmaya bildir"));
        assertFalse(prefs("mesai").getBoolean("aktif", false));
        assertNull(stored(KURYE + "/mesaiGecmisi"));
    }

    @Test
    public void aBreakTakesTheCourierOutOfTheQueueAndBack() throws Exception {
        signIn();
        startShiftAtTheBranch();
        fromMenu("btnMenuMola");
        // A break leaves the queue, shown by the removed queue entry and the break label.
        app.waitFor(() -> text("txtSiraBuyuk").equals("Moladasınız") && stored("firmalar/F1/sira/" + TEL) == null);
        app.step("tap @id/btnMenu");
        // While on break, the same menu button reads as a return from break.
        assertEquals("Moladan Dön", text("btnMenuMola"));

        app.step("tap @id/btnMenuMola");
        // Returning puts the courier back first in the queue and closes the break with an end time
        // in the shift's molalar.
        app.waitFor(() -> app.shows("1. Sıra") && stored("firmalar/F1/sira/" + TEL) != null
                && openShift().optJSONObject("molalar").toString().contains("\"bitis\""));
        assertFalse(prefs("mesai").getBoolean("molada", false));
    }

    @Test
    public void theQueuePlaceFollowsTheFirmsQueueAndFirstPlaceIsNotified() throws Exception {
        signIn();
        // Another courier queued with the early time 1000 comes before this courier's later entry,
        // so this one waits second.
        admin("firmalar/F1/sira/05554445566", new JSONObject().put("zaman", 1000L));
        startShiftAtTheBranch();
        app.waitFor(() -> text("txtSiraBuyuk").equals("2. Sıra"));
        // No first-place notification may appear while in second place.
        assertFalse(!notifications("Sıra Sizde!").isEmpty());

        // Deleting the other entry moves the courier up, which now triggers the notification.
        admin("firmalar/F1/sira/05554445566", null);
        app.waitFor(() -> text("txtSiraBuyuk").equals("1. Sıra"));
        assertTrue(!notifications("Sıra Sizde!").isEmpty());
    }

    @Test
    public void packagesAssignedUpdatedAndCancelledByTheFirmReachThePhone() throws Exception {
        signIn();
        // An assigned package from the firm is taken over by the app: the atananPaketler entry is
        // removed and aktifPaket is written.
        admin(KURYE + "/atananPaketler/p1", new JSONObject().put("adres", "Moda Cad. 3").put("musteriAdi", "Deniz")
                .put("adisyonNo", "A-17").put("genelToplam", 250).put("odemeTuru", "nakit").put("hazir", false));
        app.waitFor(() -> app.shows("Paketlerim (1)") && stored(KURYE + "/atananPaketler") == null && stored(KURYE + "/aktifPaket") != null);
        assertTrue(app.shows("Lezzet Durağı size yeni paket atadı: Adisyon A-17"));
        assertEquals("A-17", ((JSONObject) stored(KURYE + "/aktifPaket")).getString("adisyonNo"));
        app.step("button Tamam");

        admin(KURYE + "/paketDurumGuncellemeleri/p1", new JSONObject().put("durum", "hazir"));
        app.waitFor(() -> app.shows("Bir paketiniz hazır oldu, alabilirsiniz"));
        app.step("button Tamam");

        admin(KURYE + "/atananPaketler/p2", new JSONObject().put("adres", "Moda Cad. 5").put("adisyonNo", "A-18").put("odemeTuru", "kart"));
        // A second package raises the firm's package count in aktifPaket to 2.
        app.waitFor(() -> app.shows("Paketlerim (2)") && ((JSONObject) stored(KURYE + "/aktifPaket")).optInt("toplamPaketSayisi") == 2);
        app.step("button Tamam");

        // A cancellation drops the package from the list and clears the cancel node; the wait
        // below sees the count fall back to 1.
        admin(KURYE + "/iptalEdilenPaketler/p1", new JSONObject().put("adisyonNo", "A-17").put("sebep", "iptal"));
        app.waitFor(() -> app.shows("İşyeri adisyon A-17 atamasını iptal etti") && text("btnPaketlerim").equals("Paketlerim (1)")
                && stored(KURYE + "/iptalEdilenPaketler") == null);
        // The firm's record of the courier's packages follows.
        app.waitFor(() -> ((JSONObject) stored(KURYE + "/aktifPaket")).optInt("toplamPaketSayisi") == 1);
    }

    @Test
    public void aSideFirmIsListedInTheMenuAndItsPackagesArrive() throws Exception {
        // Firm F2 is set up before sign-in with this courier in its list and linked as a side firm
        // in the application record.
        server.server.adminWrite("firmalar/F2", new JSONObject().put("firmaAdi", "Kebapçı Halil").put("durum", "aktif")
                .put("kuryeler", new JSONObject().put(TEL, new JSONObject().put("adSoyad", "Ali Kaya"))));
        server.server.adminWrite("basvurular/" + TEL + "/yanFirmalar", new JSONObject().put("F2", true));
        signIn();
        app.step("tap @id/btnMenu");
        app.waitFor(() -> app.shows("Yan Firma: Kebapçı Halil"));
        app.step("back");

        // Packages assigned by the side firm reach the same package list.
        admin("firmalar/F2/kuryeler/" + TEL + "/atananPaketler/p9",
                new JSONObject().put("adres", "Bağdat Cad. 1").put("adisyonNo", "B-2").put("odemeTuru", "kart"));
        app.waitFor(() -> app.shows("Paketlerim (1)") && app.shows("Adisyon B-2"));
    }

    @Test
    public void thePackageAssignmentDialogRejectsAPackageWithAReason() throws Exception {
        signIn();
        // The alert carries a paketAtama window with the package details and pool id h1.
        admin("onemliUyarilar/1", new JSONObject().put("baslik", "Lezzet Durağı: yeni paket").put("veri", new JSONObject()
                .put("pencere", "paketAtama").put("firmaAdi", "Lezzet Durağı").put("adres", "Moda Cad. 3").put("adisyonNo", "A-17")
                .put("genelToplam", 250).put("odemeTuru", "nakit").put("firmaKodu", "F1").put("havuzId", "h1")));
        // The alerts are fetched again two minutes after the screen was resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        // The 125 s idle passes the two-minute refetch, after which the dialog shows the address
        // and total.
        app.waitFor(() -> app.shows("→ Teslim: Moda Cad. 3") && app.shows("250 ₺"));

        app.step("tap Reddet");
        app.waitFor(() -> app.shows("Paketi reddet"));
        app.step("tap Adres çok uzak");
        // The positive button submits the chosen reason.
        app.step("button positive");
        // Rejecting writes a refusal under the firm and marks the alert as read by this courier.
        app.waitFor(() -> app.shows("Paket reddedildi; işletmeye döndü.") && stored("onemliUyarilar/1/okuyanlar") != null);
        JSONObject refusals = (JSONObject) stored("firmalar/F1/paketRedleri");
        JSONObject refusal = refusals.getJSONObject(refusals.keys().next());
        assertEquals(TEL, refusal.getString("kuryeTel"));
        assertEquals("Adres çok uzak", refusal.getString("neden"));
        assertTrue(((JSONObject) stored("onemliUyarilar/1/okuyanlar")).has(TEL));
    }

    @Test
    public void theManagerStartsSendsOnABreakAndEndsTheShiftRemotely() throws Exception {
        signIn();
        // Each remote command is a true flag under the courier's record; the app acts on it and
        // sets it back to false.
        admin(KURYE + "/zorlaMesaiBaslat", true);
        app.waitFor(() -> app.shows("Yöneticiniz mesainizi uzaktan başlatmak istiyor"));
        app.step("button positive");
        app.waitFor(() -> app.shows("Mesainiz başladı") && prefs("mesai").getBoolean("aktif", false)
                && Boolean.FALSE.equals(stored(KURYE + "/zorlaMesaiBaslat")));
        app.step("button Tamam");

        admin(KURYE + "/zorlaMola", true);
        app.waitFor(() -> app.shows("İşyeri sahibi sizi molaya çıkardı") && prefs("mesai").getBoolean("molada", false));
        app.step("button Tamam");

        admin(KURYE + "/zorlaMesaiBitir", true);
        app.waitFor(() -> app.shows("İşyeri sahibi mesainizi sonlandırdı") && openShift().has("bitiren")
                && Boolean.FALSE.equals(stored(KURYE + "/zorlaMesaiBitir")));
        // A shift ended remotely records yonetici as the ender instead of kurye.
        assertEquals("yonetici", openShift().getString("bitiren"));
        assertFalse(prefs("mesai").getBoolean("aktif", false));
    }

    @Test
    public void aRefreshedScreenHandsTheManagersCommandsToTheNewOne() throws Exception {
        signIn();
        // The old activity is kept so that after the refresh it can be checked as destroyed and as
        // having left nothing on the bus.
        MainActivity before = (MainActivity) app.current();
        app.step("tap @id/btnYenile");
        app.waitFor(() -> before.isDestroyed() && app.current() instanceof MainActivity);
        // A call sent after the refresh is answered by the new screen, and no ShiftEventListener
        // may still belong to the old one.
        admin(KURYE + "/cagri/aktif", true);
        app.waitFor(() -> app.shows("İşyeri sahibi sizi çağırıyor") && Boolean.FALSE.equals(stored(KURYE + "/cagri/aktif")));
        for (Object listener : EventBus.INSTANCE.registrations.keySet()) {
            assertFalse(listener instanceof ShiftEventListener && ((ShiftEventListener) listener).activity == before);
        }
    }

    @Test
    public void theManagerTakesTheCourierOutOfTheQueueOnce() throws Exception {
        signIn();
        startShiftAtTheBranch();
        // The queue entry must exist before the manager's removal, so the removal has something to
        // act on.
        app.waitFor(() -> stored("firmalar/F1/sira/" + TEL) != null);
        // zorlaCikar is set back to false after one handling, so the message is shown once.
        admin(KURYE + "/zorlaCikar", true);
        app.waitFor(() -> app.shows("İşyeri sahibi sizi sıradan çıkardı") && Boolean.FALSE.equals(stored(KURYE + "/zorlaCikar")));
    }

    @Test
    public void aShiftTakenOverFromTheServerShowsItsWorkplace() throws Exception {
        signIn();
        // As after a fresh sign-in, whose approval keeps the firm under a hidden key; and a break
        // of an earlier shift still noted.
        prefs("kurye").edit().remove("firmaAdi").commit();
        prefs("mesai").edit().putLong("molaId", 7).putString("molaFirebaseKey", "-eski").commit();
        // The shift to take over started 600000 ms, ten minutes, earlier and was opened by the
        // manager.
        admin(KURYE + "/mesaiGecmisi/-devir", new JSONObject().put("baslangic", System.currentTimeMillis() - 600000).put("baslatan", "yonetici"));
        // mesaiDevral asks the app to adopt that open shift.
        admin(KURYE + "/mesaiDevral", true);
        app.waitFor(() -> prefs("mesai").getBoolean("aktif", false) && text("txtMesaiDurumAna").equals("Mesaidesiniz · Lezzet Durağı"));
        // The adopted shift's key, the firm code F1 and the cleared break keys show that the
        // taken-over shift replaced the local one.
        assertEquals("-devir", prefs("mesai").getString("oturumFirebaseKey", null));
        assertEquals("F1", prefs("mesai").getString("gorevYeri", null));
        assertFalse(prefs("mesai").contains("molaId") || prefs("mesai").contains("molaFirebaseKey"));
        assertEquals(Boolean.FALSE, stored(KURYE + "/mesaiDevral"));
    }

    @Test
    public void theFirmsMessageCallAndShiftRequestReachTheCourier() throws Exception {
        signIn();
        admin(KURYE + "/mesaj", new JSONObject().put("aktif", true).put("metin", "Merkeze uğrayın"));
        // A firm message is shown and notified, and its aktif flag is set back to false.
        app.waitFor(() -> app.shows("İşyeri: Merkeze uğrayın") && Boolean.FALSE.equals(stored(KURYE + "/mesaj/aktif")));
        assertTrue(!notifications("İşyerinden Mesaj").isEmpty());
        app.step("button Tamam");

        admin(KURYE + "/cagri/aktif", true);
        app.waitFor(() -> app.shows("İşyeri sahibi sizi çağırıyor") && !notifications("Çağrılıyorsunuz").isEmpty());
        app.step("button Tamam");

        long now = System.currentTimeMillis();
        // The request's id 7 matches the mesaiIstekleri entry, and the answer is stored under that
        // same id.
        admin(KURYE + "/mesaiIstekleri/7", new JSONObject().put("zaman", now));
        admin(KURYE + "/mesaiIstegi", new JSONObject().put("id", 7).put("zaman", now).put("firmaAdi", "Lezzet Durağı"));
        app.waitFor(() -> app.shows("Lezzet Durağı yöneticisi mesainizi uzaktan başlatmak istiyor"));
        app.step("button positive");
        // Accepting starts the shift and writes kabul true for request 7.
        app.waitFor(() -> prefs("mesai").getBoolean("aktif", false) && Boolean.TRUE.equals(stored(KURYE + "/mesaiIstegiYanitlari/7/kabul")));
    }

    @Test
    public void tappingTheTickersListingHintOpensTheListings() throws Exception {
        signIn();
        // Off shift, the ticker carries a part-time listings hint.
        assertTrue(tickerReaches("Mesai dışında part time"));
        tapTicker();
        app.waitFor(() -> app.current() instanceof IlanlarActivity);
    }

    @Test
    public void theTickerShowsTheApproximatePlaceAndDropsTheListingHintOnceAShiftRuns() throws Exception {
        // The place text found for the last fix within the past half hour.
        LocationCache.text = "Kadıköy, İstanbul";
        // A current time stamp keeps the cached place within the half-hour window.
        LocationCache.time = System.currentTimeMillis();
        signIn();
        assertTrue(tickerReaches("Kadıköy, İstanbul"));

        startShiftAtTheBranch();
        fromMenu("btnMenuGecmis");
        app.waitFor(() -> app.current() instanceof GecmisActivity);
        app.step("back");
        // Once a shift runs, the oneriIlan banner message is gone from BannerManager, so no swipe
        // can reach the hint.
        app.waitFor(() -> app.current() instanceof MainActivity && !BannerManager.messages.containsKey("oneriIlan"));
        assertFalse(tickerReaches("Mesai dışında part time"));
    }

    @Test
    public void theFirmsShiftOffersAreToldOnTheTickerAndOpenTheShiftScreen() throws Exception {
        // A shift offer stored before sign-in is shown on the ticker, prefixed with the firm name.
        server.server.adminWrite(KURYE + "/mesaiTeklifleri/5", new JSONObject().put("ozet", "Cumartesi 10:00–18:00"));
        signIn();
        // tickerReaches is itself polled, since the offer line may arrive after the first swipes.
        app.waitFor(() -> tickerReaches("Lezzet Durağı: Cumartesi 10:00–18:00"));
        tapTicker();
        app.waitFor(() -> app.current() instanceof MesailerActivity);
    }

    @Test
    public void anIntermediaryFirmsPoolCourierRecordIsKeptOnThePhone() throws Exception {
        // Marking the main firm as an intermediary before sign-in makes the app track the pool
        // courier record.
        prefs("kurye").edit().putString("anaFirmaTuru", "araciKurum").commit();
        signIn();
        assertFalse(prefs("havuzKuryesi").getBoolean("aktif", false));
        admin(KURYE + "/havuzKuryesi", new JSONObject().put("aktif", true).put("bolgeAd", "Kadıköy"));
        // The pool record written by the firm is copied into the havuzKuryesi preferences.
        app.waitFor(() -> prefs("havuzKuryesi").getBoolean("aktif", false));
        assertEquals("Kadıköy", prefs("havuzKuryesi").getString("bolgeAd", null));
    }

    @Test
    public void aChangedApplicationRecordRenamesTheCourierInTheMenu() throws Exception {
        signIn();
        // A name change in the application record updates both the menu and the hesap_kurye
        // preferences.
        admin("basvurular/" + TEL + "/adSoyad", "Ali Veli Kaya");
        app.waitFor(() -> text("txtMenuAdSoyad").equals("Ali Veli Kaya"));
        assertEquals("Ali Veli Kaya", prefs("hesap_kurye").getString("adSoyad", null));
    }

    @Test
    public void newTermsMustBeTickedAndAcceptedBeforeGoingOn() throws Exception {
        // Raising the courier terms version to 2 before sign-in makes the terms dialog show.
        server.server.adminWrite("ayarlar/kosullar/kurye/surum", 2);
        signIn();
        app.waitFor(() -> app.shows("1. Teslimatları uygulamada işaretleyin."));
        AlertDialog dialog = (AlertDialog) app.topDialog();
        // The continue button stays disabled until the acceptance box is ticked.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());

        app.step("tap Okudum ve kabul ediyorum.");
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        app.step("button Devam");
        app.waitFor(() -> !dialog.isShowing());
        // The accepted version 2 is stored under the account's terms approvals.
        assertEquals(2, ((Number) stored("kullanicilar/3f1c9a2e-5b7d-4c11-9e0a-1a2b3c4d5e01/kosulOnaylari/kurye/surum")).intValue());
    }

    @Test
    public void anAccountMadePassiveByTheFirmIsToldSo() throws Exception {
        signIn();
        // Setting hesapDurumu to pasif during a session brings up the passive-account notice.
        admin("basvurular/" + TEL + "/hesapDurumu", "pasif");
        app.waitFor(() -> app.shows("Hesap Pasif") && app.shows("Hesabınız firmanız tarafından pasif duruma getirildi"));
    }

    @Test
    public void aBlockedAccountIsToldSo() throws Exception {
        // A block record with its own message, written before sign-in, is shown with that message.
        server.server.adminWrite("engeller/" + TEL, new JSONObject().put("mesaj", "Teslimat şikayetleri nedeniyle kısıtlandınız"));
        signIn();
        app.waitFor(() -> app.shows("Hesabınız kısıtlandı") && app.shows("Teslimat şikayetleri nedeniyle kısıtlandınız"));
    }

    @Test
    public void theRefreshButtonRebuildsTheScreenAndShowsThatTheFirmWasSuspended() throws Exception {
        signIn();
        admin("firmalar/F1/durum", "pasif");
        MainActivity before = (MainActivity) app.current();
        app.step("tap @id/btnYenile");
        app.waitFor(() -> app.shows("Firma Askıya Alındı"));
        // A different activity instance after the refresh shows the screen was rebuilt.
        assertTrue(app.current() != before);
    }

    @Test
    public void aWorkerSeesTheirWorkplacesInsteadOfTheCourierItems() throws Exception {
        // Choosing the garson work type and adding a matching worker entry 3 in F1 signs the user
        // in as a worker.
        prefs("is_turu").edit().putString("aktif", "garson").commit();
        server.server.adminWrite("firmalar/F1/calisanlar/3", new JSONObject().put("ad", "Ali Kaya").put("telefon", TEL).put("tur", "garson"));
        app.signInAs(TEL, "kurye123");
        app.waitFor(() -> app.shows("button: Lezzet Durağı"));
        assertTrue(app.shows("text: Çalışan Asistanı"));
        assertTrue(app.shows("Garson / servis olarak giriş yaptınız."));
        assertEquals(View.GONE, app.current().findViewById(R.id.btnPaketlerim).getVisibility());
        // The courier-only package and shift buttons are hidden for workers.
        assertEquals(View.GONE, app.current().findViewById(R.id.btnMenuMesai).getVisibility());

        app.step("tap Lezzet Durağı");
        app.waitFor(() -> app.current() instanceof CalisanEkraniActivity);
        // The worker screen's URL is built from the firm code and from the firm code joined to
        // worker entry 3.
        assertEquals("https://portal.example/F1/F1-3", app.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void theExtraIncomeButtonAppearsWhenItIsSwitchedOnAndOpensIt() throws Exception {
        // The extra-income button shows when the kuryeReklam settings are switched on.
        server.server.adminWrite("kuryeReklam/" + TEL + "/ayarlar", new JSONObject().put("acik", true).put("onay", 1));
        signIn();
        app.waitFor(() -> app.shows("💰 Ek kazanç"));
        assertTrue(prefs("reklam").getBoolean("acik", false));
        app.step("tap 💰 Ek kazanç");
        app.waitFor(() -> app.current() instanceof ReklamActivity);
    }

    @Test
    public void theVoiceButtonListensAndAnswersACommand() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app.step("tap @id/btnSes");
        // Without a speech recognizer, the app reports that none is available.
        app.waitFor(() -> app.shows("Bu telefonda konuşma tanıma yok"));
        app.step("button Tamam");

        AppDriver.installSpeechRecognizer();
        app.step("tap @id/btnSes");
        // The recognised phrase asks for the package count; with none assigned, the app says so.
        app.hear("kaç paketim var");
        app.waitFor(() -> app.shows("Üzerinizde paket yok"));
    }

    @Test
    public void aLocalCrashLogIsUploadedLineByLineAndRemoved() throws Exception {
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "hata_log_yerel.txt");
        // One well-formed line with four fields split by || and one malformed line; only the first
        // becomes a record.
        Files.write(log.toPath(), "1700000000000||MainActivity||NullPointerException||at a.b(C.java:1)\nbozuk satır\n".getBytes(StandardCharsets.UTF_8));
        signIn();
        app.waitFor(() -> stored("hataLog") != null);
        JSONObject records = (JSONObject) stored("hataLog");
        assertEquals(1, records.length());
        JSONObject record = records.getJSONObject(records.keys().next());
        // The record is typed cokme and keeps the error name, the time and the courier's number.
        assertEquals("cokme", record.getString("tur"));
        assertEquals("NullPointerException", record.getString("hataOzeti"));
        assertEquals(1700000000000L, record.getLong("zaman"));
        assertEquals(TEL, record.getString("telefon"));
        // The local file is deleted once uploaded.
        assertFalse(log.exists());
    }

    @Test
    public void withoutAProgrammeTheCourierChoosesWhereToOpenTheShift() throws Exception {
        // F2 allows free shifts and has its centre at the branch point, so both firms are valid
        // places at the same fix.
        server.server.adminWrite("firmalar/F2", new JSONObject().put("firmaAdi", "Kebapçı Halil").put("durum", "aktif")
                .put("serbestMesaiAcabilir", true).put("merkez", new JSONObject().put("lat", 40.9903).put("lng", 29.0291))
                .put("kuryeler", new JSONObject().put(TEL, new JSONObject().put("adSoyad", "Ali Kaya"))));
        server.server.adminWrite("basvurular/" + TEL + "/hat2Kodu", "F2");
        // Deleting the shift programme makes the app ask where to open the shift.
        server.server.adminWrite(KURYE + "/mesaiProgrami", null);
        signIn();
        fromMenu("btnMenuMesai");
        fixAt(40.9903, 29.0291, () -> app.shows("Programsız mesaiyi nerede açmak istiyorsunuz?"));
        assertTrue(app.shows("text @id/text1: Lezzet Durağı") && app.shows("text @id/text1: Kebapçı Halil"));

        app.step("tap Kebapçı Halil");
        app.waitFor(() -> text("txtMesaiDurumAna").equals("Mesaidesiniz · Kebapçı Halil") && stored(KURYE + "/mesaiGecmisi") != null);
        JSONObject shift = openShift();
        assertEquals("F2", shift.getString("gorevYeri"));
        // A shift opened this way records F2 as its workplace and programsiz as its start type.
        assertEquals("programsiz", shift.getString("baslatmaTuru"));
    }
}
