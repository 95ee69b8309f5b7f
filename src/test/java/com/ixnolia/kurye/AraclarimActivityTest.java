/*
 * Drives the vehicles screen through AppDriver against the StandInServer rule, seeding and reading
 * the server's JSON tree directly. Each test signs in, opens the screen from settings and waits
 * for the expected text before acting. The card and button helpers walk the view tree around a
 * plate's label, so they depend on the card layout the screen builds.
 */
package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The courier's vehicles (Ayarlar › Araçlarım): the list, own vehicles, fuel and expense records. */
@RunWith(KuryeTestRunner.class)
public class AraclarimActivityTest {
    /**
     * Database path of the courier's own vehicles, keyed by AppDriver.TEL; the first vehicle saved
     * lands under child "1", which the tests read back.
     */
    private static final String OWN = "kuryeAraclari/" + AppDriver.TEL;

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    private void openVehicles() throws Exception {
        app.signIn().openFromSettings("Araçlarım (yakıt, km, bakım)", AraclarimActivity.class);
    }

    /** The vehicle card that shows the plate. */
    private ViewGroup card(String plate) {
        // Assumes the plate label's direct parent is the whole card; any other layout throws
        // ClassCastException here.
        return (ViewGroup) app.find(plate).getParent();
    }

    /** The button with that text on the card, or null. */
    private static View button(ViewGroup card, String text) {
        // Searches only the card's children and their children, so a button placed directly on the
        // card or nested deeper is not found.
        for (int i = 0; i < card.getChildCount(); i++) {
            View row = card.getChildAt(i);
            for (int j = 0; row instanceof ViewGroup && j < ((ViewGroup) row).getChildCount(); j++) {
                View child = ((ViewGroup) row).getChildAt(j);
                if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                    return child;
                }
            }
        }
        return null;
    }

    private void tapIn(ViewGroup card, String text) throws Exception {
        // A missing button makes this throw NullPointerException rather than fail an assertion.
        button(card, text).performClick();
        app.settle(300);
    }

    private void editKm(String plate, String km) throws Exception {
        tapIn(card(plate), "Düzenle");
        app.field("Şu anki km", 0).setText(km);
        app.step("button Kaydet");
    }

    @Test
    public void ownVehiclesAreAddedAndEditedBesideTheFirmsOnesWithTheirWarnings() throws Exception {
        // A firm vehicle tied to the courier through kuryeTel, so it appears in the list without
        // belonging to the courier.
        server.server.adminWrite("firmalar/F1/araclar/5", new JSONObject().put("plaka", "34 FRM 05").put("marka", "Honda")
                .put("km", 12000).put("kuryeTel", AppDriver.TEL));
        openVehicles();
        app.waitFor(() -> app.shows("34 FRM 05"));
        assertTrue(app.shows("Honda"));

        app.step("tap + Kendi aracımı ekle");
        app.type("Plaka (ör. 34ABC123)", "34 abc 123");
        app.type("Marka", "Yamaha");
        app.type("Şu anki km", "10000");
        // A date already past gives the red "Muayene süresi geçti" warning checked below.
        app.type("Muayene bitişi (YYYY-AA-GG)", "2020-01-01");
        // Interval 10500 against 10000 km gives "Bakıma 500 km kaldı"; after the edit to 10300 the
        // same rule gives 200.
        app.type("Bakım: her … km", "10500");
        app.step("button Kaydet");
        app.waitFor(() -> AppDriver.toast("Araç kaydedildi") && app.shows("text: 34ABC123"));
        assertEquals(0xFFB91C1C, ((TextView) app.find("Muayene süresi geçti")).getCurrentTextColor());
        assertEquals(0xFF92400E, ((TextView) app.find("Bakıma 500 km kaldı")).getCurrentTextColor());
        // Only the courier's own vehicle can be edited here.
        assertNull(button(card("34 FRM 05"), "Düzenle"));

        tapIn(card("34ABC123"), "Düzenle");
        assertEquals("10000", app.field("Şu anki km", 0).getText().toString());
        app.field("Şu anki km", 0).setText("10300");
        app.step("button Kaydet");
        app.waitFor(() -> app.shows("Bakıma 200 km kaldı"));
        // The edited km is stored as a number, not as the typed string.
        assertEquals(10300, ((JSONObject) server.server.read(OWN + "/1")).getInt("km"));
    }

    @Test
    public void fuelRecordsGiveTheConsumptionAndAReceiptPhotoIsUploadedForManualEntry() throws Exception {
        server.server.adminWrite(OWN + "/1", new JSONObject().put("plaka", "34ABC123").put("km", 10000));
        openVehicles();
        app.waitFor(() -> app.shows("34ABC123"));

        tapIn(card("34ABC123"), "+ Yakıt / kayıt");
        app.type("Litre", "5");
        app.type("Tutar (₺)", "250,50");
        app.step("button Kaydet");
        app.waitFor(() -> AppDriver.toast("Kaydedildi"));
        // Raising km to 10150 between the two fills gives the second fill a distance of 150 km.
        editKm("34ABC123", "10150");
        app.waitFor(() -> ((JSONObject) server.server.read(OWN + "/1")).optInt("km") == 10150);

        tapIn(card("34ABC123"), "+ Yakıt / kayıt");
        app.step("tap 📷 Fiş seç");
        app.pickImage();
        // The stand-in server reads no receipts: it asks for the fields to be typed in.
        app.waitFor(() -> app.shows("button: Fiş otomatik okunamadı; bilgileri elle girin."));
        app.type("Litre", "4");
        app.type("Tutar (₺)", "200");
        app.step("button Kaydet");
        // "2.7" matches 4 litres over the 150 km since the first fill, times 100, rounded to one
        // decimal (2.67).
        app.waitFor(() -> AppDriver.toast("Kaydedildi · bu dolum 2.7"));
        JSONObject records = ((JSONObject) server.server.read(OWN + "/1")).getJSONObject("kayitlar");
        assertEquals(2, records.length());
        StringBuilder kept = new StringBuilder();
        // Record keys are generated by the app, so both records are concatenated rather than
        // looked up by key.
        for (java.util.Iterator<String> keys = records.keys(); keys.hasNext(); ) {
            kept.append(records.getJSONObject(keys.next()).toString());
        }
        // The photo path is checked inside JSON text, where the slash appears escaped, and must
        // name vehicle 1 and a numeric part before ".jpg".
        assertTrue(kept.toString(), kept.toString().contains("\"tutar\":\"250.50\"")
                && kept.toString().matches(".*\"k3f1c9a2e-5b7d-4c11-9e0a-1a2b3c4d5e01\\\\/1-\\d+\\.jpg\".*"));
    }

    @Test
    public void aVehicleWithoutPlateIsRefusedWithTheServersReason() throws Exception {
        openVehicles();
        app.waitFor(() -> app.shows("Henüz araç yok."));
        app.step("tap + Kendi aracımı ekle");
        app.type("Marka", "Yamaha");
        app.step("button Kaydet");
        app.waitFor(() -> AppDriver.toast("Plaka gerekli"));
        // The refusal leaves nothing at all under the courier's vehicles path.
        assertNull(server.server.read(OWN));
    }
}
