/*
 * Robolectric tests drive the listings screen through AppDriver commands and check both the
 * rendered description and what lands in the server rule's store. Every test starts signed in with
 * the listings open. Drawer changes are checked only after frames() lets the slide finish, and
 * server paths are keyed by the courier number in ALI.
 */
package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.EventBus;
import unnamed.QueryResultListener;

/**
 * The job listings (main menu, "\u0130lanlar"): the active listings of the seed, the filter drawer with
 * the bundled province/district list, applying, reporting and saved notification filters.
 */
@RunWith(KuryeTestRunner.class)
public class IlanlarActivityTest {
    /**
     * The signed-in courier's number, used as the key under each application, report and
     * saved-filter path.
     */
    private static final String ALI = "05551112233";
    /**
     * The two listing texts of the seed; each test checks filtering by which of them is shown.
     */
    private static final String FIRST = "Ak\u015fam vardiyas\u0131 i\u00e7in motorlu kurye ar\u0131yoruz.";
    private static final String SECOND = "Hafta sonu g\u00fcnl\u00fck i\u015f";

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    @Before
    public void openListings() throws Exception {
        app.signIn();
        app.perform("tap @id/btnMenuIlanlar");
        // Waiting for the second text and then checking the first makes sure both listings loaded
        // before any test runs.
        assertTrue(app.waitFor(SECOND).contains(FIRST));
    }

    /** Lets the drawer slide as the display would draw it, frame by frame. */
    private String frames() throws Exception {
        app.frames();
        return app.describe("");
    }

    private String openDrawer() throws Exception {
        app.perform("tap \u2630 Filtreler");
        return frames();
    }

    @Test
    public void theActiveListingsAreShownAndTheCourierApplies() throws Exception {
        String shown = app.describe("");
        // Text of a filled listing must be absent, as only active listings are listed.
        assertFalse(shown, shown.contains("Doldu."));
        assertTrue(shown, shown.contains("Not: Yak\u0131t deste\u011fi yok."));
        assertTrue(shown, shown.contains("11.12.2024"));

        app.perform("tap Ba\u015fvur");
        shown = app.waitFor("Ba\u015fvuruldu \u2713");
        assertTrue(shown, shown.contains("toast: Ba\u015fvurunuz g\u00f6nderildi"));
        // The application is stored under the listing key and the courier number, carrying the
        // courier's name and phone.
        JSONObject application = (JSONObject) server.server.read("ilanlar/-ilan0001/basvurular/" + ALI);
        assertEquals("Ali Kaya", application.getString("kuryeAd"));
        assertEquals(ALI, application.getString("telefon"));
        // After applying, the button turns into a disabled marker, so the same listing can't be
        // applied to twice.
        assertFalse(app.find("Ba\u015fvuruldu \u2713").isEnabled());
    }

    @Test
    public void aClosedListingsScreenStopsReadingTheListings() throws Exception {
        // The activity is captured before going back, so its registrations can be checked after it
        // is destroyed.
        IlanlarActivity listings = (IlanlarActivity) app.current();
        app.perform("back");
        app.waitFor(() -> listings.isDestroyed());
        // No QueryResultListener left on the bus may still point at the closed screen; one that
        // did would keep reading listings for it.
        for (Object listener : EventBus.INSTANCE.registrations.keySet()) {
            assertFalse(listener instanceof QueryResultListener && ((QueryResultListener) listener).activity == listings);
        }
    }

    @Test
    public void theDrawerFiltersByProvinceDistrictAndPaymentAndTemizleShowsAllAgain() throws Exception {
        // With no province picked, the drawer's button shows the all-provinces label.
        assertTrue(openDrawer().contains("button: \u0130l Se\u00e7 (hepsi)"));
        app.perform("tap \u0130l Se\u00e7 (hepsi)");
        String shown = app.describe("");
        assertTrue(shown, shown.contains("text: Ankara") && shown.contains("text: \u0130zmir"));
        app.perform("tap \u0130stanbul");
        app.perform("tap \u0130l\u00e7e Se\u00e7");
        shown = app.describe("");
        assertTrue(shown, shown.contains("button: Kad\u0131k\u00f6y") && shown.contains("button: \u00dcsk\u00fcdar"));
        app.perform("tap \u00dcsk\u00fcdar");
        // Tamam confirms the district dialog; Filtrele then applies and closes the drawer, which
        // the missing Filtrele button checks.
        app.perform("button Tamam");
        app.perform("tap Filtrele");
        shown = frames();
        assertFalse(shown, shown.contains(FIRST));
        assertTrue(shown, shown.contains(SECOND));
        assertFalse(shown, shown.contains("button: Filtrele"));

        // \u00dcsk\u00fcdar's listing pays a fixed wage, not per package.
        openDrawer();
        app.perform("tap Paket Ba\u015f\u0131");
        app.perform("tap Filtrele");
        shown = frames();
        assertFalse(shown, shown.contains(SECOND));
        // Üsküdar plus per-package pay matches no listing, so the empty-list message shows.
        assertTrue(shown, shown.contains("\u015eu an aktif ilan yok"));

        openDrawer();
        // Temizle resets province, district and pay type, bringing both listings and the
        // all-provinces label back.
        app.perform("tap Temizle");
        shown = frames();
        assertTrue(shown, shown.contains(FIRST) && shown.contains(SECOND));
        assertTrue(shown, shown.contains("button: \u0130l Se\u00e7 (hepsi)"));
    }

