/*
 * Stand-in for the app's backend (the real server can't be had): the functions of the courier's
 * firms, tasks and notices on the local test server. They read the courier's lines
 * (basvurular/<phone>), the join requests the app writes (<root>/<firm>/katilimTalepleri/<phone>)
 * and what the business side keeps: a firm's no (its public number), il, sorumluluk {baslik,
 * metin, maddeler, onay}, calisanlar/<id> {ad, telefon, tur?, anahtar?}; per courier under
 * <root>/<firm>/kuryeler/<phone>: calisma, hedefAd, hedefTur, gorevIstekleri/<id> {gorevler},
 * mesaiDegisiklikleri/<id> {ozet, program?}, gorevTeklifleri/<id> {isteyen, veren, bas, bit}
 * (answers go under yanit); job-listing acceptances ilanlar/<id>/basvurular/<phone>/kabul
 * {ilkMesai}; engeller/<phone> {mesaj}; ayarlar/kosullar/<rol> {surum, baslik, maddeler, onay};
 * onemliUyarilar/<id> {alici_turu, alici?, baslik, metin, ...}, uygulamaSurumleri/<package>. What the courier does is kept
 * under kuryeGecmisi/<phone> (tasks left), kuryeDestek/<phone>, kullanicilar/<uid>/kosulOnaylari.
 */
package kurye.sunucu;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kurye.sunucu.Islevler.Cagri;
import kurye.sunucu.Islevler.Hat;

final class IslevlerFirma {

    /** Task changes a courier may make in a month. */
    static final int AYLIK_GOREV_HAKKI = 3;

    private final Islevler is;
    private final Agac agac;

    IslevlerFirma(Islevler is) {
        this.is = is;
        this.agac = is.agac;
    }

    void kaydet(Map<String, Islevler.Islev> islevler) {
        islevler.put("kurye_gorevlerim", this::gorevlerim);
        islevler.put("kurye_gorevden_cik", this::gorevdenCik);
        islevler.put("kurye_katilim_taleplerim", this::katilimTaleplerim);
        islevler.put("kurye_katilim_talebi_sil", this::katilimTalebiSil);
        islevler.put("isletme_bul", this::isletmeBul);
        islevler.put("katilim_oncesi_bilgi", this::katilimOncesiBilgi);
        islevler.put("sorumluluk_onayla", this::sorumlulukOnayla);
        islevler.put("kurye_sehir_aracilari", this::sehirAracilari);
        islevler.put("kurye_gorev_isteklerim", c -> bekleyenler(c, "gorevIstekleri"));
        islevler.put("kurye_gorev_istegi_yanitla", c -> yanitla(c, "gorevIstekleri", c.arg.optLong("iid")));
        islevler.put("kurye_mesai_degisiklikleri", c -> bekleyenler(c, "mesaiDegisiklikleri"));
        islevler.put("kurye_mesai_degisikligi_yanitla", c -> yanitla(c, "mesaiDegisiklikleri", c.arg.optLong("iid")));
        islevler.put("kurye_gorev_teklifleri", c -> bekleyenler(c, "gorevTeklifleri"));
        islevler.put("kurye_gorev_teklifi_yanitla", c -> yanitla(c, "gorevTeklifleri", c.arg.optLong("pid")));
        islevler.put("kurye_ilan_kabulleri", this::ilanKabulleri);
        islevler.put("kurye_ilan_kabulu_yanitla", this::ilanKabuluYanitla);
        islevler.put("kurye_fatura_firmalari", this::faturaFirmalari);
        islevler.put("kurye_faturasi_ekle", this::faturaEkle);
        islevler.put("kurye_eski_firmalarim", this::eskiFirmalarim);
        islevler.put("kurye_destek_durumum", this::destekDurumum);
        islevler.put("kurye_destek_basvur", this::destekBasvur);
        islevler.put("kurye_kendi_destek_ac", c -> kendiDestek(c, true));
        islevler.put("kurye_kendi_destek_kapat", c -> kendiDestek(c, false));
        islevler.put("kurye_firma_degerlendir", this::firmaDegerlendir);
        islevler.put("kurye_firma_degerlendirmesini_sil", this::degerlendirmeSil);
        islevler.put("kurye_degerlendirmelerim", this::degerlendirmelerim);
        islevler.put("ilan_bildir", this::ilanBildir);
        islevler.put("calisan_ekranim", this::calisanEkranim);
        islevler.put("kosul_durumum", this::kosulDurumum);
        islevler.put("kosullari_onayla", this::kosullariOnayla);
        islevler.put("engel_durumum", this::engelDurumum);
        islevler.put("onemli_uyarilarim", this::onemliUyarilarim);
        islevler.put("onemli_uyari_okundu", this::onemliUyariOkundu);
        islevler.put("uygulama_surumu", this::uygulamaSurumu);
    }

    // ---- Tasks --------------------------------------------------------------------------------

