/*
 * Exercises the registration form, reached from the login screen through its link. Tests cover a
 * full sign-up with work regions followed by a login, field validation in order, the
 * three-district limit, signing up with an existing courier's details and opening the privacy
 * notice. Each test builds its own driver through openRegistration, and results are checked in the
 * server's applications tree.
 */
package com.ixnolia.kurye;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(KuryeTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    private static AppDriver openRegistration() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.perform("tap @id/txtKayitOlLink");
        // Waits for the registration screen to come up after the link is tapped.
        app.settle(300);
        return app;
    }

    private static void fill(AppDriver app, String name, String phone, String email, String password) throws Exception {
        app.perform("type @id/edtKayitAdSoyad " + name);
        app.perform("type @id/edtKayitTelefon " + phone);
        app.perform("type @id/edtKayitEposta " + email);
        app.perform("type @id/edtKayitSifre " + password);
    }

    @Test
    public void aNewCourierRegistersWithWorkingRegionsAndThenSignsIn() throws Exception {
        AppDriver app = openRegistration();
        fill(app, "Mehmet Yılmaz", "05557778899", "mehmet@kurye.test", "sifre99");
        // The region picker goes province, then district, then confirm. A second step picks a
        // neighbourhood inside that district.
        app.perform("tap @id/btnKayitBolgeler");
        app.perform("tap İstanbul");
        app.perform("tap Kadıköy");
        app.perform("button positive");
        app.perform("tap KadıköyModa");
        app.perform("button positive");
        // The summary label joins the district and neighbourhood names.
        assertThat(app.describe("regions"), containsString("Çalışmak istediğim bölgeler: KadıköyModa"));
        app.perform("tap @id/chkKayitAydinlatma");
        app.perform("tap @id/btnKayitGonder");

        // A successful registration returns the app to the login screen.
        app.waitFor(() -> app.current() instanceof GirisActivity);
        JSONObject record = (JSONObject) server.server.read("basvurular/05557778899");
        assertEquals("Mehmet Yılmaz", record.getString("adSoyad"));
        assertEquals("mehmet@kurye.test", record.getString("eposta"));
        JSONObject regions = record.getJSONObject("calismaBolgeleri");
        assertEquals("İstanbul", regions.getString(""));
        assertEquals("[\"Kadıköy\"]", regions.getJSONArray("ilceler").toString());
        // The neighbourhood is stored as district and neighbourhood joined by a slash, which
        // JSONArray escapes when it writes its text.
        assertEquals("[\"Kadıköy\\/Moda\"]", regions.getJSONArray("mahalleler").toString());

        app.perform("type @id/edtGirisTelefon 05557778899");
        app.perform("type @id/edtGirisSifre sifre99");
        app.perform("tap @id/btnGirisYapAna");
        // Logging in with the new password opens the main screen, so the account is usable right
        // away.
        app.waitFor(() -> app.current() instanceof MainActivity);
    }

    @Test
    public void theFormChecksEveryFieldAndThePrivacyNoticeBeforeSending() throws Exception {
        AppDriver app = openRegistration();
        // Checks run one at a time, and each attempt corrects one issue so that the next error
        // appears: empty fields first, then the email, then the password, then the privacy notice.
        app.perform("tap @id/btnKayitGonder");
        assertThat(app.waitFor("doldurun"), containsString("Tüm alanları doldurun"));

        fill(app, "Mehmet Yılmaz", "05557778899", "mehmet@", "sifre99");
        app.perform("tap @id/btnKayitGonder");
        assertThat(app.waitFor("e-posta adresi girin"), containsString("Geçerli bir e-posta adresi girin"));

        // "abc" is 3 characters, one below the minimum of 4.
        fill(app, "Mehmet Yılmaz", "05557778899", "mehmet@kurye.test", "abc");
        app.perform("tap @id/btnKayitGonder");
        assertThat(app.waitFor("en az 4"), containsString("Şifre en az 4 karakter olmalı"));

        fill(app, "Mehmet Yılmaz", "05557778899", "mehmet@kurye.test", "sifre99");
        app.perform("tap @id/btnKayitGonder");
        assertThat(app.waitFor("KVKK"), containsString("KVKK aydınlatma metnini okuyup işaretleyin"));

        app.settle(500);
        // After every refusal the form stays open and nothing is written to the server.
        assertEquals(RegisterActivity.class, app.current().getClass());
        assertNull(server.server.read("basvurular/05557778899"));
    }

    @Test
    public void atMostThreeDistrictsCanBePicked() throws Exception {
        AppDriver app = openRegistration();
        app.perform("tap @id/btnKayitBolgeler");
        app.perform("tap İstanbul");
        // The fourth district tap is the one that goes over the limit.
        for (String district : new String[]{"Beşiktaş", "Kadıköy", "Şişli", "Üsküdar"}) {
            app.perform("tap " + district);
        }

        assertThat(app.waitFor("En fazla 3"), containsString("En fazla 3 ilçe seçebilirsiniz"));
        app.perform("button positive");
        app.perform("button negative");
        // Only the first three districts are kept.
        assertThat(app.describe("saved"), containsString("Çalışmak istediğim bölgeler: Beşiktaş, Kadıköy, Şişli"));
    }

    @Test
    public void anEmailAlreadyInUseSignsInWithItAndCompletesTheRecord() throws Exception {
        AppDriver app = openRegistration();
        // Uses an already registered courier's phone and email. The existing record is updated
        // with the new name and keeps its firm code.
        fill(app, "Ali Kaya Yeni", "05551112233", "ali.kaya@kurye.test", "kurye123");
        app.perform("tap @id/chkKayitAydinlatma");
        app.perform("tap @id/btnKayitGonder");

        app.waitFor(() -> app.current() instanceof GirisActivity);
        JSONObject record = (JSONObject) server.server.read("basvurular/05551112233");
        assertEquals("Ali Kaya Yeni", record.getString("adSoyad"));
        assertEquals("F1", record.getString("firmaKodu"));
    }

    @Test
    public void thePrivacyNoticeOpensInTheBrowser() throws Exception {
        AppDriver app = openRegistration();
        app.perform("tap @id/txtKayitAydinlatma");

        // Robolectric's shadow returns the activity the tap started. The notice opens as a VIEW
        // intent in the browser.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://courier-helper.example/gizlilik", opened.getDataString());
    }
}
