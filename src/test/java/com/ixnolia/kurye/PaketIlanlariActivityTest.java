package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.RuntimeEnvironment;

/**
 * The package listings (main menu, "Paket ilanlar\u0131") as the courier 05551112233 of the firm F1, standing
 * 2.6 km from the seed's two listings (1: restaurant, paid at the door; 2: cargo, weekly).
 */
@RunWith(KuryeTestRunner.class)
public class PaketIlanlariActivityTest {
    /**
     * The courier's number, which keys their nodes under kuryeIlanModu, kuryeNakit and
     * paketIlaniFiltreleri and their applications.
     */
    private static final String TEL = "05551112233";
    /**
     * Text of listing 1's card; its presence or absence tells whether listing 1 passed the current
     * filters.
     */
    private static final String CARD1 = "Al\u0131\u015f: Moda Cad. 12, Kad\u0131k\u00f6y\nVar\u0131\u015f: Kad\u0131k\u00f6y / Cafera\u011fa\n\u00dccret: 60 TL + KDV";
    /**
     * Pickup point of listing 1, where its map pin is expected.
     */
    private static final GeoPoint PICKUP = new GeoPoint(40.9903, 29.0291);

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    /** Signs in and opens the listings from the main menu. */
    private void open(boolean located) throws Exception {
        if (located) {
            // The fix lies 0.0225° of latitude south and 0.01° of longitude east of PICKUP. That
            // is about 2.5 km and 0.84 km, roughly 2.6 km in all, the distance the cards and rows
            // show.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation("gps", AppDriver.fix(40.9903 - 0.0225, 29.0391));
        }
        app.signIn();
        app.settle(500);
        app.perform("tap @id/btnMenu");
        app.perform("tap @id/btnMenuPaketIlanlari");
        // A count line containing " ilan · " means the first read of the listings has arrived.
        waitFor(" ilan \u00b7 ");
    }

    private String waitFor(String text) throws Exception {
        String seen = app.waitFor(text);
        // Asserts the text really appeared, printing what was seen on failure, then returns a
        // fresh full description.
        assertTrue(seen, seen.contains(text));
        return app.describe("");
    }

    private String step(String step) throws Exception {
        app.step(step);
        return app.describe(step);
    }

    private Object stored(String path) {
        return server.server.read(path);
    }

    private PaketIlanlariActivity screen() {
        return (PaketIlanlariActivity) app.current();
    }

    private List<Overlay> overlays(Class<?> type) {
        List<Overlay> found = new ArrayList<>();
        // Walks the map's overlays in their list order, so index 0 is the first overlay added.
        for (Overlay overlay : screen().mapView.getOverlays()) {
            if (type.isInstance(overlay)) {
                found.add(overlay);
            }
        }
        return found;
    }

    private String openDrawer() throws Exception {
        app.perform("tap \u2630  Filtreler");
        // app.frames() is run so the drawer has opened before the screen is described.
        app.frames();
        return app.describe("");
    }

    /** Touches the map at that point, for a tap or, held long enough, a long press. */
    private void touchMap(GeoPoint at, long holdMillis) throws Exception {
        MapView map = screen().mapView;
        // Frames are run first so the map has its size and the projection turns the point into
        // real pixels.
        app.frames();
        Point p = map.getProjection().toPixels(at, null);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        // The time the main looper idles between down and up decides the gesture: 50 ms reads as a
        // tap, while 900 ms is well past the long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        map.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, p.x, p.y, 0));
        // Idling after the up lets delayed tap handling run before the results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        app.settle(300);
    }

    private static JSONObject listing(String kategori, double lat, double lng) throws Exception {
        // An open listing of firm F1 in the given category, paid at the door, with the given
        // pickup point; tests override fields with put.
        return new JSONObject().put("firma", "F1").put("kategori", kategori).put("tur", "yakin").put("ucret", 45)
                .put("odeme", "kapida").put("il", "\u0130stanbul").put("alisAdres", "Moda Cad. 14, Kad\u0131k\u00f6y")
                .put("alisLat", lat).put("alisLng", lng).put("teslimBolge", "Kad\u0131k\u00f6y / Rasimpa\u015fa").put("durum", "acik");
    }

