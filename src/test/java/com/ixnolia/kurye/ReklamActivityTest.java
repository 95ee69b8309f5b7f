/*
 * Drives the extra-earnings screen against server data under the courier's kuryeReklam node and
 * the shared reklamlar ads. Each test seeds the courier's settings with openWith, then checks
 * opt-in and approval of the conditions, watching and claiming a reward, complaints, gender
 * targeting, re-approval after a change to the conditions, and the switches. App time is moved on
 * with later(), while settle() lets real time pass so the server's own clock also advances.
 */
package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.ComplaintClickListener;

/** "Ek kazanç" (Ayarlar › 💰 Ek kazanç): the courier's opt-in, the server's ads, rewards, complaints and earnings. */
@RunWith(KuryeTestRunner.class)
public class ReklamActivityTest {
    /**
     * This is the courier's node, holding settings, views, payments and complaints.
     */
    private static final String MINE = "kuryeReklam/" + AppDriver.TEL;

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    /**
     * The courier's settings as they stand before the screen opens; busy-hour hiding is off so that
     * the server's answer does not hang on the time of day.
     */
    private void openWith(JSONObject settings) throws Exception {
        server.server.adminWrite(MINE + "/ayarlar", settings.put("yogunKapat", false));
        app.signIn().openFromSettings("💰 Ek kazanç (reklam, anket, kısa işler)", ReklamActivity.class);
    }

    private Object stored(String path) {
        return server.server.read(path);
    }

