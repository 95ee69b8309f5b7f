package com.ixnolia.kurye;

import static com.ixnolia.kurye.AppDriver.database;
import static com.ixnolia.kurye.AppDriver.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BackendConfig;
import unnamed.BekleyenIslem;
import unnamed.Pair2;

/**
 * The courier's packages: the firm assigns a package (its live delivery and the courier's
 * atananPaketler entry, as the business side writes them), the courier signs in and works it on
 * the packages screen.
 */
@RunWith(KuryeTestRunner.class)
public class PaketlerimActivityTest {
    /**
     * Server path of the signed-in courier under firm F1; it ends with a slash so child keys are
     * appended directly.
     */
    private static final String COURIER = "firmalar/F1/kuryeler/05551112233/";

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Per-test driver holding the current activity, the clock and the dialog and toast helpers
     * used below.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        // Runs before every test so the writes under COURIER reach a signed-in app.
        app.signIn();
    }

    /** The firm hands the courier a ready package, paid as given, and the main screen tells of it. */
    private void assign(String id, String adisyon, String odemeTuru) throws Exception {
        // Only the adisyon number and payment type vary here; every other field comes from the
        // defaults in the other overload.
        assign(id, new JSONObject().put("adisyonNo", adisyon).put("odemeTuru", odemeTuru));
    }

    private void assign(String id, JSONObject fields) throws Exception {
        // Default package; the loop below runs after it, so any key in fields replaces a default,
        // e.g. the route test's "adres" replaces the default address.
        JSONObject paket = new JSONObject().put("musteriAdi", "Deniz Ak").put("telefon", "05320001111")
                .put("adres", "Moda Cad. No 5 Kat 2").put("aciklama", "Zil bozuk").put("siparisNo", "S1").put("fisNo", "F9")
                .put("urunler", "2x Lahmacun").put("genelToplam", 180.5).put("platform", "telefon").put("kaynakFirmaKodu", "F1");
        for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            paket.put(key, fields.get(key));
        }
        // The live delivery is built from a copy made through toString, so the kuryeTel, hazir and
        // teslimAlindi keys stay out of paket, which goes to atananPaketler without them.
        server.server.adminWrite("firmalar/F1/canliTeslimatlar/" + id, new JSONObject(paket.toString())
                .put("kuryeTel", "05551112233").put("hazir", true).put("teslimAlindi", false));
        server.server.adminWrite(COURIER + "atananPaketler/" + id, paket);
        // Waits on the local DAO, not the server, because the package counts as received only once
        // the app has stored it; later steps rely on that row.
        app.waitFor(() -> localPackages().stream().anyMatch(p -> p.havuzId.equals(id)));
        app.settle(500);
        // The main screen may announce the new package in a dialog; accepting it keeps the next
        // assign or openPackages from tapping behind it.
        if (app.topDialog() != null) {
            app.perform("button positive");
        }
    }

    private void openPackages() throws Exception {
        // Settles first so the main screen's button is laid out before the tap, then waits until
        // the packages screen is the current activity.
        app.settle(300);
        app.perform("tap @id/btnPaketlerim");
        app.waitFor(() -> app.current() instanceof PaketlerimActivity);
        app.settle(500);
    }

    private String screen() {
        // Dumps the whole view tree as text; tests match substrings, including newline-separated
        // lines and "button: " prefixes.
        return app.describe("");
    }

    private Object read(String path) {
        return server.server.read(path);
    }

    /** The kinds of the courier's operations that reached the firm (kurye_islemi records). */
    private String operations() {
        // Records come back as one JSON text, so operation kinds are matched by substring, e.g.
        // "\"tur\":\"teslim\"".
        Object records = read("firmalar/F1/kuryeIslemleri");
        return records == null ? "" : records.toString();
    }

    private List<Paket> localPackages() throws Exception {
        // off runs the DAO call away from the main thread and returns its result; the list is in
        // display order, which the order test checks with get(0).
        return off(() -> database().getPackageDao().getUndeliveredOrdered());
    }

    private List<BekleyenIslem> queued() throws Exception {
        return off(() -> database().getPendingTaskDao().loadPendingOperations());
    }

    /** Taps the card label that holds the text. */
    private void tapLabel(String part) throws Exception {
        // Finds the view whose text contains part; the 600 ms settle lets the opened details draw
        // before the next read.
        app.containing(part).performClick();
        app.settle(600);
    }

    private void pull() {
        // Calls the refresh listener directly through the private mListener field, as a finished
        // swipe gesture would, without any touch events.
        SwipeRefreshLayout swipe = app.current().findViewById(R.id.swipeRefreshPaketlerim);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    @Test
    public void anAssignedPackageIsListedWithItsDetails() throws Exception {
        assign("h1", "A101", "Nakit");
        openPackages();

        String card = screen();
        // Card lines in order: firm name, status, position-numbered customer and adisyon, then the
        // address.
        assertTrue(card, card.contains("Lezzet Durağı\n[HAZIR]\n1. Deniz Ak - Adisyon A101\nModa Cad. No 5 Kat 2"));
        assertTrue(card, card.contains("button: Teslim al") && card.contains("Teslim et (Önce yola çık)"));
        // Once the app has taken the assignment, the courier's atananPaketler node is emptied on
        // the server.
        app.waitFor(() -> read(COURIER + "atananPaketler") == null);

        tapLabel("1. Deniz Ak - Adisyon A101");
        // The label is one text; the details open under it.
        String details = screen();
        assertTrue(details, details.contains("Sipariş No: S1\nFiş No: F9\nAlınacak Ürünler:\n2x Lahmacun\nGenel Toplam: 180.50 TL"));
        assertTrue(details, details.contains("☎ 05320001111") && details.contains("⋯ Diğer"));
        // The local row keeps the id under which the firm assigned it.
        assertEquals("h1", localPackages().get(0).havuzId);
    }

    @Test
    public void pullingTheListDownShowsWhatTheDatabaseHoldsNow() throws Exception {
        openPackages();
        assertTrue(screen().contains("Üzerinizde aktif paket yok"));

        // Another writer stores a package without telling the open screen.
        off(() -> database().getPackageDao().insert(
                new Paket("B7", "Ece Su", "0530", "Bahariye 3", "", 0, "Kart", "", "", "", 90, "", "F1", "h7", "hazir", 0)));
        // After a settle the screen still shows the empty message, so it does not follow database
        // changes by itself.
        app.settle(500);
        assertTrue(screen().contains("Üzerinizde aktif paket yok"));

        pull();
        SwipeRefreshLayout swipe = app.current().findViewById(R.id.swipeRefreshPaketlerim);
        // The indicator is on while the reload runs and off once the new row is shown.
        assertTrue(swipe.isRefreshing());
        app.waitFor(() -> screen().contains("1. Ece Su - Adisyon B7"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void pickingUpAPackageTellsTheFirm() throws Exception {
        assign("h1", "A101", "Nakit");
        openPackages();

        app.step("tap Teslim al");
        // Both the live delivery's flag and the kurye_islemi record must arrive before the toast
        // is checked.
        app.waitFor(() -> Boolean.TRUE.equals(read("firmalar/F1/canliTeslimatlar/h1/teslimAlindi")) && operations().contains("teslimAl"));
        assertTrue(AppDriver.toast("Teslim alındı olarak işaretlendi"));
        assertTrue(localPackages().get(0).teslimAlindi);
    }

    @Test
    public void settingOffPicksUpThePackagesAndPutsThemOnTheRoad() throws Exception {
        assign("h1", "A101", "Nakit");
        openPackages();

        app.step("tap @id/btnYolaCikPaketlerim");
        // The confirmation counts the packages being picked up, here 1.
        assertTrue(screen(), screen().contains("Yola çıkılsın mı?\n     text @id/message: 1 paketi teslim aldınız ve yola çıkıyorsunuz."));
        app.step("button Yola çık");
        // Setting off marks the firm's active order, keyed by adisyon number, as "yolda".
        app.waitFor(() -> "yolda".equals(read("firmalar/F1/aktifSiparisler/A101/durum")));
        // The pick-up went first; the queue sends what came in meanwhile on its next round, 30 s on.
        app.later(31);
        app.waitFor(() -> operations().contains("teslimAl") && operations().contains("yolaCikti"));

        String shown = screen();
        assertTrue(AppDriver.toast("Yola çıktınız"));
        assertTrue(shown, shown.contains("Rota Belirle"));
        assertTrue(shown, shown.contains("Teslim Alındı ✓") && shown.contains("button: Teslim et\n"));
        assertEquals(true, read("firmalar/F1/canliTeslimatlar/h1/teslimAlindi"));
        // Setting off also moves the courier's own status to "dagitim".
        assertEquals("dagitim", read(COURIER + "durum"));
    }

    /** Sets off with the one package and delivers it. */
    private void deliver() throws Exception {
        // Sets off with all packages, then waits until the deliver button is enabled before
        // confirming.
        app.step("tap @id/btnYolaCikPaketlerim");
        app.step("button Yola çık");
        app.waitFor(() -> screen().contains("button: Teslim et\n"));
        confirmDelivery();
    }

    private void confirmDelivery() throws Exception {
        app.step("tap Teslim et");
        // The confirmation warns of the payment type, so this helper fits only packages assigned
        // with "Nakit".
        assertTrue(screen(), screen().contains("alertTitle: Teslim et\n     text @id/message: ⚠ Ödeme şekli: Nakit"));
        app.step("button positive");
    }

    /** Lets the queue's next round send what waits. */
    private void sent(String kind) throws Exception {
        // 31 s takes the clock past the queue's 30-second round; waitFor then polls until the
        // given kind appears.
        app.later(31);
        app.waitFor(() -> operations().contains("\"tur\":\"" + kind + "\""));
    }

    @Test
    public void deliveringClosesThePackageAtTheFirm() throws Exception {
        assign("h1", "A101", "Nakit");
        openPackages();

        deliver();
        app.waitFor(() -> screen().contains("Üzerinizde aktif paket yok"));
        sent("teslim");

        assertTrue(AppDriver.toast("Adisyon A101 teslim edildi. Üzerinizde paket kalmadı"));
        // The delivery record carries the default total, 180.5, from the assign defaults.
        assertTrue(operations(), operations().contains("\"genelToplam\":180.5"));
        assertNull(read("firmalar/F1/canliTeslimatlar/h1"));
        assertNull(read("firmalar/F1/aktifSiparisler/A101"));
        // Delivering the last package sets the courier's status to "donus" and clears both
        // firm-side records.
        assertEquals("donus", read(COURIER + "durum"));
        assertTrue(localPackages().isEmpty());
    }

    @Test
    public void aFirmThatWantsProofGetsAPhotoFromTheCamera() throws Exception {
        // The firm's rule, read by the app, that a delivery needs photo proof.
        server.server.adminWrite("firmalar/F1/teslimKaniti", "fotograf");
        assign("h1", "A101", "Nakit");
        openPackages();

        // The screen has not learnt the firm's rule yet: the firm refuses the delivery without proof,
        // and the package comes back.
        deliver();
        // The first delivery leaves on the next round and the firm's refusal is shown as a toast.
        app.later(31);
        app.waitFor(() -> AppDriver.toast("İşletme teslim kanıtı istiyor; fotoğraf ekleyip yeniden teslim edin."));
        // Meanwhile the spoken question's voice answer was waited for: this phone can't give one.
        assertTrue(screen(), screen().contains("Sesli komut için mikrofon izni gerekli"));
        // Closes the microphone-permission notice so the list can be reloaded.
        app.step("button positive");
        // The reload brings the refused package back as not yet on the road, so the courier sets
        // off again.
        pull();
        app.waitFor(() -> screen().contains("Teslim et (Önce yola çık)"));
        app.step("tap @id/btnYolaCikPaketlerim");
        app.waitFor(() -> screen().contains("button: Teslim et\n"));

        confirmDelivery();
        assertTrue(screen().contains("Teslim kanıtı"));
        // The photo option's label is hidden in the code: it is the first item.
        app.tapItem(0);
        // The pending photo request keeps the target file as its first item; takePicture writes an
        // image there as a camera would.
        app.takePicture((File) ((Pair2) ((PaketlerimActivity) app.current()).photoHelper.pending).first);
        app.waitFor(() -> screen().contains("Üzerinizde aktif paket yok"));
        sent("teslim");
        // The resent delivery carries kanit true.
        assertTrue(operations(), operations().contains("\"kanit\":true"));
    }

    @Test
    public void aListingPackageIsPickedUpAfterItsPickupPhoto() throws Exception {
        // Listing 1 is marked as chosen by this courier, and the package carries ilanId 1 to tie
        // it to that listing.
        server.server.adminWrite("paketIlanlari/1/durum", "secildi");
        server.server.adminWrite("paketIlanlari/1/secilen", "05551112233");
        assign("h9", new JSONObject().put("adisyonNo", "ILAN-1").put("ilanId", 1).put("odemeTuru", "Nakit")
                .put("aciklama", "Ücret: 60 TL"));
        openPackages();
        // Pickup stays locked until the pickup photo exists.
        assertTrue(screen(), screen().contains("Teslim al (önce alış resmi çekin)"));

        app.step("tap 📷 Alış resmi çek");
        PaketlerimActivity packages = (PaketlerimActivity) app.current();
        // The loader's pending request keeps the camera target Uri as its third item; the file
        // lives in the cache dir under its last path segment.
        android.net.Uri target = (android.net.Uri) ((unnamed.Triple) packages.loader.pending).third;
        app.takePicture(new File(packages.getCacheDir(), target.getLastPathSegment()));
        // The upload lands under the listing's "alis" image and the plain pickup button returns.
        app.waitFor(() -> read("paketIlaniResimleri/1/alis") != null && screen().contains("button: Teslim al\n"));
        assertTrue(AppDriver.toast("Resim yüklendi"));

        // The listing's fee, written as the screens write money.
        app.step("tap Ödeme / fiş");
        app.waitFor(() -> app.shows("Ücret: 60 TL\nÖdeme:"));
    }

    @Test
    public void theMoreMenuReturnsAPackageToTheFirmOrClosesACancelledOne() throws Exception {
        assign("h1", "A101", "Nakit");
        assign("h2", new JSONObject().put("adisyonNo", "A102").put("musteriAdi", "Ece Su").put("odemeTuru", "Nakit"));
        openPackages();

        tapLabel("1. Deniz Ak - Adisyon A101");
        app.step("tap ⋯ Diğer");
        // The first more-menu item gives the package back; the second, used below, reports a
        // cancellation.
        app.tapItem(0);
        assertTrue(screen().contains("Paket işletmeye geri verilsin mi?"));
        app.step("button Bırak");

        // Giving back moves the package into the firm's pool under the same id, with its adisyon,
        // and removes the live delivery.
        app.waitFor(() -> read("firmalar/F1/havuz/h1") != null);
        assertNull(read("firmalar/F1/canliTeslimatlar/h1"));
        assertEquals("A101", read("firmalar/F1/havuz/h1/adisyonNo"));
        app.waitFor(() -> !screen().contains("A101"));

        // The other menu choice: the customer cancelled the order.
        tapLabel("1. Ece Su - Adisyon A102");
        app.step("tap ⋯ Diğer");
        app.tapItem(1);
        app.step("button İptal edildi");
        app.waitFor(() -> screen().contains("Üzerinizde aktif paket yok") && AppDriver.toast("Adisyon A102 iptal edildi. Üzerinizde paket kalmadı"));
        // The cancellation goes out as "iptal", and neither the pool nor the live deliveries keep
        // the package.
        sent("iptal");
        assertNull(read("firmalar/F1/canliTeslimatlar/h2"));
        assertNull(read("firmalar/F1/havuz/h2"));
        assertTrue(localPackages().isEmpty());
    }

    @Test
    public void theRouteEndsAtTheLastStopAndPassesTheOnesBefore() throws Exception {
        // Floor and flat details go; a street that begins like them, and a house number after "Cad", stay.
        String[] stops = {"Katip Çelebi Sok. 1 Kat 2", "Bahariye Cad. 2 Daire: 5", "Kuşdili Cad 3"};
        for (int i = 0; i < stops.length; i++) {
            // Adisyons A100 to A102, one per stop, paid by card.
            assign("h" + i, new JSONObject().put("adisyonNo", "A10" + i).put("adres", stops[i]).put("odemeTuru", "Kart"));
        }
        openPackages();
        app.step("tap @id/btnYolaCikPaketlerim");
        app.step("button Yola çık");
        app.waitFor(() -> screen().contains("Rota Belirle"));

        // With the route shown, the same button starts a maps activity whose intent data is
        // checked below.
        app.perform("tap @id/btnYolaCikPaketlerim");
        android.net.Uri maps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        // The last stop is the destination; the earlier ones, trimmed, are pipe-joined waypoints,
        // e.g. "Katip Çelebi Sok. 1 Kat 2" becomes "Katip Çelebi Sok. 1".
        assertEquals("Kuşdili Cad 3", maps.getQueryParameter("destination"));
        assertEquals("Katip Çelebi Sok. 1|Bahariye Cad. 2", maps.getQueryParameter("waypoints"));
    }

    @Test
    public void anAcceptedReleaseOfAListingPackageIsTold() throws Exception {
        // A listing package (ilanId 43) is not released at once; the release waits for the firm's
        // approval.
        assign("h43", new JSONObject().put("adisyonNo", "ILAN-43").put("ilanId", 43).put("odemeTuru", "Nakit"));
        openPackages();
        tapLabel("1. Deniz Ak - Adisyon ILAN-43");
        app.step("tap ⋯ Diğer");
        app.tapItem(0);
        app.step("button Bırak");
        app.waitFor(() -> screen().contains("⏳ Bırakma isteğiniz işletme onayında") && app.shows("Bırakma isteğiniz işletmeye gönderildi"));
        app.step("button positive");

        // The firm takes the package back: its live delivery goes.
        server.server.adminWrite("firmalar/F1/canliTeslimatlar/h43", null);
        app.step("back");
        // Reopening the screen finds the delivery gone, drops the package and tells the courier.
        openPackages();
        app.waitFor(() -> screen().contains("İşletme bırakma isteğinizi kabul etti; paket üzerinizden kalktı") && !screen().contains("Adisyon ILAN-43"));
    }

    @Test
    public void operationsMadeOfflineWaitInTheQueueUntilTheServerIsBack() throws Exception {
        assign("h1", "A101", "Nakit");
        openPackages();
        app.step("tap @id/btnYolaCikPaketlerim");
        app.step("button Yola çık");
        app.waitFor(() -> screen().contains("button: Teslim et\n"));
        app.later(31);
        app.waitFor(() -> operations().contains("yolaCikti"));

        String online = BackendConfig.baseUrl;
        // Port 0 gets a free port, and the try block closes the socket, so the new baseUrl points
        // where nothing listens and sending fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            BackendConfig.baseUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
        app.step("tap Teslim et");
        app.step("button positive");
        app.waitFor(() -> screen().contains("Üzerinizde aktif paket yok"));
        // The delivery stays in the local queue as one "teslim" task and has not reached the firm.
        app.waitFor(() -> queued().size() == 1);
        assertEquals("teslim", queued().get(0).tur);
        assertFalse(operations().contains("\"tur\":\"teslim\""));

        // With the address restored, the queue sends the waiting task and then empties.
        BackendConfig.baseUrl = online;
        app.waitFor(() -> operations().contains("\"tur\":\"teslim\""));
        app.waitFor(() -> queued().isEmpty());
        assertNull(read("firmalar/F1/aktifSiparisler/A101"));
    }

    @Test
    public void voiceCommandsPickUpThePackagesAndAskAboutTheDelivery() throws Exception {
        assign("h1", "A101", "Nakit");
        assign("h2", "A102", "Nakit");
        app.settle(300);

        // What the main screen's voice commands start ("teslim al", "teslim"). The value of the
        // third one ("yola çık") is hidden in the code, so that command can't be told apart.
        Activity main = app.current();
        // The "sesli" extra carries a voice command; "teslimAl" picks up every package, two here.
        main.startActivity(new Intent(main, PaketlerimActivity.class).putExtra("sesli", "teslimAl"));
        app.waitFor(() -> Boolean.TRUE.equals(read("firmalar/F1/canliTeslimatlar/h1/teslimAlindi"))
                && Boolean.TRUE.equals(read("firmalar/F1/canliTeslimatlar/h2/teslimAlindi")));
        app.waitFor(() -> localPackages().stream().allMatch(p -> p.teslimAlindi));
        // The spoken reply counts the packages picked up.
        assertTrue(spoken(), spoken().contains("2 paket teslim alındı"));
        // Sets off and gives back A101, so one package is left for the spoken delivery question.
        app.step("tap @id/btnYolaCikPaketlerim");
        tapLabel("1. Deniz Ak - Adisyon A101");
        app.step("tap ⋯ Diğer");
        app.tapItem(0);
        app.step("button Bırak");
        app.waitFor(() -> screen().contains("Rota Belirle") && !screen().contains("A101"));

        // Back closes what is on top: a dialog the main screen left open, then this screen.
        for (int i = 0; i < 3 && !(app.current() instanceof MainActivity); i++) {
            app.perform("back");
            app.settle(300);
        }
        // The "teslim" command opens the delivery question for the remaining package, both shown
        // and spoken.
        app.current().startActivity(new Intent(app.current(), PaketlerimActivity.class).putExtra("sesli", "teslim"));
        app.waitFor(() -> screen().contains("alertTitle: Teslim et"));
        assertTrue(spoken(), spoken().contains("Adisyon A102 teslim edildi mi? Ödeme şekli Nakit. Evet ya da hayır deyin"));
        app.step("button positive");
        app.waitFor(() -> screen().contains("Üzerinizde aktif paket yok"));
    }

    /** What the app said aloud (or has waiting for the speech engine). */
    private static String spoken() {
        // Speech.waiting holds text kept for the speech engine; tts may be null before it exists,
        // so its shadow is read only when present.
        return unnamed.Speech.waiting + " " + (unnamed.Speech.tts == null ? "" : shadowOf(unnamed.Speech.tts).getLastSpokenText());
    }

    @Test
    public void theFirmsSuggestedOrderComesFirstAndTheCourierMayChangeIt() throws Exception {
        assign("h1", "A101", "Nakit");
        assign("h2", new JSONObject().put("adisyonNo", "A102").put("musteriAdi", "Ece Su").put("odemeTuru", "Nakit"));
        server.server.adminWrite(COURIER + "onerilenSira", new org.json.JSONArray().put("A102").put("A101"));
        openPackages();
        // Before the suggestion is applied, the list keeps its stored order, A101 above A102.
        assertTrue(screen().indexOf("Adisyon A101") < screen().indexOf("Adisyon A102"));

        // Applying the suggestion follows onerilenSira, which puts A102 first.
        app.step("tap En kısa sıra");
        app.waitFor(() -> screen().contains("1. Ece Su - Adisyon A102") && screen().contains("2. Deniz Ak - Adisyon A101"));
        assertTrue(AppDriver.toast("Paketler önerilen sıraya dizildi"));

        // The arrow moves the top package down, and the new order is stored in the database.
        app.step("tap ▼");
        app.waitFor(() -> screen().contains("1. Deniz Ak - Adisyon A101"));
        assertEquals("A101", localPackages().get(0).adisyonNo);
    }

    @Test
    public void aReturnIsTakenFromTheCustomerThenHandedToTheFirm() throws Exception {
        // This platform value marks a return: take the goods from the customer, then hand them to
        // the firm.
        assign("h2", new JSONObject().put("adisyonNo", "A102").put("odemeTuru", "Nakit").put("platform", "Alım · İade"));
        openPackages();
        app.step("tap @id/btnYolaCikPaketlerim");
        app.step("button Yola çık");

        app.step("tap Ürünü Teslim Aldım");
        // The dialog lists the goods and the cash to collect, the default total shown as 180.50
        // TL.
        assertTrue(screen(), screen().contains("Müşteriden alınacakları aldınız mı?\n2x Lahmacun\nKapıda 180.50 TL alın."));
        app.step("button Aldım");
        // Each return step is recorded on the courier's node under iadeAdimlari/A102.
        app.waitFor(() -> read(COURIER + "iadeAdimlari/A102/musteridenAlindi") != null);
        app.step("tap İadeyi Teslim Ettim");
        app.step("button Teslim Ettim");
        app.waitFor(() -> read(COURIER + "iadeAdimlari/A102/isletmeyeTeslimEdildi") != null && screen().contains("Üzerinizde aktif paket yok"));
        sent("teslim");
    }
}
