package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.net.Uri;
import android.widget.RatingBar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

/**
 * The courier's firms (Settings, "Firmalar\u0131m"): lines and tasks, join requests by a firm's number,
 * the business side's requests, leaving, rating, invoices and the own support record. The business
 * side is played with the stand-in server's admin writes.
 */
@RunWith(KuryeTestRunner.class)
public class FirmalarimActivityTest {
    /**
     * The courier's phone number, used as the key of that courier's records under basvurular,
     * kuryeler, katilimTalepleri and kuryeDegerlendirmeleri.
     */
    private static final String ALI = "05551112233";
    /**
     * The exact label of the consent checkbox in the join dialog; the tests tap it by this text,
     * and the dialog's confirm button stays disabled until it is ticked.
     */
    private static final String CONSENT = "Okudum, anlad\u0131m; bu i\u015fletmeyle \u00e7al\u0131\u015fma karar\u0131n\u0131 kendi sorumlulu\u011fumda veriyorum.";

    @Rule
    public StandInServer server = new StandInServer();
    @Rule
    public TemporaryFolder files = new TemporaryFolder();

    /**
     * JUnit builds a new test instance for each test, so each test gets its own driver and no
     * screen state carries over.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Opens the screen from Settings and blocks until the expected text is on screen, returning
     * the described screen so the caller can assert on it.
     */
    private String openFirms(String expected) throws Exception {
        app.openFromSettings("Firmalar\u0131m", FirmalarimActivity.class);
        return app.waitFor(expected);
    }

    /**
     * Writes straight to the server, outside the app, to seed records or to act as the business
     * side mid-test.
     */
    private void admin(String path, Object value) throws Exception {
        server.server.adminWrite(path, value);
    }

    private Object read(String path) {
        return server.server.read(path);
    }

    /**
     * Pairs each action with a wait, so the next step only runs once the screen has reacted;
     * returns the described screen.
     */
    private String step(String step, String expected) throws Exception {
        app.perform(step);
        return app.waitFor(expected);
    }

    @Test
    public void theScreenListsTheTasksAndPendingRequestsAndARequestCanBeWithdrawn() throws Exception {
        app.signIn();
        admin("araciKurumlar/A1/katilimTalepleri/" + ALI, new JSONObject().put("adSoyad", "Ali Kaya").put("hedefHat", 2).put("talepZamani", 1797300000000L));
        String shown = openFirms("Onay bekleyen talepler");
        assertTrue(shown, shown.contains("1. g\u00f6rev") && shown.contains("Lezzet Dura\u011f\u0131 \u00b7 firma"));
        assertTrue(shown, shown.contains("H\u0131zl\u0131 Kurye Y\u00f6netim (Arac\u0131) \u2014 Onay bekliyor"));
        assertTrue(shown, shown.contains("Arac\u0131 No 300400"));

        app.perform("tap Talebi sil");
        // The positive button confirms the withdrawal; the whole katilimTalepleri node is then
        // expected gone, because ALI's request was its only child.
        shown = step("button positive", "talebi silindi");
        assertTrue(shown, shown.contains("toast: H\u0131zl\u0131 Kurye Y\u00f6netim talebi silindi"));
        assertNull(read("araciKurumlar/A1/katilimTalepleri"));
        assertFalse(app.describe("").contains("Onay bekleyen talepler"));
    }

