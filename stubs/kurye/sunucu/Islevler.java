/*
 * Stand-in for the app's backend (the real server can't be had): the RPC functions of the local
 * test server (POST /rest/v1/rpc/<name>). Each function is one method, registered by its name in
 * the constructor; it works on the stored data under the server's lock, and its tree writes send
 * their change events afterwards. An unknown name answers 400 (the app retries a 404).
 */
package kurye.sunucu;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackendConfig;

final class Islevler {

    /** The table name that the tree's change sources carry. */
    static final String VERI_TABLOSU = "veri";

    static final int SORUN_SINIRI = 5;
    static final long SORUN_ARALIGI_MS = 10 * 60 * 1000;

    interface Islev {
        Object cagir(Cagri cagri) throws JSONException;
    }

    /** One call: its argument, the signed-in user (or null) and the writes it makes. */
    static final class Cagri {
        final JSONObject arg;
        final Kimlik.Kullanici kullanici;
        final List<List<String>> degisimler = new ArrayList<>();

        Cagri(JSONObject arg, Kimlik.Kullanici kullanici) {
            this.arg = arg;
            this.kullanici = kullanici;
        }

        Kimlik.Kullanici girisGerekli() throws JSONException {
            if (kullanici == null) {
                throw new Sunucu.Hata(401, new JSONObject().put("code", "42501").put("message", "Giriş yapın."));
            }
            return kullanici;
        }
    }

    final Sunucu sunucu;
    final Agac agac;
    private final Map<String, Islev> islevler = new HashMap<>();
    private final SecureRandom rastgele = new SecureRandom();
    private int anahtarSayaci;

    Islevler(Sunucu sunucu) {
        this.sunucu = sunucu;
        this.agac = sunucu.agac;
        islevler.put(BackendConfig.FN_READ, this::veriOku);
        islevler.put(BackendConfig.FN_WRITE, this::veriYaz);
        islevler.put("kosullu_yaz", this::kosulluYaz);
        islevler.put("kurye_kaydi_olustur", this::kuryeKaydiOlustur);
        islevler.put("sorun_bildir", this::sorunBildir);
        islevler.put("kurye_cihaz_denetle", this::kuryeCihazDenetle);
        islevler.put("sirket_cihazi_bagla", this::sirketCihaziBagla);
        islevler.put("sirket_cihazi_durumu", this::sirketCihaziDurumu);
        islevler.put("sirket_cihazi_oturum", this::sirketCihaziOturum);
        new IslevlerMesai(this).kaydet(islevler);
        new IslevlerPaket(this).kaydet(islevler);
        new IslevlerIlan(this).kaydet(islevler);
        new IslevlerFirma(this).kaydet(islevler);
        new IslevlerProfil(this).kaydet(islevler);
        new IslevlerReklam(this).kaydet(islevler);
    }

    Object cagir(String ad, Sunucu.Istek istek) throws JSONException {
        Islev islev = islevler.get(ad);
        if (islev == null) {
            // An unknown name answers 400 here, while PostgREST answers 404 with this same
            // PGRST202 code.
            throw new Sunucu.Hata(400, new JSONObject().put("code", "PGRST202").put("message", "Bilinmeyen işlev: " + ad));
        }
        Cagri cagri = null;
        try {
            synchronized (sunucu.kilit) {
                Object arg = istek.jsonDeger();
                cagri = new Cagri(arg instanceof JSONObject ? (JSONObject) arg : new JSONObject(), sunucu.kimlik.kullanici(istek, false));
                // Written out here: the answer may share nodes with the tree.
                return Sunucu.Yanit.json(200, islev.cagir(cagri));
            }
        } finally {
            if (cagri != null) {
                sunucu.canli.yayinla(cagri.degisimler);
            }
        }
    }

    /** The account function (/functions/v1/<BackendConfig.AUTH_FUNCTION>): {is: "sifre_sifirla", eposta | girdi}. */
    Object hesapIslemi(Sunucu.Istek istek) throws JSONException {
        JSONObject arg = istek.json();
        if (!arg.optString("is").equals("sifre_sifirla")) {
            throw hata("Bilinmeyen istek: " + arg.optString("is"));
        }
        synchronized (sunucu.kilit) {
            if (!sunucu.kimlik.sifirlamaIste(arg.has("eposta") ? arg.optString("eposta") : arg.optString("girdi"))) {
                throw hata("Bu bilgilerle kayıtlı hesap bulunamadı");
            }
        }
        return new JSONObject();
    }

