/*
 * Stand-in for the app's backend (the real server can't be had): the package-listing functions of
 * the local test server ("Paket ilanları": firms post single deliveries, couriers apply, the firm
 * picks one). Listings live under paketIlanlari/<n> {firma, firmaAdi?, kategori, tur, ucret, odeme
 * (kapida | haftalik), il, alisAdres, alisLat, alisLng, teslimAdres, teslimLat, teslimLng,
 * teslimBolge, aciklama, sonZaman, rota? {noktalar: [[lat, lng]...], dk}, durum (acik | secildi |
 * teslim | iptal), secilen: phone, basvurular/<phone> {zaman, durum}, tahsilatNakit, tahsilatKart,
 * resimler/<stage>}; a delivery of
 * "ILAN-<n>" through kurye_islemi closes it. The courier's settings: paketIlaniFiltreleri/<phone>,
 * kuryeIlanModu/<phone>, kuryeNakit/<phone> {sinir?, posNo?, teslimler/<k> {tutar}} (default limit
 * ayarlar/nakitSiniri); weekly payments: haftalikOdemeler/<firm>/<week>/<phone> {odendi?, alindi?, faturaNo?}.
 */
package kurye.sunucu;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kurye.sunucu.Islevler.Cagri;

final class IslevlerIlan {

    private final Islevler is;
    private final Agac agac;

    IslevlerIlan(Islevler is) {
        this.is = is;
        this.agac = is.agac;
    }

    void kaydet(Map<String, Islevler.Islev> islevler) {
        islevler.put("kurye_ilan_modum", this::ilanModum);
        islevler.put("kurye_ilan_modu_ayarla", this::ilanModuAyarla);
        islevler.put("kurye_ilan_hatlari", this::ilanHatlari);
        islevler.put("kurye_bolge_ili", this::bolgeIli);
        islevler.put("kurye_nakit_durumum", this::nakitDurumum);
        islevler.put("paket_ilani_filtrem", this::filtrem);
        islevler.put("paket_ilani_filtre_kaydet", this::filtreKaydet);
        islevler.put("acik_paket_ilanlari", this::acikIlanlar);
        islevler.put("paket_ilani_basvurularim", this::basvurularim);
        islevler.put("paket_ilanina_basvur", this::basvur);
        islevler.put("paket_ilani_basvuru_geri_al", this::basvuruGeriAl);
        islevler.put("paket_ilani_resim_yukle", this::resimYukle);
        islevler.put("paket_ilani_fatura_bilgileri", this::faturaBilgileri);
        islevler.put("kurye_haftalik_faturalarim", this::haftalikFaturalarim);
        islevler.put("kurye_haftalik_odeme_alindi", this::haftalikOdemeAlindi);
    }

    private JSONObject ilanlar() {
        return is.oku(Agac.parcalar("paketIlanlari"));
    }

    /** The listings the courier was picked for and has not delivered yet. */
    private List<JSONObject> aktifIlanlar(String tel) {
        List<JSONObject> aktif = new ArrayList<>();
        JSONObject ilanlar = ilanlar();
        for (String id : Islevler.anahtarlar(ilanlar)) {
            JSONObject ilan = Islevler.nesne(ilanlar.opt(id));
            if (ilan.optString("secilen").equals(tel) && ilan.optString("durum").equals("secildi")) {
                aktif.add(ilan);
            }
        }
        return aktif;
    }

    /** {} -> {acik, aktifKategori}: the courier's listing mode and the category of the listing they carry now. */
    private Object ilanModum(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject cevap = new JSONObject().put("acik", is.oku(Agac.parcalar("kuryeIlanModu", tel)).optBoolean("acik"));
        List<JSONObject> aktif = aktifIlanlar(tel);
        if (!aktif.isEmpty()) {
            cevap.put("aktifKategori", aktif.get(0).optString("kategori", "kargo"));
        }
        return cevap;
    }