    @Test
    public void aJoinRequestByNumberIsSentOnceTheCourierConsents() throws Exception {
        app.signIn();
        openFirms("G\u00f6revlerim");
        step("tap Firma ekle", "Firma No");
        // The number by which the seeded data lets A1 be found.
        app.perform("type 300400");
        step("tap Ekle", "kat\u0131lmak istiyor musunuz");
        step("button Evet", CONSENT);
        AlertDialog join = (AlertDialog) app.topDialog();
        // Before consent the confirm button must be disabled; tapping the consent text is what
        // enables it.
        assertFalse(join.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        app.perform("tap " + CONSENT);
        assertTrue(join.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        String shown = step("button positive", "firman\u0131n onay\u0131 bekleniyor");

        assertTrue(shown, shown.contains("H\u0131zl\u0131 Kurye Y\u00f6netim firmas\u0131na kat\u0131lma iste\u011fi g\u00f6nderildi"));
        JSONObject request = (JSONObject) read("araciKurumlar/A1/katilimTalepleri/" + ALI);
        // The first line is F1's, so the request asks for the second.
        assertEquals(2, request.getInt("hedefHat"));
        assertEquals("3f1c9a2e-5b7d-4c11-9e0a-1a2b3c4d5e01", request.getString("uid"));
        // sorumlulukOnayi records when consent was given, so it is only required to be positive.
        assertTrue(request.getLong("sorumlulukOnayi") > 0);
        assertTrue(app.waitFor("Onay bekliyor").contains("H\u0131zl\u0131 Kurye Y\u00f6netim (Arac\u0131) \u2014 Onay bekliyor"));
    }

    @Test
    public void joinRequestsAreRefusedOrHeldBackWhereTheRulesSay() throws Exception {
        app.signIn();
        openFirms("G\u00f6revlerim");
        step("tap Firma ekle", "Firma No");
        app.perform("type 12");
        // A two-digit number is rejected with a toast, and the dialog stays open for the next
        // entry.
        assertTrue(step("tap Ekle", "Firma numaras\u0131n\u0131 girin").contains("toast: Firma numaras\u0131n\u0131 girin"));
        app.perform("type 999999");
        // No firm has this number, so a not-found message is shown; the next line closes it.
        assertTrue(step("tap Ekle", "bulunamad\u0131").contains("Bu numarayla kay\u0131tl\u0131 i\u015fletme bulunamad\u0131"));
        app.perform("button positive");

        // Already one of F1's couriers: nothing is written.
        joinByNumber("100200");
        step("button Evet", CONSENT);
        app.perform("tap " + CONSENT);
        assertTrue(step("button positive", "zaten").contains("Lezzet Dura\u011f\u0131'na zaten kay\u0131tl\u0131s\u0131n\u0131z"));
        assertNull(read("firmalar/F1/katilimTalepleri"));
        app.perform("button positive");

        // The business requires an identity number first.
        admin("ayarlar/buyukKayitZorunlulugu", true);
        joinByNumber("100200");
        assertTrue(step("button Evet", "Kimlik bilgileri gerekli").contains("kimlik bilgilerinizi tamamlay\u0131n"));
        app.perform("button negative");
        admin("ayarlar/buyukKayitZorunlulugu", false);

        // A request already waits at A1.
        admin("araciKurumlar/A1/katilimTalepleri/" + ALI, new JSONObject().put("hedefHat", 2).put("talepZamani", 1797300000000L));
        joinByNumber("300400");
        assertTrue(step("button Evet", "Talep bekliyor").contains("Tekrar g\u00f6nder"));
        app.perform("button neutral");

        // Line 1 is F1's, line 2 is asked of A1 and line 3 is taken: no line is free.
        admin("basvurular/" + ALI + "/hat3Kodu", "F9");
        joinByNumber("100200");
        assertTrue(step("button Evet", "En fazla 3").contains("En fazla 3 ana firman\u0131z olabilir"));
    }

    /**
     * Opens the add dialog, enters the number and waits for the join question; callers then press
     * "Evet".
     */
    private void joinByNumber(String number) throws Exception {
        step("tap Firma ekle", "Firma No");
        app.perform("type " + number);
        step("tap Ekle", "kat\u0131lmak istiyor musunuz");
    }

    @Test
    public void theRulesButtonShowsTheStoredRules() throws Exception {
        app.signIn();
        openFirms("G\u00f6revlerim");
        // The wait keys on a heading inside the rules text, because the dialog shows the stored
        // rules line by line under its title.
        String shown = step("tap G\u00f6rev ve mesai kurallar\u0131", "MESA\u0130");
        assertTrue(shown, shown.contains("alertTitle: G\u00f6rev ve mesai kurallar\u0131"));
        assertTrue(shown, shown.contains("text: \u25b6  Mesaiye zaman\u0131nda ba\u015flay\u0131n"));
        assertTrue(shown, shown.contains("text: \u26a0\ufe0f  Mesai bitmeden uygulamadan \u00e7\u0131k\u0131\u015f yapmay\u0131n."));
        assertTrue(shown, shown.contains("text: PAKETLER"));
    }

    @Test
    public void theAnswersToTheBusinessSidesRequestsReachTheServer() throws Exception {
        app.signIn();
        // Base path of ALI's record under F1; the requests seeded below are its children.
        String courier = "firmalar/F1/kuryeler/" + ALI + "/";
        // Seeds four business-side requests: an accepted job-post application with its first
        // shift, a task zone change, a shift programme change and a task offer from another firm.
        admin("ilanlar/-ilan0001/basvurular/" + ALI, new JSONObject().put("kuryeAd", "Ali Kaya")
                .put("kabul", new JSONObject().put("ilkMesai", new JSONObject().put("bas", 1797400000000L).put("bit", 1797430000000L))));
        admin(courier + "gorevIstekleri/1", new JSONObject().put("gorevler", new org.json.JSONArray().put("Moda")));
        admin(courier + "mesaiGecmisi/m1", new JSONObject().put("baslangic", 1797300000000L));
        admin(courier + "mesaiDegisiklikleri/2", new JSONObject().put("ozet", "Pazartesi 10:00-19:00")
                .put("program", new JSONObject().put("Pazartesi", new JSONObject().put("baslangic", "10:00").put("bitis", "19:00"))));
        admin(courier + "gorevTeklifleri/3", new JSONObject().put("isteyen", "Lezzet Dura\u011f\u0131").put("veren", "H\u0131zl\u0131 Kurye").put("bas", 1797400000000L));
        String shown = openFirms("G\u00f6rev teklifi");
        assertTrue(shown, shown.contains("\ud83d\udce2 \u0130lan ba\u015fvurunuz kabul edildi: Lezzet Dura\u011f\u0131"));
        assertTrue(shown, shown.contains("G\u00f6rev b\u00f6lgeniz de\u011fi\u015ftirildi: Lezzet Dura\u011f\u0131\nModa"));
        assertTrue(shown, shown.contains("Mesai iste\u011fi: Lezzet Dura\u011f\u0131\nPazartesi 10:00-19:00"));
        assertTrue(shown, shown.contains("H\u0131zl\u0131 Kurye \u00b7 ") && shown.contains(" \u2013 s\u00fcresiz"));

        // The accept buttons are tapped in the screen's order; each answer is written as a yanit
        // node under its request.
        assertTrue(step("tap Kabul ediyorum", "toast: Kabul edildi").contains("toast: Kabul edildi"));
        assertTrue(((JSONObject) read("ilanlar/-ilan0001/basvurular/" + ALI + "/yanit")).getBoolean("kabul"));
        step("tap Onayl\u0131yorum", "toast: Kabul edildi");
        // The zone answer reaches the server after the toast, so the test polls the server instead
        // of the screen.
        app.waitFor(() -> read(courier + "gorevIstekleri/1/yanit") != null);
        // A new task zone closes the open shift and drops the saved programme.
        assertTrue(((JSONObject) read(courier + "mesaiGecmisi/m1")).has("bitis"));
        step("tap Kabul et", "toast: Kabul edildi");
        // Accepting the programme change copies its program into mesaiProgrami; here Pazartesi
        // must end at 19:00.
        app.waitFor(() -> read(courier + "mesaiProgrami/Pazartesi") != null);
        assertEquals("19:00", ((JSONObject) read(courier + "mesaiProgrami/Pazartesi")).getString("bitis"));
        // Each request has its "Reddet": the answered ones leave the screen before the offer's is tapped.
        app.waitFor(() -> !app.shows("\u0130lan ba\u015fvurunuz kabul edildi") && !app.shows("G\u00f6rev b\u00f6lgeniz de\u011fi\u015ftirildi")
                && !app.shows("Mesai iste\u011fi: "));
        assertTrue(step("tap Reddet", "Reddedildi").contains("toast: Reddedildi"));
        // Refusing writes yanit with kabul false rather than deleting the offer.
        assertFalse(((JSONObject) read(courier + "gorevTeklifleri/3/yanit")).getBoolean("kabul"));
        app.waitFor(() -> !app.describe("").contains("G\u00f6rev teklifi"));
    }

    @Test
    public void leavingTheMainFirmRemovesTheLineAndTheRatingIsKept() throws Exception {
        app.signIn();
        openFirms("1. g\u00f6rev");
        // The dialog shows the monthly choices left; none has been used yet, so it reads 3/3.
        String shown = step("tap Sil", "Firmay\u0131 sil: Lezzet Dura\u011f\u0131");
        assertTrue(shown, shown.contains("Kalan ayl\u0131k g\u00f6rev se\u00e7me hakk\u0131n\u0131z: 3/3"));
        shown = step("button positive", "firmas\u0131n\u0131 de\u011ferlendirin");
        assertTrue(shown, shown.contains("toast: Lezzet Dura\u011f\u0131 firmas\u0131ndan ayr\u0131ld\u0131n\u0131z"));
        // Leaving clears firmaKodu from the application record and drops ALI from F1's couriers,
        // while the rating dialog opens next.
        assertNull(read("basvurular/" + ALI + "/firmaKodu"));
        assertNull(read("firmalar/F1/kuryeler/" + ALI));

        ((RatingBar) app.views(view -> view instanceof RatingBar).get(0)).setRating(4);
        app.perform("type \u00d6demeler ge\u00e7");
        // With the only firm left, the screen falls back to the no-firm message once the rating is
        // saved.
        shown = step("button positive", "Ba\u011fl\u0131 oldu\u011funuz firma yok");
        assertTrue(shown, shown.contains("toast: De\u011ferlendirmeniz kaydedildi"));
        JSONObject rating = (JSONObject) read("firmalar/F1/kuryeDegerlendirmeleri/" + ALI);
        assertEquals(4, rating.getInt("yildiz"));
        assertEquals("\u00d6demeler ge\u00e7", rating.getString("yorum"));
    }

    @Test
    public void aSideFirmIsRemovedFromItsLine() throws Exception {
        // F10 is a side firm: it lists ALI under yanKuryeler and the application record marks it
        // under yanFirmalar, and both sides must be cleared on removal.
        admin("firmalar/F10", new JSONObject().put("firmaAdi", "Çorba Evi").put("durum", "aktif")
                .put("yanKuryeler", new JSONObject().put(ALI, new JSONObject().put("adSoyad", "Ali Kaya"))));
        admin("basvurular/" + ALI + "/yanFirmalar/F10", true);
        app.signIn();
        openFirms("Çorba Evi");
        // The side firm's card: its name and its "Sil" in one row.
        android.view.ViewGroup header = (android.view.ViewGroup) app.find("Çorba Evi").getParent();
        // Several "Sil" buttons can be on screen, so the last child of the side firm's header row
        // is clicked directly.
        header.getChildAt(header.getChildCount() - 1).performClick();
        app.settle(300);
        String shown = step("button positive", "Çorba Evi firmasından çıkıldı");
        // The removal must complete without reporting that the entry was not found on the phone.
        assertFalse(shown, shown.contains("bu telefonda bulunamadı"));
        assertNull(read("basvurular/" + ALI + "/yanFirmalar"));
        assertNull(read("firmalar/F10/yanKuryeler"));
    }

    /** Ali's first line is the intermediary A1, which sends him to F1; F1 is his second line. */
    private void twoLines() throws Exception {
        // Rebuilds the application record from its current contents, so fields not named here keep
        // their seeded values; only the line fields are rewritten.
        admin("basvurular/" + ALI, new JSONObject(read("basvurular/" + ALI).toString()).put("firmaKodu", "A1")
                .put("firmaAdi", "H\u0131zl\u0131 Kurye Y\u00f6netim").put("anaFirmaTuru", "araciKurum")
                .put("hat2Kodu", "F1").put("hat2FirmaAdi", "Lezzet Dura\u011f\u0131").put("hat2FirmaTuru", "firma"));
        admin("araciKurumlar/A1/kuryeler/" + ALI, new JSONObject().put("adSoyad", "Ali Kaya").put("hedefAd", "Lezzet Dura\u011f\u0131"));
    }

    @Test
    public void leavingATaskUsesAMonthlyChoiceAndTheFirmTurnsFormer() throws Exception {
        twoLines();
        app.signIn("A1", "H\u0131zl\u0131 Kurye Y\u00f6netim");
        String shown = openFirms("2. g\u00f6rev");
        assertTrue(shown, shown.contains("\u21b3 Lezzet Dura\u011f\u0131"));
        shown = step("tap Sil", "Sil: Lezzet Dura\u011f\u0131");
        // Leaving a task locks that choice for one month, as the dialog states.
        assertTrue(shown, shown.contains("1 ay boyunca"));
        shown = step("button positive", "firmas\u0131n\u0131 de\u011ferlendirin");
        assertTrue(shown, shown.contains("toast: G\u00f6revden \u00e7\u0131k\u0131ld\u0131"));
        // The negative button skips the rating.
        app.perform("button negative");
        assertNull(read("araciKurumlar/A1/kuryeler/" + ALI));
        assertEquals("F1", read("basvurular/" + ALI + "/hat2Kodu"));

        // Leaving and reopening the screen makes it reload, so the former-firms list appears.
        app.perform("back");
        app.settle(300);
        app.perform("tap Firmalar\u0131m");
        // The former firms and the remaining line's card load apart; the card's "Sil" is tapped below.
        app.waitFor(() -> app.shows("Eski \u00e7al\u0131\u015ft\u0131\u011f\u0131m firmalar") && app.shows("Lezzet Dura\u011f\u0131 \u00b7 firma"));
        shown = app.describe("");
        assertTrue(shown, shown.contains("H\u0131zl\u0131 Kurye Y\u00f6netim (kurye y\u00f6netim kurumu) \u00b7 "));
        shown = step("tap Sil", "Kalan");
        // One choice has been used by the earlier leave, so the count drops to 2/3.
        assertTrue(shown, shown.contains("Kalan ayl\u0131k g\u00f6rev se\u00e7me hakk\u0131n\u0131z: 2/3"));
    }

    @Test
    public void choosingTheSecondLineMakesItTheActiveMainFirm() throws Exception {
        twoLines();
        app.signIn("A1", "H\u0131zl\u0131 Kurye Y\u00f6netim");
        openFirms("2. g\u00f6rev");
        String shown = step("tap Se\u00e7", "Aktif ana firma de\u011fi\u015ftirildi");
        assertTrue(shown, shown.contains("toast: Aktif ana firma de\u011fi\u015ftirildi"));
        // After the swap, firmaKodu and anaFirmaTuru describe F1, and the hat2 fields carry A1
        // with its own type.
        assertEquals("F1", read("basvurular/" + ALI + "/firmaKodu"));
        assertEquals("firma", read("basvurular/" + ALI + "/anaFirmaTuru"));
        assertEquals("A1", read("basvurular/" + ALI + "/hat2Kodu"));
        assertEquals("araciKurum", read("basvurular/" + ALI + "/hat2FirmaTuru"));
    }

    @Test
    public void aPickedInvoiceIsSentToTheFirm() throws Exception {
        app.signIn();
        openFirms("1. g\u00f6rev");
        app.perform("tap Fatura y\u00fckle");
        app.settle(300);
        // The temporary folder rule deletes the file after the test.
        File invoice = files.newFile("fatura.pdf");
        Files.write(invoice.toPath(), "%PDF-1.4 fatura".getBytes(StandardCharsets.US_ASCII));
        // Hands the file's URI back to the screen as the picker's result.
        app.pick(Uri.fromFile(invoice));

        assertTrue(app.waitFor("Fatura firman\u0131za g\u00f6nderildi").contains("toast: Fatura firman\u0131za g\u00f6nderildi"));
        JSONObject sent = (JSONObject) read("firmalar/F1/kuryeFaturalari/" + ALI);
        // The invoice sits under a key that the test does not know, so the first key is taken.
        JSONObject file = sent.getJSONObject(sent.keys().next());
        assertEquals("application/pdf", file.getString("medya"));
        // medya is matched to the file's type, and veri is matched to a fixed value for the bytes
        // written above.
        assertEquals("JVBERi0xLjQgZmF0dXJh", file.getString("veri"));
    }

    @Test
    public void closingTheOwnSupportRecordWithdrawsTheWaitingApplications() throws Exception {
        app.signIn();
        // Seeds an open own-name support record with one application still in durum basvuru.
        admin("kuryeDestek/" + ALI, new JSONObject().put("kendi", true).put("isler", new JSONObject()
                .put("F1", new JSONObject().put("firmaAdi", "Lezzet Dura\u011f\u0131").put("durum", "basvuru").put("gun", "2026-12-20").put("bas", "10:00").put("bit", "14:00"))));
        String shown = openFirms("Destek kurye (kendi ad\u0131n\u0131za) a\u00e7\u0131k");
        // The application's day is shown as day and month, followed by its time range and its
        // waiting state.
        assertTrue(shown, shown.contains("\u2022 Lezzet Dura\u011f\u0131 \u00b7 20.12 10:00\u201314:00 \u00b7 ba\u015fvuru bekliyor"));
        step("tap Destek kayd\u0131n\u0131 kapat", "Bekleyen ba\u015fvurular\u0131n\u0131z iptal edilir.");
        app.perform("button positive");
        app.waitFor(() -> !app.describe("").contains("Destek kurye"));
        // Closing sets kendi to false and removes isler, so the waiting applications are dropped
        // with it.
        assertEquals(Boolean.FALSE, read("kuryeDestek/" + ALI + "/kendi"));
        assertNull(read("kuryeDestek/" + ALI + "/isler"));
    }
}