    @Test
    public void theOpenListingsOfTheCategoryAreListedUnderTheModeAndCashStrips() throws Exception {
        open(true);
        String shown = app.describe("");
        // Listing 2 is cargo and the default category is restaurant, so one listing is in range
        // and one is counted as outside.
        assertTrue(shown, shown.contains("text: 1 ilan \u00b7 konumunuza 10 km \u00b7 1 ilan \u015fehir / filtre d\u0131\u015f\u0131nda"));
        assertTrue(shown, shown.contains(CARD1));
        assertFalse(shown, shown.contains("\u00dcsk\u00fcdar"));
        assertTrue(shown, shown.contains("text: Paket ilanlar\u0131na firman\u0131z sizi g\u00f6revlendirir."));
        assertTrue(shown, shown.contains("text: Elde nakit: 0 TL \u00b7 s\u0131n\u0131r 2000 TL \u00b7 POS zimmeti yok"));

        // Listing mode on; 240 TL of cash collected at the door on a delivered listing, over a 200 TL limit:
        // the listings paid at the door close.
        server.server.adminWrite("kuryeIlanModu/" + TEL, new JSONObject().put("acik", true));
        server.server.adminWrite("kuryeNakit/" + TEL, new JSONObject().put("sinir", 200).put("posNo", "P-7"));
        // Cash on hand is the 240 TL collected on listing 3, delivered by this courier. That is
        // above the 200 TL limit, so door-paid listings close, listing 1 drops out and the count
        // reaches 0.
        server.server.adminWrite("paketIlanlari/3", listing("siparis", 40.95, 29.1).put("durum", "teslim")
                .put("secilen", TEL).put("tahsilatNakit", 240).put("teslimZamani", System.currentTimeMillis()));
        // Tapping the listings tab reads everything again with the new mode and cash state.
        step("tap \u0130lanlar");
        shown = waitFor("0 ilan");
        assertTrue(shown, shown.contains("text: Paket ilanlar\u0131 a\u00e7\u0131k: ilanlar ve atanan paketler size d\u00fc\u015fer."));
        assertTrue(shown, shown.contains("text: Elinizde 240 TL nakit var (s\u0131n\u0131r 200 TL): nakit teslim edene kadar"));
        assertTrue(shown, shown.contains("text: Bu \u00e7evrede \u015fu an a\u00e7\u0131k paket ilan\u0131 yok."));
    }

    @Test
    public void withoutAPositionTheListingsOfTheWorkingProvinceAreShown() throws Exception {
        // An Ankara listing shows that, without a position, only listings of the province in the
        // count line are listed.
        server.server.adminWrite("paketIlanlari/3", listing("siparis", 39.92, 32.85).put("il", "Ankara").put("alisAdres", "Kurtulu\u015f Cad. 3"));
        open(false);
        String shown = app.describe("");
        // Two are outside: cargo listing 2 and the Ankara listing.
        assertTrue(shown, shown.contains("text: 1 ilan \u00b7 \u0130stanbul \u00b7 2 ilan \u015fehir / filtre d\u0131\u015f\u0131nda"));
        assertTrue(shown, shown.contains(CARD1));
        assertFalse(shown, shown.contains("Kurtulu\u015f"));
    }

    @Test
    public void theCategoryIsChosenInTheDrawerAndLockedWhileAPackageIsCarried() throws Exception {
        open(true);
        // The category note under the list opens the filter drawer, as it says.
        app.perform("tap \ud83c\udf54 Restoran / market \u00b7 Filtreler'den de\u011fi\u015ftirin");
        app.frames();
        // The note under the list opens the drawer at the start edge.
        assertTrue(screen().drawer.isDrawerOpen(Gravity.START));
        String shown = step("tap \ud83d\udce6 Kargo paketleri");
        assertTrue(shown, shown.contains("Al\u0131\u015f: Moda Cad. 12, Kad\u0131k\u00f6y\nVar\u0131\u015f: \u00dcsk\u00fcdar / Altunizade\n\u00dccret: 150 TL + KDV"));
        assertFalse(shown, shown.contains(CARD1));
        assertTrue(shown, shown.contains("text: \ud83d\udce6 Kargo paketleri \u00b7 Filtreler'den de\u011fi\u015ftirin"));
        // The chosen category is kept locally under "kategori" in the "paket_ilanlari"
        // preferences.
        assertEquals("kargo", RuntimeEnvironment.getApplication().getSharedPreferences("paket_ilanlari", 0).getString("kategori", null));

        // The firm picks the courier for a restaurant listing: until it is delivered only that kind shows.
        server.server.adminWrite("paketIlanlari/3", listing("siparis", 40.95, 29.1).put("durum", "secildi").put("secilen", TEL));
        step("tap \u0130lanlar");
        shown = waitFor("paket teslim edilene kadar");
        assertTrue(shown, shown.contains("text: \ud83c\udf54 Restoran / market \u00b7 paket teslim edilene kadar"));
        assertTrue(shown, shown.contains(CARD1));
        // The cargo option is disabled; tapping it anyway leaves the restaurant listings shown and
        // the saved choice still kargo.
        assertFalse(screen().rbKargo.isEnabled());
        step("tap \ud83d\udce6 Kargo paketleri");
        assertTrue(app.describe("").contains(CARD1));
        assertEquals("kargo", RuntimeEnvironment.getApplication().getSharedPreferences("paket_ilanlari", 0).getString("kategori", null));
    }