    /**
     * {} -> {gorevler: one per line, firmalar: the lines and side firms {kod, ad, araci}, hak,
     * kalan (task changes left this month), sifirlanma (when the quota renews)}. A line is
     * waiting (bekliyor) until the firm has the courier under its couriers.
     */
    private Object gorevlerim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONArray gorevler = new JSONArray();
        JSONArray firmalar = new JSONArray();
        int no = 0;
        for (Hat hat : is.firmalar(tel)) {
            JSONObject firma = is.oku(hat.yol());
            String ad = firma.optString("firmaAdi", hat.kod);
            boolean araci = hat.kok.equals("araciKurumlar");
            firmalar.put(new JSONObject().put("kod", hat.kod).put("ad", ad).put("araci", araci));
            if (!hat.dal.equals("kuryeler")) {
                continue;
            }
            JSONObject kurye = Islevler.nesne(Islevler.nesne(firma.opt("kuryeler")).opt(tel));
            JSONObject gorev = new JSONObject().put("grup", hat.kod).put("grupAd", ad).put("grupAraci", araci)
                    .put("tur", araci ? "araci" : "firma").put("kod", hat.kod).put("no", ++no)
                    .put("hedefAd", kurye.optString("hedefAd", ad)).put("hedefTur", kurye.optString("hedefTur", araci ? "kurye_firma" : "firma"))
                    .put("mesaide", acikMesai(Islevler.nesne(kurye.opt("mesaiGecmisi"))))
                    .put("bekliyor", kurye.length() == 0);
            gorev.putOpt("calisma", kurye.opt("calisma"));
            JSONArray isler = new JSONArray();
            JSONObject ekMesailer = Islevler.nesne(kurye.opt("ekMesailer"));
            for (String anahtar : Islevler.anahtarlar(ekMesailer)) {
                JSONObject ek = Islevler.nesne(ekMesailer.opt(anahtar));
                if (ek.optLong("bit", Long.MAX_VALUE) > System.currentTimeMillis() && ek.has("")) {
                    isler.put(new JSONObject().put("ad", ad).put("bas", saat(ek.optLong(""))).putOpt("bit", ek.has("bit") ? saat(ek.optLong("bit")) : null));
                }
            }
            gorev.put("isler", isler);
            gorevler.put(gorev);
        }
        LocalDate ay = LocalDate.now().withDayOfMonth(1);
        long ayBasi = ay.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int kullanilan = 0;
        JSONObject cikislar = is.oku(Agac.parcalar("kuryeGecmisi", tel, "gorevCikislari"));
        for (String anahtar : Islevler.anahtarlar(cikislar)) {
            if (Islevler.nesne(cikislar.opt(anahtar)).optLong("zaman") >= ayBasi) {
                kullanilan++;
            }
        }
        return new JSONObject().put("gorevler", gorevler).put("firmalar", firmalar).put("hak", AYLIK_GOREV_HAKKI)
                .put("kalan", Math.max(0, AYLIK_GOREV_HAKKI - kullanilan))
                .put("sifirlanma", ay.plusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private static boolean acikMesai(JSONObject gecmis) {
        for (String anahtar : Islevler.anahtarlar(gecmis)) {
            if (!Islevler.nesne(gecmis.opt(anahtar)).has("bitis")) {
                return true;
            }
        }
        return false;
    }

    private static String saat(long zaman) {
        return new java.text.SimpleDateFormat("dd.MM HH:mm", IslevlerMesai.TR).format(new java.util.Date(zaman));
    }

    /**
     * {g_grup, g_tur, g_kod}: the courier leaves that line: its fields go from the application,
     * the courier from the firm's couriers; the exit counts against the month's quota and the
     * firm is kept among the courier's former firms.
     */
    private Object gorevdenCik(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String kod = c.arg.optString("g_kod", c.arg.optString("g_grup"));
        List<Hat> hatlar = is.hatlar(tel);
        int sira = -1;
        for (int i = 0; i < hatlar.size(); i++) {
            if (hatlar.get(i).kod.equals(kod) || hatlar.get(i).kod.equals(c.arg.optString("g_grup"))) {
                sira = i;
            }
        }
        if (sira < 0) {
            throw Islevler.hata("Bu görev sizde görünmüyor.");
        }
        Hat hat = hatlar.get(sira);
        JSONObject basvuru = is.oku(Agac.parcalar("basvurular", tel));
        String[][] alanlar = {{"firmaKodu", "firmaAdi", "anaFirmaTuru", "yanFirmalar"},
                {"hat2Kodu", "hat2FirmaAdi", "hat2FirmaTuru", "hat2YanFirmalar"}, {"hat3Kodu", "hat3FirmaAdi", "hat3FirmaTuru", "hat3YanFirmalar"}};
        for (String[] hatAlanlari : alanlar) {
            if (basvuru.optString(hatAlanlari[0]).equals(hat.kod)) {
                JSONObject sil = new JSONObject();
                for (String alan : hatAlanlari) {
                    sil.put(alan, JSONObject.NULL);
                }
                agac.guncelle(Agac.parcalar("basvurular", tel), sil, c.degisimler);
            }
        }
        long simdi = System.currentTimeMillis();
        agac.yaz(hat.kurye(tel), null, c.degisimler);
        agac.yaz(Agac.parcalar("kuryeGecmisi", tel, "gorevCikislari", is.yeniAnahtar()),
                new JSONObject().put("kod", hat.kod).put("tur", c.arg.optString("g_tur")).put("zaman", simdi), c.degisimler);
        agac.guncelle(Agac.parcalar("kuryeGecmisi", tel, "eskiFirmalar", hat.kod), new JSONObject().put("ayrilma", simdi)
                .put("ad", is.firmaAdi(hat.kod)).put("tur", hat.kok.equals("araciKurumlar") ? "arac_kurum" : "firma"), c.degisimler);
        return new JSONObject();
    }

    /** {} -> the courier's join requests that the firms have not answered: {tur, ad, kod, no, zaman, hedefHat}. */
    private Object katilimTaleplerim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONArray liste = new JSONArray();
        for (String kok : new String[]{"firmalar", "araciKurumlar"}) {
            JSONObject hepsi = is.oku(Agac.parcalar(kok));
            for (String kod : Islevler.anahtarlar(hepsi)) {
                JSONObject firma = Islevler.nesne(hepsi.opt(kod));
                JSONObject talep = Islevler.nesne(firma.has("katilimTalepleri") ? firma.getJSONObject("katilimTalepleri").opt(tel) : null);
                if (talep.length() > 0) {
                    liste.put(new JSONObject().put("tur", kok.equals("firmalar") ? "firma" : "araci").put("ad", firma.optString("firmaAdi", kod))
                            .put("kod", kod).putOpt("no", firma.opt("no")).put("zaman", talep.optLong("talepZamani"))
                            .put("hedefHat", talep.optInt("hedefHat", 1)));
                }
            }
        }
        return liste;
    }

