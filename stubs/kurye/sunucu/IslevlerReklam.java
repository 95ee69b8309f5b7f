/*
 * Stand-in for the app's backend (the real server can't be had): "Ek kazanç", the app's own
 * server-driven ads, on the local test server. Ads live under reklamlar/<id> {baslik, reklamveren,
 * metin, baglanti, gitAdresi?, sure (seconds), kazanc, aktif?, cinsiyet?, sikayetler/<phone>}, the
 * terms under ayarlar/reklamKosullari {baslik, maddeler, surum}; per courier kuryeReklam/<phone>
 * {ayarlar, gosterimler/<k> {reklam, baslangic, bitis, alindi?, kazanc?}, odemeler/<k> {tarih,
 * tutar}}. Earnings are the rewards recorded for ads watched to the end.
 */
package kurye.sunucu;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kurye.sunucu.Islevler.Cagri;
import kurye.sunucu.Islevler.Hat;

final class IslevlerReklam {

    /** How long after the watching time a reward may still be claimed. */
    static final long ALMA_SURESI_MS = 10 * 60 * 1000;
    /** Complaints from this many couriers withdraw an ad. */
    static final int SIKAYET_SINIRI = 3;

    private final Islevler is;
    private final Agac agac;

    IslevlerReklam(Islevler is) {
        this.is = is;
        this.agac = is.agac;
    }

    void kaydet(Map<String, Islevler.Islev> islevler) {
        islevler.put("reklam_ayarlarim", this::ayarlarim);
        islevler.put("reklam_ayar_kaydet", this::ayarKaydet);
        islevler.put("reklam_getir", this::getir);
        islevler.put("reklam_kazanc_al", this::kazancAl);
        islevler.put("reklam_sikayet_et", this::sikayetEt);
        islevler.put("reklam_ozetim", this::ozetim);
    }

    private JSONObject ayarlar(String tel) {
        return is.oku(Agac.parcalar("kuryeReklam", tel, "ayarlar"));
    }

    private JSONObject kosullar() {
        return is.oku(Agac.parcalar("ayarlar", "reklamKosullari"));
    }

    private boolean onayli(JSONObject ayarlar) {
        JSONObject kosullar = kosullar();
        return !kosullar.has("surum") || Agac.esit(ayarlar.opt("onay"), kosullar.opt("surum"));
    }

    private JSONObject gosterimler(String tel) {
        return is.oku(Agac.parcalar("kuryeReklam", tel, "gosterimler"));
    }

