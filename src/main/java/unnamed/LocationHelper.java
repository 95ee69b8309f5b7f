/*
 * Publishes the courier's live position. handleLocation filters each fix by an idle-work timeout,
 * mock-location changes, a minimum interval and a minimum distance. It then writes a konum map
 * through pushLocation under the owner company's kuryeler list and under each side company's
 * yanKuryeler list. Side company ids come from the volatile sideCourierIds list, from a
 * five-minute cache keyed by phone, or from three single-value reads under basvurular handed to
 * ApplicationsListener. All throttling state is kept in static fields, which handleLocation reads
 * and writes inside its synchronized block.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Canlı konum yayını: kuryenin konumunu firmalar/{firmaKodu}/kuryeler/{tel}
 * ve yan firma listelerine yazar.
 */
public final class LocationHelper {

    public static final LocationHelper INSTANCE = new LocationHelper();

    // basvurular/{tel}/{hat} altında okunan hat anahtarları.
    public static final List HAT_KEYS =
            ListFactory.listOf(new String[]{"yanFirmalar","hat2YanFirmalar","hat3YanFirmalar"});

    // Son gönderim durumu — değişim / yer hareketi / zaman eşiği için.
    public static double lastLatitude, lastLongitude;
    /**
     * lastUpdateMillis stays 0 until the first accepted write, so the first fix skips the interval
     * and distance checks.
     */
    public static long lastUpdateMillis, lastSideQueryMillis;
    /**
     * Limits the kurye_ilan_hatlari call to at most once every 120 seconds.
     */
    public static volatile long lastFirebaseWriteMillis;
    public static volatile List sideCourierIds;
    /**
     * lastPhone, lastSideCouriers and lastSideQueryMillis together form the side-company cache,
     * which is used only while lastPhone matches the current digits-only phone.
     */
    public static String lastPhone = "";
    public static List lastSideCouriers;
    // Sahte konum geçiş algılayıcı — geçerken uyarmak için.
    public static boolean lastMockState = false;

    /**
     * Location.isMock exists only from API 31 onward, so older releases fall back to
     * isFromMockProvider.
     */
    public static boolean isMockLocation(Location location) {
        return Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider();
    }

    /**
     * Builds a single update map. For example, ownerType araciKurum, listKey kuryeler and session
     * s1 write konum and mesaiGecmisi/s1/sonGorulme under
     * araciKurumlar/{ownerCode}/kuryeler/{phone}. Any other ownerType maps to firmalar, and
     * yanKuryeler also sets mesaideMi to true.
     */
    public static final void pushLocation(LinkedHashMap data, String sessionKey, long timestampMillis, DatabaseRef ref, String phone, String ownerCode, String ownerType, String listKey) {
        String rootKey;
        if (ownerType.equals("araciKurum")) rootKey = "araciKurumlar"; else rootKey = "firmalar";
        Map root = ListUtils2.mapOf(new Pair2("konum", data));
        if (listKey.equals("yanKuryeler")) root.put("mesaideMi", true);
        if (sessionKey != null) root.put(StringConcat.concat("mesaiGecmisi/", sessionKey, "/sonGorulme"), timestampMillis);
        ref.child(rootKey).child(ownerCode).child(listKey).child(phone).updateChildren(root);
    }

