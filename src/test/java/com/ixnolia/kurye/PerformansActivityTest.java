/*
 * Checks the performance screen against delivery and cancellation records placed on the server
 * under firm F1. Each test signs in, opens the screen from its menu button and reads the view tree
 * as text through the driver. One test checks the late-delivery list and the 90-day summary line
 * built from those records. The other stops the server after sign-in and checks that the screen
 * shows a failure message.
 */
package com.ixnolia.kurye;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** "Performansım": the score, the delays of the last 90 days and the firms' scores. */
@RunWith(KuryeTestRunner.class)
public class PerformansActivityTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own server and its own
     * driver.
     */
    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    @Test
    public void theDelaysAndFirmFiguresComeFromTheRecordedDeliveries() throws Exception {
        // One day back keeps all three records inside the 90-day window and makes the formatted
        // time predictable.
        long yesterday = System.currentTimeMillis() - 86400000L;
        record("i1", new JSONObject().put("tur", "teslim").put("gecikmeDk", 7).put("dukkanKaynakli", false).put("zaman", yesterday));
        // This delivery is 12 minutes late but marked as caused by the shop, so it feeds the shop
        // delay count and stays out of the courier's late list.
        record("i2", new JSONObject().put("tur", "teslim").put("gecikmeDk", 12).put("dukkanKaynakli", true).put("zaman", yesterday));
        // A cancellation adds to "iptal 1" but not to the two parcels.
        record("i3", new JSONObject().put("tur", "iptal").put("zaman", yesterday));
        app.signIn();
        app.perform("tap @id/btnMenuPerformans");
        // The firms' score heading is the section the test waits for before it reads the screen.
        app.waitFor(() -> app.describe("").contains("Çalıştığım firmaların puanı"));
        String screen = app.describe("");
        // Uses the same pattern and Turkish locale as the expected text, so the time matches
        // character for character.
        String when = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr")).format(new Date(yesterday));
        assertTrue(screen, screen.contains("text: " + when + " · Lezzet Durağı\nPaket geç teslim: 7 dk"));
        assertFalse(screen.contains("12 dk"));
        // The loading text must be gone, which shows the load finished before the checks.
        assertFalse(screen.contains("Yükleniyor..."));
        assertTrue(screen, screen.contains("Son 90 gün: 2 paket · dükkan kaynaklı gecikme 1 · iptal 1"));
    }

    @Test
    public void withNoAnswerTheScreenSaysWhy() throws Exception {
        app.signIn();
        // The server stops after sign-in, so signing in still works and only the screen's own
        // fetch fails.
        server.server.stop();
        app.perform("tap @id/btnMenuPerformans");
        app.waitFor(() -> app.describe("").contains("text: Performans bilgisi alınamadı: "));
        // A failed load must not look like a clean record with no delays.
        assertFalse(app.describe("").contains("Gecikme yok"));
    }

    private void record(String id, JSONObject record) throws Exception {
        // Adds the courier phone to every record, which ties the seeded records to the signed-in
        // courier the assertions expect.
        server.server.adminWrite("firmalar/F1/kuryeIslemleri/" + id, record.put("kuryeTel", "05551112233"));
    }

}
