/*
 * Runs on a worker thread: the package DAO is opened, and an order already pending locally under
 * the same pool id is skipped. Otherwise the order is inserted and the undelivered packages are
 * counted. PacketAssignTask is then posted to the UI thread with that count, and the shared
 * packages-screen holder is invoked.
 */
package unnamed;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;

/**
 * A package the firm assigned to the courier (kuryeler/<tel>/atananPaketler) is stored in the local
 * list (background thread), unless its pool id is already there. Then the courier is told
 * (PacketAssignTask) and an open packages screen refreshes.
 */
public final class OrderCacheTask implements Runnable {
    public final MainActivity activity;
    public final String havuzId;
    public final String courierFirm;
    public final String adisyonNo;
    public final String adres;
    /**
     * Chooses the stored durum: hazir when true, hazirlaniyor when false.
     */
    public final boolean ready;
    public final String musteriAdi;
    public final String telefon;
    public final String aciklama;
    public final String odemeTuru;
    public final String siparisNo;
    public final String fisNo;
    public final String urunler;
    public final double genelToplam;
    public final String platform;
    public final String kaynakFirmaKodu;

    public OrderCacheTask(MainActivity activity, String havuzId, String courierFirm, String adisyonNo, String adres, boolean ready, String musteriAdi, String telefon, String aciklama, String odemeTuru, String siparisNo, String fisNo, String urunler, double genelToplam, String platform, String kaynakFirmaKodu) {
        this.activity = activity;
        this.havuzId = havuzId;
        this.courierFirm = courierFirm;
        this.adisyonNo = adisyonNo;
        this.adres = adres;
        this.ready = ready;
        this.musteriAdi = musteriAdi;
        this.telefon = telefon;
        this.aciklama = aciklama;
        this.odemeTuru = odemeTuru;
        this.siparisNo = siparisNo;
        this.fisNo = fisNo;
        this.urunler = urunler;
        this.genelToplam = genelToplam;
        this.platform = platform;
        this.kaynakFirmaKodu = kaynakFirmaKodu;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        PaketDao dao = AppDatabase.autoMigrationSpec.getDatabase(activity.getApplicationContext()).getPackageDao();
        // Only an undelivered package with this pool id blocks the insert, so an order whose
        // earlier copy was delivered is stored again.
        if (dao.findFirstUndeliveredByPool(this.havuzId) != null) {
            return;
        }
        // The row is stamped with the insert time from the system clock.
        dao.insert(new Paket(this.adisyonNo, this.musteriAdi, this.telefon, this.adres, this.aciklama, System.currentTimeMillis(), this.odemeTuru,
                this.siparisNo, this.fisNo, this.urunler, this.genelToplam, this.platform, this.kaynakFirmaKodu, this.havuzId,
                this.ready ? "hazir" : "hazirlaniyor", 0));
        // Counted after the insert, so it includes the new package; e.g. two open packages before
        // give 3.
        int count = dao.countUndelivered();
        // runOnUiThread is needed because this runs off the main thread.
        activity.runOnUiThread(new PacketAssignTask(activity, this.adisyonNo, this.adres, count, this.kaynakFirmaKodu, false, this.havuzId));
        // The static holder is read once into a local, so a clear from another thread between the
        // check and the call cannot cause a null dereference.
        SharedTaskHolder packagesScreen = CourierTaskManager.sharedInstance;
        if (packagesScreen != null) {
            packagesScreen.invoke();
        }
    }
}