    @Test
    public void theRadiusAndPaymentFilterAreSavedAndTheListingsReadAgainWithThem() throws Exception {
        // Saved filter: 3 km radius, both payment kinds and both listing types, read when the
        // screen opens.
        server.server.adminWrite("paketIlaniFiltreleri/" + TEL, new JSONObject().put("maxKm", 3)
                .put("odemeler", new JSONArray().put("kapida").put("haftalik")).put("turler", new JSONArray().put("yakin").put("sehir")));
        open(true);
        String shown = openDrawer();
        assertTrue(shown, shown.contains("text: 3 km") && shown.contains(CARD1));

        // 2 km: the near listing 2.6 km away drops out; the radius is saved without a word.
        shown = step("tap \u2212");
        // One step down saves maxKm=2 at once and with no message; at 2 km the listing 2.6 km away
        // is out of range.
        shown = waitFor("konumunuza 2 km");
        assertEquals(2, ((JSONObject) stored("paketIlaniFiltreleri/" + TEL)).getInt("maxKm"));
        assertFalse(shown, shown.contains(CARD1) || shown.contains("Filtre kaydedildi"));
        step("tap +");
        waitFor(CARD1);

        // Only weekly payment: the listing paid at the door is left out.
        step("tap Kap\u0131da");
        shown = step("tap Filtreyi kaydet");
        shown += waitFor("0 ilan");
        assertTrue(shown, shown.contains("Filtre kaydedildi"));
        JSONObject saved = (JSONObject) stored("paketIlaniFiltreleri/" + TEL);
        assertEquals("[\"haftalik\"]", saved.getJSONArray("odemeler").toString());
        assertEquals(3, saved.getInt("maxKm"));
        assertFalse(saved.getBoolean("bildirim"));

        // A radius saved beyond 10 km shows as 10, and "+" there saves nothing.
        server.server.adminWrite("paketIlaniFiltreleri/" + TEL + "/maxKm", 25);
        step("tap \u0130lanlar");
        waitFor("konumunuza 10 km");
        step("tap +");
        assertEquals(25, ((JSONObject) stored("paketIlaniFiltreleri/" + TEL)).getInt("maxKm"));
    }

