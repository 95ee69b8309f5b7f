/*
 * Stand-in for the app's backend (the real server can't be had): the package functions of the
 * local test server. kurye_islemi applies the courier's queued operations to the live deliveries
 * (<firm>/canliTeslimatlar, havuz) and keeps each one under <firm>/kuryeIslemleri/<islemId>
 * {tur, kuryeTel, adisyonNo, zaman, gecikmeDk?, dukkanKaynakli?}; the scores are computed from
 * those records, the shifts (mesaiGecmisi, mesaiProgrami) and the refusals (<firm>/paketRedleri).
 */
package kurye.sunucu;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kurye.sunucu.Islevler.Cagri;
import kurye.sunucu.Islevler.Hat;

final class IslevlerPaket {

    static final long DONEM_MS = 90 * IslevlerMesai.GUN_MS;
    /** Minutes from assignment to delivery that a package may take when the firm sets none (teslimSuresiDk). */
    static final int TESLIM_SURESI_DK = 45;

    private final Islevler is;
    private final Agac agac;

    IslevlerPaket(Islevler is) {
        this.is = is;
        this.agac = is.agac;
    }

    void kaydet(Map<String, Islevler.Islev> islevler) {
        islevler.put("kurye_islemi", this::kuryeIslemi);
        islevler.put("kurye_performansim", this::kuryePerformansim);
        islevler.put("firma_performanslari", this::firmaPerformanslari);
        islevler.put("takip_ve_kanit_ayarlari", this::takipVeKanitAyarlari);
        islevler.put("iade_kurye_adimi", this::iadeKuryeAdimi);
        islevler.put("takip_baglantisi", this::takipBaglantisi);
        islevler.put("paket_reddet", this::paketReddet);
        islevler.put("konum_hatasi_bildir", this::konumHatasiBildir);
    }

