package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The courier's profile (Ayarlar › Profil), against the stand-in server. */
@RunWith(MainActivityTest.NewProcessRunner.class)
public class ProfilActivityTest {
    private static final String PROFILE = "kuryeProfilleri/" + SignedInApp.TEL;

    @Rule
    public StandInServer server = new StandInServer();

    private final SignedInApp s = new SignedInApp();

    private void openProfile() throws Exception {
        s.signIn().openFromSettings("Profil", ProfilActivity.class);
        s.waitForText("Firma puanlarım");
    }

    private Object stored(String path) {
        return server.server.read(path);
    }

    private void pickDate(int year, int month, int day) throws Exception {
        ((DatePickerDialog) s.app.topDialog()).updateDate(year, month - 1, day);
        s.step("button positive");
    }

    /** The profile photo: the first view of the top card, beside the name. */
    private ImageView photo() {
        return (ImageView) ((ViewGroup) s.app.find("Fotoğrafı değiştirmek için dokunun").getParent().getParent()).getChildAt(0);
    }

    @Test
    public void personalDataIsSavedOnTheServerAndShownAgain() throws Exception {
        openProfile();
        assertTrue(s.shows("Kurye No 101 · 05551112233") && s.shows("Kadıköy, Üsküdar"));

        s.step("tap Ad soyad");
        s.step("type Ali Veli Kaya");
        s.step("button Kaydet");
        s.waitFor(() -> "Ali Veli Kaya".equals(stored("basvurular/05551112233/adSoyad"))
                && "Ali Veli Kaya".equals(RuntimeEnvironment.getApplication().getSharedPreferences("hesap_kurye", 0).getString("adSoyad", null)));
        s.waitFor(() -> SignedInApp.toast("Kaydedildi"));

        s.step("tap IBAN");
        s.step("type TR33 0006 1005 1978 6457 8413 26");
        s.step("button Kaydet");
        s.waitForText("TR33 0006 1005 1978 6457 8413 26");
        assertEquals("TR330006100519786457841326", stored(PROFILE + "/iban"));
        s.step("tap IBAN");
        s.step("button Sil");
        s.waitFor(() -> stored(PROFILE + "/iban") == null);

        // The contact's three fields are kept under one hidden (blank) key: the phone, written last, stays.
        s.step("tap Kaza vb. durumda aranacak kişi");
        s.type("Ad soyad", "Ayşe Kaya");
        s.type("Telefon", "05321234567");
        s.step("button Kaydet");
        s.waitFor(() -> stored(PROFILE + "/acilDurum") != null && s.shows("text: 05321234567"));
        s.step("tap Kaza vb. durumda aranacak kişi");
        s.step("button Sil");
        s.waitFor(() -> stored(PROFILE + "/acilDurum") == null);
    }

    @Test
    public void aRefusedSaveShowsTheServersReason() throws Exception {
        openProfile();
        s.step("tap IBAN");
        s.step("type TR12 3456");
        s.step("button Kaydet");
        s.waitForText("text @id/message: IBAN geçersiz (TR ile başlayan 26 karakter)\n");
        assertNull(stored(PROFILE));
    }

    @Test
    public void aPickedPhotoIsUploadedShownFromTheCacheAndRemoved() throws Exception {
        openProfile();
        photo().performClick();
        s.app.settle(300);
        s.step("tap Fotoğraf seç");
        s.pickImage();
        s.waitFor(() -> stored("kuryeGorselleri/05551112233/foto") != null && SignedInApp.toast("Görsel kaydedildi"));
        assertEquals(1, ((Number) stored(PROFILE + "/gorselSurumleri/foto")).intValue());
        s.waitFor(() -> photo().getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo().getDrawable()).getBitmap().getWidth() == 64);
        assertEquals(1L, RuntimeEnvironment.getApplication().getSharedPreferences("onbellek", 0).getLong("surum_kurye_05551112233_foto", 0));

