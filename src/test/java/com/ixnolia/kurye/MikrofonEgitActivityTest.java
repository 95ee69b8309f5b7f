package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** Teaching the voice commands one's own phrases; they stay on the phone. */
@RunWith(KuryeTestRunner.class)
public class MikrofonEgitActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    @Test
    public void aTypedPhraseIsAddedToItsCommandAndItsButtonRemovesIt() throws Exception {
        open();
        assertEquals(4711, shadowOf(app.current()).getLastRequestedPermission().requestCode);
        app.perform("tap ✎ Yaz");
        app.perform("type Paket Al");
        app.perform("button Ekle");
        assertTrue(app.describe("").contains("toast: Eklendi\n"));
        assertTrue(app.describe("").contains("text: • \"paket al\""));
        assertEquals("{\"paketSayisi\":[\"paket al\"]}", prefs().getString("sozler", null));

        app.perform("tap Sil");
        assertFalse(app.describe("").contains("paket al"));
        assertEquals("{}", prefs().getString("sozler", null));
    }

    @Test
    public void aSpokenPhraseIsPickedFromWhatWasHeardAndTheTryButtonFindsItsCommand() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.serviceInfo = new ServiceInfo();
        recognizer.serviceInfo.packageName = "tanima";
        recognizer.serviceInfo.name = "tanima.Servis";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recognizer);
        open();
        app.perform("tap 🎤 Söyle");
        hear("mola ver", "molaver");
        String d = app.describe("");
        assertTrue(d, d.contains("alertTitle: \"Kaç paketim var\" için hangisi?"));
        app.perform("tap molaver");
        app.settle(200);
        assertEquals("{\"paketSayisi\":[\"molaver\"]}", prefs().getString("sozler", null));

        app.perform("tap 🎤 Dene: söyleyin, hangi işlem yapılır görün");
        hear("molaver");
        assertTrue(app.describe("").contains("Duyulan: \"molaver\"\n\nYapılacak işlem: Kaç paketim var"));
    }

    @Test
    public void aPhraseNeedsTwoLettersAndMovesFromTheCommandThatHadIt() throws Exception {
        open();
        app.perform("tap ✎ Yaz");
        app.perform("type a");
        app.perform("button Ekle");
        assertTrue(app.describe("").contains("toast: Söz en az 2 harf olmalı."));
        assertFalse(prefs().contains("sozler"));

        app.perform("tap ✎ Yaz");
        app.perform("type eve dön");
        app.perform("button Ekle");
        views("✎ Yaz").get(1).performClick();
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
        // The firm as the app keeps it once the firm has approved the courier (the sign-in stores it
        // under a hidden key that the main screen doesn't read, and would take it for a new approval).
        RuntimeEnvironment.getApplication().getSharedPreferences("kurye", 0).edit().putString("", "F1").putString("firmaKodu", "F1").commit();
        app.launch();
        app.perform("type @id/edtGirisTelefon 05551112233");
        app.perform("type @id/edtGirisSifre kurye123");
        app.perform("tap @id/btnGirisYapAna");
        waitFor(() -> app.current() instanceof MainActivity);
        app.perform("tap @id/btnMenuAyarlar");
        waitFor(() -> app.current() instanceof AyarlarActivity);
        app.perform("tap Mikrofon Eğit");
        waitFor(() -> app.current() instanceof MikrofonEgitActivity);
    }

    private void hear(String... phrases) throws Exception {
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrases)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        app.settle(300);
    }

    /** The screen's views with that text, in screen order. */
    private List<View> views(String text) {
        List<View> found = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), text, found);
        return found;
    }

    private static void collect(View view, String text, List<View> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mikrofon_egitimi", 0);
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 50; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            app.settle(200);
        }
        fail(app.describe("timed out"));
    }
}
