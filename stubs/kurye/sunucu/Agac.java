/*
 * Stand-in for the app's backend (the real server can't be had): the JSON tree of the local test
 * server. It holds the data in memory, reads a path with the app's filter (alan, esit, bas, son,
 * ilkN, sonN) and writes with Firebase's rules: null or an empty object deletes, empty parents go.
 * Every write records the written path, so that the realtime side can tell its channels.
 */
package kurye.sunucu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Agac {

    private JSONObject kok = new JSONObject();

    public Agac(JSONObject baslangic) {
        Object temiz = temizle(baslangic);
        if (temiz instanceof JSONObject) {
            kok = (JSONObject) temiz;
        }
    }

    /** "a/b//c/" gives [a, b, c]; the empty path is the root. */
    public static List<String> yol(String metin) {
        List<String> parcalar = new ArrayList<>();
        if (metin != null) {
            for (String parca : metin.split("/")) {
                if (!parca.isEmpty()) {
                    parcalar.add(parca);
                }
            }
        }
        return parcalar;
    }

    public static String metin(List<String> yol) {
        return String.join("/", yol);
    }

    public Object oku(List<String> yol) {
        Object dugum = kok;
        for (String parca : yol) {
            if (dugum instanceof JSONObject) {
                dugum = ((JSONObject) dugum).opt(parca);
            } else if (dugum instanceof JSONArray && parca.matches("\\d+")) {
                dugum = ((JSONArray) dugum).opt(Integer.parseInt(parca));
            } else {
                return null;
            }
            if (dugum == null || dugum == JSONObject.NULL) {
                return null;
            }
        }
        return dugum;
    }

    /** Reads the children of the node that pass the filter, in order, limited; no match is null. */
    public Object sorgula(List<String> yol, JSONObject filtre) {
        Object dugum = oku(yol);
        if (filtre == null || filtre.length() == 0 || dugum == null) {
            return dugum;
        }
        List<String> anahtarlar = new ArrayList<>();
        List<Object> degerler = new ArrayList<>();
        if (dugum instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) dugum).keys();
            while (it.hasNext()) {
                String anahtar = it.next();
                anahtarlar.add(anahtar);
                degerler.add(((JSONObject) dugum).opt(anahtar));
            }
        } else if (dugum instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) dugum).length(); i++) {
                anahtarlar.add(String.valueOf(i));
                degerler.add(((JSONArray) dugum).opt(i));
            }
        } else {
            return null;
        }
        String alan = filtre.optString("alan");
        boolean anahtarla = alan.isEmpty() || alan.equals("$key");
        List<Object[]> secilen = new ArrayList<>();
        for (int i = 0; i < anahtarlar.size(); i++) {
            Object sira = anahtarla ? anahtarlar.get(i) : alanDegeri(degerler.get(i), alan);
            if (uyar(filtre, anahtarla, sira)) {
                secilen.add(new Object[]{anahtarlar.get(i), degerler.get(i), sira});
            }
        }
        secilen.sort((a, b) -> {
            int fark = karsilastir(anahtarla, a[2], b[2]);
            return fark != 0 ? fark : ((String) a[0]).compareTo((String) b[0]);
        });
        if (filtre.has("ilkN")) {
            secilen = secilen.subList(0, Math.min(secilen.size(), filtre.optInt("ilkN")));
        }
        if (filtre.has("sonN")) {
            secilen = secilen.subList(Math.max(0, secilen.size() - filtre.optInt("sonN")), secilen.size());
        }
        if (secilen.isEmpty()) {
            return null;
        }
        JSONObject sonuc = new JSONObject();
        for (Object[] cocuk : secilen) {
            koy(sonuc, (String) cocuk[0], cocuk[1]);
        }
        return sonuc;
    }

    private static Object alanDegeri(Object deger, String alan) {
        for (String parca : yol(alan)) {
            deger = deger instanceof JSONObject ? ((JSONObject) deger).opt(parca) : null;
        }
        return deger == JSONObject.NULL ? null : deger;
    }

    // "esit" wins over the bounds; both bounds are inclusive and a missing one leaves that side open.
    private static boolean uyar(JSONObject filtre, boolean anahtarla, Object sira) {
        if (filtre.has("esit")) {
            return karsilastir(anahtarla, sira, sinir(filtre, "esit")) == 0;
        }
        if (filtre.has("bas") && karsilastir(anahtarla, sira, sinir(filtre, "bas")) < 0) {
            return false;
        }
        return !filtre.has("son") || karsilastir(anahtarla, sira, sinir(filtre, "son")) <= 0;
    }

    private static Object sinir(JSONObject filtre, String ad) {
        Object deger = filtre.opt(ad);
        return deger == JSONObject.NULL ? null : deger;
    }

    // Keys compare as strings, as the app's Subscription does; values in Firebase's order:
    // null, false, true, numbers, strings, then objects.
    static int karsilastir(boolean anahtarla, Object a, Object b) {
        if (anahtarla) {
            return String.valueOf(a).compareTo(String.valueOf(b));
        }
        int turFarki = Integer.compare(tur(a), tur(b));
        if (turFarki != 0) {
            return turFarki;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            boolean tam = (x instanceof Integer || x instanceof Long) && (y instanceof Integer || y instanceof Long);
            return tam ? Long.compare(x.longValue(), y.longValue()) : Double.compare(x.doubleValue(), y.doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int tur(Object deger) {
        if (deger == null || deger == JSONObject.NULL) {
            return 0;
        }
        if (deger instanceof Boolean) {
            return 1;
        }
        if (deger instanceof Number) {
            return 2;
        }
        return deger instanceof String ? 3 : 4;
    }

    /** Puts the value at the path; null or an empty object deletes it. */
    public void yaz(List<String> yol, Object deger, List<List<String>> degisimler) {
        Object temiz = temizle(deger);
        if (yol.isEmpty()) {
            kok = temiz instanceof JSONObject ? (JSONObject) temiz : new JSONObject();
        } else if (temiz == null) {
            sil(kok, yol, 0);
        } else {
            JSONObject dugum = kok;
            for (String parca : yol.subList(0, yol.size() - 1)) {
                Object cocuk = nesneYap(dugum, parca);
                if (!(cocuk instanceof JSONObject)) {
                    cocuk = new JSONObject();
                    koy(dugum, parca, cocuk);
                }
                dugum = (JSONObject) cocuk;
            }
            koy(dugum, yol.get(yol.size() - 1), temiz);
        }
        degisimler.add(new ArrayList<>(yol));
    }

    /** Firebase's update: each key, which may hold several segments, is set under the path. */
    public void guncelle(List<String> yol, JSONObject yamalar, List<List<String>> degisimler) {
        Iterator<String> it = yamalar.keys();
        while (it.hasNext()) {
            String anahtar = it.next();
            List<String> tam = new ArrayList<>(yol);
            tam.addAll(yol(anahtar));
            yaz(tam, yamalar.opt(anahtar), degisimler);
        }
    }

    // Returns whether the node became empty, so that its parent drops it too.
    private static boolean sil(JSONObject dugum, List<String> yol, int i) {
        String parca = yol.get(i);
        if (i == yol.size() - 1) {
            dugum.remove(parca);
        } else {
            Object cocuk = nesneYap(dugum, parca);
            if (cocuk instanceof JSONObject && sil((JSONObject) cocuk, yol, i + 1)) {
                dugum.remove(parca);
            }
        }
        return dugum.length() == 0;
    }

    // A list below which a path is written becomes an object keyed "0", "1", ... (as Firebase
    // stores lists), so that its other items stay.
    private static Object nesneYap(JSONObject dugum, String parca) {
        Object cocuk = dugum.opt(parca);
        if (cocuk instanceof JSONArray) {
            JSONObject nesne = new JSONObject();
            for (int i = 0; i < ((JSONArray) cocuk).length(); i++) {
                if (!((JSONArray) cocuk).isNull(i)) {
                    koy(nesne, String.valueOf(i), ((JSONArray) cocuk).opt(i));
                }
            }
            koy(dugum, parca, nesne);
            return nesne;
        }
        return cocuk;
    }

    /** A deep copy without nulls and empty objects or arrays; what is left empty is null. */
    static Object temizle(Object deger) {
        if (deger == null || deger == JSONObject.NULL) {
            return null;
        }
        if (deger instanceof JSONObject) {
            JSONObject kopya = new JSONObject();
            Iterator<String> it = ((JSONObject) deger).keys();
            while (it.hasNext()) {
                String anahtar = it.next();
                Object cocuk = temizle(((JSONObject) deger).opt(anahtar));
                if (cocuk != null) {
                    koy(kopya, anahtar, cocuk);
                }
            }
            return kopya.length() == 0 ? null : kopya;
        }
        if (deger instanceof JSONArray) {
            JSONArray kopya = new JSONArray();
            for (int i = 0; i < ((JSONArray) deger).length(); i++) {
                Object cocuk = temizle(((JSONArray) deger).opt(i));
                kopya.put(cocuk == null ? JSONObject.NULL : cocuk);
            }
            return kopya.length() == 0 ? null : kopya;
        }
        return deger;
    }

    static void koy(JSONObject nesne, String anahtar, Object deger) {
        try {
            nesne.put(anahtar, deger);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** Deep equality of two stored values; numbers compare by value. */
    static boolean esit(Object a, Object b) {
        if (a instanceof JSONObject && b instanceof JSONObject) {
            JSONObject x = (JSONObject) a;
            JSONObject y = (JSONObject) b;
            Iterator<String> it = x.keys();
            while (it.hasNext()) {
                String anahtar = it.next();
                if (!esit(x.opt(anahtar), y.opt(anahtar))) {
                    return false;
                }
            }
            return x.length() == y.length();
        }
        if (a instanceof JSONArray && b instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) a).length(); i++) {
                if (!esit(((JSONArray) a).opt(i), ((JSONArray) b).opt(i))) {
                    return false;
                }
            }
            return ((JSONArray) a).length() == ((JSONArray) b).length();
        }
        return tur(a) == tur(b) && tur(a) < 4 && karsilastir(false, a, b) == 0;
    }

    /** True when one path is the other or lies under it. */
    public static boolean kesisir(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    static List<String> parcalar(String... parcalar) {
        return new ArrayList<>(Arrays.asList(parcalar));
    }
}