    static Sunucu.Hata hata(String mesaj) throws JSONException {
        return new Sunucu.Hata(400, new JSONObject().put("code", "P0001").put("message", mesaj));
    }

    // ---- The tree -------------------------------------------------------------------------

    /** {yol, sorgu?} -> {deger, kaynaklar}: the value, and the change source the app listens to. */
    private Object veriOku(Cagri c) throws JSONException {
        List<String> yol = Agac.yol(c.arg.optString("yol"));
        Object deger = agac.sorgula(yol, c.arg.optJSONObject("sorgu"));
        JSONObject kaynak = new JSONObject().put("tablo", VERI_TABLOSU)
                .put("filtre", new JSONObject().put("yol", Agac.metin(yol))).put("id", JSONObject.NULL);
        return new JSONObject().put("deger", deger == null ? JSONObject.NULL : deger)
                .put("kaynaklar", new JSONArray().put(kaynak));
    }

    /** {adimlar: [{yol, deger} | {yol, guncelle: {relPath: value}}]}, applied in order, all or nothing. */
    private Object veriYaz(Cagri c) throws JSONException {
        JSONArray adimlar = c.arg.optJSONArray("adimlar");
        for (int i = 0; adimlar != null && i < adimlar.length(); i++) {
            JSONObject adim = adimlar.optJSONObject(i);
            if (adim == null || (adim.has("guncelle") && adim.optJSONObject("guncelle") == null)) {
                throw hata("Geçersiz yazım adımı: " + adimlar.opt(i));
            }
        }
        for (int i = 0; adimlar != null && i < adimlar.length(); i++) {
            JSONObject adim = adimlar.getJSONObject(i);
            List<String> yol = Agac.yol(adim.optString("yol"));
            if (adim.has("guncelle")) {
                agac.guncelle(yol, adim.getJSONObject("guncelle"), c.degisimler);
            } else {
                agac.yaz(yol, adim.opt("deger"), c.degisimler);
            }
        }
        return new JSONObject();
    }

    /** {kosullar: [{yol, durum: "var" | "yok" | "esit", deger?}], yazim: {path: value}}. */
    private Object kosulluYaz(Cagri c) throws JSONException {
        JSONArray kosullar = c.arg.optJSONArray("kosullar");
        for (int i = 0; kosullar != null && i < kosullar.length(); i++) {
            JSONObject kosul = kosullar.getJSONObject(i);
            Object mevcut = agac.oku(Agac.yol(kosul.optString("yol")));
            boolean tutar;
            switch (kosul.optString("durum")) {
                case "var":
                    tutar = mevcut != null;
                    break;
                case "yok":
                    tutar = mevcut == null;
                    break;
                case "esit":
                    tutar = Agac.esit(mevcut, Agac.temizle(kosul.opt("deger")));
                    break;
                default:
                    throw hata("Bilinmeyen koşul: " + kosul.optString("durum"));
            }
            if (!tutar) {
                return new JSONObject().put("tamam", false).put("kosul", i)
                        .put("mevcut", mevcut == null ? JSONObject.NULL : mevcut);
            }
        }
        JSONObject yazim = c.arg.optJSONObject("yazim");
        if (yazim != null) {
            agac.guncelle(new ArrayList<>(), yazim, c.degisimler);
        }
        return new JSONObject().put("tamam", true);
    }

    // ---- Start and sign-in ----------------------------------------------------------------

