/*
 * Stand-in for the app's backend (the real server can't be had): the shift functions of the local
 * test server. They read the shifts that the app itself records in the tree
 * (<root>/<firm>/kuryeler/<phone>/mesaiGecmisi) and the firm's settings and programmes that the
 * business side keeps there (merkez, mesaiYaricapiM, serbestMesaiAcabilir, hakedisDuzeni,
 * paketBasiUcret, saatlikUcret, kuryeler/<phone>/mesaiProgrami, ekMesailer, mesaiTeklifleri/<id>
 * {bas, bit, ozet?}, mesaiIstegi {id, zaman, firmaAdi}).
 */
package kurye.sunucu;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kurye.sunucu.Islevler.Cagri;
import kurye.sunucu.Islevler.Hat;

final class IslevlerMesai {

    static final Locale TR = Locale.forLanguageTag("tr");
    static final long GUN_MS = 24L * 60 * 60 * 1000;

    private final Islevler is;
    private final Agac agac;

    IslevlerMesai(Islevler is) {
        this.is = is;
        this.agac = is.agac;
    }

    void kaydet(Map<String, Islevler.Islev> islevler) {
        islevler.put("mesaide_miyim", this::mesaideMiyim);
        islevler.put("mesai_baslatma_kontrolu", this::mesaiBaslatmaKontrolu);
        islevler.put("mesai_yerleri", this::mesaiYerleri);
        islevler.put("mesai_programlarim", this::mesaiProgramlarim);
        islevler.put("kurye_mesai_teklifleri", this::mesaiTeklifleri);
        islevler.put("kurye_mesai_teklifi_yanitla", this::mesaiTeklifiYanitla);
        islevler.put("kurye_mesai_istegi_yanitla", this::mesaiIstegiYanitla);
        islevler.put("kurye_mesai_kayitlarim", this::mesaiKayitlarim);
    }