    /**
     * {islem: {islemId, "": firm code, adisyonNo, zaman, veri}}: the kind is hidden in the request,
     * so it is told by the event it carries (teslimEdildi, kuryeBirakti, iptalEdildi), else an
     * order number means "on the road" and none a pick-up. Repeating an islemId answers as before.
     */
    private Object kuryeIslemi(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject islem = c.arg.optJSONObject("islem");
        if (islem == null || islem.optString("islemId").isEmpty()) {
            throw Islevler.hata("İşlem boş");
        }
        String f = islem.optString("");
        if (f.isEmpty() || agac.oku(Agac.parcalar(is.kok(f), f)) == null) {
            throw Islevler.hata("Firma bulunamadı: " + f);
        }
        String kok = is.kok(f);
        String islemId = islem.getString("islemId").replace("/", "_");
        JSONObject onceki = (JSONObject) agac.oku(Agac.parcalar(kok, f, "kuryeIslemleri", islemId));
        if (onceki != null) {
            return new JSONObject().put("sonuc", onceki.optString("sonuc", "tamam"));
        }
        JSONObject veri = Islevler.nesne(islem.opt("veri"));
        String adisyonNo = islem.optString("adisyonNo", veri.optString("adisyonNo"));
        if (adisyonNo.isEmpty()) {
            adisyonNo = veri.optString("adisyonNo");
        }
        String tur = veri.optString("olayTur").equals("teslimEdildi") ? "teslim"
                : veri.optString("olayTur").equals("kuryeBirakti") ? "havuzaGeri"
                : veri.optString("").equals("iptalEdildi") ? "iptal"
                : adisyonNo.isEmpty() ? "teslimAl" : "yolaCikti";
        long zaman = islem.optLong("zaman", System.currentTimeMillis());
        JSONObject firma = is.oku(Agac.parcalar(kok, f));
        JSONObject canli = Islevler.nesne(firma.opt("canliTeslimatlar"));
        String canliAnahtar = null;
        for (String anahtar : Islevler.anahtarlar(canli)) {
            if (!adisyonNo.isEmpty() && canli.getJSONObject(anahtar).optString("adisyonNo").equals(adisyonNo)) {
                canliAnahtar = anahtar;
            }
        }
        JSONObject paket = canliAnahtar == null ? null : canli.getJSONObject(canliAnahtar);
        if (paket != null && !paket.optString("kuryeTel", tel).equals(tel)) {
            return new JSONObject().put("sonuc", "catisma").put("mesaj", "Bu paket başka bir kuryede.");
        }
        JSONObject kayit = new JSONObject().put("tur", tur).put("kuryeTel", tel).put("adisyonNo", adisyonNo)
                .put("zaman", zaman).put("sonuc", "tamam");
        switch (tur) {
            case "teslim": {
                String kanit = kanitTuru(firma.opt("teslimKaniti"));
                if (!kanit.isEmpty() && !veri.has("kanit")) {
                    return new JSONObject().put("sonuc", "catisma").put("kanit", true)
                            .put("mesaj", "İşletme teslim kanıtı istiyor; fotoğraf ekleyip yeniden teslim edin.");
                }
                if (paket != null) {
                    int sure = firma.optInt("teslimSuresiDk", TESLIM_SURESI_DK);
                    long gecikme = paket.has("atanmaZamani") ? (zaman - paket.optLong("atanmaZamani")) / 60000 - sure : 0;
                    kayit.put("gecikmeDk", Math.max(0, gecikme)).put("dukkanKaynakli", !paket.optBoolean("hazir", true));
                    agac.yaz(Agac.parcalar(kok, f, "canliTeslimatlar", canliAnahtar), null, c.degisimler);
                }
                kayit.put("genelToplam", veri.opt("genelToplam")).put("kanit", veri.has("kanit"));
                IslevlerIlan.teslimEdildi(agac, tel, adisyonNo, zaman, c.degisimler);
                break;
            }
            case "havuzaGeri":
            case "iptal":
                if (paket == null) {
                    if (tur.equals("havuzaGeri")) {
                        return new JSONObject().put("sonuc", "bulunamadi").put("mesaj", "Paket artık sizde görünmüyor.");
                    }
                    break;
                }
                agac.yaz(Agac.parcalar(kok, f, "canliTeslimatlar", canliAnahtar), null, c.degisimler);
                if (tur.equals("havuzaGeri")) {
                    agac.yaz(Agac.parcalar(kok, f, "havuz", canliAnahtar), havuzKaydi(paket, zaman), c.degisimler);
                }
                break;
            case "yolaCikti":
                if (paket != null) {
                    agac.yaz(Agac.parcalar(kok, f, "canliTeslimatlar", canliAnahtar, "yolaCikti"), true, c.degisimler);
                }
                break;
            default:
                break;
        }
        agac.yaz(Agac.parcalar(kok, f, "kuryeIslemleri", islemId), kayit, c.degisimler);
        return new JSONObject().put("sonuc", "tamam");
    }

    /** A live delivery back in the pool: the courier's fields go. */
    static JSONObject havuzKaydi(JSONObject paket, long zaman) throws JSONException {
        JSONObject havuz = new JSONObject(paket.toString());
        for (String alan : new String[]{"kuryeTel", "kuryeAd", "hazir", "yolaCikti", "teslimAlindi", "atanmaZamani"}) {
            havuz.remove(alan);
        }
        return havuz.put("zaman", zaman);
    }

    /** The firm's teslimKaniti setting read as the app reads it: "fotograf", "fotografVeyaImza", else "" (none). */
    static String kanitTuru(Object ayar) {
        return "fotograf".equals(ayar) || "fotografVeyaImza".equals(ayar) ? (String) ayar : "";
    }

    /** {f} -> {teslimKaniti, kapida}: the firm's delivery-proof rule (kapida: only for payment at the door). */
    private Object takipVeKanitAyarlari(Cagri c) throws JSONException {
        c.girisGerekli();
        JSONObject firma = is.firma(c.arg.optString("f"));
        return new JSONObject().put("teslimKaniti", kanitTuru(firma.opt("teslimKaniti")))
                .put("kapida", firma.optBoolean("teslimKanitiKapida", false));
    }