    /** {acik}: switches the courier's listing mode. */
    private Object ilanModuAyarla(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        agac.yaz(Agac.parcalar("kuryeIlanModu", tel), new JSONObject().put("acik", c.arg.optBoolean("acik"))
                .put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject().put("acik", c.arg.optBoolean("acik"));
    }

    /** {} -> the codes of the firms whose listings the courier carries now (their positions go to those firms too). */
    private Object ilanHatlari(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONArray kodlar = new JSONArray();
        List<String> gorulen = new ArrayList<>();
        for (JSONObject ilan : aktifIlanlar(tel)) {
            String kod = ilan.optString("firma");
            if (!kod.isEmpty() && !gorulen.contains(kod)) {
                gorulen.add(kod);
                kodlar.put(kod);
            }
        }
        return kodlar;
    }

    /** {} -> the province of the courier's working region (calismaBolgeleri, its province kept under the app's blank key), or null. */
    private Object bolgeIli(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String il = is.oku(Agac.parcalar("basvurular", tel, "calismaBolgeleri")).optString("");
        return il.isEmpty() ? JSONObject.NULL : il;
    }

    /**
     * {} -> {eldeNakit, sinir, kapali, posNo}: the cash the courier collected on delivered listings
     * paid at the door, less what they handed over; over the limit, cash listings close.
     */
    private Object nakitDurumum(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject nakit = is.oku(Agac.parcalar("kuryeNakit", tel));
        double elde = 0;
        JSONObject ilanlar = ilanlar();
        for (String id : Islevler.anahtarlar(ilanlar)) {
            JSONObject ilan = Islevler.nesne(ilanlar.opt(id));
            if (ilan.optString("secilen").equals(tel) && ilan.optString("durum").equals("teslim")
                    && ilan.optString("odeme", "kapida").equals("kapida")) {
                elde += ilan.optDouble("tahsilatNakit", 0);
            }
        }
        JSONObject teslimler = Islevler.nesne(nakit.opt("teslimler"));
        for (String anahtar : Islevler.anahtarlar(teslimler)) {
            elde -= Islevler.nesne(teslimler.opt(anahtar)).optDouble("tutar", 0);
        }
        elde = Math.round(Math.max(0, elde) * 100) / 100.0;
        Object sinir = nakit.has("sinir") ? nakit.opt("sinir") : agac.oku(Agac.parcalar("ayarlar", "nakitSiniri"));
        JSONObject cevap = new JSONObject().put("eldeNakit", elde).put("sinir", Islevler.bosIseNull(sinir))
                .put("kapali", sinir instanceof Number && elde >= ((Number) sinir).doubleValue());
        cevap.putOpt("posNo", nakit.opt("posNo"));
        return cevap;
    }

    /** {} -> the courier's saved listing filter {turler, odemeler, bildirim, maxKm, minUcret}, or {} before the first save. */
    private Object filtrem(Cagri c) throws JSONException {
        return is.oku(Agac.parcalar("paketIlaniFiltreleri", is.telefon(c)));
    }

    /** {bildirim, turler, odemeler, min_ucret, max_km}: saves the filter. */
    private Object filtreKaydet(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject filtre = new JSONObject().put("bildirim", c.arg.optBoolean("bildirim"))
                .put("turler", Islevler.dizi(c.arg.opt("turler"))).put("odemeler", Islevler.dizi(c.arg.opt("odemeler")))
                .put("zaman", System.currentTimeMillis());
        filtre.putOpt("maxKm", c.arg.isNull("max_km") ? null : c.arg.opt("max_km"));
        filtre.putOpt("minUcret", c.arg.isNull("min_ucret") ? null : c.arg.opt("min_ucret"));
        agac.yaz(Agac.parcalar("paketIlaniFiltreleri", tel), filtre, c.degisimler);
        return new JSONObject();
    }

    /**
     * {lat?, lng?} -> the open listings for this courier: not expired, within the filter's distance
     * (near ones, when the position is known) and minimum fee, cash ones hidden while the courier
     * is over the cash limit; km from the courier to the pick-up, the delivery address only for the
     * one picked (its drop point and route, rota {noktalar, dk} when the listing has one, go to all).
     */
    private Object acikIlanlar(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject filtre = is.oku(Agac.parcalar("paketIlaniFiltreleri", tel));
        boolean nakitKapali = ((JSONObject) nakitDurumum(c)).optBoolean("kapali");
        long simdi = System.currentTimeMillis();
        boolean konum = !c.arg.isNull("lat") && !c.arg.isNull("lng");
        JSONObject ilanlar = ilanlar();
        List<JSONObject> liste = new ArrayList<>();
        for (String id : Islevler.anahtarlar(ilanlar)) {
            JSONObject ilan = Islevler.nesne(ilanlar.opt(id));
            if (!ilan.optString("durum", "acik").equals("acik") || (ilan.has("sonZaman") && ilan.optLong("sonZaman") < simdi)
                    || !id.matches("\\d+") || (nakitKapali && ilan.optString("odeme", "kapida").equals("kapida"))
                    || ilan.optDouble("ucret", 0) < filtre.optDouble("minUcret", 0)) {
                continue;
            }
            JSONObject kayit = ilanKaydi(id, ilan, tel);
            if (konum && ilan.has("alisLat") && ilan.has("alisLng")) {
                double km = IslevlerMesai.mesafeM(c.arg.optDouble("lat"), c.arg.optDouble("lng"),
                        ilan.optDouble("alisLat"), ilan.optDouble("alisLng")) / 1000;
                kayit.put("km", Math.round(km * 10) / 10.0);
                if (kayit.optString("tur").equals("yakin") && filtre.has("maxKm") && km > filtre.optDouble("maxKm")) {
                    continue;
                }
            }
            kayit.put("gecikenOdeme", gecikenOdemeler(ilan.optString("firma"), simdi));
            liste.add(kayit);
        }
        liste.sort((a, b) -> Long.compare(a.optLong("sonZaman", Long.MAX_VALUE), b.optLong("sonZaman", Long.MAX_VALUE)));
        return new JSONArray(liste);
    }

    /** A listing as the app shows it: its fields, id, firm name, applications and the courier's own state. */
    private JSONObject ilanKaydi(String id, JSONObject ilan, String tel) throws JSONException {
        JSONObject kayit = new JSONObject(ilan.toString());
        kayit.remove("basvurular");
        kayit.remove("secilen");
        kayit.put("id", Long.parseLong(id)).put("tur", ilan.optString("tur", "yakin"))
                .put("firmaAdi", ilan.optString("firmaAdi", is.firmaAdi(ilan.optString("firma"))))
                .put("ilanDurumu", ilan.optString("durum", "acik"));
        JSONObject basvurular = Islevler.nesne(ilan.opt("basvurular"));
        int sayi = 0;
        for (String anahtar : Islevler.anahtarlar(basvurular)) {
            if (Islevler.nesne(basvurular.opt(anahtar)).optString("durum", "bekliyor").equals("bekliyor")) {
                sayi++;
            }
        }
        kayit.put("basvuruSayisi", sayi);
        if (basvurular.has(tel)) {
            kayit.put("basvurum", Islevler.nesne(basvurular.opt(tel)).optString("durum", "bekliyor"));
        }
        if (!ilan.optString("secilen").equals(tel)) {
            // The street address waits for the firm's pick; the drop point stays, as the app's
            // listings map draws it and the route for the listing chosen on the map.
            kayit.remove("teslimAdres");
        }
        kayit.put("resimler", new JSONArray(Islevler.anahtarlar(ilan.opt("resimler"))));
        return kayit;
    }

    /** {} -> the listings the courier applied to, newest first, each with basvurum and ilanDurumu. */
    private Object basvurularim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject ilanlar = ilanlar();
        List<JSONObject> liste = new ArrayList<>();
        for (String id : Islevler.anahtarlar(ilanlar)) {
            JSONObject ilan = Islevler.nesne(ilanlar.opt(id));
            if (id.matches("\\d+") && (Islevler.nesne(ilan.opt("basvurular")).has(tel) || ilan.optString("secilen").equals(tel))) {
                JSONObject kayit = ilanKaydi(id, ilan, tel);
                if (ilan.optString("secilen").equals(tel)) {
                    kayit.put("basvurum", "secildi");
                }
                if (ilan.has("teslimZamani")) {
                    kayit.putOpt("faturaNo", agac.oku(Agac.parcalar("haftalikOdemeler", ilan.optString("firma"),
                            hafta(ilan.optLong("teslimZamani")), tel, "faturaNo")));
                }
                liste.add(kayit);
            }
        }
        liste.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
        return new JSONArray(liste);
    }