        photo().performClick();
        s.app.settle(300);
        s.step("tap Fotoğrafı kaldır");
        s.waitFor(() -> stored("kuryeGorselleri") == null && SignedInApp.toast("Görsel silindi"));
        assertEquals(2, ((Number) stored(PROFILE + "/gorselSurumleri/foto")).intValue());
    }

    @Test
    public void aDocumentGetsAnImageAndAnExpiryDateThatWarns() throws Exception {
        openProfile();
        s.step("tap SRC belgesi");
        s.step("tap Görsel seç");
        s.pickImage();
        s.waitFor(() -> stored("kuryeGorselleri/05551112233/src") != null && s.shows("text: Görsel eklendi"));
        s.step("tap SRC belgesi");
        s.step("tap Görseli gör");
        s.waitFor(() -> s.shows("alertTitle: SRC belgesi\n     button @id/button2: Kapat"));
        assertFalse(SignedInApp.toast("Görsel açılamadı"));
        s.step("button Kapat");

        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.DAY_OF_YEAR, 10);
        s.step("tap SRC belgesi");
        s.step("tap Geçerlilik tarihi");
        pickDate(soon.get(Calendar.YEAR), soon.get(Calendar.MONTH) + 1, soon.get(Calendar.DAY_OF_MONTH));
        s.waitFor(() -> stored(PROFILE + "/belgeler/src/bitis") != null);
        s.waitForText("⚠ 9 gün içinde doluyor.");

        s.step("tap SRC belgesi");
        s.step("tap Görseli sil");
        s.waitFor(() -> stored("kuryeGorselleri") == null && SignedInApp.toast("Görsel silindi"));
        assertTrue(s.shows("Görsel yok"));
        assertFalse(s.shows("Görsel eklendi"));
    }

    @Test
    public void aJobTypeIsAddedAndBecomesTheCurrentOne() throws Exception {
        openProfile();
        s.waitForText("✓ Şu anki iş türünüz");
        s.step("tap + Ekle");
        s.step("tap Garson / servis\nSalon ve servis");
        s.waitFor(() -> SignedInApp.toast("İş türü eklendi"));
        s.waitForText("Geç / kaldır");
        s.step("tap Garson / servis");
        s.step("tap Bu iş türüne geç");
        s.step("button positive");
        s.waitFor(() -> "garson".equals(stored(PROFILE + "/aktifIsTuru")) && SignedInApp.toast("İş türü: Garson / servis"));
        s.waitFor(() -> "garson".equals(RuntimeEnvironment.getApplication().getSharedPreferences("is_turu", 0).getString("aktif", null)));
    }

    @Test
    public void theVehicleAndLicenceAreSavedWithTheLicenceExpiry() throws Exception {
        openProfile();
        ((ViewGroup) s.after("Araç ve ehliyet")).getChildAt(0).performClick();
        s.app.settle(300);
        s.type("Plaka (ör. 34ABC123)", "34ABC123");
        s.type("Taşıma kapasitesi kg (kamyonet / kamyon)", "150");
        s.step("tap Ehliyet geçerlilik: seçilmedi");
        pickDate(2020, 5, 17);
        assertTrue(s.shows("button: Ehliyet geçerlilik: 17.05.2020"));
        s.step("button Kaydet");
        s.waitFor(() -> stored(PROFILE + "/arac/plaka") != null);
        assertEquals(150, ((Number) stored(PROFILE + "/arac/kapasiteKg")).intValue());
        s.waitForText("text: 17.05.2020");
        assertTrue(s.shows("⚠ Süresi dolmuş, yenileyin."));
    }

    @Test
    public void theTradeRegistrationIsSavedOnlyWithTheDeclaration() throws Exception {
        openProfile();
        s.step("tap Esnaf kaydı");
        s.type("Ad soyad / unvan", "Ali Kaya Kuryecilik");
        s.type("Vergi dairesi", "Kadıköy");
        s.type("Adres (faturada)", "Moda Cad. 5");
        assertFalse(s.app.find("Kaydet").isEnabled());
        s.step("tap Esnaf olduğumu, bilgilerin doğru olduğunu beyan ederim.");
        assertTrue(s.app.find("Kaydet").isEnabled());
        s.step("button Kaydet");
        s.waitFor(() -> stored(PROFILE + "/esnaf") != null && SignedInApp.toast("Kaydedildi"));
        JSONObject esnaf = (JSONObject) stored(PROFILE + "/esnaf");
        assertEquals("Ali Kaya Kuryecilik", esnaf.getString("unvan"));
        assertEquals("Kadıköy", esnaf.getString("vergi_dairesi"));
        s.waitFor(() -> !s.shows("Girilmedi"));
    }

    @Test
    public void aPhoneChangeRequestWaitsForTheAdminAndCanBeCancelled() throws Exception {
        openProfile();
        s.step("tap Telefon");
        s.field("", 0).setText("05559998877");
        s.field("", 1).setText("Eski hattımı kapattım");
        s.step("button Talep gönder");
        s.waitForText("Talebiniz admine iletildi");
        assertEquals("", ((JSONObject) stored(PROFILE + "/telefonDegisikligi")).getString("durum"));
        s.step("button Tamam");

        s.step("tap Telefon");
        s.waitForText("Admin kontrol edip onayladığında yeni numaranızla giriş yapabilirsiniz.");
        s.step("button Talebi iptal et");
        s.waitForText("Talebiniz iptal edildi");
        assertNull(stored(PROFILE + "/telefonDegisikligi"));
    }

    @Test
    public void workRegionsArePickedByProvinceAndDistrict() throws Exception {
        openProfile();
        s.step("tap Çalışmak istediğim bölgeler");
        s.step("tap İstanbul");
        s.step("tap Beşiktaş");
        s.step("button Devam");
        s.step("button Mahallesiz kaydet");
        s.waitFor(() -> SignedInApp.toast("Kaydedildi; aracı kurumlar görür"));
        JSONObject regions = (JSONObject) stored("basvurular/05551112233/calismaBolgeleri");
        assertEquals("İstanbul", regions.getString(""));
        assertEquals("[\"Beşiktaş\",\"Kadıköy\",\"Üsküdar\"]", regions.getJSONArray("ilceler").toString());
    }

    @Test
    public void aFirmIsRatedAndTheRatingRemoved() throws Exception {
        openProfile();
        s.step("tap Puan ver");
        s.step("button Kaydet");
        s.waitFor(() -> SignedInApp.toast("Yıldız seçmediniz; değerlendirme gönderilmedi"));

        s.step("tap Puan ver");
        RatingBar stars = (RatingBar) ((ViewGroup) s.field("Yorum (isteğe bağlı)", 0).getParent()).getChildAt(0);
        stars.setRating(4);
        s.type("Yorum (isteğe bağlı)", "Güler yüzlü");
        s.step("button Kaydet");
        s.waitFor(() -> s.shows("★★★★☆") && s.shows("“Güler yüzlü”"));
        s.step("tap Sil");
        s.step("button Sil");
        s.waitFor(() -> s.shows("button: Puan ver") && !s.shows("★★★★☆"));
    }

    @Test
    public void theDeviceListOpensADevicesButtonCatalogue() throws Exception {
        String devices = "kullanicilar/3f1c9a2e-5b7d-4c11-9e0a-1a2b3c4d5e01/cihazlar/";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "cihaz-1");
        server.server.adminWrite(devices + "cihaz-1", new JSONObject().put("durum", "onayli").put("kullanimlar", new org.json.JSONArray().put("kurye")));
        server.server.adminWrite(devices + "cihaz-2", new JSONObject().put("durum", "onayli").put("kullanimlar", new org.json.JSONArray().put("kurye")));
        openProfile();
        s.step("tap Görüntüle");
        s.waitForText("Cihazlarım (2/3)");
        s.step("tap cihaz-2\nonaylıKurye");
        s.step("tap Düğmeler ve kısayollar");
        // The button names follow the usage's name after a hidden (blank) separator.
        s.step("tap KuryeGeçmiş");
        s.step("button Kaydet");
        s.waitFor(() -> stored(devices + "cihaz-2/ozellikler") != null && SignedInApp.toast("Düğmeler kaydedildi"));
        assertEquals("{\"gecmis\":false}", stored(devices + "cihaz-2/ozellikler").toString());
    }

    @Test
    public void theAccountIsDeletedOnTheServerAndThePhonesDataCleared() throws Exception {
        openProfile();
        s.step("tap Hesabımı sil");
        s.step("button Hesabımı sil");
        s.waitForText("Hesabınız silindi");
        assertNull(stored("basvurular/05551112233"));
        assertNull(stored("firmalar/F1/kuryeler/05551112233"));
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }

    @Test
    public void withoutTheServerTheProfileIsShownFromTheCache() throws Exception {
        openProfile();
        s.app.current().finish();
        s.waitFor(() -> s.app.current() instanceof AyarlarActivity);
        server.server.stop();
        s.openFromSettings("Profil", ProfilActivity.class);
        s.waitFor(() -> s.shows("İş türleri alınamadı.") && s.shows("text: Alınamadı."));
        assertTrue(s.shows("Kurye No 101 · 05551112233"));

        RuntimeEnvironment.getApplication().getSharedPreferences("onbellek", 0).edit().remove("profil").commit();
        s.app.current().finish();
        s.waitFor(() -> s.app.current() instanceof AyarlarActivity);
        s.openFromSettings("Profil", ProfilActivity.class);
        s.waitForText("Profil alınamadı. İnternet bağlantısını kontrol edin.");
    }
}