    @Test
    public void aListingPickedOnTheMapShowsItsRouteAndBackOrTheCrossLetsItGo() throws Exception {
        open(true);
        String shown = step("tap \ud83d\uddfa Harita");
        // Map mode replaces the list with the map, and the button offers the list back.
        assertTrue(shown, shown.contains("button: \u2630 Liste") && !shown.contains(CARD1));
        assertEquals(View.VISIBLE, screen().mapView.getVisibility());
        List<Overlay> pins = overlays(Marker.class);
        // Two markers: the courier's position first, then listing 1's pickup.
        assertEquals(2, pins.size());
        assertEquals("Konumunuz", ((Marker) pins.get(0)).getTitle());
        assertEquals(PICKUP, ((Marker) pins.get(1)).getPosition());

        touchMap(PICKUP, 50);
        // A tap on the pin picks the listing. The cross appears, a two-point route polyline
        // starting at the pickup is drawn, and a third marker is added.
        assertEquals(View.VISIBLE, app.find("\u2715").getVisibility());
        List<Overlay> routes = overlays(Polyline.class);
        assertEquals(1, routes.size());
        assertEquals("[" + PICKUP + ", " + new GeoPoint(40.9851, 29.0268) + "]", ((Polyline) routes.get(0)).getActualPoints().toString());
        assertEquals(3, overlays(Marker.class).size());

        // Back lets the pick go first and stays on the map; the cross does it too.
        step("back");
        assertTrue(screen().selected == null && overlays(Polyline.class).isEmpty());
        assertFalse(app.describe("").contains("text: \u2715"));
        touchMap(PICKUP, 50);
        step("tap \u2715");
        assertTrue(screen().selected == null && overlays(Polyline.class).isEmpty());

        // A long press on the map lets it go as well; a tap on the picked pin opens its detail.
        touchMap(PICKUP, 50);
        // Held 900 ms on empty map away from the pin, a long press clears the pick.
        touchMap(new GeoPoint(40.9750, 29.0200), 900);
        assertNull(screen().selected);
        // The first tap picks the listing; tapping the picked pin again opens its detail.
        touchMap(PICKUP, 50);
        touchMap(PICKUP, 50);
        app.settle(500);
        assertTrue(app.describe("").contains("screen: PaketIlaniDetayActivity"));
        // Back from the detail finds the pick still on the map: it goes first, then the screen.
        step("back");
        step("back");
        assertNull(screen().selected);
        step("back");
        assertTrue(app.describe("").contains("screen: MainActivity"));
    }

    @Test
    public void listingsAtOnePointShareAPinWhoseListPicksOneWithItsRoute() throws Exception {
        JSONArray points = new JSONArray().put(new JSONArray().put(40.9904).put(29.0292)).put(new JSONArray().put(40.9880).put(29.0330))
                .put(new JSONArray().put(40.9860).put(29.0350));
        // Listing 3 sits almost on listing 1's pickup. It carries its own drop point and a stored
        // three-point route of 9 minutes.
        server.server.adminWrite("paketIlanlari/3", listing("siparis", 40.9904, 29.0292).put("teslimLat", 40.9860).put("teslimLng", 29.0350)
                .put("rota", new JSONObject().put("noktalar", points).put("dk", 9)));
        open(true);
        step("tap \ud83d\uddfa Harita");
        // Both listings share one pin, so together with the courier's marker there are only two.
        assertEquals(2, overlays(Marker.class).size());
        touchMap(PICKUP, 50);
        String shown = app.describe("");
        assertTrue(shown, shown.contains("Bu noktada 2 ilan"));
        assertTrue(shown, shown.contains("text1: Lezzet Dura\u011f\u0131 \u00b7 45 TL \u00b7 2.6 km"));
        step("tap Lezzet Dura\u011f\u0131 \u00b7 45 TL \u00b7 2.6 km");
        // Choosing the row picks listing 3, the one paying 45, and draws its stored route with all
        // three points.
        assertEquals(45, ((Number) screen().selected.get("ucret")).intValue());
        assertEquals(3, ((Polyline) overlays(Polyline.class).get(0)).getActualPoints().size());

        // Its drop pin opens the detail, with the route's minutes.
        touchMap(new GeoPoint(40.9860, 29.0350), 50);
        app.settle(500);
        shown = app.describe("");
        assertTrue(shown, shown.contains("screen: PaketIlaniDetayActivity") && shown.contains("text: 2.6 km \u00b7 yakla\u015f\u0131k 9 dk"));
    }

    @Test
    public void aListingOnlyNearTheNextInAChainKeepsItsOwnPin() throws Exception {
        // Listing 3 is 0.0001° from PICKUP in each axis, and listing 4 another 0.00025° beyond
        // listing 3. Listing 4 is chained through listing 3 but farther from listing 1.
        GeoPoint last = new GeoPoint(40.99065, 29.02945);
        server.server.adminWrite("paketIlanlari/3", listing("siparis", 40.9904, 29.0292));
        server.server.adminWrite("paketIlanlari/4", listing("siparis", last.getLatitude(), last.getLongitude()));
        open(true);
        step("tap \ud83d\uddfa Harita");
        List<GeoPoint> pins = new ArrayList<>();
        for (Overlay pin : overlays(Marker.class)) {
            pins.add(((Marker) pin).getPosition());
        }
        // Three markers: the courier, the pin listings 1 and 3 share at PICKUP, and a separate one
        // for listing 4.
        assertEquals(pins.toString(), 3, pins.size());
        assertTrue(pins.toString(), pins.contains(PICKUP) && pins.contains(last));
    }

