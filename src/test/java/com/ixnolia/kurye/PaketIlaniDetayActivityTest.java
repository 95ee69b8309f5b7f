package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A package listing's detail, opened from a card of the package listings (main menu, "Paket \u0130lanlar\u0131"). */
@RunWith(KuryeTestRunner.class)
public class PaketIlaniDetayActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        server.server.adminWrite("paketIlanlari/1/aracCinsi", "motosiklet");
        server.server.adminWrite("paketIlanlari/1/paketSayisi", 2);
        server.server.adminWrite("paketIlanlari/1/urunIcerigi", "2 pide, 1 ayran");
        app.signIn();
    }

    /** Opens the listings and taps the card of the listing picked up at Moda Cad. 12. */
    private String openDetail() throws Exception {
        app.perform("tap @id/btnMenuPaketIlanlari");
        app.waitFor("Al\u0131\u015f: Moda Cad. 12");
        View card = app.containing("Al\u0131\u015f: Moda Cad. 12");
        // The matched view is a text inside the card; climbing parents finds the clickable card
        // itself.
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        // Returns the screen description once the detail heading is shown, for the caller to
        // search.
        return app.waitFor("Paket ilan\u0131");
    }

    @Test
    public void theDetailShowsTheListingAndBasvurTakesTheCourierToTheTerms() throws Exception {
        String shown = openDetail();
        assertEquals(PaketIlaniDetayActivity.class, app.current().getClass());
        assertTrue(shown, shown.contains("text: Lezzet Dura\u011f\u0131\n"));
        assertTrue(shown, shown.contains("text: Var\u0131\u015f adresi\n   text: Kad\u0131k\u00f6y / Cafera\u011fa"));
        assertTrue(shown, shown.contains("text: Kurye \u00fccreti\n   text: 60 TL + KDV"));
        assertTrue(shown, shown.contains("text: M\u00fc\u015fteriden nakit 240 TL tahsil, i\u015fletmeye \u00f6denir"));
        // The warning's numbers: 240 TL collected in cash minus the 60 TL fee leaves 180 TL owed
        // to the business.
        assertTrue(shown, shown.contains("text: \u26a0 Dikkat: M\u00fc\u015fteriden nakit 240 TL tahsil edersiniz; \u00fccretinizi (60 TL) d\u00fc\u015f\u00fcp i\u015fletmeye 180 TL \u00f6dersiniz."));
        assertTrue(shown, shown.contains("text: \u00dcr\u00fcn i\u00e7eri\u011fi\n   text: 2 pide, 1 ayran"));
        assertTrue(shown, shown.contains("text: Ara\u00e7\n   text: Motosiklet"));
        assertTrue(shown, shown.contains("text: 2 paket tek seferde"));
        assertFalse(shown, shown.contains("Sipari\u015f geli\u015f saati"));

        app.perform("tap Ba\u015fvur");
        shown = app.waitFor("Kabul et ve ba\u015fvur");
        // Applying returns to PaketIlanlariActivity, which shows the terms before the application
        // is sent.
        assertEquals(PaketIlanlariActivity.class, app.current().getClass());
        assertTrue(shown, shown.contains("Paketi kabul etmeden \u00f6nce okuyun"));
    }
}
