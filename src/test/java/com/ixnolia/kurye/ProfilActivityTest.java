/*
 * Drives the courier profile screen and checks each save through two channels: what the screen
 * shows, and what the server holds, read directly with stored(). Tests cover personal fields, the
 * IBAN, the emergency contact, the photo and document images, job types, the vehicle, trade
 * registration, phone-change requests, regions, firm ratings, devices and account deletion. Some
 * tests also read the app's SharedPreferences to check local caching. The last test stops the
 * server to check that the screen falls back to its cache.
 */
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
import android.view.View;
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
@RunWith(KuryeTestRunner.class)
public class ProfilActivityTest {
    /**
     * This is the courier's profile node, keyed by the driver's phone. Most fields asserted below
     * live under it.
     */
    private static final String PROFILE = "kuryeProfilleri/" + AppDriver.TEL;

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    private void openProfile() throws Exception {
        // Waits for the firm ratings section, so later steps run only once that section is on
        // screen.
        app.signIn().openFromSettings("Profil", ProfilActivity.class);
        app.waitFor(() -> app.shows("Firma puanlarım"));
    }

    private Object stored(String path) {
        // Reads the server state directly, not through the app. A null result means nothing is
        // stored at that path, which the deletion checks rely on.
        return server.server.read(path);
    }

    /**
     * Callers pass a 1-based month, while DatePickerDialog counts from 0. For example,
     * pickDate(2020, 5, 17) sets month index 4, which is May. The positive button then confirms
     * the date.
     */
    private void pickDate(int year, int month, int day) throws Exception {
        ((DatePickerDialog) app.topDialog()).updateDate(year, month - 1, day);
        app.step("button positive");
    }

    /** The profile photo: the first view of the top card, beside the name. */
    private ImageView photo() {
        // Climbs two parents from the hint label and takes the first child. Any change to the
        // card's nesting breaks this lookup.
        return (ImageView) ((ViewGroup) app.find("Fotoğrafı değiştirmek için dokunun").getParent().getParent()).getChildAt(0);
    }

    /** The view drawn right after the view with that text, in the same parent (a section's card after its title). */
    private View after(String text) {
        View title = app.find(text);
        ViewGroup parent = (ViewGroup) title.getParent();
        // Returns null if the title is the last child, since getChildAt gives null for an index
        // out of range.
        return parent.getChildAt(parent.indexOfChild(title) + 1);
    }

    @Test
    public void personalDataIsSavedOnTheServerAndShownAgain() throws Exception {
        openProfile();
        assertTrue(app.shows("Kurye No 101 · 05551112233") && app.shows("Kadıköy, Üsküdar"));

        app.step("tap Ad soyad");
        app.step("type Ali Veli Kaya");
        app.step("button Kaydet");
        // Waits until both the server and the local "hesap_kurye" preferences hold the new name,
        // so the save has to reach both places.
        app.waitFor(() -> "Ali Veli Kaya".equals(stored("basvurular/05551112233/adSoyad"))
                && "Ali Veli Kaya".equals(RuntimeEnvironment.getApplication().getSharedPreferences("hesap_kurye", 0).getString("adSoyad", null)));
        app.waitFor(() -> AppDriver.toast("Kaydedildi"));

        app.step("tap IBAN");
        app.step("type TR33 0006 1005 1978 6457 8413 26");
        app.step("button Kaydet");
        app.waitFor(() -> app.shows("TR33 0006 1005 1978 6457 8413 26"));
        // The screen keeps the grouped form as typed, while the server stores the IBAN with its
        // spaces removed.
        assertEquals("TR330006100519786457841326", stored(PROFILE + "/iban"));
        app.step("tap IBAN");
        app.step("button Sil");
        // Deleting removes the field from the server instead of leaving an empty value.
        app.waitFor(() -> stored(PROFILE + "/iban") == null);

        // The contact's three fields are kept under one hidden (blank) key: the phone, written last, stays.
        app.step("tap Kaza vb. durumda aranacak kişi");
        // The dialog's fields are found by their hints and filled one by one.
        app.type("Ad soyad", "Ayşe Kaya");
        app.type("Telefon", "05321234567");
        app.step("button Kaydet");
        app.waitFor(() -> stored(PROFILE + "/acilDurum") != null && app.shows("text: 05321234567"));
        app.step("tap Kaza vb. durumda aranacak kişi");
        app.step("button Sil");
        app.waitFor(() -> stored(PROFILE + "/acilDurum") == null);
    }

