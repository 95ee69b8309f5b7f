/*
 * Exercises the voice-command training screen opened from settings. Phrases are typed or picked
 * from speech results and stored on the device as JSON in the "mikrofon_egitimi" preferences under
 * "sozler", mapping a command key to its list of phrases. Each test performs taps and typing
 * through AppDriver and checks both the described screen and that stored JSON.
 */
package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Teaching the voice commands one's own phrases; they stay on the phone. */
@RunWith(KuryeTestRunner.class)
public class MikrofonEgitActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    @Test
    public void aTypedPhraseIsAddedToItsCommandAndItsButtonRemovesIt() throws Exception {
        open();
        // Without the microphone permission granted, opening the screen requests it with request
        // code 4711.
        assertEquals(4711, shadowOf(app.current()).getLastRequestedPermission().requestCode);
        app.perform("tap ✎ Yaz");
        app.perform("type Paket Al");
        app.perform("button Ekle");
        assertTrue(app.describe("").contains("toast: Eklendi\n"));
        assertTrue(app.describe("").contains("text: • \"paket al\""));
        // Typed input is stored lower-cased: "Paket Al" becomes "paket al" under paketSayisi, the
        // command of the first ✎ Yaz button.
        assertEquals("{\"paketSayisi\":[\"paket al\"]}", prefs().getString("sozler", null));

        app.perform("tap Sil");
        assertFalse(app.describe("").contains("paket al"));
        // Removing the last phrase leaves an empty object rather than deleting the key.
        assertEquals("{}", prefs().getString("sozler", null));
    }

    @Test
    public void aSpokenPhraseIsPickedFromWhatWasHeardAndTheTryButtonFindsItsCommand() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver.installSpeechRecognizer();
        open();
        app.perform("tap 🎤 Söyle");
        // Two recognition results are delivered; a dialog offers both for the command, and picking
        // one stores only that one.
        app.hear("mola ver", "molaver");
        String d = app.describe("");
        assertTrue(d, d.contains("alertTitle: \"Kaç paketim var\" için hangisi?"));
        app.perform("tap molaver");
        app.settle(200);
        assertEquals("{\"paketSayisi\":[\"molaver\"]}", prefs().getString("sozler", null));

        // The try button reports which command a heard phrase maps to, here using the phrase just
        // stored.
        app.perform("tap 🎤 Dene: söyleyin, hangi işlem yapılır görün");
        app.hear("molaver");
        assertTrue(app.describe("").contains("Duyulan: \"molaver\"\n\nYapılacak işlem: Kaç paketim var"));
    }

    @Test
    public void aPhraseNeedsTwoLettersAndMovesFromTheCommandThatHadIt() throws Exception {
        open();
        app.perform("tap ✎ Yaz");
        app.perform("type a");
        app.perform("button Ekle");
        // A one-letter phrase is refused, and the "sozler" key is never created.
        assertTrue(app.describe("").contains("toast: Söz en az 2 harf olmalı."));
        assertFalse(prefs().contains("sozler"));

        app.perform("tap ✎ Yaz");
        app.perform("type eve dön");
        app.perform("button Ekle");
        // Picks the second ✎ Yaz button, which belongs to the next command; adding the same phrase
        // there moves it, so it ends up only under hazirPaket.
        app.views(view -> view instanceof TextView && "✎ Yaz".contentEquals(((TextView) view).getText())).get(1).performClick();
        app.perform("type eve dön");
        app.perform("button Ekle");
        assertTrue(app.describe("").contains("toast: Eklendi; \"Kaç paketim var\" işleminden kaldırıldı"));
        assertEquals("{\"hazirPaket\":[\"eve dön\"]}", prefs().getString("sozler", null));
    }

    @Test
    public void deletingAllPhrasesAsksFirst() throws Exception {
        open();
        app.perform("tap ✎ Yaz");
        app.perform("type paket al");
        app.perform("button Ekle");
        app.perform("tap Eklediğim bütün sözleri sil");
        // Cancelling the confirmation keeps the phrases; only confirming removes the key and hides
        // the delete-all button.
        app.perform("button Vazgeç");
        assertTrue(prefs().contains("sozler"));
        app.perform("tap Eklediğim bütün sözleri sil");
        assertTrue(app.describe("").contains("Eklediğiniz bütün sözler silinsin mi? Hazır sözler kalır."));
        app.perform("button Sil");
        app.settle(200);
        assertFalse(prefs().contains("sozler"));
        assertFalse(app.describe("").contains("Eklediğim bütün sözleri sil"));
    }

    private void open() throws Exception {
        app.signIn().openFromSettings("Mikrofon Eğit", MikrofonEgitActivity.class);
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mikrofon_egitimi", 0);
    }
}
