/*
 * Covers the company-device mode: a tablet is paired with a firm through a six-digit code entered
 * from the login screen, then workers pick themselves or enter anonymously, and the firm panel
 * opens in a WebView. The pairing key kept in the "sirket_cihazi" preferences ties the device to
 * its node under sirketCihazlari. Tests check the code checks, a session surviving a relaunch,
 * logout, the periodic status check and unlinking. A new AppDriver with launch() plays a restart
 * of the app.
 */
package com.ixnolia.kurye;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(KuryeTestRunner.class)
public class SirketCihaziActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    private static String storedKey() {
        // A null result means the device is not paired.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sirket_cihazi", Context.MODE_PRIVATE).getString("anahtar", null);
    }

    /** Opens the company-device screen from the login screen and pairs it with the seed's code. */
    private static AppDriver pair() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.perform("tap @id/txtSirketCihazi");
        app.settle(300);
        app.perform("type 123456");
        app.perform("tap Bağla");
        // The worker picker heading and the banner naming the firm and device confirm the pairing.
        assertThat(app.waitFor("Kim çalışıyor?"), containsString("Lezzet Durağı — Salon tableti bağlandı"));
        return app;
    }

    @Test
    public void aTabletPairedWithTheCodeLetsAWorkerInToTheFirmPanel() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.perform("tap @id/txtSirketCihazi");
        app.settle(300);
        app.perform("type 12345");
        app.perform("tap Bağla");
        // A five-digit code is refused before anything is sent.
        assertThat(app.waitFor("6 haneli"), containsString("6 haneli kodu girin."));
        app.perform("type 654321");
        app.perform("tap Bağla");
        // A six-digit code the server does not know is refused with the invalid or expired
        // message.
        assertThat(app.waitFor("Kod geçersiz"), containsString("Kod geçersiz ya da süresi dolmuş"));

        app = pair();
        String key = storedKey();
        assertThat(app.describe("paired"), containsString("Mehmet Öz"));
        app.perform("tap Ayşe Yılmaz");
        assertThat(app.waitFor("Ayşe Yılmaz · Salon tableti"), containsString("Çıkış"));
        SirketCihaziActivity screen = (SirketCihaziActivity) app.current();
        // The panel address loaded in the WebView ends in the device's pairing key.
        assertEquals("https://panel.example/garson/" + key, shadowOf(screen.webView).getLastLoadedUrl());
        // The server records who is working on the tablet.
        assertEquals("Ayşe Yılmaz", ((JSONObject) server.server.read("sirketCihazlari/" + key)).getString("sonKullanici"));

        AppDriver restarted = new AppDriver();
        restarted.launch();
        // A fresh launch goes straight back to the signed-in worker, restored from the stored
        // pairing.
        assertThat(restarted.waitFor("Ayşe Yılmaz · Salon tableti"), containsString("Ayşe Yılmaz · Salon tableti"));
        restarted.perform("tap Çıkış");
        assertThat(restarted.waitFor("Kim çalışıyor?"), containsString("Anonim gir"));
        // Logging out clears the last user on the server.
        assertTrue(((JSONObject) server.server.read("sirketCihazlari/" + key)).isNull("sonKullanici"));
    }

    @Test
    public void anAnonymousWorkerEntersWithAName() throws Exception {
        AppDriver app = pair();
        app.perform("tap Anonim gir");
        // Anonymous entry asks for a name, which the header then shows.
        app.perform("type Misafir");
        app.perform("button positive");

        assertThat(app.waitFor("Misafir · Salon tableti"), containsString("Misafir · Salon tableti"));
    }

    @Test
    public void theStatusChecksFollowTheBusinessClosingAndRemovingTheTablet() throws Exception {
        AppDriver app = pair();
        String key = storedKey();

        server.server.adminWrite("sirketCihazlari/" + key + "/aktif", false);
        // The status check that the screen makes a minute after it shows comes round.
        app.later(61);
        // The status check finds the device switched off and shows the closed message.
        assertThat(app.waitFor("kapatıldı"), containsString("Bu cihaz işletme tarafından kapatıldı."));

        server.server.adminWrite("sirketCihazlari/" + key + "/aktif", true);
        // Refreshing after the device is switched back on returns to the worker picker.
        app.perform("tap Yenile");
        assertThat(app.waitFor("Kim çalışıyor?"), containsString("Ayşe Yılmaz"));

        // Removing the device node on the server plays the business deleting the tablet.
        server.server.adminWrite("sirketCihazlari/" + key, null);
        AppDriver restarted = new AppDriver();
        restarted.launch();
        String seen = restarted.waitFor("bağlantısı kaldırılmış");
        assertThat(seen, containsString("Bu cihazın bağlantısı kaldırılmış; işletmeden yeni kod isteyin."));
        assertThat(seen, containsString("Şirket cihazı olarak bağla"));
        // When the app finds the pairing gone, it deletes its stored key and offers pairing again.
        assertNull(storedKey());
    }

    @Test
    public void unlinkingForgetsThePairingAfterConfirmation() throws Exception {
        AppDriver app = pair();
        app.perform("tap Bu cihazı işletmeden ayır");
        app.perform("button negative");
        // Cancelling the confirmation keeps the pairing and the worker picker.
        assertThat(app.describe("kept"), containsString("Kim çalışıyor?"));

        app.perform("tap Bu cihazı işletmeden ayır");
        app.perform("button positive");
        String seen = app.describe("unlinked");
        assertThat(seen, containsString("Şirket cihazı olarak bağla"));
        assertThat(seen, not(containsString("Kim çalışıyor?")));
        // Confirming unlinks the device and forgets the key.
        assertNull(storedKey());
    }
}