    @Test
    public void aRefusedSaveShowsTheServersReason() throws Exception {
        openProfile();
        app.step("tap IBAN");
        app.step("type TR12 3456");
        app.step("button Kaydet");
        // The dialog message carries the server's own reason for refusing the IBAN.
        app.waitFor(() -> app.shows("text @id/message: IBAN geçersiz (TR ile başlayan 26 karakter)\n"));
        // A refused save leaves no profile node at all, not even a partial one.
        assertNull(stored(PROFILE));
    }

    @Test
    public void aPickedPhotoIsUploadedShownFromTheCacheAndRemoved() throws Exception {
        openProfile();
        photo().performClick();
        // Gives the photo action dialog time to appear before its option is tapped.
        app.settle(300);
        app.step("tap Fotoğraf seç");
        app.pickImage();
        // Images are stored in a separate tree from the profile, under the courier's phone and a
        // slot name.
        app.waitFor(() -> stored("kuryeGorselleri/05551112233/foto") != null && AppDriver.toast("Görsel kaydedildi"));
        // The photo's version counter is 1 after the first upload.
        assertEquals(1, ((Number) stored(PROFILE + "/gorselSurumleri/foto")).intValue());
        // Waits for a real decoded bitmap 64 pixels wide, not just any drawable, which shows the
        // picked image is what the screen displays.
        app.waitFor(() -> photo().getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo().getDrawable()).getBitmap().getWidth() == 64);
        // The "onbellek" cache records the same version number the server holds for this slot.
        assertEquals(1L, RuntimeEnvironment.getApplication().getSharedPreferences("onbellek", 0).getLong("surum_kurye_05551112233_foto", 0));