    /** {tur, kod}: withdraws the join request. */
    private Object katilimTalebiSil(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String kok = c.arg.optString("tur", "firma").equals("araci") ? "araciKurumlar" : "firmalar";
        agac.yaz(Agac.parcalar(kok, c.arg.optString("kod"), "katilimTalepleri", tel), null, c.degisimler);
        return new JSONObject();
    }

    /** The firm or intermediary whose public number (no) is this, as [root, code], or null. */
    private String[] numarayla(String no) {
        for (String kok : new String[]{"firmalar", "araciKurumlar"}) {
            JSONObject hepsi = is.oku(Agac.parcalar(kok));
            for (String kod : Islevler.anahtarlar(hepsi)) {
                if (!no.isEmpty() && Kimlik.rakamlar(Islevler.nesne(hepsi.opt(kod)).optString("no")).equals(no)) {
                    return new String[]{kok, kod};
                }
            }
        }
        return null;
    }

    /** {no} -> {kod, ad, tur} of the firm with that number; none -> an error the app shows after "ARAMA:". */
    private Object isletmeBul(Cagri c) throws JSONException {
        c.girisGerekli();
        String[] bulunan = numarayla(Kimlik.rakamlar(c.arg.optString("no")));
        if (bulunan == null) {
            throw Islevler.hata("ARAMA:Bu numarayla kayıtlı işletme bulunamadı\"");
        }
        return new JSONObject().put("kod", bulunan[1]).put("ad", is.oku(Agac.parcalar(bulunan[0], bulunan[1])).optString("firmaAdi", bulunan[1]))
                .put("tur", bulunan[0].equals("firmalar") ? "firma" : "araci");
    }

    /**
     * {kod, tur} -> what a courier sees before joining: {ad, puan (couriers' mean stars), yorumSayisi,
     * yorumlar: [{yildiz, yorum}], and the firm's sorumluluk text (baslik, metin, maddeler, onay)}; null
     * when there is no such firm of that kind.
     */
    private Object katilimOncesiBilgi(Cagri c) throws JSONException {
        c.girisGerekli();
        String kok = c.arg.optString("tur", "firma").equals("araci") ? "araciKurumlar" : "firmalar";
        String kod = c.arg.optString("kod");
        JSONObject firma = (JSONObject) agac.oku(Agac.parcalar(kok, kod));
        if (kod.isEmpty() || firma == null) {
            return JSONObject.NULL;
        }
        JSONObject bilgi = new JSONObject(Islevler.nesne(firma.opt("sorumluluk")).toString()).put("ad", firma.optString("firmaAdi", kod));
        JSONObject degerlendirmeler = Islevler.nesne(firma.opt("kuryeDegerlendirmeleri"));
        JSONArray yorumlar = new JSONArray();
        double toplam = 0;
        for (String tel : Islevler.anahtarlar(degerlendirmeler)) {
            JSONObject d = degerlendirmeler.getJSONObject(tel);
            toplam += d.optInt("yildiz");
            if (!d.optString("yorum").trim().isEmpty()) {
                yorumlar.put(new JSONObject().put("yildiz", d.optInt("yildiz")).put("yorum", d.optString("yorum")));
            }
        }
        int sayi = degerlendirmeler.length();
        if (sayi > 0) {
            bilgi.put("puan", Math.round(toplam / sayi * 10) / 10.0);
        }
        return bilgi.put("yorumSayisi", sayi).put("yorumlar", yorumlar);
    }