    @Test
    public void aReportedListingReachesTheServer() throws Exception {
        app.perform("tap \u2691 Uygunsuz ilan\u0131 bildir");
        assertTrue(app.describe("").contains("alertTitle: \u0130lan\u0131 neden bildiriyorsunuz?"));
        app.perform("tap Ayr\u0131mc\u0131 ifade");
        assertTrue(app.waitFor("Bildiriminiz al\u0131nd\u0131").contains("toast: Bildiriminiz al\u0131nd\u0131"));
        // The chosen reason is stored as sebep under the listing key and the courier number.
        assertEquals("Ayr\u0131mc\u0131 ifade", ((JSONObject) server.server.read("ilanSikayetleri/-ilan0001/" + ALI)).getString("sebep"));
    }

    @Test
    public void theAppliedFiltersAreSavedAsANotificationListedAndDeleted() throws Exception {
        // This preferences file holds the ilanFiltreVar flag the app keeps beside the saved
        // filters.
        SharedPreferences temporary = RuntimeEnvironment.getApplication().getSharedPreferences("kurye_gecici", 0);
        openDrawer();
        app.perform("tap \u0130l Se\u00e7 (hepsi)");
        app.perform("tap \u0130stanbul");
        app.perform("tap Paket Ba\u015f\u0131");
        app.perform("tap Filtrele");
        frames();
        openDrawer();
        app.perform("tap Kaydet ve Bildirim Ekle");
        assertTrue(app.waitFor("Bildirim kaydedildi").contains("Kaydedildi. Bu filtrelere uyan yeni bir ilan geldi\u011finde"));
        JSONObject saved = (JSONObject) server.server.read("bildirimFiltreleri/" + ALI);
        // The filters are saved under a generated key, so the first and only key is read.
        JSONObject filter = saved.getJSONObject(saved.keys().next());
        assertEquals("\u0130stanbul", filter.getString("il"));
        assertEquals("paketBasi", filter.getJSONArray("hakedisTurleri").getString(0));
        assertTrue(temporary.getBoolean("ilanFiltreVar", false));

        app.perform("tap Kay\u0131tl\u0131 Bildirimlerim");
        String shown = app.waitFor("Kay\u0131tl\u0131 Bildirimlerim (1)");
        // The saved entry is listed by number with its province and pay type.
        assertTrue(shown, shown.contains("text: 1. \u0130stanbul \u00b7 Paket ba\u015f\u0131"));
        app.perform("button Sil");
        shown = app.waitFor("Kay\u0131tl\u0131 Bildirimlerim (0)");
        assertTrue(shown, shown.contains("toast: Bildirim silindi"));
        // Deleting the last filter removes the courier's whole node and clears the local flag.
        assertNull(server.server.read("bildirimFiltreleri/" + ALI));
        assertFalse(temporary.getBoolean("ilanFiltreVar", true));
        // The negative button dismisses the saved-filters dialog before the limit check.
        app.perform("button negative");

        // Ten saved filters are the most: the eleventh is refused and nothing is written.
        JSONObject ten = new JSONObject();
        for (int i = 0; i < 10; i++) {
            // Each filler entry gets a distinct save time by adding its index.
            ten.put("f" + i, new JSONObject().put("il", "Ankara").put("kaydetmeZamani", 1797300000000L + i));
        }
        // Writing the ten entries straight to the store puts the courier at the limit without
        // saving through the screen.
        server.server.adminWrite("bildirimFiltreleri/" + ALI, ten);
        app.perform("tap Kaydet ve Bildirim Ekle");
        assertTrue(app.waitFor("En fazla 10").contains("En fazla 10 bildirim kaydedebilirsiniz"));
        assertEquals(10, ((JSONObject) server.server.read("bildirimFiltreleri/" + ALI)).length());
    }
}