        photo().performClick();
        app.settle(300);
        app.step("tap Fotoğrafı kaldır");
        // The photo was the only image, so removing it empties the whole image tree.
        app.waitFor(() -> stored("kuryeGorselleri") == null && AppDriver.toast("Görsel silindi"));
        // Removal also raises the counter, from 1 to 2, so it counts as a change.
        assertEquals(2, ((Number) stored(PROFILE + "/gorselSurumleri/foto")).intValue());
    }

    @Test
    public void aDocumentGetsAnImageAndAnExpiryDateThatWarns() throws Exception {
        openProfile();
        app.step("tap SRC belgesi");
        app.step("tap Görsel seç");
        app.pickImage();
        // The document image goes into its own slot, and the row's status line changes to say an
        // image was added.
        app.waitFor(() -> stored("kuryeGorselleri/05551112233/src") != null && app.shows("text: Görsel eklendi"));
        app.step("tap SRC belgesi");
        app.step("tap Görseli gör");
        // The viewer dialog must open with the document's title and a close button, with no
        // failure toast.
        app.waitFor(() -> app.shows("alertTitle: SRC belgesi\n     button @id/button2: Kapat"));
        assertFalse(AppDriver.toast("Görsel açılamadı"));
        app.step("button Kapat");

        Calendar soon = Calendar.getInstance();
        // A date 10 days ahead is expected to produce a warning that says 9 days.
        soon.add(Calendar.DAY_OF_YEAR, 10);
        app.step("tap SRC belgesi");
        app.step("tap Geçerlilik tarihi");
        pickDate(soon.get(Calendar.YEAR), soon.get(Calendar.MONTH) + 1, soon.get(Calendar.DAY_OF_MONTH));
        app.waitFor(() -> stored(PROFILE + "/belgeler/src/bitis") != null);
        app.waitFor(() -> app.shows("⚠ 9 gün içinde doluyor."));

        app.step("tap SRC belgesi");
        app.step("tap Görseli sil");
        app.waitFor(() -> stored("kuryeGorselleri") == null && AppDriver.toast("Görsel silindi"));
        assertTrue(app.shows("Görsel yok"));
        // After the image is deleted, the status line goes back to "no image".
        assertFalse(app.shows("Görsel eklendi"));
    }

    @Test
    public void aJobTypeIsAddedAndBecomesTheCurrentOne() throws Exception {
        // Seeds an employee entry at firm F1 with the courier's phone and the garson type, which
        // gives the courier exactly one workplace of that type.
        server.server.adminWrite("firmalar/F1/calisanlar/3", new JSONObject().put("ad", "Ali Kaya").put("telefon", AppDriver.TEL).put("tur", "garson"));
        openProfile();
        app.waitFor(() -> app.shows("✓ Şu anki iş türünüz"));
        app.step("tap + Ekle");
        // The option's label is the type's title and its description on two lines.
        app.step("tap Garson / servis\nSalon ve servis");
        app.waitFor(() -> AppDriver.toast("İş türü eklendi"));
        app.waitFor(() -> app.shows("Geç / kaldır"));
        app.step("tap Garson / servis");
        app.step("tap Bu iş türüne geç");
        app.step("button positive");
        // The new active type must reach both the server profile and the local "is_turu"
        // preferences.
        app.waitFor(() -> "garson".equals(stored(PROFILE + "/aktifIsTuru")) && AppDriver.toast("İş türü: Garson / servis"));
        app.waitFor(() -> "garson".equals(RuntimeEnvironment.getApplication().getSharedPreferences("is_turu", 0).getString("aktif", null)));
        // The main screen opens anew in that job type, and with one workplace goes straight to its screen.
        app.waitFor(() -> app.current() instanceof CalisanEkraniActivity);
        // The url extra combines the firm code with the employee entry key seeded above.
        assertEquals("https://portal.example/F1/F1-3", app.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void theVehicleAndLicenceAreSavedWithTheLicenceExpiry() throws Exception {
        openProfile();
        ((ViewGroup) after("Araç ve ehliyet")).getChildAt(0).performClick();
        app.settle(300);
        app.type("Plaka (ör. 34ABC123)", "34ABC123");
        app.type("Taşıma kapasitesi kg (kamyonet / kamyon)", "150");
        app.step("tap Ehliyet geçerlilik: seçilmedi");
        pickDate(2020, 5, 17);
        // The date button shows the picked date at once, before anything is saved.
        assertTrue(app.shows("button: Ehliyet geçerlilik: 17.05.2020"));
        app.step("button Kaydet");
        app.waitFor(() -> stored(PROFILE + "/arac/plaka") != null);
        // The capacity is stored as a number, not as text.
        assertEquals(150, ((Number) stored(PROFILE + "/arac/kapasiteKg")).intValue());
        app.waitFor(() -> app.shows("text: 17.05.2020"));
        // A licence date already in the past shows the expired warning, not the countdown.
        assertTrue(app.shows("⚠ Süresi dolmuş, yenileyin."));
    }

    @Test
    public void theTradeRegistrationIsSavedOnlyWithTheDeclaration() throws Exception {
        openProfile();
        app.step("tap Esnaf kaydı");
        app.type("Ad soyad / unvan", "Ali Kaya Kuryecilik");
        app.type("Vergi dairesi", "Kadıköy");
        app.type("Adres (faturada)", "Moda Cad. 5");
        // Save stays disabled until the declaration box is ticked, even with every field filled.
        assertFalse(app.find("Kaydet").isEnabled());
        app.step("tap Esnaf olduğumu, bilgilerin doğru olduğunu beyan ederim.");
        assertTrue(app.find("Kaydet").isEnabled());
        app.step("button Kaydet");
        app.waitFor(() -> stored(PROFILE + "/esnaf") != null && AppDriver.toast("Kaydedildi"));
        JSONObject esnaf = (JSONObject) stored(PROFILE + "/esnaf");
        assertEquals("Ali Kaya Kuryecilik", esnaf.getString("unvan"));
        // The tax office is stored under the key vergi_dairesi next to unvan.
        assertEquals("Kadıköy", esnaf.getString("vergi_dairesi"));
        // Once the save lands, the "Girilmedi" placeholder disappears from the section.
        app.waitFor(() -> !app.shows("Girilmedi"));
    }

    @Test
    public void aPhoneChangeRequestWaitsForTheAdminAndCanBeCancelled() throws Exception {
        openProfile();
        app.step("tap Telefon");
        // The dialog's two fields are found by position: the first takes the new number and the
        // second the reason.
        app.field("", 0).setText("05559998877");
        app.field("", 1).setText("Eski hattımı kapattım");
        app.step("button Talep gönder");
        app.waitFor(() -> app.shows("Talebiniz admine iletildi"));
        assertEquals("", ((JSONObject) stored(PROFILE + "/telefonDegisikligi")).getString("durum"));
        app.step("button Tamam");

        app.step("tap Telefon");
        // Reopening shows the pending request with a cancel option instead of a new form.
        app.waitFor(() -> app.shows("Admin kontrol edip onayladığında yeni numaranızla giriş yapabilirsiniz."));
        app.step("button Talebi iptal et");
        app.waitFor(() -> app.shows("Talebiniz iptal edildi"));
        // Cancelling removes the request node from the server.
        assertNull(stored(PROFILE + "/telefonDegisikligi"));
    }

    @Test
    public void workRegionsArePickedByProvinceAndDistrict() throws Exception {
        openProfile();
        app.step("tap Çalışmak istediğim bölgeler");
        app.step("tap İstanbul");
        app.step("tap Beşiktaş");
        app.step("button Devam");
        app.step("button Mahallesiz kaydet");
        // Skipping the neighbourhood step still saves, and the toast says intermediary firms can
        // see the choice.
        app.waitFor(() -> AppDriver.toast("Kaydedildi; aracı kurumlar görür"));
        JSONObject regions = (JSONObject) stored("basvurular/05551112233/calismaBolgeleri");
        assertEquals("İstanbul", regions.getString(""));
        // The new district joins the two already held, and the stored list puts the added one
        // first.
        assertEquals("[\"Beşiktaş\",\"Kadıköy\",\"Üsküdar\"]", regions.getJSONArray("ilceler").toString());
    }

    @Test
    public void aFirmIsRatedAndTheRatingRemoved() throws Exception {
        openProfile();
        app.step("tap Puan ver");
        app.step("button Kaydet");
        // Saving with no stars sends nothing and explains why in a toast.
        app.waitFor(() -> AppDriver.toast("Yıldız seçmediniz; değerlendirme gönderilmedi"));

        app.step("tap Puan ver");
        // The rating bar is the first child of the parent that holds the comment field.
        RatingBar stars = (RatingBar) ((ViewGroup) app.field("Yorum (isteğe bağlı)", 0).getParent()).getChildAt(0);
        stars.setRating(4);
        app.type("Yorum (isteğe bağlı)", "Güler yüzlü");
        app.step("button Kaydet");
        // A rating of 4 is drawn as four filled stars and one empty star, and the comment is shown
        // in quotes.
        app.waitFor(() -> app.shows("★★★★☆") && app.shows("“Güler yüzlü”"));
        app.step("tap Sil");
        // The first Sil opens a confirmation, and the second confirms it.
        app.step("button Sil");
        app.waitFor(() -> app.shows("button: Puan ver") && !app.shows("★★★★☆"));
    }

    @Test
    public void theDeviceListOpensADevicesButtonCatalogue() throws Exception {
        String devices = "kullanicilar/3f1c9a2e-5b7d-4c11-9e0a-1a2b3c4d5e01/cihazlar/";
        // Setting ANDROID_ID makes cihaz-1 this phone, so cihaz-2 is the other device whose
        // settings are edited.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "cihaz-1");
        server.server.adminWrite(devices + "cihaz-1", new JSONObject().put("durum", "onayli").put("kullanimlar", new org.json.JSONArray().put("kurye")));
        server.server.adminWrite(devices + "cihaz-2", new JSONObject().put("durum", "onayli").put("kullanimlar", new org.json.JSONArray().put("kurye")));
        openProfile();
        app.step("tap Görüntüle");
        // Shows the two seeded devices against a limit of 3.
        app.waitFor(() -> app.shows("Cihazlarım (2/3)"));
        app.step("tap cihaz-2\nonaylıKurye");
        app.step("tap Düğmeler ve kısayollar");
        // The button names follow the usage's name after a hidden (blank) separator.
        app.step("tap KuryeGeçmiş");
        app.step("button Kaydet");
        app.waitFor(() -> stored(devices + "cihaz-2/ozellikler") != null && AppDriver.toast("Düğmeler kaydedildi"));
        // Switching off one button stores just that flag, set to false.
        assertEquals("{\"gecmis\":false}", stored(devices + "cihaz-2/ozellikler").toString());
    }

    @Test
    public void theAccountIsDeletedOnTheServerAndThePhonesDataCleared() throws Exception {
        openProfile();
        app.step("tap Hesabımı sil");
        app.step("button Hesabımı sil");
        app.waitFor(() -> app.shows("Hesabınız silindi"));
        assertNull(stored("basvurular/05551112233"));
        assertNull(stored("firmalar/F1/kuryeler/05551112233"));
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric's ActivityManager shadow records whether the app asked to clear its user
        // data.
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }

    @Test
    public void withoutTheServerTheProfileIsShownFromTheCache() throws Exception {
        openProfile();
        app.current().finish();
        // Going back to settings means the next open builds a new profile screen.
        app.waitFor(() -> app.current() instanceof AyarlarActivity);
        // The server stops after the first open has filled the cache.
        server.server.stop();
        app.openFromSettings("Profil", ProfilActivity.class);
        // Sections that need the server show their own failure text, while the header still comes
        // from the cache.
        app.waitFor(() -> app.shows("İş türleri alınamadı.") && app.shows("text: Alınamadı."));
        assertTrue(app.shows("Kurye No 101 · 05551112233"));

        // Removing the cached "profil" entry leaves nothing to fall back on, so the whole screen
        // reports the failure.
        RuntimeEnvironment.getApplication().getSharedPreferences("onbellek", 0).edit().remove("profil").commit();
        app.current().finish();
        app.waitFor(() -> app.current() instanceof AyarlarActivity);
        app.openFromSettings("Profil", ProfilActivity.class);
        app.waitFor(() -> app.shows("Profil alınamadı. İnternet bağlantısını kontrol edin."));
    }
}
