package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** "Ek kazanç" (Ayarlar › 💰 Ek kazanç): the courier's opt-in, the server's ads, rewards, complaints and earnings. */
@RunWith(MainActivityTest.NewProcessRunner.class)
public class ReklamActivityTest {
    private static final String MINE = "kuryeReklam/" + SignedInApp.TEL;

    @Rule
    public StandInServer server = new StandInServer();

    private final SignedInApp s = new SignedInApp();

    /**
     * The courier's settings as they stand before the screen opens; busy-hour hiding is off so that
     * the server's answer does not hang on the time of day.
     */
    private void openWith(JSONObject settings) throws Exception {
        server.server.adminWrite(MINE + "/ayarlar", settings.put("yogunKapat", false));
        s.signIn().openFromSettings("💰 Ek kazanç (reklam, anket, kısa işler)", ReklamActivity.class);
    }

    private Object stored(String path) {
        return server.server.read(path);
    }

    /** The screen's own clock (the countdown) moves on. */
    private void secondsPass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void afterOptingInAnAdIsWatchedAndItsRewardClaimedAndCounted() throws Exception {
        server.server.adminWrite("reklamlar/1/sure", 1);
        server.server.adminWrite(MINE + "/odemeler/o1", new JSONObject().put("tarih", "2026-11-30").put("tutar", 12.5));
        openWith(new JSONObject());
        s.waitForText("Ek kazanç kapalı");
        s.step("tap Aç (koşulları oku)");
        assertTrue(s.shows("Ek kazanç katılım koşulları") && s.shows("Kazançlar ay sonunda ödenir."));
        s.step("button Okudum, onaylıyorum");
        s.waitFor(() -> s.shows("Kask kampanyası") && s.shows("button: Kazancı al (1"));
        assertEquals(true, stored(MINE + "/ayarlar/acik"));
        assertEquals(1, ((Number) stored(MINE + "/ayarlar/onay")).intValue());
        assertFalse(s.app.find("Kazancı al (1").isEnabled());
        s.app.perform("tap Reklama git");
        assertEquals("https://moto-market.example/kask", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        secondsPass(1);
        s.waitForText("button: ✓ Kazancı al (0,50 ₺)");
        // The server pays only once the watching time has passed on its own clock too.
        s.app.settle(1100);
        s.step("tap ✓ Kazancı al (0,50 ₺)");
        s.waitForText("✓ Kazancınız eklendi: 0,50 ₺");
        s.waitFor(() -> s.shows("1 izleme · 0,50 ₺") && s.shows("1 reklam · 0,50 ₺"));
        assertTrue(s.shows("text: Bugün\n   text: 0,50 ₺"));
        assertTrue(s.shows("text: Ödemeler\n   text: 2026-11-30\n   text: 12,50 ₺"));
    }

    @Test
    public void aRewardClaimedBeforeTheServersWatchingTimeIsRefused() throws Exception {
        server.server.adminWrite("reklamlar/1/sure", 60);
        openWith(new JSONObject().put("acik", true).put("onay", 1));
        s.waitForText("button: Kazancı al (");
        secondsPass(61);
        s.step("tap ✓ Kazancı al (0,50 ₺)");
        s.waitForText("Alınamadı: Reklamın süresi dolmadan kazanç alınamaz.");
        s.step("button Tamam");
        assertTrue(s.app.find("Kazancı al").isEnabled());
    }

    @Test
    public void aComplainedAdAndAnAdForTheOtherGenderAreNoLongerOffered() throws Exception {
        server.server.adminWrite("reklamlar/2", new JSONObject().put("baslik", "Anket: teslimat çantası").put("sure", 30)
                .put("kazanc", 1.25).put("cinsiyet", "erkek"));
        openWith(new JSONObject().put("acik", true).put("onay", 1));
        s.waitForText("Kask kampanyası");
        s.step("tap Şikâyet et");
        s.step("tap Yanıltıcı");
        s.waitFor(() -> SignedInApp.toast("Bildiriminiz alındı, teşekkürler") && s.shows("Anket: teslimat çantası"));
        assertEquals("Yanıltıcı", ((JSONObject) stored("reklamlar/1/sikayetler/" + SignedInApp.TEL)).getString("neden"));

        s.step("tap Belirtilmedi  ›");
        s.step("tap Kadın");
        s.waitFor(() -> s.shows("Kadın  ›") && s.shows("Şu an size uygun yeni reklam yok; daha sonra bakın."));
        assertEquals("kadin", stored(MINE + "/ayarlar/cinsiyet"));
    }

    @Test
    public void changedConditionsAreApprovedAgainBeforeAnAd() throws Exception {
        server.server.adminWrite("ayarlar/reklamKosullari/surum", 2);
        openWith(new JSONObject().put("acik", true).put("onay", 1));
        s.waitFor(() -> s.shows("button: Koşullar güncellendi — yeniden onayla") && s.shows("Katılım koşulları değişti; onaylayın."));
        s.step("tap Koşulları oku ve onayla");
        s.step("button Okudum, onaylıyorum");
        s.waitFor(() -> s.shows("Kask kampanyası") && !s.shows("Koşullar güncellendi"));
        assertEquals(2, ((Number) stored(MINE + "/ayarlar/onay")).intValue());
    }

    @Test
    public void theSwitchesAreSavedAndTurningOffHidesTheAds() throws Exception {
        openWith(new JSONObject().put("acik", true).put("onay", 1));
        s.waitForText("Kask kampanyası");
        s.step("tap Yoldayken gizle (aktif paket / mesaide)");
        s.waitFor(() -> Boolean.FALSE.equals(((JSONObject) stored(MINE + "/ayarlar")).opt("")));
        s.step("tap Yoğun saatte gizle (11:30–14:00, 18:00–21:30)");
        s.waitFor(() -> Boolean.TRUE.equals(stored(MINE + "/ayarlar/yogunKapat")));

        s.step("tap Kapat");
        s.waitFor(() -> s.shows("Ek kazanç kapalı") && !s.shows("Kask kampanyası"));
        assertEquals(false, stored(MINE + "/ayarlar/acik"));
    }
}
