/*
 * Tests the sign-in screen and the startup decision it makes. The covered paths are phone or email
 * sign-in, input checks, password visibility, resuming a saved session, and the checks that end
 * one: a deleted firm, a missing application record or a passive firm. Company-device pairing,
 * password reset, problem reports with their rate limit, the links and Google sign-in are also
 * covered. Session state lives in the SharedPreferences files oturum, hesap_kurye, kurye and
 * sirket_cihazi, which the tests read and edit directly. A second AppDriver that launches the app
 * stands in for the next start.
 */
package com.ixnolia.kurye;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(KuryeTestRunner.class)
public class GirisActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * The Robolectric application context, whose shared preferences the app itself reads and
     * writes.
     */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aCourierSignsInWithPhoneAndPasswordAndReachesTheMainScreen() throws Exception {
        AppDriver app = new AppDriver().signInAs("05551112233", "kurye123");

        assertEquals(MainActivity.class, app.current().getClass());
        // oturum keeps the signed-in phone, and hesap_kurye caches the profile name from the
        // application record.
        assertEquals("05551112233", context().getSharedPreferences("oturum", 0).getString("telefon", null));
        assertEquals("Ali Kaya", context().getSharedPreferences("hesap_kurye", 0).getString("adSoyad", null));
    }

    @Test
    public void anEmailSignInTakesThePhoneFromTheApplicationRecord() throws Exception {
        AppDriver app = new AppDriver().signInAs("zeynep.demir@kurye.test", "kurye456");

        assertEquals(MainActivity.class, app.current().getClass());
        // An email sign-in still stores a phone in oturum, taken from the matching application
        // record.
        assertEquals("05554445566", context().getSharedPreferences("oturum", 0).getString("telefon", null));
    }

    @Test
    public void theFormRefusesMissingOrInvalidInputAndAWrongPassword() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.perform("tap @id/btnGirisYapAna");
        // Pressing sign-in with both fields empty gives the combined missing-input message.
        assertThat(app.waitFor("şifre girin"), containsString("Telefon/e-posta ve şifre girin"));

        app.perform("type @id/edtGirisTelefon 1234");
        app.perform("type @id/edtGirisSifre kurye123");
        app.perform("tap @id/btnGirisYapAna");
        // "1234" is not an 11-digit number starting with 05, so it is refused in a dialog before
        // any sign-in attempt.
        assertThat(app.waitFor("Geçerli bir telefon"), containsString("Geçerli bir telefon numarası (05xxxxxxxxx, 11 haneli)"));
        app.perform("button positive");

        app.perform("type @id/edtGirisTelefon 05551112233");
        app.perform("type @id/edtGirisSifre yanlis");
        app.perform("tap @id/btnGirisYapAna");
        assertThat(app.waitFor("hatalı"), containsString("Telefon/e-posta veya şifre hatalı"));
        assertEquals(GirisActivity.class, app.current().getClass());
        // After a wrong password the screen stays on sign-in, and the button must be enabled again
        // for another try.
        assertTrue("the form is usable again", app.find("@id/btnGirisYapAna").isEnabled());
    }

    @Test
    public void showPasswordRevealsAndHidesIt() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        EditText password = (EditText) app.find("@id/edtGirisSifre");

        app.perform("tap Şifreyi göster");
        // Showing the password removes PasswordTransformationMethod; hiding it restores the
        // method, and the toggle's label goes back to "Şifreyi göster".
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        app.perform("tap Şifreyi gizle");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertThat(app.describe("hidden"), containsString("Şifreyi göster"));
    }

    @Test
    public void aSignedInCourierGoesStraightToTheMainScreenOnTheNextStart() throws Exception {
        new AppDriver().signInAs("05551112233", "kurye123");

        AppDriver again = new AppDriver();
        again.launch();
        // The wait gives the saved-session check time to move past the sign-in form.
        again.settle(1000);

        assertEquals(MainActivity.class, again.current().getClass());
    }

    @Test
    public void aFirmRemovedByTheSystemEndsTheSavedSession() throws Exception {
        new AppDriver().signInAs("05551112233", "kurye123");
        // The firm code that the session keeps for the courier's main firm.
        context().getSharedPreferences("kurye", 0).edit().putString("firmaKodu", "F1").commit();
        // Writing null deletes F1 on the server.
        server.server.adminWrite("firmalar/F1", null);

        AppDriver again = new AppDriver();
        again.launch();

        // The startup check clears firmaKodu and the saved phone, and then leaves the sign-in form
        // showing.
        again.waitFor(() -> context().getSharedPreferences("kurye", 0).getString("firmaKodu", null) == null);
        again.settle(300);
        assertEquals(GirisActivity.class, again.current().getClass());
        assertTrue(again.find("@id/btnGirisYapAna").isShown());
        assertNull(context().getSharedPreferences("oturum", 0).getString("telefon", null));
    }

    @Test
    public void aSavedSessionWithoutItsApplicationRecordIsDropped() throws Exception {
        new AppDriver().signInAs("05551112233", "kurye123");
        // With the cached profile cleared and the application record deleted, the saved session
        // has nothing to rebuild from and is dropped.
        context().getSharedPreferences("hesap_kurye", 0).edit().clear().commit();
        server.server.adminWrite("basvurular/05551112233", null);

        AppDriver again = new AppDriver();
        again.launch();

        again.waitFor(() -> context().getSharedPreferences("oturum", 0).getString("telefon", null) == null);
        again.settle(300);
        assertEquals(GirisActivity.class, again.current().getClass());
        assertTrue(again.find("@id/btnGirisYapAna").isShown());
    }

    @Test
    public void aPassiveFirmStopsTheSessionFromResuming() throws Exception {
        new AppDriver().signInAs("05551112233", "kurye123");
        context().getSharedPreferences("hesap_kurye", 0).edit().clear().commit();
        context().getSharedPreferences("kurye", 0).edit().putString("firmaKodu", "F1").commit();
        // Only the firm's state changes, so the passive message alone must stop the resume.
        server.server.adminWrite("firmalar/F1/durum", "pasif");

        AppDriver again = new AppDriver();
        again.launch();
        String seen = again.waitFor("pasife alındı");

        assertThat(seen, containsString("Kaydınız pasife alındı, lütfen işyeri sahibiyle iletişime geçin"));
        assertEquals(GirisActivity.class, again.current().getClass());
    }

    @Test
    public void theSignInReadsTheFirmsStateOnceAndLaterChangesLeaveTheMainScreen() throws Exception {
        AppDriver app = new AppDriver().signIn();
        Object main = app.current();
        // Each change of the firm's state is followed by a rename that the menu shows, so the
        // state's change has reached the phone once the name is there.
        String[][] changes = {{"pasif", "Ali Veli Kaya"}, {"aktif", "Ali Kaya"}};
        // After sign-in the firm goes passive and then active again; the rename after each change
        // shows that it has reached the phone.
        for (String[] change : changes) {
            server.server.adminWrite("firmalar/F1/durum", change[0]);
            server.server.adminWrite("basvurular/05551112233/adSoyad", change[1]);
            app.waitFor(() -> change[1].equals(context().getSharedPreferences("hesap_kurye", 0).getString("adSoyad", null)));
        }
        // Neither change may show the passive message or replace the main screen, because the
        // state is read only at sign-in.
        assertFalse(AppDriver.toast("Kaydınız pasife alındı, lütfen işyeri sahibiyle iletişime geçin"));
        assertTrue(app.current() == main);
    }

    @Test
    public void aPairedCompanyDeviceOpensTheCompanyDeviceScreen() throws Exception {
        // A stored anahtar in sirket_cihazi marks the device as paired, so startup opens the
        // company device screen instead of the form.
        context().getSharedPreferences("sirket_cihazi", 0).edit().putString("anahtar", "eski-anahtar").commit();
        AppDriver app = new AppDriver();
        app.launch();
        app.settle(500);

        assertEquals(SirketCihaziActivity.class, app.current().getClass());
    }

    @Test
    public void forgotPasswordAsksTheServerForAResetLink() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.perform("tap @id/txtSifremiUnuttum");
        app.perform("button positive");
        // With no number typed, the reset dialog asks for one.
        assertThat(app.waitFor("Telefon numarası girin"), containsString("Telefon numarası girin"));

        app.perform("tap @id/txtSifremiUnuttum");
        // A number typed with spaces is accepted, and the reply does not reveal whether the
        // account exists.
        app.perform("type 0555 111 22 33");
        app.perform("button positive");
        assertThat(app.waitFor("bağlantısı"), containsString("Hesabınız kayıtlıysa şifre sıfırlama bağlantısı e-postanıza gönderildi"));
        app.perform("button positive");

        app.perform("tap @id/txtSifremiUnuttum");
        // A number with no account gets the server's error text after "Hata:".
        app.perform("type 05009998877");
        app.perform("button positive");
        assertThat(app.waitFor("Hata:"), containsString("Hata: Bu bilgilerle kayıtlı hesap bulunamadı"));
    }

    @Test
    public void aReportedProblemReachesTheServerUntilTheRateLimit() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.perform("type @id/edtGirisTelefon 05551112233");
        // Five reports in a row are accepted; each one is stored with the phone typed in the form.
        for (int i = 1; i <= 5; i++) {
            app.perform("tap @id/txtSorunBildir");
            app.perform("type Uygulama açılmıyor " + i);
            app.perform("button positive");
            assertThat(app.waitFor("Bildiriminiz alındı"), containsString("Bildiriminiz alındı, teşekkürler"));
        }
        // The reports are stored under generated keys, so the test counts them and reads the first
        // one.
        JSONObject reports = (JSONObject) server.server.read("sorunBildirimleri");
        assertEquals(5, reports.length());
        JSONObject first = reports.getJSONObject(reports.keys().next());
        assertEquals("05551112233", first.getString("telefon"));
        assertThat(first.getString("hataOzeti"), containsString("Uygulama açılmıyor"));

        app.perform("tap @id/txtSorunBildir");
        app.perform("type Yine açılmıyor");
        app.perform("button positive");
        // The sixth report within the window is refused with the rate-limit message.
        assertThat(app.waitFor("sorun bildirilebilir"), containsString("10 dakikada en fazla 5 sorun bildirilebilir"));
    }

    @Test
    public void theLinksOpenRegistrationAndTheCompanyDeviceScreen() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.perform("tap @id/txtKayitOlLink");
        app.settle(300);
        assertEquals(RegisterActivity.class, app.current().getClass());
        app.perform("back");
        app.settle(300);

        app.perform("tap @id/txtSirketCihazi");
        app.settle(300);
        assertEquals(SirketCihaziActivity.class, app.current().getClass());
        // The company device screen links back to the personal sign-in.
        app.perform("tap Kendi hesabımla gireceğim");
        app.settle(300);
        assertEquals(GirisActivity.class, app.current().getClass());
    }

    @Test
    public void googleSignInSaysThatThereIsNoGoogleAccount() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.perform("tap @id/btnGoogleGiris");

        // The test device has no Google account, so the attempt fails with that reason.
        assertThat(app.waitFor("Google ile giriş yapılamadı"), containsString("Google ile giriş yapılamadı: Bu cihazda Google hesabı yok"));
    }
}