    /** {ilan}: applies for an open listing (not one paid at the door while the courier is over the cash limit). */
    private Object basvur(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String id = String.valueOf(c.arg.optLong("ilan"));
        JSONObject ilan = (JSONObject) agac.oku(Agac.parcalar("paketIlanlari", id));
        if (ilan == null || !ilan.optString("durum", "acik").equals("acik")
                || (ilan.has("sonZaman") && ilan.optLong("sonZaman") < System.currentTimeMillis())) {
            throw Islevler.hata("Bu ilan artık açık değil.");
        }
        if (ilan.optString("odeme", "kapida").equals("kapida") && ((JSONObject) nakitDurumum(c)).optBoolean("kapali")) {
            throw Islevler.hata("Elinizdeki nakit sınırı aştı; kapıda ödemeli ilanlara başvuramazsınız.");
        }
        agac.yaz(Agac.parcalar("paketIlanlari", id, "basvurular", tel), new JSONObject().put("durum", "bekliyor")
                .put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject();
    }

    /** {ilan}: withdraws a pending application. */
    private Object basvuruGeriAl(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String id = String.valueOf(c.arg.optLong("ilan"));
        JSONObject basvuru = (JSONObject) agac.oku(Agac.parcalar("paketIlanlari", id, "basvurular", tel));
        if (basvuru == null || !basvuru.optString("durum", "bekliyor").equals("bekliyor")) {
            throw Islevler.hata("Geri alınacak bir başvurunuz yok.");
        }
        agac.yaz(Agac.parcalar("paketIlanlari", id, "basvurular", tel), null, c.degisimler);
        return new JSONObject();
    }

    private JSONObject secilenIlan(String tel, long n) throws JSONException {
        JSONObject ilan = (JSONObject) agac.oku(Agac.parcalar("paketIlanlari", String.valueOf(n)));
        if (ilan == null || !ilan.optString("secilen").equals(tel)) {
            throw Islevler.hata("Bu ilan size atanmamış.");
        }
        return ilan;
    }

    /** {ilan, asama, gorsel}: the photo of a stage (pick-up, drop-off) of the listing the courier carries. */
    private Object resimYukle(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        long n = c.arg.optLong("ilan");
        secilenIlan(tel, n);
        String asama = c.arg.optString("asama").replace("/", "_");
        if (asama.isEmpty() || c.arg.optString("gorsel").isEmpty()) {
            throw Islevler.hata("Fotoğraf eksik");
        }
        agac.yaz(Agac.parcalar("paketIlaniResimleri", String.valueOf(n), asama), c.arg.optString("gorsel"), c.degisimler);
        agac.yaz(Agac.parcalar("paketIlanlari", String.valueOf(n), "resimler", asama), System.currentTimeMillis(), c.degisimler);
        return new JSONObject();
    }

    /**
     * {ilan} -> the invoice the courier cuts for a delivered listing: seller = the courier's
     * trade registration (kurye_esnaf_kaydet), buyer = the firm's invoice details (faturaBilgileri).
     */
    private Object faturaBilgileri(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        long n = c.arg.optLong("ilan");
        JSONObject ilan = secilenIlan(tel, n);
        JSONObject esnaf = is.oku(Agac.parcalar("kuryeProfilleri", tel, "esnaf"));
        if (esnaf.length() == 0) {
            throw Islevler.hata("Önce Profil'den esnaf (vergi) bilgilerinizi girin.");
        }
        JSONObject firma = is.firma(ilan.optString("firma"));
        JSONObject alici = Islevler.nesne(firma.opt("faturaBilgileri"));
        JSONObject cevap = new JSONObject()
                .put("satici", new JSONObject().put("unvan", esnaf.opt("unvan")).putOpt("vkn", esnaf.opt("vkn"))
                        .put("vergiDairesi", esnaf.opt("vergi_dairesi")).put("adres", esnaf.opt("adres")))
                .put("alici", new JSONObject().put("unvan", alici.optString("unvan", firma.optString("firmaAdi", ilan.optString("firma"))))
                        .putOpt("vkn", alici.opt("vkn")).putOpt("vergiDairesi", alici.opt("vergiDairesi")).putOpt("adres", alici.opt("adres")))
                .put("hizmet", "Paket teslimatı (ILAN-" + n + ")").put("tutar", ilan.optDouble("ucret", 0));
        if (ilan.optString("odeme").equals("haftalik")) {
            cevap.put("not", ilan.has("teslimZamani") ? "Haftalık ödeme: " + hafta(ilan.optLong("teslimZamani")) + " haftası" : "Haftalık ödeme");
        }
        return cevap;
    }

    /**
     * {} -> per firm and week (Monday, yyyy-MM-dd) of the courier's delivered listings: {firma,
     * firmaAdi, hafta, paketler: [{id, tarih, ucret, odeme, kapidaAlindi}], toplam, haftalikTutar
     * (weekly-paid part, absent when all was paid at the door), odendi?, alindi?, faturaNo?,
     * alici: the firm's invoice details}, newest week first.
     */
    private Object haftalikFaturalarim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        Map<String, JSONObject> gruplar = new LinkedHashMap<>();
        JSONObject ilanlar = ilanlar();
        for (String id : Islevler.anahtarlar(ilanlar)) {
            JSONObject ilan = Islevler.nesne(ilanlar.opt(id));
            if (!ilan.optString("secilen").equals(tel) || !ilan.optString("durum").equals("teslim")) {
                continue;
            }
            String firma = ilan.optString("firma");
            String hafta = hafta(ilan.optLong("teslimZamani"));
            JSONObject grup = gruplar.get(firma + "|" + hafta);
            if (grup == null) {
                JSONObject fatura = Islevler.nesne(is.firma(firma).opt("faturaBilgileri"));
                grup = new JSONObject().put("firma", firma).put("firmaAdi", ilan.optString("firmaAdi", is.firmaAdi(firma)))
                        .put("hafta", hafta).put("paketler", new JSONArray()).put("toplam", 0.0)
                        .put("alici", new JSONObject(fatura.toString()).put("unvan", fatura.optString("unvan", is.firmaAdi(firma))));
                JSONObject odeme = is.oku(Agac.parcalar("haftalikOdemeler", firma, hafta, tel));
                grup.putOpt("odendi", odeme.opt("odendi")).putOpt("alindi", odeme.opt("alindi")).putOpt("faturaNo", odeme.opt("faturaNo"));
                gruplar.put(firma + "|" + hafta, grup);
            }
            double ucret = ilan.optDouble("ucret", 0);
            String odeme = ilan.optString("odeme", "kapida");
            grup.getJSONArray("paketler").put(new JSONObject().put("id", Long.parseLong(id)).put("ucret", ucret)
                    .put("tarih", ilan.optLong("teslimZamani")).put("odeme", odeme).put("kapidaAlindi", odeme.equals("kapida"))
                    .putOpt("alisAdres", ilan.opt("alisAdres")));
            grup.put("toplam", grup.getDouble("toplam") + ucret);
            if (ilan.optString("odeme").equals("haftalik")) {
                grup.put("haftalikTutar", grup.optDouble("haftalikTutar", 0) + ucret);
            }
        }
        List<JSONObject> liste = new ArrayList<>(gruplar.values());
        liste.sort((a, b) -> b.optString("hafta").compareTo(a.optString("hafta")));
        return new JSONArray(liste);
    }