    /** {"": type} (the code and type keys are hidden: only the type arrives): the courier's acceptance of the firm's terms. */
    private Object sorumlulukOnayla(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String tur = c.arg.optString("").replace("/", "_");
        agac.yaz(Agac.parcalar("kuryeGecmisi", tel, "sorumlulukOnaylari", tur.isEmpty() ? "firma" : tur),
                System.currentTimeMillis(), c.degisimler);
        return new JSONObject();
    }

    /** {} -> {aracilar: [{kod, ad, puan?, bagli}]}: the intermediaries of the courier's province (all when it is unknown). */
    private Object sehirAracilari(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String il = is.oku(Agac.parcalar("basvurular", tel, "calismaBolgeleri")).optString("");
        JSONObject hepsi = is.oku(Agac.parcalar("araciKurumlar"));
        JSONArray aracilar = new JSONArray();
        long simdi = System.currentTimeMillis();
        for (String kod : Islevler.anahtarlar(hepsi)) {
            JSONObject araci = Islevler.nesne(hepsi.opt(kod));
            if (il.isEmpty() || araci.optString("il", il).equals(il)) {
                aracilar.put(new JSONObject().put("kod", kod).put("ad", araci.optString("firmaAdi", kod))
                        .putOpt("puan", IslevlerPaket.firmaOzeti(araci, simdi - IslevlerPaket.DONEM_MS, simdi).opt("puan"))
                        .put("bagli", is.hat(tel, kod) != null));
            }
        }
        return new JSONObject().put("aracilar", aracilar);
    }

    // ---- The business side's requests, answered by the courier --------------------------------

    /** {} -> the unanswered entries of kuryeler/<phone>/<dal> in every firm of the courier, each with id, firma and firmaAdi. */
    private Object bekleyenler(Cagri c, String dal) throws JSONException {
        String tel = is.telefon(c);
        JSONArray liste = new JSONArray();
        for (Hat hat : is.firmalar(tel)) {
            JSONObject hepsi = is.oku(hat.kurye(tel, dal));
            String ad = is.oku(hat.yol()).optString("firmaAdi", hat.kod);
            for (String id : Islevler.anahtarlar(hepsi)) {
                JSONObject kayit = Islevler.nesne(hepsi.opt(id));
                if (id.matches("\\d+") && !kayit.has("yanit")) {
                    JSONObject cikti = new JSONObject(kayit.toString()).put("id", Long.parseLong(id)).put("firma", ad).put("firmaAdi", ad);
                    cikti.remove("program");
                    liste.put(cikti);
                }
            }
        }
        return liste;
    }

    /** {iid | pid, kabul}: answers the entry; an accepted shift change that carries a programme puts it in force. */
    private Object yanitla(Cagri c, String dal, long id) throws JSONException {
        String tel = is.telefon(c);
        boolean kabul = c.arg.optBoolean("kabul");
        for (Hat hat : is.firmalar(tel)) {
            JSONObject kayit = (JSONObject) agac.oku(hat.kurye(tel, dal, String.valueOf(id)));
            if (kayit == null || kayit.has("yanit")) {
                continue;
            }
            agac.yaz(hat.kurye(tel, dal, String.valueOf(id), "yanit"),
                    new JSONObject().put("kabul", kabul).put("zaman", System.currentTimeMillis()), c.degisimler);
            if (kabul && kayit.optJSONObject("program") != null) {
                agac.yaz(hat.kurye(tel, "mesaiProgrami"), kayit.getJSONObject("program"), c.degisimler);
            }
            if (kabul && dal.equals("gorevIstekleri")) {
                // A new task zone: the courier's saved shifts there go and an open shift closes.
                agac.yaz(hat.kurye(tel, "mesaiProgrami"), null, c.degisimler);
                agac.yaz(hat.kurye(tel, "ekMesailer"), null, c.degisimler);
                JSONObject gecmis = is.oku(hat.kurye(tel, "mesaiGecmisi"));
                for (String anahtar : Islevler.anahtarlar(gecmis)) {
                    if (!Islevler.nesne(gecmis.opt(anahtar)).has("bitis")) {
                        agac.yaz(hat.kurye(tel, "mesaiGecmisi", anahtar, "bitis"), System.currentTimeMillis(), c.degisimler);
                    }
                }
            }
            return new JSONObject().put("kabul", kabul);
        }
        throw Islevler.hata("Bu istek artık geçerli değil.");
    }