    /** {} -> the courier's settings, onayli (the current terms accepted), bugun (today's rewards) and the terms. */
    private Object ayarlarim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject ayarlar = ayarlar(tel);
        JSONObject cevap = new JSONObject(ayarlar.toString());
        cevap.remove("onay");
        long gunBasi = java.time.LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        double bugun = 0;
        JSONObject gosterimler = gosterimler(tel);
        for (String anahtar : Islevler.anahtarlar(gosterimler)) {
            JSONObject g = gosterimler.getJSONObject(anahtar);
            if (g.optLong("alindi") >= gunBasi) {
                bugun += g.optDouble("kazanc", 0);
            }
        }
        return cevap.put("acik", ayarlar.optBoolean("acik")).put("onayli", onayli(ayarlar))
                .put("bugun", Math.round(bugun * 100) / 100.0).put("kosullar", kosullar());
    }

    /** Any of {acik, onay: terms version, otomatik, "", yogunKapat, cinsiyet}: turning on needs the current terms accepted. */
    private Object ayarKaydet(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject ayarlar = new JSONObject(ayarlar(tel).toString());
        for (String alan : new String[]{"acik", "onay", "otomatik", "", "yogunKapat", "cinsiyet"}) {
            if (c.arg.has(alan)) {
                ayarlar.put(alan, c.arg.get(alan));
            }
        }
        if (ayarlar.optBoolean("acik") && !onayli(ayarlar)) {
            throw Islevler.hata("Önce katılım koşullarını onaylayın.");
        }
        agac.yaz(Agac.parcalar("kuryeReklam", tel, "ayarlar"), ayarlar, c.degisimler);
        return new JSONObject();
    }

    /**
     * {} -> an ad to watch, or why none: off, terms to accept, busy hours (11:30–14:00,
     * 18:00–21:30, unless the courier allows them), on the road (a delivery on them or a shift
     * open, unless allowed), or none left (withdrawn after complaints, complained of, for the
     * other gender, already rewarded today). The least watched one comes first; the watch starts now.
     */
    private Object getir(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONObject ayarlar = ayarlar(tel);
        if (!ayarlar.optBoolean("acik")) {
            return new JSONObject().put("kapali", true).put("neden", "Ek kazanç kapalı.");
        }
        if (!onayli(ayarlar)) {
            return new JSONObject().put("kapali", true).put("onayGerekli", true).put("neden", "Katılım koşulları değişti; onaylayın.");
        }
        LocalTime saat = LocalTime.now();
        boolean yogun = (!saat.isBefore(LocalTime.of(11, 30)) && saat.isBefore(LocalTime.of(14, 0)))
                || (!saat.isBefore(LocalTime.of(18, 0)) && saat.isBefore(LocalTime.of(21, 30)));
        if (yogun && !Boolean.FALSE.equals(ayarlar.opt("yogunKapat"))) {
            return new JSONObject().put("bitti", true).put("neden", "Yoğun saatlerde reklam gösterilmiyor.");
        }
        if (!Boolean.FALSE.equals(ayarlar.opt("")) && yolda(tel)) {
            return new JSONObject().put("bitti", true).put("neden", "Yoldayken (paket ya da mesai varken) reklam gösterilmiyor.");
        }
        long simdi = System.currentTimeMillis();
        long gunBasi = java.time.LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JSONObject gosterimler = gosterimler(tel);
        JSONObject reklamlar = is.oku(Agac.parcalar("reklamlar"));
        String secilen = null;
        int secilenAdet = Integer.MAX_VALUE;
        for (String id : Islevler.anahtarlar(reklamlar)) {
            JSONObject reklam = Islevler.nesne(reklamlar.opt(id));
            JSONObject sikayetler = Islevler.nesne(reklam.opt("sikayetler"));
            String hedef = reklam.optString("cinsiyet");
            if (!id.matches("\\d+") || !reklam.optBoolean("aktif", true) || sikayetler.length() >= SIKAYET_SINIRI || sikayetler.has(tel)
                    || (!hedef.isEmpty() && !ayarlar.optString("cinsiyet").isEmpty() && !hedef.equals(ayarlar.optString("cinsiyet")))) {
                continue;
            }
            int adet = 0;
            boolean bugunAlindi = false;
            for (String anahtar : Islevler.anahtarlar(gosterimler)) {
                JSONObject g = gosterimler.getJSONObject(anahtar);
                if (g.optString("reklam").equals(id)) {
                    adet++;
                    bugunAlindi |= g.optLong("alindi") >= gunBasi;
                }
            }
            if (!bugunAlindi && (adet < secilenAdet || (adet == secilenAdet && Long.parseLong(id) < Long.parseLong(secilen)))) {
                secilen = id;
                secilenAdet = adet;
            }
        }
        if (secilen == null) {
            return new JSONObject().put("bitti", true).put("neden", "Şu an size uygun yeni reklam yok; daha sonra bakın.");
        }
        JSONObject reklam = new JSONObject(reklamlar.getJSONObject(secilen).toString());
        reklam.remove("sikayetler");
        reklam.remove("aktif");
        int sure = reklam.optInt("sure", 30);
        long bitis = simdi + sure * 1000L + ALMA_SURESI_MS;
        agac.yaz(Agac.parcalar("kuryeReklam", tel, "gosterimler", is.yeniAnahtar()), new JSONObject().put("reklam", secilen)
                .put("baslangic", simdi).put("bitis", bitis), c.degisimler);
        return reklam.put("id", Long.parseLong(secilen)).put("sure", sure).put("kazanc", reklam.optDouble("kazanc", 0)).put("bitis", bitis);
    }

    /** A delivery is on the courier or one of their shifts is open. */
    private boolean yolda(String tel) {
        for (Hat hat : is.firmalar(tel)) {
            JSONObject canli = is.oku(hat.yol("canliTeslimatlar"));
            for (String anahtar : Islevler.anahtarlar(canli)) {
                if (Islevler.nesne(canli.opt(anahtar)).optString("kuryeTel").equals(tel)) {
                    return true;
                }
            }
            JSONObject gecmis = is.oku(hat.kurye(tel, "mesaiGecmisi"));
            for (String anahtar : Islevler.anahtarlar(gecmis)) {
                if (!Islevler.nesne(gecmis.opt(anahtar)).has("bitis")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** {reklam, bitis} -> {kazanc}: the reward of the last watch of that ad, once its time has passed and before it lapses. */
    private Object kazancAl(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String id = String.valueOf(c.arg.optLong("reklam"));
        JSONObject gosterimler = gosterimler(tel);
        String son = null;
        for (String anahtar : Islevler.anahtarlar(gosterimler)) {
            JSONObject g = gosterimler.getJSONObject(anahtar);
            if (g.optString("reklam").equals(id) && !g.has("alindi")
                    && (son == null || g.optLong("baslangic") > gosterimler.getJSONObject(son).optLong("baslangic"))) {
                son = anahtar;
            }
        }
        JSONObject reklam = is.oku(Agac.parcalar("reklamlar", id));
        if (son == null || reklam.length() == 0) {
            throw Islevler.hata("Önce reklamı açın.");
        }
        JSONObject gosterim = gosterimler.getJSONObject(son);
        long simdi = System.currentTimeMillis();
        if (simdi < gosterim.optLong("baslangic") + reklam.optInt("sure", 30) * 1000L) {
            throw Islevler.hata("Reklamın süresi dolmadan kazanç alınamaz.");
        }
        if (simdi > gosterim.optLong("bitis")) {
            throw Islevler.hata("Kazanç alma süresi geçti; reklamı yeniden açın.");
        }
        double kazanc = reklam.optDouble("kazanc", 0);
        agac.guncelle(Agac.parcalar("kuryeReklam", tel, "gosterimler", son),
                new JSONObject().put("alindi", simdi).put("kazanc", kazanc), c.degisimler);
        return new JSONObject().put("kazanc", kazanc);
    }

    /** {reklam, neden}: the courier's complaint; the ad is no longer offered to them, and to nobody after three. */
    private Object sikayetEt(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String id = String.valueOf(c.arg.optLong("reklam"));
        if (agac.oku(Agac.parcalar("reklamlar", id)) == null) {
            throw Islevler.hata("Reklam bulunamadı");
        }
        agac.yaz(Agac.parcalar("reklamlar", id, "sikayetler", tel), new JSONObject().put("neden", c.arg.optString("neden"))
                .put("zaman", System.currentTimeMillis()), c.degisimler);
        return new JSONObject();
    }

    /**
     * {} -> {izlenenler: per ad rewarded [{"": id, baslik, reklamveren, adet, pay, baglanti,
     * sikayetEttim}], aylik: per month [{"": yyyy-MM, adet, pay}], odemeler: [{"": date, tutar}]}.
     */
    private Object ozetim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        Map<String, JSONObject> reklamlar = new LinkedHashMap<>();
        Map<String, JSONObject> aylar = new LinkedHashMap<>();
        JSONObject gosterimler = gosterimler(tel);
        for (String anahtar : Islevler.anahtarlar(gosterimler)) {
            JSONObject g = gosterimler.getJSONObject(anahtar);
            if (!g.has("alindi")) {
                continue;
            }
            String id = g.optString("reklam");
            JSONObject satir = reklamlar.get(id);
            if (satir == null) {
                JSONObject reklam = is.oku(Agac.parcalar("reklamlar", id));
                satir = new JSONObject().put("", Long.parseLong(id)).put("baslik", reklam.optString("baslik"))
                        .put("reklamveren", reklam.optString("reklamveren")).put("adet", 0).put("pay", 0.0)
                        .put("sikayetEttim", Islevler.nesne(reklam.opt("sikayetler")).has(tel));
                satir.putOpt("baglanti", reklam.opt("baglanti"));
                reklamlar.put(id, satir);
            }
            satir.put("adet", satir.getInt("adet") + 1).put("pay", satir.getDouble("pay") + g.optDouble("kazanc", 0));
            String ay = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(g.optLong("alindi")), ZoneId.systemDefault())
                    .toLocalDate().toString().substring(0, 7);
            JSONObject aySatiri = aylar.computeIfAbsent(ay, k -> new JSONObject());
            aySatiri.put("", ay).put("adet", aySatiri.optInt("adet") + 1).put("pay", aySatiri.optDouble("pay", 0) + g.optDouble("kazanc", 0));
        }
        List<JSONObject> aylik = new ArrayList<>(aylar.values());
        aylik.sort((a, b) -> b.optString("").compareTo(a.optString("")));
        JSONArray odemeler = new JSONArray();
        JSONObject kayitli = is.oku(Agac.parcalar("kuryeReklam", tel, "odemeler"));
        for (String anahtar : Islevler.anahtarlar(kayitli)) {
            JSONObject odeme = Islevler.nesne(kayitli.opt(anahtar));
            odemeler.put(new JSONObject().put("", odeme.optString("tarih")).put("tutar", odeme.optDouble("tutar", 0)));
        }
        return new JSONObject().put("izlenenler", new JSONArray(reklamlar.values())).put("aylik", new JSONArray(aylik)).put("odemeler", odemeler);
    }
}