    /** {firma, hafta, fis_no}: the courier confirms the firm's weekly payment with their receipt number. */
    private Object haftalikOdemeAlindi(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String firma = c.arg.optString("firma").replace("/", "_");
        String hafta = c.arg.optString("hafta").replace("/", "_");
        if (firma.isEmpty() || hafta.isEmpty()) {
            throw Islevler.hata("Firma ve hafta gerekli");
        }
        agac.guncelle(Agac.parcalar("haftalikOdemeler", firma, hafta, tel), new JSONObject()
                .put("alindi", System.currentTimeMillis()).put("faturaNo", c.arg.optString("fis_no")), c.degisimler);
        return new JSONObject();
    }

    /** The weeks of a firm, over all couriers, whose weekly listings are unpaid a week after the week ended. */
    private int gecikenOdemeler(String firma, long simdi) {
        List<String> geciken = new ArrayList<>();
        JSONObject ilanlar = ilanlar();
        String sinir = hafta(simdi - 14 * IslevlerMesai.GUN_MS);
        for (String id : Islevler.anahtarlar(ilanlar)) {
            JSONObject ilan = Islevler.nesne(ilanlar.opt(id));
            if (!ilan.optString("firma").equals(firma) || !ilan.optString("durum").equals("teslim") || !ilan.optString("odeme").equals("haftalik")) {
                continue;
            }
            String hafta = hafta(ilan.optLong("teslimZamani"));
            String anahtar = hafta + "|" + ilan.optString("secilen");
            if (hafta.compareTo(sinir) <= 0 && !geciken.contains(anahtar)
                    && !is.oku(Agac.parcalar("haftalikOdemeler", firma, hafta, ilan.optString("secilen"))).has("odendi")) {
                geciken.add(anahtar);
            }
        }
        return geciken.size();
    }

    /** The Monday of the week of that time, yyyy-MM-dd. */
    static String hafta(long zaman) {
        LocalDate gun = IslevlerMesai.gun(zaman);
        return gun.minusDays(gun.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue()).toString();
    }

    /** A delivered "ILAN-<n>" package closes listing n (called by kurye_islemi). */
    static void teslimEdildi(Agac agac, String tel, String adisyonNo, long zaman, List<List<String>> degisimler) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^ILAN-(\\d+)").matcher(adisyonNo.trim());
        if (!m.find()) {
            return;
        }
        List<String> yol = Agac.parcalar("paketIlanlari", m.group(1));
        JSONObject ilan = (JSONObject) agac.oku(yol);
        if (ilan != null && ilan.optString("secilen").equals(tel) && !ilan.optString("durum").equals("teslim")) {
            yol.add("durum");
            agac.yaz(yol, "teslim", degisimler);
            yol.set(yol.size() - 1, "teslimZamani");
            agac.yaz(yol, zaman, degisimler);
        }
    }
}