    /**
     * {} -> {puan (tenths of 10), gecikmeler: [{tur, dk, zaman, firma}], firmalar: [{ad, kod, puan?, paket,
     * dukkanGecikme, iptal}]} over the last 90 days, by the rule the app shows: late minutes cost
     * 0.003 (at most 0.5 an event), a missed shift 0.5, a refused package 0.1; each regular shift day
     * and each delivery on time add 0.001, each minute of extra shift 0.0005.
     */
    private Object kuryePerformansim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        long simdi = System.currentTimeMillis();
        long bas = simdi - DONEM_MS;
        double puan = 10;
        List<JSONObject> gecikmeler = new ArrayList<>();
        JSONArray firmalar = new JSONArray();
        for (Hat hat : is.firmalar(tel)) {
            JSONObject firma = is.oku(hat.yol());
            String ad = firma.optString("firmaAdi", hat.kod);
            for (JSONObject teslim : teslimler(Islevler.nesne(firma.opt("kuryeIslemleri")), tel, bas, simdi)) {
                long dk = teslim.optLong("gecikmeDk");
                if (dk > 0 && !teslim.optBoolean("dukkanKaynakli")) {
                    gecikmeler.add(gecikme("paketGecKaldi", dk, teslim.optLong("zaman"), ad));
                    puan -= Math.min(0.5, dk * 0.003);
                } else if (dk == 0) {
                    puan += 0.001;
                }
            }
            JSONObject redler = Islevler.nesne(firma.opt("paketRedleri"));
            for (String anahtar : Islevler.anahtarlar(redler)) {
                JSONObject red = redler.getJSONObject(anahtar);
                if (red.optString("kuryeTel").equals(tel) && red.optLong("zaman") >= bas) {
                    puan -= 0.1;
                }
            }
            if (hat.dal.equals("kuryeler")) {
                puan += mesaiPuani(is.oku(hat.kurye(tel)), ad, bas, simdi, gecikmeler);
            }
            JSONObject ozet = firmaOzeti(firma, bas, simdi).put("ad", ad).put("kod", hat.kod);
            firmalar.put(ozet);
        }
        gecikmeler.sort((a, b) -> Long.compare(b.optLong("zaman"), a.optLong("zaman")));
        return new JSONObject().put("puan", (int) Math.round(Math.max(0, Math.min(10, puan)) * 10))
                .put("gecikmeler", new JSONArray(gecikmeler)).put("firmalar", firmalar);
    }

    /**
     * The shift part of the score for one firm, adding its late starts and missed days: a shift
     * in the programme that starts after the programme's start is late by those minutes; a
     * programme day since the courier's first shift there with no shift started is missed.
     */
    private static double mesaiPuani(JSONObject kurye, String firmaAdi, long bas, long simdi, List<JSONObject> gecikmeler) throws JSONException {
        JSONObject program = Islevler.nesne(kurye.opt("mesaiProgrami"));
        JSONObject gecmis = Islevler.nesne(kurye.opt("mesaiGecmisi"));
        double puan = 0;
        Set<LocalDate> gunler = new HashSet<>();
        LocalDate ilk = null;
        for (String anahtar : Islevler.anahtarlar(gecmis)) {
            JSONObject mesai = gecmis.getJSONObject(anahtar);
            long baslangic = mesai.optLong("baslangic");
            LocalDate gun = IslevlerMesai.gun(baslangic);
            ilk = ilk == null || gun.isBefore(ilk) ? gun : ilk;
            if (baslangic < bas) {
                continue;
            }
            gunler.add(gun);
            if (IslevlerMesai.mesaiDisi(mesai)) {
                long bitis = mesai.has("bitis") ? mesai.optLong("bitis") : simdi;
                puan += (bitis - baslangic) / 60000 * 0.0005;
                continue;
            }
            String[] gunProgrami = IslevlerMesai.gununProgrami(program, gun);
            long planli = gunProgrami == null ? -1 : IslevlerMesai.saatZamani(gun, gunProgrami[0]);
            long dk = planli < 0 ? 0 : (baslangic - planli) / 60000;
            if (dk > 0) {
                gecikmeler.add(gecikme("mesaiGecKaldi", dk, baslangic, firmaAdi));
                puan -= Math.min(0.5, dk * 0.003);
            } else {
                puan += 0.001;
            }
        }
        LocalDate bugun = IslevlerMesai.gun(simdi);
        for (LocalDate gun = ilk; gun != null && gun.isBefore(bugun); gun = gun.plusDays(1)) {
            String[] gunProgrami = IslevlerMesai.gununProgrami(program, gun);
            long planli = gunProgrami == null ? -1 : IslevlerMesai.saatZamani(gun, gunProgrami[0]);
            if (planli >= bas && !gunler.contains(gun)) {
                gecikmeler.add(gecikme("mesaiGelmedi", 0, planli, firmaAdi));
                puan -= 0.5;
            }
        }
        return puan;
    }

    private static JSONObject gecikme(String tur, long dk, long zaman, String firma) throws JSONException {
        return new JSONObject().put("tur", tur).put("dk", dk).put("zaman", zaman).put("firma", firma);
    }

    /**
     * A firm's last 90 days over all its couriers: {paket, iptal, dukkanGecikme, puan?}, puan being
     * 10 − (late deliveries caused by the shop / deliveries + cancellations / all) × 10 in tenths.
     */
    static JSONObject firmaOzeti(JSONObject firma, long bas, long bit) throws JSONException {
        JSONObject islemler = Islevler.nesne(firma.opt("kuryeIslemleri"));
        int paket = 0;
        int iptal = 0;
        int dukkan = 0;
        for (String anahtar : Islevler.anahtarlar(islemler)) {
            JSONObject islem = islemler.getJSONObject(anahtar);
            if (islem.optLong("zaman") < bas || islem.optLong("zaman") > bit) {
                continue;
            }
            if (islem.optString("tur").equals("teslim")) {
                paket++;
                if (islem.optBoolean("dukkanKaynakli") && islem.optLong("gecikmeDk") > 0) {
                    dukkan++;
                }
            } else if (islem.optString("tur").equals("iptal")) {
                iptal++;
            }
        }
        JSONObject ozet = new JSONObject().put("paket", paket).put("iptal", iptal).put("dukkanGecikme", dukkan);
        if (paket + iptal > 0) {
            double puan = 10 - ((double) dukkan / Math.max(1, paket) + (double) iptal / (paket + iptal)) * 10;
            ozet.put("puan", (int) Math.round(Math.max(0, puan) * 10));
        }
        return ozet;
    }

    /** {kodlar: [firm codes]} -> [{kod, puan}] for the firms that have a score. */
    private Object firmaPerformanslari(Cagri c) throws JSONException {
        JSONArray kodlar = Islevler.dizi(c.arg.opt("kodlar"));
        long simdi = System.currentTimeMillis();
        JSONArray liste = new JSONArray();
        for (int i = 0; i < kodlar.length(); i++) {
            String kod = kodlar.optString(i);
            JSONObject ozet = firmaOzeti(is.firma(kod), simdi - DONEM_MS, simdi);
            if (ozet.has("puan")) {
                liste.put(new JSONObject().put("kod", kod).put("puan", ozet.get("puan")));
            }
        }
        return liste;
    }

    /** The courier's deliveries (tur teslim) among a firm's records within [bas, bit]; tel null = every courier. */
    static List<JSONObject> teslimler(JSONObject islemler, String tel, long bas, long bit) {
        List<JSONObject> teslimler = new ArrayList<>();
        for (String anahtar : Islevler.anahtarlar(islemler)) {
            JSONObject islem = Islevler.nesne(islemler.opt(anahtar));
            long zaman = islem.optLong("zaman");
            if (islem.optString("tur").equals("teslim") && zaman >= bas && zaman <= bit
                    && (tel == null || islem.optString("kuryeTel").equals(tel))) {
                teslimler.add(islem);
            }
        }
        return teslimler;
    }

    /**
     * The firm of one of the courier's packages: the one whose live deliveries hold that order
     * number for the courier, else the courier's first line.
     */
    private Hat paketFirmasi(String tel, String adisyonNo) {
        List<Hat> hatlar = is.firmalar(tel);
        for (Hat hat : hatlar) {
            if (canliAnahtari(hat, tel, adisyonNo) != null) {
                return hat;
            }
        }
        return hatlar.isEmpty() ? null : hatlar.get(0);
    }

    private String canliAnahtari(Hat hat, String tel, String adisyonNo) {
        JSONObject canli = is.oku(hat.yol("canliTeslimatlar"));
        for (String anahtar : Islevler.anahtarlar(canli)) {
            JSONObject paket = Islevler.nesne(canli.opt(anahtar));
            if (!adisyonNo.isEmpty() && paket.optString("adisyonNo").equals(adisyonNo) && paket.optString("kuryeTel").equals(tel)) {
                return anahtar;
            }
        }
        return null;
    }

    /** {adisyon, adim}: a step of a return, kept with the firm under kuryeler/<phone>/iadeAdimlari/<adisyon>/<adim>. */
    private Object iadeKuryeAdimi(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String adisyon = c.arg.optString("adisyon").replace("/", "_");
        String adim = c.arg.optString("adim").replace("/", "_");
        Hat hat = paketFirmasi(tel, adisyon);
        if (hat == null || adisyon.isEmpty() || adim.isEmpty()) {
            throw Islevler.hata("İade bilgisi eksik");
        }
        agac.yaz(hat.kurye(tel, "iadeAdimlari", adisyon, adim), System.currentTimeMillis(), c.degisimler);
        return new JSONObject();
    }

    /**
     * {"": firm code} (the package keys are hidden, only the firm arrives) -> {kod}: a tracking code
     * for the courier's deliveries of that firm, kept under takipKodlari/<kod> {firma, kuryeTel, zaman};
     * the same one while it is valid (a day).
     */
    private Object takipBaglantisi(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String firma = c.arg.optString("");
        long simdi = System.currentTimeMillis();
        JSONObject kodlar = is.oku(Agac.parcalar("takipKodlari"));
        for (String kod : Islevler.anahtarlar(kodlar)) {
            JSONObject kayit = kodlar.getJSONObject(kod);
            if (kayit.optString("kuryeTel").equals(tel) && kayit.optString("firma").equals(firma)
                    && kayit.optLong("zaman") > simdi - IslevlerMesai.GUN_MS) {
                return new JSONObject().put("kod", kod);
            }
        }
        String kod = Long.toString(simdi, 36) + Integer.toString(Math.abs(tel.hashCode() % 1296), 36);
        agac.yaz(Agac.parcalar("takipKodlari", kod), new JSONObject().put("firma", firma).put("kuryeTel", tel).put("zaman", simdi), c.degisimler);
        return new JSONObject().put("kod", kod);
    }

    /**
     * {"": order number, neden} (the package and user keys are hidden): the refusal is kept under
     * <firm>/paketRedleri, and a live delivery of the courier with that number goes back to the pool.
     */
    private Object paketReddet(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String adisyonNo = c.arg.optString("");
        Hat hat = paketFirmasi(tel, adisyonNo);
        if (hat == null) {
            throw Islevler.hata("Firmanız bulunamadı");
        }
        long simdi = System.currentTimeMillis();
        String anahtar = canliAnahtari(hat, tel, adisyonNo);
        if (anahtar != null) {
            JSONObject paket = is.oku(hat.yol("canliTeslimatlar", anahtar));
            agac.yaz(hat.yol("canliTeslimatlar", anahtar), null, c.degisimler);
            agac.yaz(hat.yol("havuz", anahtar), havuzKaydi(paket, simdi), c.degisimler);
        }
        agac.yaz(hat.yol("paketRedleri", is.yeniAnahtar()), new JSONObject().put("kuryeTel", tel).put("adisyonNo", adisyonNo)
                .put("neden", Islevler.bosIseNull(c.arg.isNull("neden") ? null : c.arg.optString("neden"))).put("zaman", simdi), c.degisimler);
        return new JSONObject();
    }

    /** {firma, mesafe, dogruluk}: the courier's report that the firm's centre looks wrong, under <firm>/konumHatalari. */
    private Object konumHatasiBildir(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        Hat hat = is.hat(tel, c.arg.optString("firma"));
        if (hat == null) {
            throw Islevler.hata("Bu firmada kaydınız yok");
        }
        agac.yaz(hat.yol("konumHatalari", is.yeniAnahtar()), new JSONObject().put("kuryeTel", tel)
                .put("mesafe", c.arg.opt("mesafe")).put("dogruluk", c.arg.opt("dogruluk"))
                .put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject();
    }
}
