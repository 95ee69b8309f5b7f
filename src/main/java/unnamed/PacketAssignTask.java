/*
 * Runs after a packet is assigned to the courier in MainActivity. Unless the bosta_calis
 * preference has aktif set, it writes the packet details to the database under the courier's phone
 * number. It then always posts an order notification and starts background sync. For an assignment
 * that is neither automatic nor already pending, it also shows a toast and, if PacketDedupStore
 * allows it, a notification naming the company.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ixnolia.kurye.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class PacketAssignTask implements Runnable {

    public final MainActivity activity;
    public final String adisyonNo;
    public final String adres;
    public final int toplamPaketSayisi;
    public final String fallbackName;
    public final boolean otomatik;
    public final String paketKey;

    public PacketAssignTask(MainActivity activity, String adisyonNo, String adres,
                            int toplamPaketSayisi, String fallbackName, boolean otomatik, String paketKey) {
        super();
        this.activity = activity;
        this.adisyonNo = adisyonNo;
        this.adres = adres;
        this.toplamPaketSayisi = toplamPaketSayisi;
        this.fallbackName = fallbackName;
        this.otomatik = otomatik;
        this.paketKey = paketKey;
    }

    @Override
    public final void run() {
        final String aNo = adisyonNo;
        final String addr = adres;
        final int toplamPaket = toplamPaketSayisi;

        // With bosta_calis aktif true the database write is skipped, but the notifications below
        // still run.
        if (!activity.getSharedPreferences("bosta_calis", 0).getBoolean("aktif", false)) {
            SharedPreferences pref = activity.getSharedPreferences("kurye", 0);
            String kuryeKey = pref.getString("", null);
            // Without a stored courier key there is no path to write under, so the write is
            // skipped.
            if (kuryeKey != null) {
                SharedPreferences hk = activity.getSharedPreferences("hesap_kurye", 0);
                String telefon = hk.getString("telefon", "bilinmeyen");
                // getString can still return null if null was stored, so the default is applied
                // again.
                if (telefon == null) telefon = "bilinmeyen";
                StringBuilder sb = new StringBuilder();
                String phone = telefon;
                // Keeps digits only, so a stored (555) 010-20 becomes 55501020, which is then the
                // child key.
                for (int i = 0; i < phone.length(); i = i + 1) {
                    char c = phone.charAt(i);
                    if (Character.isDigit(c)) {
                        sb.append(c);
                    }
                }
                String temiz = sb.toString();
                Pair2[] alanlar = new Pair2[4];
                alanlar[0] = new Pair2("adisyonNo", aNo);
                alanlar[1] = new Pair2("adres", addr);
                alanlar[2] = new Pair2("toplamPaketSayisi", Integer.valueOf(toplamPaket));
                // The assignment time is the wall-clock time in milliseconds at the moment this
                // task runs.
                alanlar[3] = new Pair2("atanmaZamani", Long.valueOf(System.currentTimeMillis()));
                Map aktifPaket = ListUtils2.mapOf(alanlar);
                // Builds the path firmalar / courier key / kuryeler from segments; the child calls
                // below add the cleaned phone and then aktifPaket.
                ArrayList ag = CharCaseKt.pathSegments("firmalar");
                ArrayList firmaRef = CollectionUtils.plus(EmptyLists.EMPTY, ag);
                ArrayList tamRef = CollectionUtils.plus(firmaRef, CharCaseKt.pathSegments(kuryeKey));
                ArrayList kuryeRef = CollectionUtils.plus(tamRef, CharCaseKt.pathSegments("kuryeler"));
                DatabaseRef dbRef = new DatabaseRef((ArrayList) kuryeRef, null);
                // A phone with no digits names no courier, so nothing is written.
                if (temiz.length() != 0) {
                    dbRef.child(temiz).child("aktifPaket").setValue((Serializable) aktifPaket);
                }
            }
        }
        ArrayList arrayList = NotificationHelper.pendingDeliveries;
        // This notification is sent for every assignment, automatic or not.
        NotificationHelper.notifyByCategory(activity, "", StringConcat.concat("Adisyon ", aNo, " üzerinize alındı."), "siparis");
        CourierTaskManager.startBackgroundSync(activity);
        String rawName = activity.getSharedPreferences("kurye", 0).getString("firmaAdi", null);
        String firmaAdiTrim = null;
        // A company name that is missing or blank after trimming falls back to fallbackName.
        if (rawName != null) {
            firmaAdiTrim = StringUtils.trim(rawName).toString();
        }
        boolean bosMu = firmaAdiTrim == null;
        if (bosMu) {
            firmaAdiTrim = fallbackName;
        } else {
            boolean length = firmaAdiTrim.length() > 0;
            if (length) {
                firmaAdiTrim = firmaAdiTrim;
            } else {
                firmaAdiTrim = fallbackName;
            }
        }
        if (!otomatik) {
            final String paketKeyLocal = paketKey;
            // An assignment that is already pending gets neither the toast nor the named
            // notification.
            boolean aktifMi = CourierTaskManager.isPending(activity, paketKeyLocal);
            if (!aktifMi) {
                // Only this notification is gated by the dedup store on the paket_ key; the toast
                // below is shown even when the store declines.
                boolean daha = PacketDedupStore.INSTANCE.shouldNotify(activity, "paket_".concat(paketKeyLocal));
                if (daha) {
                    String mesaj = new StringBuilder(firmaAdiTrim).append(" size paket atadı. Adisyon ").append(aNo).append(" otomatik eklendi.").toString();
                    NotificationHelper.notifyByCategory(activity, firmaAdiTrim, mesaj, "siparis");
                }
                StringBuilder toastSb = new StringBuilder(firmaAdiTrim);
                toastSb.append(" size yeni paket atadı: Adisyon ");
                toastSb.append(aNo);
                CacheHelper.showToast(activity, toastSb.toString(), 1);
            }
        }
    }
}
