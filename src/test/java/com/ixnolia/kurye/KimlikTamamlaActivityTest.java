package com.ixnolia.kurye;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;


import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(KuryeTestRunner.class)
public class KimlikTamamlaActivityTest {
    private static final String UID = "3f1c9a2e-5b7d-4c11-9e0a-1a2b3c4d5e01";

    @Rule
    public StandInServer server = new StandInServer();

    /** Signs in as the first courier and opens the identity screen, as the profile does. */
    private static AppDriver openAfterSignIn() throws Exception {
        // The firm that the join approval (TaskDispatcher) keeps for the courier; that write's key
        // is hidden in the code, so the test stores it under the name the screens read.
        RuntimeEnvironment.getApplication().getSharedPreferences("kurye", 0).edit().putString("firmaKodu", "F1").commit();
        AppDriver app = new AppDriver();
        app.launch();
        app.perform("type @id/edtGirisTelefon 05551112233");
        app.perform("type @id/edtGirisSifre kurye123");
        app.perform("tap @id/btnGirisYapAna");
        assertTrue(app.until(() -> app.current() instanceof MainActivity, 8000));
        app.current().startActivity(new Intent(app.current(), KimlikTamamlaActivity.class));
        app.settle(500);
        return app;
    }

    /** Answers the image picker that the button started with the given picture. */
    private static void pick(AppDriver app, String button, int image) throws Exception {
        app.perform("tap " + button);
        ShadowActivity screen = shadowOf(app.current());
        Intent picker = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        screen.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("android.resource://com.ixnolia.kurye/" + image)));
    }

    @Test
    public void theStoredIdNumberIsShown() throws Exception {
        server.server.adminWrite("kullanicilar/" + UID + "/sabit/tcKimlikNo", "10000000146");
        AppDriver app = openAfterSignIn();

        assertThat(app.waitFor("10000000146", 4000), containsString("field: 10000000146"));
    }

    @Test
    public void bothImagesAndTheIdNumberAreSaved() throws Exception {
        AppDriver app = openAfterSignIn();
        pick(app, "Kimlik Görseli Seç", R.drawable.ic_yenile);
        assertThat(app.waitFor("Görsel hazır", 5000), containsString("Görsel hazır ("));
        pick(app, "Ehliyet Görseli Seç", R.drawable.kart_arkaplan);
        assertThat(app.waitFor("Görsel hazır", 5000), containsString("Görsel hazır ("));
        app.perform("type 1000000014");
        app.perform("tap Kaydet");
        assertThat(app.waitFor("11 haneli", 2000), containsString("TC kimlik no 11 haneli olmalı"));
        app.perform("type 10000000146");
        app.perform("tap Kaydet");

        assertTrue(app.until(() -> server.server.read("kullanicilar/" + UID + "/sabit") != null, 5000));
        JSONObject saved = (JSONObject) server.server.read("kullanicilar/" + UID + "/sabit");
        assertEquals("10000000146", saved.getString("tcKimlikNo"));
        assertFalse(saved.getString("kimlikGorselBase64").isEmpty());
        assertFalse(saved.getString("ehliyetGorselBase64").isEmpty());
        assertTrue(app.until(() -> app.current() instanceof MainActivity, 3000));
    }

    @Test
    public void withoutASessionNothingIsSaved() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.current().startActivity(new Intent(app.current(), KimlikTamamlaActivity.class));
        app.settle(300);
        app.perform("type 10000000146");
        app.perform("tap Kaydet");

        assertThat(app.waitFor("Oturum geçersiz", 2000), containsString("Oturum geçersiz, tekrar giriş yapın"));
    }
}
