/*
 * Stand-in for the app's backend (the real server can't be had): the courier's own account on the
 * local test server: profile (kuryeProfilleri/<phone> {adres, iban, acilDurum, arac, belgeler,
 * gorselSurumleri, esnaf, isTurleri, aktifIsTuru, telefonDegisikligi}; the name stays in
 * basvurular/<phone>), images (kuryeGorselleri/<phone>/<kind>), job types (catalogue
 * ayarlar/isTurleri/<tur> {ad, aciklama, meslekler}), account removal, devices
 * (kullanicilar/<uid>/cihazlar/<id>, limit ayarlar/cihazSiniri), and vehicles (own ones under
 * kuryeAraclari/<phone>/<id>, a firm's under <firm>/araclar/<id> with kuryeTel; their records
 * under kayitlar).
 */
package kurye.sunucu;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kurye.sunucu.Islevler.Cagri;
import kurye.sunucu.Islevler.Hat;
import unnamed.BackendConfig;

final class IslevlerProfil {

    /** Devices an account may have approved at once when ayarlar/cihazSiniri is not set. */
    static final int CIHAZ_SINIRI = 3;
    /** Devices that may share one usage (screen) when the catalogue sets no limit. */
    static final int KULLANIM_SINIRI = 2;

    private final Islevler is;
    private final Agac agac;

    IslevlerProfil(Islevler is) {
        this.is = is;
        this.agac = is.agac;
    }

    void kaydet(Map<String, Islevler.Islev> islevler) {
        islevler.put("kurye_profilim", c -> profil(is.telefon(c)));
        islevler.put("kurye_profil_kaydet", this::profilKaydet);
        islevler.put("kurye_gorseli", this::gorseli);
        islevler.put("kurye_gorsel_kaydet", this::gorselKaydet);
        islevler.put("is_turlerim", this::isTurlerim);
        islevler.put("is_turu_sec", this::isTuruSec);
        islevler.put("is_turu_ekle", this::isTuruEkle);
        islevler.put("kurye_esnaf_bilgim", this::esnafBilgim);
        islevler.put("kurye_esnaf_kaydet", this::esnafKaydet);
        islevler.put("telefon_degisikligi_durumum", this::telefonDurumum);
        islevler.put("telefon_degisikligi_iste", this::telefonIste);
        islevler.put("telefon_degisikligi_iptal", this::telefonIptal);
        islevler.put("hesabimi_sil", this::hesabimiSil);
        islevler.put("cihazlarim", this::cihazlarim);
        islevler.put("cihaz_durumum", this::cihazDurumum);
        islevler.put("cihaz_onayla", this::cihazOnayla);
        islevler.put("cihaz_kullanim_degistir", c -> cihazAyari(c, c.arg.optString("hedef"), "kullanimlar", Islevler.dizi(c.arg.opt("kullanimlar"))));
        islevler.put("cihaz_ozellik_kaydet", c -> cihazAyari(c, c.arg.optString("hedef"), "ozellikler", c.arg.optJSONObject("ozellikler")));
        islevler.put("cihaz_kullanim_sec", this::cihazKullanimSec);
        islevler.put("kurye_araclarim", this::araclarim);
        islevler.put("arac_kaydet", this::aracKaydet);
        islevler.put("arac_kaydi_ekle", this::aracKaydiEkle);
        islevler.put(BackendConfig.FN_RECEIPT, this::fisOku);
    }

    // ---- Profile ----------------------------------------------------------------------------

    private List<String> profilYolu(String tel, String... alt) {
        List<String> yol = Agac.parcalar("kuryeProfilleri", tel);
        yol.addAll(java.util.Arrays.asList(alt));
        return yol;
    }

