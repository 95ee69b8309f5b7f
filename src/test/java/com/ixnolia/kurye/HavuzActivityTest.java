/*
 * Drives HavuzActivity end to end against the StandInServer rule. Each test seeds pool entries
 * under POOL with adminWrite, signs in through AppDriver, starts the screen with openPool and then
 * checks two things: the screen text from describe and waitFor, and what the server and the local
 * package database hold afterwards. entry builds the record every seeded package shares, and
 * stored counts local rows off the main thread. Data written before opening is there on the first
 * read, and the second test shows that later server writes also reach the open screen while the
 * test waits.
 */
package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The package pool. No screen, menu or message of the app starts HavuzActivity (it is in the
 * manifest only), so the tests start it themselves after signing in, as another app's link would.
 */
@RunWith(KuryeTestRunner.class)
public class HavuzActivityTest {
    /**
     * Path of firm F1's pool. Keys such as h1 are appended to it, and the activity's cardsByKey
     * map names the same card "F1|h1".
     */
    private static final String POOL = "firmalar/F1/havuz/";

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();
    /**
     * This context is the application, not an activity, which is why openPool must add
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Starts HavuzActivity directly and blocks until the given text appears, then returns the
     * whole screen description for later assertions.
     */
    private String openPool(String expected) throws Exception {
        context.startActivity(new Intent(context, HavuzActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return app.waitFor(expected);
    }

    /**
     * The field values are matched literally later: genelToplam 240 must render as "Toplam: 240.00
     * TL", and urunler, adres and ekleyen appear in the card text, so editing them breaks the
     * first test's expected string.
     */
    private JSONObject entry(String adisyon) throws Exception {
        return new JSONObject().put("adisyonNo", adisyon).put("adres", "Moda Cad. 3").put("ekleyen", "Ay\u015fe")
                .put("zaman", 1797306000000L).put("genelToplam", 240).put("urunler", "2 pide").put("odemeTuru", "nakit");
    }

    /**
     * Runs the DAO count through AppDriver.off, away from the main thread. A result of 1 after a
     * take shows the package was written to the phone exactly once.
     */
    private int stored(String adisyon) throws Exception {
        return AppDriver.off(() -> AppDriver.database().getPackageDao().countByAdisyonNo(adisyon));
    }

    @Test
    public void aPoolPackageIsTakenOntoTheCourierAndKeptOnThePhone() throws Exception {
        server.server.adminWrite(POOL + "h1", entry("A-101"));
        // h2 is reserved for another phone and must stay hidden. h3 carries the signed-in
        // courier's number with spaces, yet it is shown as reserved for this courier, so the match
        // ignores that spacing.
        server.server.adminWrite(POOL + "h2", entry("A-102").put("rezerveKuryeTel", "05554445566"));
        server.server.adminWrite(POOL + "h3", entry("A-103").put("rezerveKuryeTel", "0555 111 22 33"));
        // Registering F2 as a side firm of the courier's application makes the screen read F2's
        // pool as well. openPool waits for B-7 so both pools are known to have arrived.
        server.server.adminWrite("basvurular/05551112233/yanFirmalar/F2", "Pideci");
        server.server.adminWrite("firmalar/F2", new JSONObject().put("firmaAdi", "Pideci").put("havuz", new JSONObject().put("p1", entry("B-7"))));
        app.signIn();
        String shown = openPool("Adisyon B-7");
        assertTrue(shown, shown.contains("Adisyon A-101\nModa Cad. 3\n\u00dcr\u00fcnler: 2 pide\nToplam: 240.00 TL\nEkleyen: Ay\u015fe ("));
        // Reserved for another courier: not shown; reserved for this one: shown, not to be taken.
        assertFalse(shown, shown.contains("A-102"));
        assertTrue(shown, shown.contains("\ud83d\udccc Size Ayr\u0131ld\u0131"));
        // A package reserved for this courier is shown with a disabled button, so it cannot be
        // taken from the pool.
        assertFalse(app.find("Size Ayr\u0131ld\u0131").isEnabled());

        // Both pools are read at once, so the side firm's card may come first: A-101's own button.
        ViewGroup card = ((HavuzActivity) app.current()).cardsByKey.get("F1|h1");
        // The last child of A-101's card is its take button. Tapping by label could hit an
        // identical button on F2's card, which may be drawn first.
        card.getChildAt(card.getChildCount() - 1).performClick();
        shown = app.waitFor("Paket \u00fczerinize al\u0131nd\u0131");
        assertTrue(shown, shown.contains("toast: Paket \u00fczerinize al\u0131nd\u0131"));
        // Taking moves the record: the pool entry is deleted, and a live delivery with the same
        // key under canliTeslimatlar carries the courier's phone and keeps odemeTuru from the pool
        // record.
        assertNull(server.server.read(POOL + "h1"));
        JSONObject live = (JSONObject) server.server.read("firmalar/F1/canliTeslimatlar/h1");
        assertEquals("05551112233", live.getString("kuryeTel"));
        assertEquals("nakit", live.getString("odemeTuru"));
        app.waitFor(() -> !app.describe("").contains("A-101"));
        assertEquals(1, stored("A-101"));
    }

    @Test
    public void aPackageTakenMeanwhileOrAlreadyOnThePhoneIsNotTakenAgain() throws Exception {
        server.server.adminWrite(POOL + "h1", entry("A-101"));
        app.signIn();
        openPool("Adisyon A-101");
        // Another courier got it first.
        server.server.adminWrite("firmalar/F1/canliTeslimatlar/h1", new JSONObject().put("kuryeTel", "05554445566"));
        app.perform("tap \u00dczerime Al");
        assertTrue(app.waitFor("ba\u015fka bir kuryeye ge\u00e7ti").contains("Bu paket ba\u015fka bir kuryeye ge\u00e7ti"));
        assertEquals("05554445566", server.server.read("firmalar/F1/canliTeslimatlar/h1/kuryeTel"));
        // Dismissing the dialog re-enables the button, so a failed take leaves the card usable for
        // another try.
        app.perform("button positive");
        assertTrue(app.find("\u00dczerime Al").isEnabled());

        // Removing the live delivery lets the next tap succeed and store A-101 locally.
        server.server.adminWrite("firmalar/F1/canliTeslimatlar/h1", null);
        app.perform("tap \u00dczerime Al");
        app.waitFor(() -> !app.describe("").contains("A-101"));
        // The same order put back in the pool under another key.
        server.server.adminWrite(POOL + "h8", entry("A-101"));
        app.waitFor("Adisyon A-101");
        app.perform("tap \u00dczerime Al");
        assertTrue(app.waitFor("zaten").contains("Bu adisyon zaten paketlerinizde"));
        assertTrue(server.server.read(POOL + "h8") != null);
    }

    @Test
    public void inIdleModeThePoolIsClosed() throws Exception {
        server.server.adminWrite(POOL + "h1", entry("A-101"));
        app.signIn();
        // The courier has switched to idle mode ("Bo\u015fta \u00c7al\u0131\u015f") on the main screen.
        context.getSharedPreferences("bosta_calis", 0).edit().putBoolean("aktif", true).commit();
        String shown = openPool("Bo\u015fta \u00c7al\u0131\u015f modundas\u0131n\u0131z");
        assertTrue(shown, shown.contains("Bo\u015fta \u00c7al\u0131\u015f modundas\u0131n\u0131z, havuz kullan\u0131lamaz"));
        // Waiting a second gives a late pool read time to add cards; A-101 must still be absent.
        app.settle(1000);
        assertFalse(app.describe("").contains("A-101"));
    }
}