    /** {} -> the job listings whose firm accepted the courier, not yet answered: {ilan, firmaAdi, ilkMesai}. */
    private Object ilanKabulleri(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject ilanlar = is.oku(Agac.parcalar("ilanlar"));
        JSONArray liste = new JSONArray();
        for (String id : Islevler.anahtarlar(ilanlar)) {
            JSONObject ilan = Islevler.nesne(ilanlar.opt(id));
            JSONObject basvuru = Islevler.nesne(Islevler.nesne(ilan.opt("basvurular")).opt(tel));
            if (basvuru.has("kabul") && !basvuru.has("yanit")) {
                liste.put(new JSONObject().put("ilan", id).put("firmaAdi", ilan.optString("firmaAdi", is.firmaAdi(ilan.optString("firmaKodu"))))
                        .putOpt("ilkMesai", Islevler.nesne(basvuru.opt("kabul")).optJSONObject("ilkMesai")));
            }
        }
        return liste;
    }

    /**
     * {ilan, kabul}: the courier's answer to a firm that accepted them; on yes the firm becomes the
     * courier's next free line and the first shift an extra shift there.
     */
    private Object ilanKabuluYanitla(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String id = c.arg.optString("ilan").replace("/", "_");
        JSONObject ilan = is.oku(Agac.parcalar("ilanlar", id));
        JSONObject basvuru = Islevler.nesne(Islevler.nesne(ilan.opt("basvurular")).opt(tel));
        if (!basvuru.has("kabul") || basvuru.has("yanit")) {
            throw Islevler.hata("Bu kabul artık geçerli değil.");
        }
        boolean kabul = c.arg.optBoolean("kabul");
        String kod = ilan.optString("firmaKodu");
        if (kabul && is.hat(tel, kod) == null) {
            JSONObject basvurum = is.oku(Agac.parcalar("basvurular", tel));
            String on = !basvurum.has("firmaKodu") ? "" : !basvurum.has("hat2Kodu") ? "hat2" : !basvurum.has("hat3Kodu") ? "hat3" : null;
            if (on == null) {
                throw Islevler.hata("Üç hattınız da dolu; önce birinden ayrılın.");
            }
            agac.guncelle(Agac.parcalar("basvurular", tel), new JSONObject().put(on.isEmpty() ? "firmaKodu" : on + "Kodu", kod)
                    .put(on.isEmpty() ? "firmaAdi" : on + "FirmaAdi", is.firmaAdi(kod)).put(on.isEmpty() ? "anaFirmaTuru" : on + "FirmaTuru", "firma"), c.degisimler);
            agac.guncelle(Agac.parcalar(is.kok(kod), kod, "kuryeler", tel), new JSONObject()
                    .put("adSoyad", basvurum.optString("adSoyad")).put("katilma", System.currentTimeMillis()), c.degisimler);
            JSONObject ilk = Islevler.nesne(basvuru.opt("kabul")).optJSONObject("ilkMesai");
            if (ilk != null && ilk.has("bas")) {
                agac.yaz(Agac.parcalar(is.kok(kod), kod, "kuryeler", tel, "ekMesailer", "ilan" + id),
                        new JSONObject().put("", ilk.opt("bas")).putOpt("bit", ilk.opt("bit")), c.degisimler);
            }
        }
        agac.yaz(Agac.parcalar("ilanlar", id, "basvurular", tel, "yanit"),
                new JSONObject().put("kabul", kabul).put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject().put("kabul", kabul);
    }

    // ---- Invoices, former firms, support ------------------------------------------------------

    /**
     * {} -> the firms the courier works for as a tradesman (calisma "esnaf"): {kod, ad, simdi (no
     * invoice sent this month yet), tahmini (this month's earnings by the firm's pay rule)}.
     */
    private Object faturaFirmalari(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        long ayBasi = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long simdi = System.currentTimeMillis();
        JSONArray liste = new JSONArray();
        for (Hat hat : is.hatlar(tel)) {
            JSONObject firma = is.oku(hat.yol());
            JSONObject kurye = is.oku(hat.kurye(tel));
            if (!kurye.optString("calisma").equals("esnaf")) {
                continue;
            }
            boolean gonderildi = false;
            JSONObject faturalar = Islevler.nesne(Islevler.nesne(firma.opt("kuryeFaturalari")).opt(tel));
            for (String anahtar : Islevler.anahtarlar(faturalar)) {
                gonderildi |= Islevler.nesne(faturalar.opt(anahtar)).optLong("zaman") >= ayBasi;
            }
            Object tahmini = JSONObject.NULL;
            if (firma.optString("hakedisDuzeni").equals("paketBasi") && firma.has("paketBasiUcret")) {
                tahmini = IslevlerPaket.teslimler(Islevler.nesne(firma.opt("kuryeIslemleri")), tel, ayBasi, simdi).size()
                        * firma.optDouble("paketBasiUcret");
            }
            liste.put(new JSONObject().put("kod", hat.kod).put("ad", firma.optString("firmaAdi", hat.kod))
                    .put("simdi", !gonderildi).put("tahmini", tahmini));
        }
        return liste;
    }

    /** {f, ad, medya, veri}: the courier's invoice file for a firm, kept under <firm>/kuryeFaturalari/<phone>. */
    private Object faturaEkle(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        Hat hat = is.hat(tel, c.arg.optString("f"));
        if (hat == null) {
            throw Islevler.hata("Bu firmada kaydınız yok");
        }
        String veri = c.arg.optString("veri");
        if (veri.isEmpty() || veri.length() > 7_000_000) {
            throw Islevler.hata("Dosya boş ya da 5 MB'den büyük");
        }
        agac.yaz(hat.yol("kuryeFaturalari", tel, is.yeniAnahtar()), new JSONObject().put("ad", c.arg.optString("ad"))
                .put("medya", c.arg.optString("medya")).put("veri", veri).put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject();
    }

    /**
     * {} -> the firms the courier left: those recorded on leaving a task and those where the
     * courier's operations are kept but that are no longer among their firms: {ad, kod, tur,
     * katilma, ayrilma, puan (the courier's stars for it)}.
     */
    private Object eskiFirmalarim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject eski = new JSONObject(is.oku(Agac.parcalar("kuryeGecmisi", tel, "eskiFirmalar")).toString());
        for (String kok : new String[]{"firmalar", "araciKurumlar"}) {
            JSONObject hepsi = is.oku(Agac.parcalar(kok));
            for (String kod : Islevler.anahtarlar(hepsi)) {
                if (is.hat(tel, kod) != null) {
                    eski.remove(kod);
                    continue;
                }
                JSONObject islemler = Islevler.nesne(Islevler.nesne(hepsi.opt(kod)).opt("kuryeIslemleri"));
                for (String anahtar : Islevler.anahtarlar(islemler)) {
                    JSONObject islem = islemler.getJSONObject(anahtar);
                    if (!islem.optString("kuryeTel").equals(tel)) {
                        continue;
                    }
                    JSONObject kayit = eski.optJSONObject(kod);
                    if (kayit == null) {
                        kayit = new JSONObject().put("ad", Islevler.nesne(hepsi.opt(kod)).optString("firmaAdi", kod))
                                .put("tur", kok.equals("firmalar") ? "firma" : "arac_kurum");
                        eski.put(kod, kayit);
                    }
                    long zaman = islem.optLong("zaman");
                    kayit.put("katilma", Math.min(kayit.optLong("katilma", zaman), zaman));
                    if (!kayit.has("ayrilma") || kayit.optLong("ayrilma") < zaman) {
                        kayit.put("ayrilma", zaman);
                    }
                }
            }
        }
        JSONArray liste = new JSONArray();
        for (String kod : Islevler.anahtarlar(eski)) {
            JSONObject kayit = eski.getJSONObject(kod).put("kod", kod);
            Object yildiz = agac.oku(Agac.parcalar(is.kok(kod), kod, "kuryeDegerlendirmeleri", tel, "yildiz"));
            liste.put(kayit.putOpt("puan", yildiz));
        }
        return liste;
    }

    /**
     * {} -> {kendi (own support record open), acabilir (has a trade registration to open one),
     * araci (a line comes through an intermediary), isler: the support applications}.
     */
    private Object destekDurumum(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject destek = is.oku(Agac.parcalar("kuryeDestek", tel));
        boolean araci = false;
        for (Hat hat : is.hatlar(tel)) {
            araci |= hat.kok.equals("araciKurumlar");
        }
        JSONArray isler = new JSONArray();
        JSONObject hepsi = Islevler.nesne(destek.opt("isler"));
        for (String anahtar : Islevler.anahtarlar(hepsi)) {
            isler.put(hepsi.getJSONObject(anahtar));
        }
        return new JSONObject().put("kendi", destek.optBoolean("kendi"))
                .put("acabilir", agac.oku(Agac.parcalar("kuryeProfilleri", tel, "esnaf")) != null)
                .put("araci", araci).put("isler", isler);
    }

    /** {firma: the firm's number}: a support application to that firm; needs an open own support record. */
    private Object destekBasvur(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        if (!is.oku(Agac.parcalar("kuryeDestek", tel)).optBoolean("kendi")) {
            throw Islevler.hata("Önce destek kurye kaydı açın.");
        }
        String[] bulunan = numarayla(Kimlik.rakamlar(c.arg.optString("firma")));
        if (bulunan == null) {
            throw Islevler.hata("Bu numarayla kayıtlı işletme bulunamadı");
        }
        long simdi = System.currentTimeMillis();
        String ad = is.oku(Agac.parcalar(bulunan[0], bulunan[1])).optString("firmaAdi", bulunan[1]);
        agac.yaz(Agac.parcalar("kuryeDestek", tel, "isler", bulunan[1]), new JSONObject().put("firma", bulunan[1])
                .put("firmaAdi", ad).put("durum", "basvuru").put("zaman", simdi), c.degisimler);
        agac.yaz(Agac.parcalar(bulunan[0], bulunan[1], "destekBasvurulari", tel), new JSONObject().put("zaman", simdi), c.degisimler);
        return new JSONObject().put("firmaAdi", ad);
    }

    /**
     * {}: opens (needs a trade registration) or closes the courier's own support record; closing
     * it withdraws the applications still waiting (basvuru, firmada) from their firms.
     */
    private Object kendiDestek(Cagri c, boolean ac) throws JSONException {
        String tel = is.telefon(c);
        if (ac && agac.oku(Agac.parcalar("kuryeProfilleri", tel, "esnaf")) == null) {
            throw Islevler.hata("Destek kurye kaydı için önce esnaf (vergi) bilgilerinizi girin.");
        }
        agac.yaz(Agac.parcalar("kuryeDestek", tel, "kendi"), ac, c.degisimler);
        JSONObject isler = is.oku(Agac.parcalar("kuryeDestek", tel, "isler"));
        for (String kod : ac ? new ArrayList<String>() : Islevler.anahtarlar(isler)) {
            String durum = Islevler.nesne(isler.opt(kod)).optString("durum");
            if (durum.equals("basvuru") || durum.equals("firmada")) {
                agac.yaz(Agac.parcalar("kuryeDestek", tel, "isler", kod), null, c.degisimler);
                agac.yaz(Agac.parcalar(is.kok(kod), kod, "destekBasvurulari", tel), null, c.degisimler);
            }
        }
        return new JSONObject();
    }

    // ---- Ratings --------------------------------------------------------------------------------

    /** {firma, "": stars, yorum} (the stars' key is hidden): the courier's rating of a firm, one per firm. */
    private Object firmaDegerlendir(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String kod = c.arg.optString("firma");
        int yildiz = c.arg.optInt("");
        if (kod.isEmpty() || agac.oku(Agac.parcalar(is.kok(kod), kod)) == null) {
            throw Islevler.hata("Firma bulunamadı");
        }
        if (yildiz < 1 || yildiz > 5) {
            throw Islevler.hata("1 ile 5 arasında yıldız verin");
        }
        agac.yaz(Agac.parcalar(is.kok(kod), kod, "kuryeDegerlendirmeleri", tel), new JSONObject().put("yildiz", yildiz)
                .put("yorum", c.arg.optString("yorum").trim()).put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject();
    }

    private Object degerlendirmeSil(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String kod = c.arg.optString("firma");
        agac.yaz(Agac.parcalar(is.kok(kod), kod, "kuryeDegerlendirmeleri", tel), null, c.degisimler);
        return new JSONObject();
    }

    /** {} -> [{kod, ad, yildiz (0 = not rated), yorum, calisiyor}]: the courier's firms and the ones they rated. */
    private Object degerlendirmelerim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONArray liste = new JSONArray();
        List<String> gorulen = new ArrayList<>();
        for (Hat hat : is.firmalar(tel)) {
            gorulen.add(hat.kod);
            liste.put(degerlendirme(tel, hat.kok, hat.kod, true));
        }
        for (String kok : new String[]{"firmalar", "araciKurumlar"}) {
            JSONObject hepsi = is.oku(Agac.parcalar(kok));
            for (String kod : Islevler.anahtarlar(hepsi)) {
                if (!gorulen.contains(kod) && Islevler.nesne(Islevler.nesne(hepsi.opt(kod)).opt("kuryeDegerlendirmeleri")).has(tel)) {
                    liste.put(degerlendirme(tel, kok, kod, false));
                }
            }
        }
        return liste;
    }

    private JSONObject degerlendirme(String tel, String kok, String kod, boolean calisiyor) throws JSONException {
        JSONObject d = is.oku(Agac.parcalar(kok, kod, "kuryeDegerlendirmeleri", tel));
        return new JSONObject().put("kod", kod).put("ad", is.oku(Agac.parcalar(kok, kod)).optString("firmaAdi", kod))
                .put("yildiz", d.optInt("yildiz", 0)).put("yorum", d.optString("yorum")).put("calisiyor", calisiyor);
    }

    /** {ilan, sebep}: a courier's complaint about a job listing, one per courier, under ilanSikayetleri/<ilan>. */
    private Object ilanBildir(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String ilan = c.arg.optString("ilan").replace("/", "_");
        if (ilan.isEmpty() || agac.oku(Agac.parcalar("ilanlar", ilan)) == null) {
            throw Islevler.hata("İlan bulunamadı");
        }
        agac.yaz(Agac.parcalar("ilanSikayetleri", ilan, tel), new JSONObject().put("sebep", c.arg.optString("sebep"))
                .put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject();
    }

    // ---- Start-up notices -----------------------------------------------------------------------

    /**
     * {tur} -> the workplaces where the signed-in user is an employee of that kind: a firm's
     * calisanlar entry with their phone (and that tur, when it has one): [{"": firm code, firmaAdi, anahtar}].
     */
    private Object calisanEkranim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String tur = c.arg.optString("tur");
        JSONArray liste = new JSONArray();
        JSONObject firmalar = is.oku(Agac.parcalar("firmalar"));
        for (String kod : Islevler.anahtarlar(firmalar)) {
            JSONObject firma = Islevler.nesne(firmalar.opt(kod));
            JSONObject calisanlar = Islevler.nesne(firma.opt("calisanlar"));
            for (String id : Islevler.anahtarlar(calisanlar)) {
                JSONObject calisan = Islevler.nesne(calisanlar.opt(id));
                String telefon = Kimlik.rakamlar(calisan.optString("telefon"));
                if (telefon.length() >= 10 && telefon.endsWith(tel) && calisan.optString("tur", tur).equals(tur)) {
                    // The firm code goes under the key the app reads for it, which it hides ("").
                    liste.put(new JSONObject().put("", kod).put("firmaAdi", firma.optString("firmaAdi", kod))
                            .put("anahtar", calisan.optString("anahtar", kod + "-" + id)));
                }
            }
        }
        return liste;
    }

    private JSONObject kosullar(String rol) {
        return is.oku(Agac.parcalar("ayarlar", "kosullar", rol));
    }

    /** {} -> {gerekli, baslik, maddeler, onay}: whether the user still has to accept the current courier terms. */
    private Object kosulDurumum(Cagri c) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        JSONObject kosul = kosullar("kurye");
        Object onay = agac.oku(Agac.parcalar("kullanicilar", kullanici.id, "kosulOnaylari", "kurye", "surum"));
        boolean gerekli = kosul.has("maddeler") && !Agac.esit(onay, kosul.opt("surum"));
        JSONObject cevap = new JSONObject(kosul.toString()).put("gerekli", gerekli);
        cevap.remove("surum");
        return cevap;
    }