    @Test
    public void afterOptingInAnAdIsWatchedAndItsRewardClaimedAndCounted() throws Exception {
        // Sets ad 1's watching time to 1 second, so a claim can succeed within the test.
        server.server.adminWrite("reklamlar/1/sure", 1);
        // Seeds a payment record for the payments list checked at the end.
        server.server.adminWrite(MINE + "/odemeler/o1", new JSONObject().put("tarih", "2026-11-30").put("tutar", 12.5));
        openWith(new JSONObject());
        app.waitFor(() -> app.shows("Ek kazanç kapalı"));
        app.step("tap Aç (koşulları oku)");
        assertTrue(app.shows("Ek kazanç katılım koşulları") && app.shows("Kazançlar ay sonunda ödenir."));
        app.step("button Okudum, onaylıyorum");
        app.waitFor(() -> app.shows("Kask kampanyası") && app.shows("button: Kazancı al (1"));
        // Opting in saves the switch as on and records approval of conditions version 1.
        assertEquals(true, stored(MINE + "/ayarlar/acik"));
        assertEquals(1, ((Number) stored(MINE + "/ayarlar/onay")).intValue());
        // The claim button stays disabled until the watching time has passed.
        assertFalse(app.find("Kazancı al (1").isEnabled());
        app.perform("tap Reklama git");
        // Going to the ad opens its link through a VIEW intent.
        assertEquals("https://moto-market.example/kask", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Moving app time on by the one-second watching time enables the claim button.
        app.later(1);
        app.waitFor(() -> app.shows("button: ✓ Kazancı al (0,50 ₺)"));
        // The server pays only once the watching time has passed on its own clock too.
        app.settle(1100);
        app.step("tap ✓ Kazancı al (0,50 ₺)");
        app.waitFor(() -> app.shows("✓ Kazancınız eklendi: 0,50 ₺"));
        // The history and the earnings summary both count the single view and its 0,50 ₺.
        app.waitFor(() -> app.shows("1 izleme · 0,50 ₺") && app.shows("1 reklam · 0,50 ₺"));
        assertTrue(app.shows("text: Bugün\n   text: 0,50 ₺"));
        assertTrue(app.shows("text: Ödemeler\n   text: 2026-11-30\n   text: 12,50 ₺"));
    }

    @Test
    public void aRewardClaimedBeforeTheServersWatchingTimeIsRefused() throws Exception {
        // A 60-second watching time is used here.
        server.server.adminWrite("reklamlar/1/sure", 60);
        openWith(new JSONObject().put("acik", true).put("onay", 1));
        app.waitFor(() -> app.shows("button: Kazancı al ("));
        // App time passes 61 seconds but real time does not, so the server's clock has not reached
        // the watching time and it refuses the claim.
        app.later(61);
        app.step("tap ✓ Kazancı al (0,50 ₺)");
        app.waitFor(() -> app.shows("Alınamadı: Reklamın süresi dolmadan kazanç alınamaz."));
        app.step("button Tamam");
        // After the refusal the claim button is enabled again, so the courier can retry.
        assertTrue(app.find("Kazancı al").isEnabled());
    }

    @Test
    public void aComplainedAdAndAnAdForTheOtherGenderAreNoLongerOffered() throws Exception {
        // Ad 2 targets men, and it is hidden while ad 1 is still offered.
        server.server.adminWrite("reklamlar/2", new JSONObject().put("baslik", "Anket: teslimat çantası").put("sure", 30)
                .put("kazanc", 1.25).put("cinsiyet", "erkek"));
        // The courier watched ad 1 before: complaints are made from that history, not under the live ad.
        server.server.adminWrite(MINE + "/gosterimler/g1", new JSONObject().put("reklam", "1").put("alindi", System.currentTimeMillis()).put("kazanc", 0.5));
        openWith(new JSONObject().put("acik", true).put("onay", 1));
        app.waitFor(() -> app.shows("Kask kampanyası") && app.shows("1 izleme · 0,50 ₺"));
        // The live ad has no complaint button.
        assertFalse(app.shows("Şikâyet et"));
        // The history row's complaint link, whose label the code hides.
        app.views(view -> shadowOf(view).getOnClickListener() instanceof ComplaintClickListener).get(0).performClick();
        app.settle(300);
        app.step("tap Yanıltıcı");
        // Once ad 1 gets a complaint it is no longer offered, and ad 2 takes its place while no
        // gender is set.
        app.waitFor(() -> AppDriver.toast("Bildiriminiz alındı, teşekkürler") && app.shows("Anket: teslimat çantası"));
        assertEquals("Yanıltıcı", ((JSONObject) stored("reklamlar/1/sikayetler/" + AppDriver.TEL)).getString("neden"));

        app.step("tap Belirtilmedi  ›");
        app.step("tap Kadın");
        app.waitFor(() -> app.shows("Kadın  ›") && app.shows("Şu an size uygun yeni reklam yok; daha sonra bakın."));
        // Choosing women excludes ad 2, which leaves nothing to offer.
        assertEquals("kadin", stored(MINE + "/ayarlar/cinsiyet"));
    }

    @Test
    public void changedConditionsAreApprovedAgainBeforeAnAd() throws Exception {
        // The server's conditions move to version 2 while the courier approved version 1.
        server.server.adminWrite("ayarlar/reklamKosullari/surum", 2);
        openWith(new JSONObject().put("acik", true).put("onay", 1));
        app.waitFor(() -> app.shows("button: Koşullar güncellendi — yeniden onayla") && app.shows("Katılım koşulları değişti; onaylayın."));
        app.step("tap Koşulları oku ve onayla");
        app.step("button Okudum, onaylıyorum");
        app.waitFor(() -> app.shows("Kask kampanyası") && !app.shows("Koşullar güncellendi"));
        // Approving again records the new version.
        assertEquals(2, ((Number) stored(MINE + "/ayarlar/onay")).intValue());
    }

    @Test
    public void theSwitchesAreSavedAndTurningOffHidesTheAds() throws Exception {
        openWith(new JSONObject().put("acik", true).put("onay", 1));
        app.waitFor(() -> app.shows("Kask kampanyası"));
        app.step("tap Yoldayken gizle (aktif paket / mesaide)");
        app.waitFor(() -> Boolean.FALSE.equals(((JSONObject) stored(MINE + "/ayarlar")).opt("")));
        app.step("tap Yoğun saatte gizle (11:30–14:00, 18:00–21:30)");
        // openWith saved this switch as off, so one tap turns it on.
        app.waitFor(() -> Boolean.TRUE.equals(stored(MINE + "/ayarlar/yogunKapat")));

        app.step("tap Kapat");
        app.waitFor(() -> app.shows("Ek kazanç kapalı") && !app.shows("Kask kampanyası"));
        // Turning the feature off hides the ads and stores the switch as off.
        assertEquals(false, stored(MINE + "/ayarlar/acik"));
    }
}