    /** The profile as the app draws it: {adSoyad, kisiNo, telefon, adres, iban, gorseller, gorselSurumleri, arac, acilDurum, belgeler}. */
    private JSONObject profil(String tel) throws JSONException {
        JSONObject basvuru = is.oku(Agac.parcalar("basvurular", tel));
        JSONObject profil = is.oku(profilYolu(tel));
        return new JSONObject().put("adSoyad", basvuru.optString("adSoyad")).put("kisiNo", basvuru.optString("kisiNo"))
                .put("telefon", tel).put("adres", profil.optString("adres")).put("iban", profil.optString("iban"))
                .put("gorseller", new JSONArray(Islevler.anahtarlar(agac.oku(Agac.parcalar("kuryeGorselleri", tel)))))
                .put("gorselSurumleri", Islevler.nesne(profil.opt("gorselSurumleri")))
                .put("arac", Islevler.nesne(profil.opt("arac"))).put("acilDurum", Islevler.bosIseNull(profil.opt("acilDurum")))
                .put("belgeler", Islevler.nesne(profil.opt("belgeler")));
    }

    /** {veri: {field: value | null}}: saves the fields (null removes one) and answers the whole profile. */
    private Object profilKaydet(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject veri = c.arg.optJSONObject("veri");
        if (veri == null) {
            throw Islevler.hata("PROFIL: Kaydedilecek bilgi yok\"");
        }
        for (String alan : Islevler.anahtarlar(veri)) {
            Object deger = veri.isNull(alan) ? null : veri.opt(alan);
            switch (alan) {
                case "adSoyad":
                    if (deger == null || deger.toString().trim().length() < 3) {
                        throw Islevler.hata("PROFIL: Ad soyad en az 3 harf olmalı\"");
                    }
                    agac.yaz(Agac.parcalar("basvurular", tel, "adSoyad"), deger.toString().trim(), c.degisimler);
                    break;
                case "iban":
                    String iban = deger == null ? null : deger.toString().replace(" ", "").toUpperCase(IslevlerMesai.TR);
                    if (iban != null && !iban.isEmpty() && !ibanGecerli(iban)) {
                        throw Islevler.hata("PROFIL: IBAN geçersiz (TR ile başlayan 26 karakter)\"");
                    }
                    agac.yaz(profilYolu(tel, "iban"), iban, c.degisimler);
                    break;
                case "adres":
                case "acilDurum":
                case "arac":
                case "belgeler":
                    agac.yaz(profilYolu(tel, alan), deger, c.degisimler);
                    break;
                default:
                    throw Islevler.hata("PROFIL: Bu bilgi buradan değiştirilemez: " + alan + "\"");
            }
        }
        return profil(tel);
    }

    /** A Turkish IBAN: TR, 24 digits, and the ISO 7064 mod-97 check. */
    static boolean ibanGecerli(String iban) {
        if (!iban.matches("TR\\d{24}")) {
            return false;
        }
        String duzen = iban.substring(4) + "2927" + iban.substring(2, 4);
        int kalan = 0;
        for (char ch : duzen.toCharArray()) {
            kalan = (kalan * 10 + (ch - '0')) % 97;
        }
        return kalan == 1;
    }

    /** {tel, ad} -> {gorsel: base64} of that courier's image of that kind. */
    private Object gorseli(Cagri c) throws JSONException {
        c.girisGerekli();
        Object gorsel = agac.oku(Agac.parcalar("kuryeGorselleri", Kimlik.rakamlar(c.arg.optString("tel")), c.arg.optString("ad")));
        if (!(gorsel instanceof String)) {
            throw Islevler.hata("Görsel yok");
        }
        return new JSONObject().put("gorsel", gorsel);
    }

    /** {ad, gorsel: base64 | ""}: saves ("" removes) the image of that kind; its version goes up either way. */
    private Object gorselKaydet(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String ad = c.arg.optString("ad").replace("/", "_");
        if (ad.isEmpty()) {
            throw Islevler.hata("Görsel türü yok");
        }
        String gorsel = c.arg.optString("gorsel");
        agac.yaz(Agac.parcalar("kuryeGorselleri", tel, ad), gorsel.isEmpty() ? null : gorsel, c.degisimler);
        List<String> surum = profilYolu(tel, "gorselSurumleri", ad);
        Object onceki = agac.oku(surum);
        int yeni = (onceki instanceof Number ? ((Number) onceki).intValue() : 0) + 1;
        agac.yaz(surum, yeni, c.degisimler);
        return new JSONObject().put("surum", yeni);
    }