    /**
     * {f} -> the open shift of the courier at that firm (at any of their lines without f):
     * {mesaide, anahtar, baslangic, planliBitis, mesaiDisi, yer, ""}.
     */
    private Object mesaideMiyim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String f = c.arg.optString("f");
        List<Hat> hatlar = f.isEmpty() ? is.hatlar(tel) : new ArrayList<>();
        if (!f.isEmpty()) {
            hatlar.add(is.hat(tel, f) != null ? is.hat(tel, f) : new Hat(f, is.kok(f), "kuryeler"));
        }
        JSONObject mesai = null;
        String acik = null;
        Hat yeri = null;
        for (Hat hat : hatlar) {
            JSONObject gecmis = is.oku(hat.kurye(tel, "mesaiGecmisi"));
            for (String anahtar : Islevler.anahtarlar(gecmis)) {
                JSONObject aday = gecmis.getJSONObject(anahtar);
                if (!aday.has("bitis") && aday.has("baslangic") && (mesai == null || aday.optLong("baslangic") > mesai.optLong("baslangic"))) {
                    acik = anahtar;
                    mesai = aday;
                    yeri = hat;
                }
            }
        }
        if (acik == null) {
            return new JSONObject().put("mesaide", false);
        }
        // The workplace as a shift start's answer gives it: "yer" and its name under the key the app reads ("").
        JSONObject cevap = new JSONObject().put("mesaide", true).put("anahtar", acik)
                .put("baslangic", mesai.optLong("baslangic")).put("mesaiDisi", mesaiDisi(mesai))
                .put("yer", mesai.optString("gorevYeri", yeri.kod))
                .put("", mesai.optString("gorevYeriAdi", is.oku(yeri.yol()).optString("firmaAdi", yeri.kod)));
        if (mesai.has("planliBitis")) {
            cevap.put("planliBitis", mesai.optLong("planliBitis"));
        }
        return cevap;
    }

    /** {f, lat, lng, dogruluk, yer?, il?} -> {izin, mesaj?} for starting a shift at that firm from there. */
    private Object mesaiBaslatmaKontrolu(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String kod = c.arg.isNull("yer") ? c.arg.optString("f") : c.arg.optString("yer");
        Hat hat = is.hat(tel, kod);
        if (hat == null) {
            return new JSONObject().put("izin", false).put("mesaj", "Bu işletmede kaydınız yok.");
        }
        return yer(tel, hat, c.arg);
    }

    /** {lat, lng, dogruluk, il} -> the places where the courier may start a shift: one per line. */
    private Object mesaiYerleri(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONArray yerler = new JSONArray();
        for (Hat hat : is.hatlar(tel)) {
            yerler.put(yer(tel, hat, c.arg));
        }
        return yerler;
    }

    /**
     * One workplace: allowed when the firm is active, the courier has a programme today (or the firm
     * lets shifts start freely) and, with a position, it lies within the firm's radius of its centre
     * (mesaiYaricapiM, else the app's own rule: the fix accuracy up to 30 m plus 50 m).
     */
    private JSONObject yer(String tel, Hat hat, JSONObject konum) throws JSONException {
        JSONObject firma = is.oku(hat.yol());
        String ad = firma.optString("firmaAdi", hat.kod);
        String[] program = gununProgrami(is.oku(hat.kurye(tel, "mesaiProgrami")), LocalDate.now());
        JSONObject yer = new JSONObject().put("", ad).put("ad", ad).put("firmaAdi", ad).put("yer", hat.kod).put("firma", hat.kod);
        if (program != null) {
            yer.put("program", program[0] + (program[1].isEmpty() ? "" : "–" + program[1]));
            long bitis = program[1].isEmpty() ? -1 : saatZamani(LocalDate.now(), program[1]);
            if (bitis > System.currentTimeMillis()) {
                yer.put("planliBitis", bitis);
            }
        }
        boolean konumHatasi = false;
        String mesaj = null;
        JSONObject merkez = firma.optJSONObject("merkez");
        if (firma.optString("durum").equals("pasif")) {
            mesaj = "İşletme şu an kapalı.";
        } else if (program == null && !firma.optBoolean("serbestMesaiAcabilir", false)) {
            mesaj = "Bugün bu işletmede programınız yok.";
        } else if (merkez != null && merkez.has("lat") && merkez.has("lng")) {
            if (konum.isNull("lat") || konum.isNull("lng")) {
                mesaj = "Konum alınamadı; merkezde olduğunuz doğrulanamadı.";
                konumHatasi = true;
            } else {
                double mesafe = mesafeM(konum.optDouble("lat"), konum.optDouble("lng"), merkez.optDouble("lat"), merkez.optDouble("lng"));
                double sinir = firma.has("mesaiYaricapiM") ? firma.optDouble("mesaiYaricapiM")
                        : Math.min(konum.optDouble("dogruluk", 30), 30) + 50;
                yer.put("mesafe", Math.round(mesafe));
                if (mesafe > sinir) {
                    mesaj = "Konum: merkeze " + Math.round(mesafe) + " m uzaktasınız (en fazla " + Math.round(sinir) + " m).";
                    konumHatasi = true;
                }
            }
        }
        yer.put("izin", mesaj == null).put("konumHatasi", konumHatasi);
        if (mesaj != null) {
            yer.put("mesaj", mesaj);
        }
        return yer;
    }

    /** {} -> per firm of the courier: {firmaAdi, program, ekMesailer}, as the business stored them. */
    private Object mesaiProgramlarim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        JSONArray liste = new JSONArray();
        for (Hat hat : is.firmalar(tel)) {
            JSONObject kurye = is.oku(hat.kurye(tel));
            JSONObject kayit = new JSONObject().put("firmaAdi", is.oku(hat.yol()).optString("firmaAdi", hat.kod));
            kayit.putOpt("program", kurye.optJSONObject("mesaiProgrami"));
            kayit.putOpt("ekMesailer", kurye.optJSONObject("ekMesailer"));
            liste.put(kayit);
        }
        return liste;
    }

    /** {} -> the shift offers not yet answered: [{"": id, firmaAdi, ozet, bas, bit}], soonest first. */
    private Object mesaiTeklifleri(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        List<JSONObject> teklifler = new ArrayList<>();
        SimpleDateFormat bicim = new SimpleDateFormat("dd.MM.yyyy HH:mm", TR);
        SimpleDateFormat saat = new SimpleDateFormat("HH:mm", TR);
        for (Hat hat : is.firmalar(tel)) {
            JSONObject hepsi = is.oku(hat.kurye(tel, "mesaiTeklifleri"));
            for (String id : Islevler.anahtarlar(hepsi)) {
                JSONObject teklif = hepsi.getJSONObject(id);
                if (teklif.has("yanit") || !id.matches("\\d+")) {
                    continue;
                }
                String ozet = teklif.optString("ozet", teklif.has("bas") ? bicim.format(new Date(teklif.optLong("bas")))
                        + (teklif.has("bit") ? " – " + saat.format(new Date(teklif.optLong("bit"))) : "") : "");
                JSONObject kayit = new JSONObject().put("", Long.parseLong(id))
                        .put("firmaAdi", is.oku(hat.yol()).optString("firmaAdi", hat.kod)).put("ozet", ozet);
                kayit.putOpt("bas", teklif.opt("bas")).putOpt("bit", teklif.opt("bit"));
                teklifler.add(kayit);
            }
        }
        teklifler.sort((a, b) -> Long.compare(a.optLong("bas"), b.optLong("bas")));
        return new JSONArray(teklifler);
    }

    /** {teklif, kabul}: records the answer; an accepted offer becomes an extra shift {"": bas, bit}. */
    private Object mesaiTeklifiYanitla(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        String id = String.valueOf(c.arg.optLong("teklif"));
        boolean kabul = c.arg.optBoolean("kabul");
        for (Hat hat : is.firmalar(tel)) {
            JSONObject teklif = (JSONObject) agac.oku(hat.kurye(tel, "mesaiTeklifleri", id));
            if (teklif == null || teklif.has("yanit")) {
                continue;
            }
            agac.yaz(hat.kurye(tel, "mesaiTeklifleri", id, "yanit"),
                    new JSONObject().put("kabul", kabul).put("zaman", System.currentTimeMillis()), c.degisimler);
            if (kabul) {
                agac.yaz(hat.kurye(tel, "ekMesailer", id),
                        new JSONObject().put("", teklif.opt("bas")).putOpt("bit", teklif.opt("bit")), c.degisimler);
            }
            return new JSONObject().put("kabul", kabul);
        }
        throw Islevler.hata("Teklif bulunamadı ya da yanıtlanmış.");
    }

    /** {istek, kabul}: answers the firm's shift request (kuryeler/<phone>/mesaiIstegi) and clears it. */
    private Object mesaiIstegiYanitla(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        long istek = c.arg.optLong("istek");
        boolean kabul = c.arg.optBoolean("kabul");
        for (Hat hat : is.hatlar(tel)) {
            JSONObject kayit = is.oku(hat.kurye(tel, "mesaiIstegi"));
            if (kayit.has("id") && kayit.optLong("id") == istek) {
                agac.yaz(hat.kurye(tel, "mesaiIstegi"), null, c.degisimler);
                agac.yaz(hat.kurye(tel, "mesaiIstegiYanitlari", String.valueOf(istek)),
                        new JSONObject().put("kabul", kabul).put("zaman", System.currentTimeMillis()), c.degisimler);
                return new JSONObject().put("kabul", kabul);
            }
        }
        throw Islevler.hata("Mesai isteği artık geçerli değil.");
    }

    /**
     * {gun} -> the courier's shifts of the last gun days, newest first: {baslangic, bitis, planliBitis,
     * molaMs, mesaiDisi, baslatmaTuru, yerler: [{kod, ad, paket, kazanc}]}; a shift that the app also
     * copied to side firms (same key) is one shift with several places.
     */
    private Object mesaiKayitlarim(Cagri c) throws JSONException {
        String tel = is.telefon(c);
        long simdi = System.currentTimeMillis();
        long sinir = simdi - c.arg.optInt("gun", 30) * GUN_MS;
        Map<String, JSONObject> mesailer = new LinkedHashMap<>();
        for (Hat hat : is.firmalar(tel)) {
            JSONObject firma = is.oku(hat.yol());
            JSONObject gecmis = is.oku(hat.kurye(tel, "mesaiGecmisi"));
            for (String anahtar : Islevler.anahtarlar(gecmis)) {
                JSONObject mesai = gecmis.getJSONObject(anahtar);
                long bas = mesai.optLong("baslangic");
                if (bas < sinir) {
                    continue;
                }
                long bit = mesai.has("bitis") ? mesai.optLong("bitis") : simdi;
                JSONObject kayit = mesailer.get(anahtar);
                if (kayit == null) {
                    kayit = new JSONObject().put("baslangic", bas).put("bitis", mesai.has("bitis") ? mesai.opt("bitis") : JSONObject.NULL)
                            .put("planliBitis", Islevler.bosIseNull(mesai.opt("planliBitis"))).put("molaMs", molaMs(mesai, simdi))
                            .put("mesaiDisi", mesaiDisi(mesai)).put("baslatmaTuru", mesai.optString("baslatmaTuru"))
                            .put("yerler", new JSONArray());
                    mesailer.put(anahtar, kayit);
                }
                int paket = IslevlerPaket.teslimler(is.oku(hat.yol("kuryeIslemleri")), tel, bas, bit).size();
                double kazanc;
                switch (firma.optString("hakedisDuzeni")) {
                    case "paketBasi":
                        kazanc = paket * firma.optDouble("paketBasiUcret", 0);
                        break;
                    case "saatlik":
                        kazanc = Math.round((bit - bas - molaMs(mesai, simdi)) / 36000.0) / 100.0 * firma.optDouble("saatlikUcret", 0);
                        break;
                    default:
                        kazanc = 0;
                }
                kayit.getJSONArray("yerler").put(new JSONObject().put("kod", hat.kod).put("ad", firma.optString("firmaAdi", hat.kod))
                        .put("paket", paket).put("kazanc", kazanc));
            }
        }
        List<JSONObject> liste = new ArrayList<>(mesailer.values());
        liste.sort((a, b) -> Long.compare(b.optLong("baslangic"), a.optLong("baslangic")));
        return new JSONArray(liste);
    }

    // ---- Shared with the performance score ----------------------------------------------------

    /** A shift outside the programme: as recorded, else by how the app says it was started. */
    static boolean mesaiDisi(JSONObject mesai) {
        return mesai.has("mesaiDisi") ? mesai.optBoolean("mesaiDisi")
                : mesai.optString("baslatmaTuru").equals("programDisi") || mesai.optString("baslatmaTuru").equals("programsiz");
    }

    static long molaMs(JSONObject mesai, long simdi) {
        long toplam = 0;
        JSONObject molalar = Islevler.nesne(mesai.opt("molalar"));
        for (String anahtar : Islevler.anahtarlar(molalar)) {
            JSONObject mola = Islevler.nesne(molalar.opt(anahtar));
            if (mola.has("baslangic")) {
                toplam += Math.max(0, (mola.has("bitis") ? mola.optLong("bitis") : simdi) - mola.optLong("baslangic"));
            }
        }
        return toplam;
    }

    /** The programme of that day {baslangic, bitis} as ["HH:mm", "HH:mm" or ""], or null: none, or a temporary one that doesn't cover it. */
    static String[] gununProgrami(JSONObject program, LocalDate gun) {
        JSONObject gecici = program.optJSONObject("gecici");
        String iso = gun.toString();
        if (gecici != null && (iso.compareTo(gecici.optString("")) < 0 || iso.compareTo(gecici.optString("bit")) > 0)) {
            return null;
        }
        JSONObject gunProgrami = program.optJSONObject(gunAdi(gun.getDayOfWeek()));
        return gunProgrami == null || gunProgrami.optString("baslangic").isEmpty() ? null
                : new String[]{gunProgrami.optString("baslangic"), gunProgrami.optString("bitis")};
    }

    /** The day's name as the programmes store it (Turkish, from the platform's locale data). */
    static String gunAdi(DayOfWeek gun) {
        String ad = gun.getDisplayName(TextStyle.FULL, TR);
        return ad.substring(0, 1).toUpperCase(TR) + ad.substring(1);
    }

    /** "HH:mm" of that day as epoch ms, or -1. */
    static long saatZamani(LocalDate gun, String saat) {
        String[] parca = saat.split(":");
        try {
            return gun.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    + (Integer.parseInt(parca[0].trim()) * 60L + Integer.parseInt(parca[1].trim())) * 60000L;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static LocalDate gun(long zaman) {
        return Instant.ofEpochMilli(zaman).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static double mesafeM(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