    /** {ad_soyad, telefon, eposta, calisma_bolgeleri}: the signed-in user's application. */
    private Object kuryeKaydiOlustur(Cagri c) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        String telefon = Kimlik.rakamlar(c.arg.optString("telefon"));
        String adSoyad = c.arg.optString("ad_soyad").trim();
        if (telefon.isEmpty() || adSoyad.isEmpty()) {
            throw hata("Ad soyad ve telefon gerekli");
        }
        JSONObject basvurular = nesne(agac.oku(Agac.parcalar("basvurular")));
        Iterator<String> it = basvurular.keys();
        while (it.hasNext()) {
            String tel = it.next();
            String uid = nesne(basvurular.opt(tel)).optString("uid");
            if (tel.equals(telefon) && !uid.isEmpty() && !uid.equals(kullanici.id)) {
                throw hata("Bu telefon numarası başka bir hesaba kayıtlı");
            }
            if (!tel.equals(telefon) && uid.equals(kullanici.id)) {
                throw hata("Bu hesap başka bir telefon numarasıyla kayıtlı");
            }
        }
        JSONObject kayit = new JSONObject().put("uid", kullanici.id).put("adSoyad", adSoyad).put("telefon", telefon)
                .put("eposta", c.arg.optString("eposta").trim());
        if (c.arg.optJSONObject("calisma_bolgeleri") != null) {
            kayit.put("calismaBolgeleri", c.arg.optJSONObject("calisma_bolgeleri"));
        }
        if (!basvurular.has(telefon)) {
            kayit.put("basvuruZamani", System.currentTimeMillis());
        }
        agac.guncelle(Agac.parcalar("basvurular", telefon), kayit, c.degisimler);
        sunucu.kimlik.telefonBagla(kullanici, telefon);
        return new JSONObject().put("telefon", telefon);
    }

    /** {kayit: {...}}: kept under sorunBildirimleri; more than 5 in 10 minutes from one phone fails. */
    private Object sorunBildir(Cagri c) throws JSONException {
        JSONObject kayit = c.arg.optJSONObject("kayit");
        if (kayit == null) {
            throw hata("Bildirim boş");
        }
        long simdi = System.currentTimeMillis();
        String kimden = Kimlik.rakamlar(kayit.optString("telefon"));
        if (kimden.isEmpty() && c.kullanici != null) {
            kimden = c.kullanici.id;
        }
        JSONObject onceki = nesne(agac.oku(Agac.parcalar("sorunBildirimleri")));
        int sayi = 0;
        Iterator<String> it = onceki.keys();
        while (it.hasNext()) {
            JSONObject bildirim = nesne(onceki.opt(it.next()));
            if (bildirim.optString("kimden").equals(kimden) && bildirim.optLong("zaman") > simdi - SORUN_ARALIGI_MS) {
                sayi++;
            }
        }
        if (sayi >= SORUN_SINIRI) {
            throw hata("Çok fazla bildirim: 10 dakikada en fazla " + SORUN_SINIRI + " sorun bildirilebilir, biraz sonra yeniden deneyin.");
        }
        JSONObject bildirim = new JSONObject(kayit.toString()).put("kimden", kimden).put("zaman", simdi);
        if (c.kullanici != null) {
            bildirim.put("uid", c.kullanici.id);
        }
        String id = yeniAnahtar();
        agac.yaz(Agac.parcalar("sorunBildirimleri", id), bildirim, c.degisimler);
        return new JSONObject().put("id", id);
    }

    /**
     * {cihaz, model, jeton}: the device under kullanicilar/<uid>/cihazlar. The account's first
     * device is approved; a later one waits until an approved device lets it in.
     */
    private Object kuryeCihazDenetle(Cagri c) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        String cihaz = c.arg.optString("cihaz").replace("/", "");
        if (cihaz.isEmpty()) {
            cihaz = "tanimsiz";
        }
        List<String> yol = Agac.parcalar("kullanicilar", kullanici.id, "cihazlar");
        JSONObject cihazlar = nesne(agac.oku(yol));
        JSONObject kayit = cihazlar.optJSONObject(cihaz);
        String durum;
        if (kayit != null) {
            durum = kayit.optString("durum", "onayli");
        } else {
            durum = "onayli";
            Iterator<String> it = cihazlar.keys();
            while (it.hasNext()) {
                if (nesne(cihazlar.opt(it.next())).optString("durum").equals("onayli")) {
                    durum = "bekliyor";
                }
            }
        }
        long simdi = System.currentTimeMillis();
        JSONObject yeni = new JSONObject().put("ad", c.arg.optString("model")).put("jeton", c.arg.optString("jeton"))
                .put("durum", durum).put("sonGorulme", simdi);
        if (kayit == null) {
            yeni.put("eklenme", simdi);
        }
        yol.add(cihaz);
        agac.guncelle(yol, yeni, c.degisimler);
        if (kayit == null && durum.equals("bekliyor") && kullanici.telefon != null) {
            // The courier's account node is what the signed-in devices follow live.
            agac.yaz(Agac.parcalar("kuryeHesaplar", kullanici.telefon, "cihazIstegi"),
                    new JSONObject().put("cihaz", cihaz).put("zaman", simdi), c.degisimler);
        }
        return new JSONObject().put("cihaz", cihaz).put("durum", durum);
    }

    // ---- Company device (a shared tablet of a firm, paired with a 6-digit code) ------------

    /**
     * {kod, cihaz_adi}: the business side puts sirketCihazKodlari/<kod> = {firma, tur, ad,
     * anonim?, sonZaman?}; pairing uses the code up and stores sirketCihazlari/<anahtar>.
     */
    private Object sirketCihaziBagla(Cagri c) throws JSONException {
        String kod = Kimlik.rakamlar(c.arg.optString("kod"));
        JSONObject kodKaydi = kod.isEmpty() ? null : (JSONObject) agac.oku(Agac.parcalar("sirketCihazKodlari", kod));
        if (kodKaydi == null || (kodKaydi.has("sonZaman") && kodKaydi.optLong("sonZaman") < System.currentTimeMillis())) {
            throw hata("Kod geçersiz ya da süresi dolmuş; işletmeden yeni kod isteyin.");
        }
        byte[] bayt = new byte[16];
        rastgele.nextBytes(bayt);
        StringBuilder anahtar = new StringBuilder();
        for (byte b : bayt) {
            anahtar.append(String.format("%02x", b));
        }
        JSONObject cihaz = new JSONObject().put("firma", kodKaydi.optString("firma"))
                .put("tur", kodKaydi.optString("tur", "garson")).put("ad", kodKaydi.optString("ad", c.arg.optString("cihaz_adi")))
                .put("cihazAdi", c.arg.optString("cihaz_adi")).put("aktif", true)
                .put("anonim", kodKaydi.optBoolean("anonim", true)).put("baglanma", System.currentTimeMillis());
        agac.yaz(Agac.parcalar("sirketCihazKodlari", kod), null, c.degisimler);
        agac.yaz(Agac.parcalar("sirketCihazlari", anahtar.toString()), cihaz, c.degisimler);
        return cihazDurumu(anahtar.toString());
    }

    /** {anahtar}: the device's state, or {bagli: false} once the business has removed it. */
    private Object sirketCihaziDurumu(Cagri c) throws JSONException {
        return cihazDurumu(c.arg.optString("anahtar"));
    }

    /**
     * {anahtar, calisan: id} picks a worker of the firm; {anahtar, <name key>: name} enters
     * anonymously where the device allows it; {anahtar, calisan: null} ends the worker's session.
     */
    private Object sirketCihaziOturum(Cagri c) throws JSONException {
        String anahtar = c.arg.optString("anahtar");
        JSONObject cihaz = anahtar.isEmpty() ? null : (JSONObject) agac.oku(Agac.parcalar("sirketCihazlari", anahtar));
        if (cihaz == null) {
            throw hata("Bu cihazın bağlantısı kaldırılmış; işletmeden yeni kod isteyin.");
        }
        if (!cihaz.optBoolean("aktif", true)) {
            throw hata("Bu cihaz işletme tarafından kapatıldı.");
        }
        JSONObject oturum = new JSONObject();
        if (!c.arg.isNull("calisan")) {
            long id = c.arg.getLong("calisan");
            Object ad = agac.oku(Agac.parcalar("firmalar", cihaz.optString("firma"), "calisanlar", String.valueOf(id), "ad"));
            if (ad == null) {
                throw hata("Çalışan bulunamadı");
            }
            oturum.put("sonKullanici", ad).put("calisan", id);
        } else {
            String isim = null;
            Iterator<String> it = c.arg.keys();
            while (it.hasNext()) {
                String anahtarAdi = it.next();
                if (!anahtarAdi.equals("anahtar") && c.arg.opt(anahtarAdi) instanceof String && !c.arg.optString(anahtarAdi).trim().isEmpty()) {
                    isim = c.arg.optString(anahtarAdi).trim();
                }
            }
            if (isim != null && !cihaz.optBoolean("anonim", true)) {
                throw hata("Bu cihazda anonim giriş kapalı; listeden adınızı seçin.");
            }
            oturum.put("sonKullanici", isim == null ? JSONObject.NULL : isim).put("calisan", JSONObject.NULL);
        }
        oturum.put("oturumZamani", System.currentTimeMillis());
        agac.guncelle(Agac.parcalar("sirketCihazlari", anahtar), oturum, c.degisimler);
        return cihazDurumu(anahtar);
    }

    private JSONObject cihazDurumu(String anahtar) throws JSONException {
        JSONObject cihaz = anahtar.isEmpty() ? null : (JSONObject) agac.oku(Agac.parcalar("sirketCihazlari", anahtar));
        if (cihaz == null) {
            return new JSONObject().put("bagli", false);
        }
        JSONObject firma = nesne(agac.oku(Agac.parcalar("firmalar", cihaz.optString("firma"))));
        TreeMap<Long, Object> sirali = new TreeMap<>();
        JSONObject kayitli = nesne(firma.opt("calisanlar"));
        Iterator<String> it = kayitli.keys();
        while (it.hasNext()) {
            String id = it.next();
            if (id.matches("\\d+")) {
                sirali.put(Long.parseLong(id), nesne(kayitli.opt(id)).opt("ad"));
            }
        }
        JSONArray calisanlar = new JSONArray();
        for (Map.Entry<Long, Object> calisan : sirali.entrySet()) {
            calisanlar.put(new JSONObject().put("id", calisan.getKey()).put("ad", calisan.getValue()));
        }
        JSONObject durum = new JSONObject().put("bagli", true).put("anahtar", anahtar)
                .put("aktif", cihaz.optBoolean("aktif", true)).put("tur", cihaz.optString("tur"))
                .put("ad", cihaz.optString("ad")).put("firmaAdi", firma.optString("firmaAdi", cihaz.optString("firma")))
                .put("anonim", cihaz.optBoolean("anonim", true)).put("calisanlar", calisanlar);
        if (cihaz.has("sonKullanici")) {
            durum.put("sonKullanici", cihaz.opt("sonKullanici"));
        }
        return durum;
    }

    // ---- The courier ------------------------------------------------------------------------

    /** A firm the courier works for: its code, its tree root and the branch that holds its couriers. */
    static final class Hat {
        final String kod;
        final String kok;
        final String dal;

        Hat(String kod, String kok, String dal) {
            this.kod = kod;
            this.kok = kok;
            this.dal = dal;
        }

        /** <kok>/<kod>/<more...> */
        List<String> yol(String... alt) {
            List<String> yol = Agac.parcalar(kok, kod);
            yol.addAll(Arrays.asList(alt));
            return yol;
        }

        /** <kok>/<kod>/<kuryeler | yanKuryeler>/<tel>/<more...> */
        List<String> kurye(String tel, String... alt) {
            List<String> yol = Agac.parcalar(kok, kod, dal, tel);
            yol.addAll(Arrays.asList(alt));
            return yol;
        }
    }

    /** The signed-in courier's phone digits: the account's phone, else the application with its uid. */
    String telefon(Cagri c) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        JSONObject basvurular = nesne(agac.oku(Agac.parcalar("basvurular")));
        if (kullanici.telefon != null && basvurular.has(kullanici.telefon)) {
            return kullanici.telefon;
        }
        for (String tel : anahtarlar(basvurular)) {
            if (nesne(basvurular.opt(tel)).optString("uid").equals(kullanici.id)) {
                return tel;
            }
        }
        throw hata("Kurye kaydınız bulunamadı");
    }

    /** The courier's lines (firmaKodu, hat2Kodu, hat3Kodu) in order, each firm once. */
    List<Hat> hatlar(String tel) {
        JSONObject basvuru = nesne(agac.oku(Agac.parcalar("basvurular", tel)));
        List<Hat> hatlar = new ArrayList<>();
        for (String on : new String[]{"firma", "hat2", "hat3"}) {
            String kod = basvuru.optString(on.equals("firma") ? "firmaKodu" : on + "Kodu");
            String tur = basvuru.optString(on.equals("firma") ? "anaFirmaTuru" : on + "FirmaTuru");
            if (!kod.isEmpty() && !iceriyor(hatlar, kod)) {
                hatlar.add(new Hat(kod, tur.equals("araciKurum") ? "araciKurumlar" : "firmalar", "kuryeler"));
            }
        }
        return hatlar;
    }

    /** The lines and then the side firms of each line (yanFirmalar, under yanKuryeler), each firm once. */
    List<Hat> firmalar(String tel) {
        List<Hat> firmalar = hatlar(tel);
        JSONObject basvuru = nesne(agac.oku(Agac.parcalar("basvurular", tel)));
        for (String alan : new String[]{"yanFirmalar", "hat2YanFirmalar", "hat3YanFirmalar"}) {
            for (String kod : anahtarlar(basvuru.opt(alan))) {
                if (!iceriyor(firmalar, kod)) {
                    firmalar.add(new Hat(kod, "firmalar", "yanKuryeler"));
                }
            }
        }
        return firmalar;
    }

    /** The courier's firm with this code (a line or a side firm), or null. */
    Hat hat(String tel, String kod) {
        for (Hat hat : firmalar(tel)) {
            if (hat.kod.equals(kod)) {
                return hat;
            }
        }
        return null;
    }

    private static boolean iceriyor(List<Hat> hatlar, String kod) {
        for (Hat hat : hatlar) {
            if (hat.kod.equals(kod)) {
                return true;
            }
        }
        return false;
    }

    /** The root that holds this code: firmalar, or araciKurumlar for an intermediary. */
    String kok(String kod) {
        return agac.oku(Agac.parcalar("firmalar", kod)) == null && agac.oku(Agac.parcalar("araciKurumlar", kod)) != null
                ? "araciKurumlar" : "firmalar";
    }

    JSONObject firma(String kod) {
        return nesne(agac.oku(Agac.parcalar(kok(kod), kod)));
    }

    String firmaAdi(String kod) {
        return firma(kod).optString("firmaAdi", kod);
    }

    JSONObject oku(List<String> yol) {
        return nesne(agac.oku(yol));
    }

    // ---- Helpers ----------------------------------------------------------------------------

    /** The keys of an object (none for anything else), as a list that may be changed while looping. */
    static List<String> anahtarlar(Object deger) {
        List<String> anahtarlar = new ArrayList<>();
        if (deger instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) deger).keys();
            while (it.hasNext()) {
                anahtarlar.add(it.next());
            }
        }
        return anahtarlar;
    }

    /** An array as stored: a JSON array, or an object keyed "0", "1"... read in key order. */
    static JSONArray dizi(Object deger) {
        if (deger instanceof JSONArray) {
            return (JSONArray) deger;
        }
        JSONArray dizi = new JSONArray();
        if (deger instanceof JSONObject) {
            TreeMap<String, Object> sirali = new TreeMap<>(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
            for (String anahtar : anahtarlar(deger)) {
                sirali.put(anahtar, ((JSONObject) deger).opt(anahtar));
            }
            for (Object eleman : sirali.values()) {
                dizi.put(eleman);
            }
        }
        return dizi;
    }

    static Object bosIseNull(Object deger) {
        return deger == null ? JSONObject.NULL : deger;
    }

    static JSONObject nesne(Object deger) {
        return deger instanceof JSONObject ? (JSONObject) deger : new JSONObject();
    }

    /** A key that sorts by creation time, like the app's push() keys. */
    String yeniAnahtar() {
        anahtarSayaci = (anahtarSayaci + 1) % 10000;
        return "-" + Long.toString(System.currentTimeMillis(), 36) + String.format("%04d", anahtarSayaci);
    }
}
