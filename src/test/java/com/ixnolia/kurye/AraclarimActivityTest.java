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
@RunWith(MainActivityTest.NewProcessRunner.class)
public class AraclarimActivityTest {
    private static final String OWN = "kuryeAraclari/" + SignedInApp.TEL;

    @Rule
    public StandInServer server = new StandInServer();

    private final SignedInApp s = new SignedInApp();

    private void openVehicles() throws Exception {
        s.signIn().openFromSettings("Araçlarım (yakıt, km, bakım)", AraclarimActivity.class);
    }

    /** The vehicle card that shows the plate. */
    private ViewGroup card(String plate) {
        return (ViewGroup) s.app.find(plate).getParent();
    }

    /** The button with that text on the card, or null. */
    private static View button(ViewGroup card, String text) {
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
        button(card, text).performClick();
        s.app.settle(300);
    }

    private void editKm(String plate, String km) throws Exception {
        tapIn(card(plate), "Düzenle");
        s.field("Şu anki km", 0).setText(km);
        s.step("button Kaydet");
    }

    @Test
    public void ownVehiclesAreAddedAndEditedBesideTheFirmsOnesWithTheirWarnings() throws Exception {
        server.server.adminWrite("firmalar/F1/araclar/5", new JSONObject().put("plaka", "34 FRM 05").put("marka", "Honda")
                .put("km", 12000).put("kuryeTel", SignedInApp.TEL));
        openVehicles();
        s.waitForText("34 FRM 05");
        assertTrue(s.shows("Honda"));

        s.step("tap + Kendi aracımı ekle");
        s.type("Plaka (ör. 34ABC123)", "34 abc 123");
        s.type("Marka", "Yamaha");
        s.type("Şu anki km", "10000");
        s.type("Muayene bitişi (YYYY-AA-GG)", "2020-01-01");
        s.type("Bakım: her … km", "10500");
        s.step("button Kaydet");
        s.waitFor(() -> SignedInApp.toast("Araç kaydedildi") && s.shows("text: 34ABC123"));
        assertEquals(0xFFB91C1C, ((TextView) s.app.find("Muayene süresi geçti")).getCurrentTextColor());
        assertEquals(0xFF92400E, ((TextView) s.app.find("Bakıma 500 km kaldı")).getCurrentTextColor());
        // Only the courier's own vehicle can be edited here.
        assertNull(button(card("34 FRM 05"), "Düzenle"));

        tapIn(card("34ABC123"), "Düzenle");
        assertEquals("10000", s.field("Şu anki km", 0).getText().toString());
        s.field("Şu anki km", 0).setText("10300");
        s.step("button Kaydet");
        s.waitForText("Bakıma 200 km kaldı");
        assertEquals(10300, ((JSONObject) server.server.read(OWN + "/1")).getInt("km"));
    }

    @Test
    public void fuelRecordsGiveTheConsumptionAndAReceiptPhotoIsUploadedForManualEntry() throws Exception {
        server.server.adminWrite(OWN + "/1", new JSONObject().put("plaka", "34ABC123").put("km", 10000));
        openVehicles();
        s.waitForText("34ABC123");

        tapIn(card("34ABC123"), "+ Yakıt / kayıt");
        s.type("Litre", "5");
        s.type("Tutar (₺)", "250,50");
        s.step("button Kaydet");
        s.waitFor(() -> SignedInApp.toast("Kaydedildi"));
        editKm("34ABC123", "10150");
        s.waitFor(() -> ((JSONObject) server.server.read(OWN + "/1")).optInt("km") == 10150);

        tapIn(card("34ABC123"), "+ Yakıt / kayıt");
        s.step("tap 📷 Fiş seç");
        s.pickImage();
        // The stand-in server reads no receipts: it asks for the fields to be typed in.
        s.waitForText("button: Fiş otomatik okunamadı; bilgileri elle girin.");
        s.type("Litre", "4");
        s.type("Tutar (₺)", "200");
        s.step("button Kaydet");
        s.waitFor(() -> SignedInApp.toast("Kaydedildi · bu dolum 2.7"));
        JSONObject records = ((JSONObject) server.server.read(OWN + "/1")).getJSONObject("kayitlar");
        assertEquals(2, records.length());
        StringBuilder kept = new StringBuilder();
        for (java.util.Iterator<String> keys = records.keys(); keys.hasNext(); ) {
            kept.append(records.getJSONObject(keys.next()).toString());
        }
        assertTrue(kept.toString(), kept.toString().contains("\"tutar\":\"250.50\"")
                && kept.toString().matches(".*\"k3f1c9a2e-5b7d-4c11-9e0a-1a2b3c4d5e01\\\\/1-\\d+\\.jpg\".*"));
    }

    @Test
    public void aVehicleWithoutPlateIsRefusedWithTheServersReason() throws Exception {
        openVehicles();
        s.waitForText("Henüz araç yok.");
        s.step("tap + Kendi aracımı ekle");
        s.type("Marka", "Yamaha");
        s.step("button Kaydet");
        s.waitFor(() -> SignedInApp.toast("Plaka gerekli"));
        assertNull(server.server.read(OWN));
    }
}