    @Test
    public void theCourierReadsTheFirmsTermsAndReviewsAndApplies() throws Exception {
        server.server.adminWrite("firmalar/F1/sorumluluk", new JSONObject().put("baslik", "Lezzet Dura\u011f\u0131 kurallar\u0131")
                .put("maddeler", new JSONArray().put("Paketi 30 dakikada teslim edin.")));
        server.server.adminWrite("firmalar/F1/kuryeDegerlendirmeleri/05554445566", new JSONObject().put("yildiz", 4).put("yorum", "Zaman\u0131nda \u00f6der"));
        open(true);
        String shown = step("tap " + CARD1);
        assertTrue(shown, shown.contains("screen: PaketIlaniDetayActivity") && shown.contains("text: Kad\u0131k\u00f6y / Cafera\u011fa"));
        step("tap Ba\u015fvur");
        shown = waitFor("Kabul et ve ba\u015fvur");
        // One review of 4 stars gives the average 4.0 and four filled stars out of five.
        assertTrue(shown, shown.contains("text: \u2605 4.0 \u00b7 1 kurye de\u011ferlendirmesi"));
        assertTrue(shown, shown.contains("text: \u2605\u2605\u2605\u2605\u2606  Zaman\u0131nda \u00f6der"));
        assertTrue(shown, shown.contains("text: Lezzet Dura\u011f\u0131 kurallar\u0131") && shown.contains("text: \u2022 Paketi 30 dakikada teslim edin."));
        assertTrue(shown, shown.contains("text: Teslim b\u00f6lgesi: Kad\u0131k\u00f6y / Cafera\u011fa (tam adres se\u00e7ilirseniz g\u00f6r\u00fcn\u00fcr)"));
        step("button Kabul et ve ba\u015fvur");
        shown = waitFor("\u00dccret: 60 TL + KDV \u00b7 ba\u015fvurdunuz");
        assertTrue(shown, shown.contains("Ba\u015fvurunuz g\u00f6nderildi"));
        // Applying stores the application under the courier's number with durum bekliyor and marks
        // the card as applied.
        assertEquals("bekliyor", ((JSONObject) stored("paketIlanlari/1/basvurular/" + TEL)).getString("durum"));
    }

    @Test
    public void aPendingApplicationIsWithdrawnAndAClosedListingRefusesOne() throws Exception {
        // A pending application is stored first, so the card shows the applied suffix.
        server.server.adminWrite("paketIlanlari/1/basvurular/" + TEL, new JSONObject().put("durum", "bekliyor"));
        open(true);
        String card = CARD1 + " \u00b7 ba\u015fvurdunuz";
        step("tap " + card);
        step("tap Ba\u015fvurdunuz \u00b7 ayr\u0131nt\u0131 / geri al");
        String shown = waitFor("Ba\u015fvuruyu geri al");
        assertTrue(shown, shown.contains("text: Ba\u015fvurdunuz; i\u015fletme se\u00e7erse paket Atanan paketler'e d\u00fc\u015fer."));
        step("button Ba\u015fvuruyu geri al");
        shown = waitFor("Ba\u015fvurunuz geri al\u0131nd\u0131");
        // Withdrawing deletes the application node.
        assertNull(stored("paketIlanlari/1/basvurular/" + TEL));
        app.perform("button Tamam");
        waitFor(CARD1 + "\n");

        // The firm gives the listing to another courier before this one applies.
        step("tap " + CARD1);
        step("tap Ba\u015fvur");
        waitFor("Kabul et ve ba\u015fvur");
        // The listing closes while the form is open, so applying is refused and nothing is stored.
        server.server.adminWrite("paketIlanlari/1/durum", "secildi");
        step("button Kabul et ve ba\u015fvur");
        waitFor("Bu ilan art\u0131k a\u00e7\u0131k de\u011fil.");
        assertNull(stored("paketIlanlari/1/basvurular/" + TEL));
    }

