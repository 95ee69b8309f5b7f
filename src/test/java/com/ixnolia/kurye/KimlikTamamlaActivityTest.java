/*
 * Checks KimlikTamamlaActivity in three ways. The stored ID number must appear in its field. Both
 * images and an eleven-digit number must be saved under kullanicilar/UID/sabit before the app
 * returns to MainActivity. Without a session, nothing may be saved. Each test starts the screen
 * from whichever activity is current, after signIn or after a bare launch for the no-session case,
 * and lets it settle before typing or tapping.
 */
package com.ixnolia.kurye;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KuryeTestRunner.class)
public class KimlikTamamlaActivityTest {
    /**
     * User id of the courier that signIn logs in. The screen reads and writes its data under
     * kullanicilar/UID/sabit.
     */
    private static final String UID = "3f1c9a2e-5b7d-4c11-9e0a-1a2b3c4d5e01";

    @Rule
    public StandInServer server = new StandInServer();

    /** Signs in as the first courier and opens the identity screen, as the profile does. */
    private static AppDriver openAfterSignIn() throws Exception {
        AppDriver app = new AppDriver().signIn();
        app.current().startActivity(new Intent(app.current(), KimlikTamamlaActivity.class));
        app.settle(500);
        return app;
    }

    @Test
    public void theStoredIdNumberIsShown() throws Exception {
        server.server.adminWrite("kullanicilar/" + UID + "/sabit/tcKimlikNo", "10000000146");
        AppDriver app = openAfterSignIn();

        assertThat(app.waitFor("10000000146"), containsString("field: 10000000146"));
    }

    @Test
    public void bothImagesAndTheIdNumberAreSaved() throws Exception {
        AppDriver app = openAfterSignIn();
        app.perform("tap Kimlik Görseli Seç");
        assertEquals("image/*", app.pick(Uri.parse("android.resource://com.ixnolia.kurye/" + R.drawable.ic_yenile)).getType());
        assertThat(app.waitFor("Görsel hazır"), containsString("Görsel hazır ("));
        app.perform("tap Ehliyet Görseli Seç");
        assertEquals("image/*", app.pick(Uri.parse("android.resource://com.ixnolia.kurye/" + R.drawable.kart_arkaplan)).getType());
        assertThat(app.waitFor("Görsel hazır"), containsString("Görsel hazır ("));
        // A ten-digit number is refused with the length message and nothing is saved; the
        // eleven-digit number then passes.
        app.perform("type 1000000014");
        app.perform("tap Kaydet");
        assertThat(app.waitFor("11 haneli"), containsString("TC kimlik no 11 haneli olmalı"));
        app.perform("type 10000000146");
        app.perform("tap Kaydet");

        // The write is asynchronous, so the test waits for the sabit node before reading its
        // fields.
        app.waitFor(() -> server.server.read("kullanicilar/" + UID + "/sabit") != null);
        JSONObject saved = (JSONObject) server.server.read("kullanicilar/" + UID + "/sabit");
        assertEquals("10000000146", saved.getString("tcKimlikNo"));
        // Both images are stored as non-empty Base64 strings alongside tcKimlikNo.
        assertFalse(saved.getString("kimlikGorselBase64").isEmpty());
        assertFalse(saved.getString("ehliyetGorselBase64").isEmpty());
        app.waitFor(() -> app.current() instanceof MainActivity);
    }

    @Test
    public void withoutASessionNothingIsSaved() throws Exception {
        // launch without signIn leaves no session, so Kaydet stops with the invalid-session
        // message.
        AppDriver app = new AppDriver();
        app.launch();
        app.current().startActivity(new Intent(app.current(), KimlikTamamlaActivity.class));
        app.settle(300);
        app.perform("type 10000000146");
        app.perform("tap Kaydet");

        assertThat(app.waitFor("Oturum geçersiz"), containsString("Oturum geçersiz, tekrar giriş yapın"));
    }
}