    /** {rol}: the user accepts the current terms of that role. */
    private Object kosullariOnayla(Cagri c) throws JSONException {
        Kimlik.Kullanici kullanici = c.girisGerekli();
        String rol = c.arg.optString("rol", "kurye").replace("/", "_");
        agac.yaz(Agac.parcalar("kullanicilar", kullanici.id, "kosulOnaylari", rol), new JSONObject()
                .put("surum", Islevler.bosIseNull(kosullar(rol).opt("surum"))).put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject();
    }

    /** {} -> {engelli, mesaj?}: whether the business side restricted the courier (engeller/<phone>). */
    private Object engelDurumum(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject engel = (JSONObject) agac.oku(Agac.parcalar("engeller", tel));
        JSONObject cevap = new JSONObject().put("engelli", engel != null);
        if (engel != null) {
            cevap.putOpt("mesaj", engel.opt("mesaj"));
        }
        return cevap;
    }

    /**
     * {alici_turu, "": id?} -> the unread notices for that kind of recipient, for everyone or for this
     * courier (alici), oldest first, each as stored with its numeric id.
     */
    private Object onemliUyarilarim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String tur = c.arg.optString("alici_turu", "kurye");
        JSONObject uyarilar = is.oku(Agac.parcalar("onemliUyarilar"));
        List<JSONObject> liste = new ArrayList<>();
        for (String id : Islevler.anahtarlar(uyarilar)) {
            JSONObject uyari = Islevler.nesne(uyarilar.opt(id));
            if (!id.matches("\\d+") || !uyari.optString("alici_turu", "kurye").equals(tur)
                    || !uyari.optString("alici", tel).equals(tel) || Islevler.nesne(uyari.opt("okuyanlar")).has(tel)) {
                continue;
            }
            JSONObject kayit = new JSONObject(uyari.toString()).put("id", Long.parseLong(id));
            kayit.remove("okuyanlar");
            kayit.remove("alici");
            kayit.remove("alici_turu");
            liste.add(kayit);
        }
        liste.sort((a, b) -> Long.compare(a.optLong("id"), b.optLong("id")));
        return new JSONArray(liste);
    }

    /**
     * {paket, surum} -> the newer version offered for that package (uygulamaSurumleri/<paket>
     * {surumKodu, surumAdi, notlar, url, zorunlu}), or null when the app is up to date.
     */
    private Object uygulamaSurumu(Cagri c) throws JSONException {
        JSONObject teklif = is.oku(Agac.parcalar("uygulamaSurumleri", c.arg.optString("paket").replace("/", "_")));
        return teklif.has("url") && teklif.optLong("surumKodu") > c.arg.optLong("surum") ? teklif : JSONObject.NULL;
    }

    /** {idler}: the courier has read these notices. */
    private Object onemliUyariOkundu(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONArray idler = Islevler.dizi(c.arg.opt("idler"));
        for (int i = 0; i < idler.length(); i++) {
            String id = String.valueOf(idler.optLong(i));
            if (agac.oku(Agac.parcalar("onemliUyarilar", id)) != null) {
                agac.yaz(Agac.parcalar("onemliUyarilar", id, "okuyanlar", tel), System.currentTimeMillis(), c.degisimler);
            }
        }
        return new JSONObject();
    }
}