    // ---- Job types --------------------------------------------------------------------------

    private JSONObject katalog() {
        return is.oku(Agac.parcalar("ayarlar", "isTurleri"));
    }

    private static JSONObject tur(String tur, JSONObject katalog) throws JSONException {
        JSONObject kayit = Islevler.nesne(katalog.opt(tur));
        return new JSONObject().put("tur", tur).put("ad", kayit.optString("ad", tur)).put("aciklama", kayit.optString("aciklama"))
                .put("meslekler", Islevler.dizi(kayit.opt("meslekler")));
    }

    /** The courier's job types: as added, else the courier's own ("kurye"). */
    private List<String> turlerim(String tel) {
        List<String> turler = Islevler.anahtarlar(agac.oku(profilYolu(tel, "isTurleri")));
        if (turler.isEmpty()) {
            turler.add("kurye");
        }
        return turler;
    }

    /** {cihaz} -> {katalog, aktif, turler}: the catalogue, the active type and the courier's types. */
    private Object isTurlerim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject katalog = katalog();
        JSONArray hepsi = new JSONArray();
        for (String tur : Islevler.anahtarlar(katalog)) {
            hepsi.put(tur(tur, katalog));
        }
        JSONArray benim = new JSONArray();
        List<String> turler = turlerim(tel);
        for (String tur : turler) {
            benim.put(tur(tur, katalog));
        }
        Object aktif = agac.oku(profilYolu(tel, "aktifIsTuru"));
        return new JSONObject().put("katalog", hepsi).put("aktif", turler.contains(aktif) ? aktif : turler.get(0)).put("turler", benim);
    }

    /** {"": tur} (the device's key is hidden too: the type arrives last): makes one of the courier's types the active one. */
    private Object isTuruSec(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String tur = c.arg.optString("");
        if (!turlerim(tel).contains(tur)) {
            throw Islevler.hata("Bu iş türü sizde yok; önce ekleyin.");
        }
        agac.yaz(profilYolu(tel, "aktifIsTuru"), tur, c.degisimler);
        return new JSONObject().put("aktif", tur);
    }

    /** {"": tur}: adds a catalogue type to the courier's types. */
    private Object isTuruEkle(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String tur = c.arg.optString("").replace("/", "_");
        if (!katalog().has(tur)) {
            throw Islevler.hata("Bilinmeyen iş türü: " + tur);
        }
        if (agac.oku(profilYolu(tel, "isTurleri")) == null) {
            agac.yaz(profilYolu(tel, "isTurleri", turlerim(tel).get(0)), System.currentTimeMillis(), c.degisimler);
        }
        agac.yaz(profilYolu(tel, "isTurleri", tur), System.currentTimeMillis(), c.degisimler);
        return new JSONObject();
    }

    // ---- Trade registration, phone change, account ---------------------------------------------

    /** {} -> {unvan, vergiDairesi, adres, eArsiv} as registered, or null. */
    private Object esnafBilgim(Cagri c) throws JSONException {
        JSONObject esnaf = (JSONObject) agac.oku(profilYolu(is.telefon(c), "esnaf"));
        if (esnaf == null) {
            return JSONObject.NULL;
        }
        return new JSONObject().put("unvan", esnaf.optString("unvan")).putOpt("vkn", esnaf.opt("vkn"))
                .put("vergiDairesi", esnaf.optString("vergi_dairesi")).put("adres", esnaf.optString("adres"))
                .put("eArsiv", esnaf.optBoolean("e_arsiv"));
    }

    /** {unvan, vergi_dairesi, adres, e_arsiv, and the hidden keys}: kept as received. */
    private Object esnafKaydet(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        if (c.arg.optString("unvan").trim().isEmpty() || c.arg.optString("vergi_dairesi").trim().isEmpty()) {
            throw Islevler.hata("Unvan ve vergi dairesi gerekli");
        }
        agac.yaz(profilYolu(tel, "esnaf"), new JSONObject(c.arg.toString()).put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject();
    }

    /** {} -> the courier's phone-change request as kept (durum "" while the admin has not decided), or null. */
    private Object telefonDurumum(Cagri c) throws JSONException {
        Object talep = agac.oku(profilYolu(is.telefon(c), "telefonDegisikligi"));
        return talep == null ? JSONObject.NULL : talep;
    }

    /** {"": ..., aciklama} (the new number's and the flag's keys are hidden): a new request, one pending at a time. */
    private Object telefonIste(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject onceki = is.oku(profilYolu(tel, "telefonDegisikligi"));
        if (onceki.has("durum") && onceki.optString("durum").isEmpty()) {
            throw Islevler.hata("TELEFON: Bekleyen bir talebiniz var; önce onu iptal edin.\"");
        }
        if (c.arg.optString("aciklama").trim().isEmpty()) {
            throw Islevler.hata("TELEFON: Kısa bir açıklama yazın.\"");
        }
        agac.yaz(profilYolu(tel, "telefonDegisikligi"), new JSONObject(c.arg.toString()).put("durum", "")
                .put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject();
    }

    private Object telefonIptal(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject onceki = is.oku(profilYolu(tel, "telefonDegisikligi"));
        if (!onceki.has("durum") || !onceki.optString("durum").isEmpty()) {
            throw Islevler.hata("TELEFON: Bekleyen talebiniz yok.\"");
        }
        agac.yaz(profilYolu(tel, "telefonDegisikligi"), null, c.degisimler);
        return new JSONObject();
    }

    /**
     * {}: removes the courier's account, application, profile, images, vehicles and their place
     * in their firms; refused while a shift is open or a delivery is on them.
     */
    private Object hesabimiSil(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        Kimlik.Kullanici kullanici = c.girisGerekli();
        for (Hat hat : is.firmalar(tel)) {
            JSONObject gecmis = is.oku(hat.kurye(tel, "mesaiGecmisi"));
            for (String anahtar : Islevler.anahtarlar(gecmis)) {
                if (!Islevler.nesne(gecmis.opt(anahtar)).has("bitis")) {
                    throw Islevler.hata("HESAP_SILME: Açık mesainiz var; önce mesaiyi bitirin.\"");
                }
            }
            JSONObject canli = is.oku(hat.yol("canliTeslimatlar"));
            for (String anahtar : Islevler.anahtarlar(canli)) {
                if (Islevler.nesne(canli.opt(anahtar)).optString("kuryeTel").equals(tel)) {
                    throw Islevler.hata("HESAP_SILME: Üzerinizde teslim edilmemiş paket var.\"");
                }
            }
        }
        for (Hat hat : is.firmalar(tel)) {
            agac.yaz(hat.kurye(tel), null, c.degisimler);
        }
        for (String kok : new String[]{"basvurular", "kuryeProfilleri", "kuryeGorselleri", "kuryeAraclari", "kuryeHesaplar", "bildirimTokenleri"}) {
            agac.yaz(Agac.parcalar(kok, tel), null, c.degisimler);
        }
        agac.yaz(Agac.parcalar("kullanicilar", kullanici.id), null, c.degisimler);
        is.sunucu.kimlik.sil(kullanici);
        return new JSONObject();
    }

    // ---- Devices ----------------------------------------------------------------------------

    private List<String> cihazYolu(Kimlik.Kullanici kullanici, String... alt) {
        List<String> yol = Agac.parcalar("kullanicilar", kullanici.id, "cihazlar");
        yol.addAll(java.util.Arrays.asList(alt));
        return yol;
    }

    private JSONObject onayliCihaz(Cagri c) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        String benim = c.arg.optString("benim").replace("/", "");
        JSONObject cihaz = benim.isEmpty() ? null : (JSONObject) agac.oku(cihazYolu(kullanici, benim));
        if (cihaz == null || !cihaz.optString("durum").equals("onayli")) {
            throw Islevler.hata("Bu işlem için onaylı bir cihazdan girin.");
        }
        return cihaz;
    }

    private int cihazSiniri() {
        Object sinir = agac.oku(Agac.parcalar("ayarlar", "cihazSiniri"));
        return sinir instanceof Number ? ((Number) sinir).intValue() : CIHAZ_SINIRI;
    }

    /** {benim} -> {cihazlar: [{"": id, ad, durum, kullanimlar, kullanimAd?, ozellikler, eklenme, sonGorulme}], sinir, "": this device may edit}. */
    private Object cihazlarim(Cagri c) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        JSONObject cihazlar = is.oku(cihazYolu(kullanici));
        JSONObject katalog = katalog();
        JSONArray liste = new JSONArray();
        for (String id : Islevler.anahtarlar(cihazlar)) {
            JSONObject cihaz = new JSONObject(cihazlar.getJSONObject(id).toString()).put("", id);
            cihaz.remove("jeton");
            JSONArray kullanimlar = Islevler.dizi(cihaz.opt("kullanimlar"));
            List<String> adlar = new ArrayList<>();
            for (int i = 0; i < kullanimlar.length(); i++) {
                adlar.add(Islevler.nesne(katalog.opt(kullanimlar.optString(i))).optString("ad", kullanimlar.optString(i)));
            }
            // A device with no usage has no usage name (the approval question then names none).
            liste.put(cihaz.put("kullanimlar", kullanimlar).putOpt("kullanimAd", adlar.isEmpty() ? null : String.join(", ", adlar)));
        }
        boolean duzenleyebilir = Islevler.nesne(cihazlar.opt(c.arg.optString("benim"))).optString("durum").equals("onayli");
        return new JSONObject().put("cihazlar", liste).put("sinir", cihazSiniri()).put("", duzenleyebilir);
    }

    /**
     * {benim} -> {durum, kullanimlar} of this device. The app compares durum with a hidden (blank)
     * value to tell a device that may not be used yet: a waiting device answers that blank.
     */
    private Object cihazDurumum(Cagri c) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        JSONObject cihaz = is.oku(cihazYolu(kullanici, c.arg.optString("benim").replace("/", "")));
        String durum = cihaz.optString("durum", "yok");
        return new JSONObject().put("durum", durum.equals("bekliyor") ? "" : durum).put("kullanimlar", Islevler.dizi(cihaz.opt("kullanimlar")));
    }

    /** {benim, hedef, islem: ekle | reddet}: an approved device lets another in (up to the limit) or turns it away. */
    private Object cihazOnayla(Cagri c) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        onayliCihaz(c);
        String hedef = c.arg.optString("hedef").replace("/", "");
        JSONObject cihazlar = is.oku(cihazYolu(kullanici));
        if (hedef.isEmpty() || !cihazlar.has(hedef)) {
            throw Islevler.hata("Cihaz bulunamadı");
        }
        if (c.arg.optString("islem").equals("ekle")) {
            int onayli = 0;
            for (String id : Islevler.anahtarlar(cihazlar)) {
                onayli += Islevler.nesne(cihazlar.opt(id)).optString("durum").equals("onayli") ? 1 : 0;
            }
            if (onayli >= cihazSiniri()) {
                throw Islevler.hata("En fazla " + cihazSiniri() + " cihaz onaylanabilir; önce birini çıkarın.");
            }
            agac.yaz(cihazYolu(kullanici, hedef, "durum"), "onayli", c.degisimler);
        } else {
            agac.yaz(cihazYolu(kullanici, hedef), null, c.degisimler);
        }
        if (kullanici.telefon != null) {
            agac.yaz(Agac.parcalar("kuryeHesaplar", kullanici.telefon, "cihazIstegi"), null, c.degisimler);
        }
        return new JSONObject();
    }

    /** {benim, hedef, kullanimlar | ozellikler}: an approved device sets another device's usages or features. */
    private Object cihazAyari(Cagri c, String hedef, String alan, Object deger) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        onayliCihaz(c);
        hedef = hedef.replace("/", "");
        if (hedef.isEmpty() || agac.oku(cihazYolu(kullanici, hedef)) == null) {
            throw Islevler.hata("Cihaz bulunamadı");
        }
        agac.yaz(cihazYolu(kullanici, hedef, alan), deger, c.degisimler);
        return new JSONObject();
    }

    /** {"": device id, kullanimlar}: the device picks its own usages; a usage held by its limit of other devices is refused. */
    private Object cihazKullanimSec(Cagri c) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        String benim = c.arg.optString("").replace("/", "");
        JSONObject cihazlar = is.oku(cihazYolu(kullanici));
        if (benim.isEmpty() || !cihazlar.has(benim)) {
            throw Islevler.hata("Cihaz bulunamadı");
        }
        JSONArray secilen = Islevler.dizi(c.arg.opt("kullanimlar"));
        JSONObject katalog = katalog();
        for (int i = 0; i < secilen.length(); i++) {
            String kullanim = secilen.optString(i);
            int dolu = 0;
            for (String id : Islevler.anahtarlar(cihazlar)) {
                JSONArray diger = Islevler.dizi(Islevler.nesne(cihazlar.opt(id)).opt("kullanimlar"));
                for (int j = 0; !id.equals(benim) && j < diger.length(); j++) {
                    dolu += diger.optString(j).equals(kullanim) ? 1 : 0;
                }
            }
            if (dolu >= Islevler.nesne(katalog.opt(kullanim)).optInt("sinir", KULLANIM_SINIRI)) {
                throw Islevler.hata(Islevler.nesne(katalog.opt(kullanim)).optString("ad", kullanim) + " ekranı dolu.");
            }
        }
        agac.yaz(cihazYolu(kullanici, benim, "kullanimlar"), secilen, c.degisimler);
        return new JSONObject();
    }

    // ---- Vehicles ---------------------------------------------------------------------------

    /** The courier's vehicle with that id: [path, vehicle, firm name or null], own ones first, then a firm's given to them. */
    private Object[] arac(String tel, String id) {
        JSONObject kendi = (JSONObject) agac.oku(Agac.parcalar("kuryeAraclari", tel, id));
        if (kendi != null) {
            return new Object[]{Agac.parcalar("kuryeAraclari", tel, id), kendi, null};
        }
        for (Hat hat : is.hatlar(tel)) {
            JSONObject arac = (JSONObject) agac.oku(hat.yol("araclar", id));
            if (arac != null && arac.optString("kuryeTel").equals(tel)) {
                return new Object[]{hat.yol("araclar", id), arac, is.oku(hat.yol()).optString("firmaAdi", hat.kod)};
            }
        }
        return null;
    }

    /**
     * {} -> the courier's vehicles and the firms' vehicles given to them: their fields, id,
     * firmaAdi, ortTuketim (L/100 km over the fuel records) and uyarilar (inspection, insurance
     * and service coming up or past).
     */
    private Object araclarim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        List<String> idler = new ArrayList<>(Islevler.anahtarlar(agac.oku(Agac.parcalar("kuryeAraclari", tel))));
        for (Hat hat : is.hatlar(tel)) {
            JSONObject araclar = is.oku(hat.yol("araclar"));
            for (String id : Islevler.anahtarlar(araclar)) {
                if (Islevler.nesne(araclar.opt(id)).optString("kuryeTel").equals(tel) && !idler.contains(id)) {
                    idler.add(id);
                }
            }
        }
        JSONArray liste = new JSONArray();
        for (String id : idler) {
            Object[] bulunan = arac(tel, id);
            if (bulunan == null || !id.matches("\\d+")) {
                continue;
            }
            JSONObject arac = new JSONObject(bulunan[1].toString());
            JSONObject kayitlar = Islevler.nesne(arac.remove("kayitlar"));
            arac.remove("kuryeTel");
            arac.put("id", Long.parseLong(id)).putOpt("firmaAdi", bulunan[2]);
            // The app tells the courier's own vehicles (which it lets them edit) by "sahip" under its hidden key.
            arac.putOpt("", bulunan[2] == null ? "sahip" : null);
            Double ort = ortalamaTuketim(kayitlar);
            arac.putOpt("ortTuketim", ort);
            liste.put(arac.put("uyarilar", uyarilar(arac)));
        }
        return liste;
    }

    /** {f, id | null, v: {plaka, marka, model, tur, yakit, km, muayene, sigorta, bakimKm}}: adds or updates a vehicle. */
    private Object aracKaydet(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject v = c.arg.optJSONObject("v");
        if (v == null || v.optString("plaka").trim().isEmpty()) {
            throw Islevler.hata("Plaka gerekli");
        }
        Object[] bulunan = c.arg.isNull("id") ? null : arac(tel, String.valueOf(c.arg.optLong("id")));
        if (!c.arg.isNull("id") && bulunan == null) {
            throw Islevler.hata("Araç bulunamadı");
        }
        List<String> yol;
        if (bulunan == null) {
            long yeniId = 1;
            for (String id : Islevler.anahtarlar(agac.oku(Agac.parcalar("kuryeAraclari", tel)))) {
                yeniId = Math.max(yeniId, id.matches("\\d+") ? Long.parseLong(id) + 1 : yeniId);
            }
            yol = Agac.parcalar("kuryeAraclari", tel, String.valueOf(yeniId));
        } else {
            @SuppressWarnings("unchecked")
            List<String> bulunanYol = (List<String>) bulunan[0];
            yol = bulunanYol;
        }
        JSONObject alanlar = new JSONObject();
        for (String alan : new String[]{"plaka", "marka", "model", "tur", "yakit", "km", "muayene", "sigorta", "bakimKm"}) {
            alanlar.put(alan, v.isNull(alan) ? JSONObject.NULL : v.opt(alan));
        }
        alanlar.put("plaka", v.optString("plaka").replace(" ", "").toUpperCase(IslevlerMesai.TR));
        // The form sends the km fields as typed; they are kept as numbers (blank: none), as the app reads them.
        for (String alan : new String[]{"km", "bakimKm"}) {
            Double sayi = sayi(v.opt(alan));
            alanlar.put(alan, sayi == null ? JSONObject.NULL : (Object) Math.round(sayi));
        }
        agac.guncelle(yol, alanlar, c.degisimler);
        return new JSONObject().put("id", Long.parseLong(yol.get(yol.size() - 1)));
    }

    /**
     * {arac, "": record} (the record's own kind and name keys are hidden): keeps the record with the
     * vehicle's km at that moment; a fuel record answers {tuketim}: the litres per 100 km since the
     * previous fuel record.
     */
    private Object aracKaydiEkle(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        Object[] bulunan = arac(tel, String.valueOf(c.arg.optLong("arac")));
        JSONObject kayit = c.arg.optJSONObject("");
        if (bulunan == null) {
            throw Islevler.hata("Araç bulunamadı");
        }
        if (kayit == null) {
            throw Islevler.hata("Kayıt boş");
        }
        JSONObject arac = (JSONObject) bulunan[1];
        Double km = sayi(arac.opt("km"));
        JSONObject yeni = new JSONObject(kayit.toString()).put("zaman", System.currentTimeMillis());
        yeni.putOpt("aracKm", km);
        @SuppressWarnings("unchecked")
        List<String> yol = new ArrayList<>((List<String>) bulunan[0]);
        yol.add("kayitlar");
        JSONObject kayitlar = Islevler.nesne(arac.opt("kayitlar"));
        Double litre = sayi(kayit.opt("litre"));
        JSONObject cevap = new JSONObject();
        if (litre != null && litre > 0 && km != null) {
            Double onceki = null;
            for (String anahtar : Islevler.anahtarlar(kayitlar)) {
                JSONObject eski = kayitlar.getJSONObject(anahtar);
                Double eskiKm = sayi(eski.opt("aracKm"));
                if (sayi(eski.opt("litre")) != null && eskiKm != null && eskiKm < km && (onceki == null || eskiKm > onceki)) {
                    onceki = eskiKm;
                }
            }
            if (onceki != null) {
                cevap.put("tuketim", Math.round(litre / (km - onceki) * 1000) / 10.0);
            }
        }
        yol.add(is.yeniAnahtar());
        agac.yaz(yol, yeni, c.degisimler);
        return cevap;
    }

    /** The mean consumption over the fuel records: litres after the first fill / km driven since it × 100. */
    static Double ortalamaTuketim(JSONObject kayitlar) {
        double ilkKm = Double.MAX_VALUE;
        double sonKm = -1;
        double litre = 0;
        double ilkLitre = 0;
        for (String anahtar : Islevler.anahtarlar(kayitlar)) {
            JSONObject kayit = Islevler.nesne(kayitlar.opt(anahtar));
            Double km = sayi(kayit.opt("aracKm"));
            Double l = sayi(kayit.opt("litre"));
            if (km == null || l == null || l <= 0) {
                continue;
            }
            litre += l;
            if (km < ilkKm) {
                ilkKm = km;
                ilkLitre = l;
            }
            sonKm = Math.max(sonKm, km);
        }
        return sonKm > ilkKm ? Math.round((litre - ilkLitre) / (sonKm - ilkKm) * 1000) / 10.0 : null;
    }

    /** Inspection and insurance within 30 days (urgent within 7 or past) and service within 1000 km (urgent when due). */
    static JSONArray uyarilar(JSONObject arac) throws JSONException {
        JSONArray uyarilar = new JSONArray();
        LocalDate bugun = LocalDate.now();
        for (String[] alan : new String[][]{{"muayene", "Muayene"}, {"sigorta", "Sigorta"}}) {
            LocalDate tarih = tarih(arac.optString(alan[0]));
            if (tarih == null) {
                continue;
            }
            long gun = ChronoUnit.DAYS.between(bugun, tarih);
            if (gun < 0) {
                uyarilar.put(new JSONObject().put("metin", alan[1] + " süresi geçti").put("acil", true));
            } else if (gun <= 30) {
                uyarilar.put(new JSONObject().put("metin", alan[1] + " bitişine " + gun + " gün kaldı").put("acil", gun <= 7));
            }
        }
        Double km = sayi(arac.opt("km"));
        Double bakim = sayi(arac.opt("bakimKm"));
        if (km != null && bakim != null) {
            long kalan = Math.round(bakim - km);
            if (kalan <= 0) {
                uyarilar.put(new JSONObject().put("metin", "Bakım zamanı geldi").put("acil", true));
            } else if (kalan <= 1000) {
                uyarilar.put(new JSONObject().put("metin", "Bakıma " + kalan + " km kaldı").put("acil", false));
            }
        }
        return uyarilar;
    }

    static LocalDate tarih(String metin) {
        for (String bicim : new String[]{"yyyy-MM-dd", "dd.MM.yyyy"}) {
            try {
                return LocalDate.parse(metin.trim(), DateTimeFormatter.ofPattern(bicim));
            } catch (RuntimeException e) {
                // The next form.
            }
        }
        return null;
    }

    static Double sayi(Object deger) {
        if (deger instanceof Number) {
            return ((Number) deger).doubleValue();
        }
        try {
            return deger == null ? null : Double.valueOf(deger.toString().replace(",", ".").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * {"": {arac, medya, veri}} -> reading a receipt photo needs text recognition, which this
     * stand-in does not have: it checks the request and answers {hata}, and the app lets the
     * courier type the fields in.
     */
    private Object fisOku(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject istek = Islevler.nesne(c.arg.opt(""));
        if (arac(tel, String.valueOf(istek.optLong("arac"))) == null) {
            return new JSONObject().put("hata", "Araç bulunamadı");
        }
        return new JSONObject().put("hata", "Fiş otomatik okunamadı; bilgileri elle girin.");
    }
}
