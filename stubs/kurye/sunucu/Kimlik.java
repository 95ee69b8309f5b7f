/*
 * Stand-in for the app's backend (the real server can't be had): the sign-in side of the local
 * test server, on the paths of a Supabase auth service (/auth/v1/...). Users and sessions live in
 * memory: sign-up, password sign-in by e-mail or phone, token refresh, user lookup, sign-out and
 * the password-reset request. Sign-in with a Google id token is refused: there is no Google here.
 */
package kurye.sunucu;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Kimlik {

    static final long SURE_SN = 3600;

    public static final class Kullanici {
        public final String id;
        public String eposta;
        public String telefon;
        String sifre;
        final long olusturma;
        long sifirlamaIstegi;

        Kullanici(String id, String eposta, String telefon, String sifre, long olusturma) {
            this.id = id;
            this.eposta = eposta;
            this.telefon = telefon;
            this.sifre = sifre;
            this.olusturma = olusturma;
        }
    }

    static final class Oturum {
        final Kullanici kullanici;
        final String erisim;
        final String yenileme;
        final long bitis;

        Oturum(Kullanici kullanici, String erisim, String yenileme, long bitis) {
            this.kullanici = kullanici;
            this.erisim = erisim;
            this.yenileme = yenileme;
            this.bitis = bitis;
        }
    }

    private final Map<String, Kullanici> kullanicilar = new LinkedHashMap<>();
    private final Map<String, Oturum> erisimler = new HashMap<>();
    private final Map<String, Oturum> yenilemeler = new HashMap<>();
    private final SecureRandom rastgele = new SecureRandom();
    private final Agac agac;

    Kimlik(Agac agac, JSONArray tohum) throws JSONException {
        this.agac = agac;
        for (int i = 0; tohum != null && i < tohum.length(); i++) {
            JSONObject k = tohum.optJSONObject(i);
            ekle(k.optString("id", yeniId()), bosIseNull(k.optString("eposta")),
                    bosIseNull(rakamlar(k.optString("telefon"))), k.optString("sifre"));
        }
    }

    /** Routes /auth/v1/<yol>; a failure is thrown as Sunucu.Hata. */
    Object isle(Sunucu.Istek istek, String yol) throws JSONException {
        JSONObject govde = istek.json();
        switch (istek.yontem + " " + yol) {
            case "POST signup":
                return kaydol(govde);
            case "POST token":
                switch (istek.sorgu("grant_type")) {
                    case "password":
                        return sifreyleGir(govde);
                    case "refresh_token":
                        return yenile(govde.optString("refresh_token"));
                    case "id_token":
                        throw hata(400, "provider_disabled", "Google ile giriş bu sunucuda yok");
                    default:
                        throw hata(400, "unsupported_grant_type", "Bilinmeyen grant_type");
                }
            case "GET user":
                return kullaniciJson(kullanici(istek, true));
            case "POST logout":
                Oturum oturum = erisimler.get(istek.token());
                if (oturum == null) {
                    throw hata(401, "bad_jwt", "Oturum geçersiz");
                }
                // Only the tokens of the presented session are dropped, and any scope query is
                // ignored; Supabase Auth's logout by default (scope global) ends every session of
                // the user.
                erisimler.remove(oturum.erisim);
                yenilemeler.remove(oturum.yenileme);
                return new Sunucu.Yanit(204, "application/json", new byte[0]);
            default:
                throw hata(404, "not_found", "Bulunamadı: " + yol);
        }
    }

    private Object kaydol(JSONObject govde) throws JSONException {
        String eposta = bosIseNull(govde.optString("email").trim().toLowerCase());
        String telefon = bosIseNull(rakamlar(govde.optString("phone")));
        String sifre = govde.optString("password");
        // Only an empty password is refused here; Supabase Auth by default also refuses a password
        // shorter than six characters, with a weak_password error.
        if ((eposta == null && telefon == null) || sifre.isEmpty()) {
            throw hata(400, "validation_failed", "E-posta ve şifre gerekli");
        }
        if (bul(eposta) != null || bul(telefon) != null) {
            throw hata(422, "user_already_exists", "Email address already in use");
        }
        return oturumAc(ekle(yeniId(), eposta, telefon, sifre));
    }

    private Object sifreyleGir(JSONObject govde) throws JSONException {
        String giris = govde.has("email") ? govde.optString("email") : govde.optString("phone");
        Kullanici kullanici = bul(giris);
        if (kullanici == null || !kullanici.sifre.equals(govde.optString("password"))) {
            throw hata(400, "invalid_grant", "Invalid login credentials");
        }
        return oturumAc(kullanici);
    }

    private Object yenile(String yenileme) throws JSONException {
        Oturum eski = yenilemeler.remove(yenileme);
        if (eski == null) {
            throw hata(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found");
        }
        erisimler.remove(eski.erisim);
        return oturumAc(eski.kullanici);
    }

    /** The request is kept on the user (no mail goes out); false when no account has that login. */
    boolean sifirlamaIste(String giris) {
        Kullanici kullanici = bul(giris);
        if (kullanici != null) {
            kullanici.sifirlamaIstegi = System.currentTimeMillis();
        }
        return kullanici != null;
    }

    /** The signed-in user of the request, or null for an anonymous one; a bad token is 401. */
    Kullanici kullanici(Sunucu.Istek istek, boolean gerekli) throws JSONException {
        String token = istek.token();
        Oturum oturum = token == null ? null : erisimler.get(token);
        if (oturum != null && oturum.bitis < System.currentTimeMillis()) {
            erisimler.remove(token);
            throw hata(401, "bad_jwt", "JWT expired");
        }
        if (oturum == null && (gerekli || token != null)) {
            throw hata(401, "bad_jwt", "Oturum geçersiz, yeniden giriş yapın");
        }
        return oturum == null ? null : oturum.kullanici;
    }

    /** Finds a user by e-mail or phone; a phone is also found through basvurular/<phone>/uid. */
    Kullanici bul(String giris) {
        if (giris == null || giris.trim().isEmpty()) {
            return null;
        }
        String eposta = giris.trim().toLowerCase();
        String telefon = rakamlar(giris);
        for (Kullanici k : kullanicilar.values()) {
            if (eposta.equals(k.eposta) || (!telefon.isEmpty() && !eposta.contains("@") && telefon.equals(k.telefon))) {
                return k;
            }
        }
        Object uid = telefon.isEmpty() || eposta.contains("@") ? null : agac.oku(Agac.parcalar("basvurular", telefon, "uid"));
        return uid == null ? null : kullanicilar.get(uid.toString());
    }

    /** Removes the account and ends its sessions. */
    void sil(Kullanici kullanici) {
        kullanicilar.remove(kullanici.id);
        erisimler.values().removeIf(oturum -> oturum.kullanici == kullanici);
        yenilemeler.values().removeIf(oturum -> oturum.kullanici == kullanici);
    }

    void telefonBagla(Kullanici kullanici, String telefon) {
        kullanici.telefon = telefon;
    }

    private Kullanici ekle(String id, String eposta, String telefon, String sifre) {
        Kullanici kullanici = new Kullanici(id, eposta, telefon, sifre, System.currentTimeMillis());
        kullanicilar.put(id, kullanici);
        return kullanici;
    }

    private JSONObject oturumAc(Kullanici kullanici) throws JSONException {
        long bitis = System.currentTimeMillis() + SURE_SN * 1000;
        JSONObject icerik = new JSONObject().put("sub", kullanici.id).put("role", "authenticated")
                .put("exp", bitis / 1000);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // Shaped like a JWT so that a client can read sub and exp; the last part is random, not a
        // signature: the server knows its tokens by lookup.
        String erisim = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(icerik.toString().getBytes(StandardCharsets.UTF_8)) + "." + rastgele(24);
        Oturum oturum = new Oturum(kullanici, erisim, rastgele(24), bitis);
        erisimler.put(oturum.erisim, oturum);
        yenilemeler.put(oturum.yenileme, oturum);
        return new JSONObject().put("access_token", oturum.erisim).put("token_type", "bearer")
                .put("expires_in", SURE_SN).put("expires_at", bitis / 1000)
                .put("refresh_token", oturum.yenileme).put("user", kullaniciJson(kullanici));
    }

    private static JSONObject kullaniciJson(Kullanici k) throws JSONException {
        return new JSONObject().put("id", k.id).put("aud", "authenticated").put("role", "authenticated")
                .put("email", k.eposta == null ? JSONObject.NULL : k.eposta).put("phone", k.telefon == null ? JSONObject.NULL : k.telefon)
                .put("created_at", java.time.Instant.ofEpochMilli(k.olusturma).toString())
                .put("app_metadata", new JSONObject().put("provider", "email"))
                .put("user_metadata", new JSONObject());
    }

    private String rastgele(int bayt) {
        byte[] b = new byte[bayt];
        rastgele.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String yeniId() {
        return java.util.UUID.randomUUID().toString();
    }

    static Sunucu.Hata hata(int kod, String hataKodu, String mesaj) throws JSONException {
        return new Sunucu.Hata(kod, new JSONObject().put("error", hataKodu).put("error_description", mesaj).put("msg", mesaj));
    }

    static String rakamlar(String metin) {
        return metin == null ? "" : metin.replaceAll("\\D", "");
    }

    private static String bosIseNull(String metin) {
        return metin == null || metin.isEmpty() ? null : metin;
    }
}