    @Test
    public void myApplicationsShowThePackagesOnMeAndThoseWaiting() throws Exception {
        // Listing 1 is assigned to this courier with a pickup picture, and listing 2 has a pending
        // application; each appears in its own section.
        server.server.adminWrite("paketIlanlari/1/durum", "secildi");
        server.server.adminWrite("paketIlanlari/1/secilen", TEL);
        server.server.adminWrite("paketIlanlari/1/resimler/alis", 1);
        server.server.adminWrite("paketIlanlari/2/basvurular/" + TEL, new JSONObject().put("durum", "bekliyor"));
        open(true);
        step("tap Ba\u015fvurular\u0131m");
        String shown = waitFor("\u00dczerimdeki paketler (1)");
        String onMe = "Lezzet Dura\u011f\u0131 \u00b7 60 TL + KDV \u00b7 \ud83c\udf54 restoran / market\nAl\u0131\u015f: Moda Cad. 12, Kad\u0131k\u00f6y\n"
                + "Var\u0131\u015f: \u015eair Nefi Sok. 8, Kad\u0131k\u00f6y\nResim: al\u0131\u015f \u2713 \u00b7 teslim \u2014 \u00b7 dokunun: Paketlerim (resim, \u00f6deme orada)";
        assertTrue(shown, shown.contains(onMe));
        assertTrue(shown, shown.contains("text: Bekleyen ba\u015fvurular (1)"));
        assertTrue(shown, shown.contains("Lezzet Dura\u011f\u0131 \u00b7 150 TL + KDV \u00b7 \ud83d\udce6 kargo\n\u0130\u015fletmenin se\u00e7mesi bekleniyor"));
        step("tap " + onMe);
        // Tapping a package the courier holds leads to PaketlerimActivity.
        app.waitFor(() -> app.current() instanceof PaketlerimActivity);
    }

    @Test
    public void aWeeksStatementShowsItsReceiptDetailsAndTheCourierConfirmsThePayment() throws Exception {
        server.server.adminWrite("firmalar/F1/faturaBilgileri", new JSONObject().put("unvan", "Lezzet G\u0131da Ltd.").put("vkn", "1234567890"));
        server.server.adminWrite("paketIlanlari/2/durum", "teslim");
        server.server.adminWrite("paketIlanlari/2/secilen", TEL);
        // The delivery time falls in the week whose Monday names the card and the haftalikOdemeler
        // key.
        server.server.adminWrite("paketIlanlari/2/teslimZamani", 1741777200000L); // 12.03.2025, a Wednesday
        open(true);
        step("tap \u00d6demelerim");
        String card = "Lezzet Dura\u011f\u0131 \u00b7 10.03 haftas\u0131\n1 paket \u00b7 150 TL \u00b7 haftal\u0131k \u00f6deme bekleniyor";
        waitFor(card);
        String shown = step("tap " + card);
        assertTrue(shown, shown.contains("Al\u0131c\u0131:\nLezzet G\u0131da Ltd.\nVKN: 1234567890"));
        assertTrue(shown, shown.contains("Cari \u00f6denecek: 150 TL"));
        step("tap \u00d6demeyi ald\u0131m (fi\u015f no)");
        assertTrue(app.describe("").contains("Cari \u00f6demeyi ald\u0131m"));
        app.perform("type Z12-345");
        step("button Kaydet");
        waitFor("\u00f6deme al\u0131nd\u0131 (fi\u015f Z12-345)");
        // Confirming stores the receipt number under the firm, that week's Monday and the
        // courier's number.
        JSONObject payment = (JSONObject) stored("haftalikOdemeler/F1/2025-03-10/" + TEL);
        assertEquals("Z12-345", payment.getString("faturaNo"));
    }

    @Test
    public void withoutTheServerEachTabSaysWhatFailed() throws Exception {
        open(true);
        // The server is stopped after the first load, so each tab's own reload fails and shows
        // that tab's message.
        server.server.stop();
        step("tap \u0130lanlar");
        waitFor("\u0130lanlar al\u0131namad\u0131. \u0130nternet ba\u011flant\u0131s\u0131n\u0131 kontrol edin.");
        step("tap \u00d6demelerim");
        waitFor("\u00d6demeler al\u0131namad\u0131.");
    }
}