    /**
     * Gerçek bir konumu işle: hareketlilik + zaman eşiğine göre veritabanına
     * yazar. force=true zaman eşiğini atlar.
     */
    public final void handleLocation(Context context, Location location, boolean force) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        boolean mock = isMockLocation(location);
        synchronized (this) {
            // Boşta çalışma açıkken ilan paketinden 3 saat geçtiyse konum gönderilmez.
            if (context.getSharedPreferences("bosta_calis", 0).getBoolean("aktif", false)) {
                long ilan = context.getSharedPreferences("bosta_calis", 0).getLong("ilanPaketSon", 0L);
                if (System.currentTimeMillis() - ilan >= 3 * 3600000L) return; // 3 saat sınırı
            }
            long now = System.currentTimeMillis();
            SharedPreferences mesaiPrefs = context.getSharedPreferences("mesai", 0);
            // sonAktifZaman is stored before the throttling checks, so every fix that passes the
            // idle check marks the app as active even when nothing is written.
            mesaiPrefs.edit().putLong("sonAktifZaman", now).apply();
            // A change in either direction forces a write, but the banner appears only when the
            // state goes from real to mock.
            boolean mockChanged = (mock != lastMockState);
            if (mock && !lastMockState) {
                BannerManager.showMessage("Sahte konum algılandı",
                        "Sahte konum uygulamasını kapatmadan mesai başlatamaz ve sıraya giremezsiniz. Yöneticiniz bilgilendirildi.",
                        null, null, 60);
            }
            lastMockState = mock;
            // With the default 30000 ms interval, a fix less than 20 s after the last write is
            // skipped. After that, a move under 30 m is still skipped until 120 s have passed. For
            // example, 25 s and 10 m is skipped, 25 s and 50 m is written, and 130 s and 0 m is
            // written.
            if (!force && !mockChanged && lastUpdateMillis > 0) {
                // Kısa aralık ve küçük yer değişiminde yazım atlanır.
                long interval = context.getSharedPreferences("ayarlar", 0).getLong("konumAralik", 30000L);
                if ((now - lastUpdateMillis) < (interval - 10000L)) { return; }
                float[] dist = new float[1];
                Location.distanceBetween(lastLatitude, lastLongitude, lat, lng, dist);
                if (dist[0] < 30f && (now - lastUpdateMillis) < 120000L) { return; }
            }

            SharedPreferences prefs = context.getSharedPreferences("kurye", 0);
            String ownerCode = prefs.getString("firmaKodu", null);
            // An empty firmaKodu counts as absent. The main-company write is then skipped and the
            // method returns before the side-company cache and reads.
            if (ownerCode == null || ownerCode.length() <= 0) ownerCode = null;
            String ownerType = prefs.getString("anaFirmaTuru", "firma");
            if (ownerType == null) ownerType = "firma";
            String phone = context.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
            if (phone == null) phone = "";
            // Keeps only the digits, so "+90 (555) 123" becomes "90555123". A phone with no digits
            // stops here, after sonAktifZaman and lastMockState have already been updated.
            StringBuilder digitsBuilder = new StringBuilder();
            for (int i = 0, n = phone.length(); i < n; i++) {
                char c = phone.charAt(i);
                if (Character.isDigit(c)) digitsBuilder.append(c);
            }
            String digits = digitsBuilder.toString();
            if (digits.length() == 0) return;

            // The last position and time are updated only when a write is certain, so skipped
            // fixes do not restart the interval.
            lastLatitude = lat;
            lastLongitude = lng;
            lastUpdateMillis = now;

            DatabaseRef rootRef = new DatabaseRef(EmptyLists.EMPTY, null);

            Map positionMap = ListUtils2.mapOf(new Pair2[]{
                    new Pair2("lat", Double.valueOf(lat)),
                    new Pair2("lng", Double.valueOf(lng)),
                    new Pair2("zaman", Long.valueOf(now))
            });
            Map mockExtra = mock
                    ? ListUtils2.mapOf(new Pair2[]{new Pair2("sahte", Boolean.TRUE), new Pair2("sahteNeden", "uygulama")})
                    : EmptyMap.INSTANCE;
            // The copy keeps key order lat, lng, zaman, with sahte and sahteNeden added only for
            // mock fixes.
            LinkedHashMap konum = new LinkedHashMap(positionMap);
            konum.putAll(mockExtra);
            String mesaiOt = mesaiPrefs.getString("oturumFirebaseKey", null);
            // The session key is used only while mesai/aktif is true. Otherwise no sonGorulme path
            // is written.
            if (mesaiOt != null && !mesaiPrefs.getBoolean("aktif", false)) mesaiOt = null;

            if (ownerCode != null) {
                pushLocation(konum, mesaiOt, now, rootRef, digits, ownerCode, ownerType, "kuryeler");
            }
            // Reads the volatile list once so the loop works on a single list. Side writes happen
            // even without an ownerCode and always use ownerType firma.
            List sideIds = sideCourierIds;
            if (sideIds != null) {
                for (Object sideId : sideIds) {
                    pushLocation(konum, mesaiOt, now, rootRef, digits, (String) sideId, "firma", "yanKuryeler");
                }
            }
            if (now - lastFirebaseWriteMillis > 120000L) {
                lastFirebaseWriteMillis = now;
                ApiClient.call("kurye_ilan_hatlari", new JSONObject()).addOnCompleteListener(new AdLinesListener());
            }
            if (ownerCode == null) return;
            // Aynı telefon için 5 dakikalık yan firma önbelleği.
            List cachedSideCouriers = lastSideCouriers;
            if (cachedSideCouriers != null && Intrinsics.areEqual(lastPhone, digits) && now - lastSideQueryMillis < 300000L) {
                for (Object sideId : cachedSideCouriers) {
                    pushLocation(konum, mesaiOt, now, rootRef, digits, (String) sideId, "firma", "yanKuryeler");
                }
                return;
            }
            // On a cache miss there is one read per hat key, three in all. Every listener shares
            // the same results list and the same counter, which starts at HAT_KEYS.size().
            final ArrayList results = new ArrayList();
            final Holder remaining = new Holder();
            remaining.count = HAT_KEYS.size();
            for (String hat : (List<String>) HAT_KEYS) {
                rootRef.child("basvurular").child(digits).child(hat).addSingleValueListener(new ApplicationsListener(konum, mesaiOt, now, rootRef, digits, results, remaining));
            }
        }
    }
}
