/*
 * Handles the take button on a pool card. A click is ignored when the card is reserved or its key
 * is already in the activity's pending set. Otherwise the button is disabled and relabelled and
 * the key is added to pending. The listener itself then runs on a new thread, passing the order
 * fields and the database to the activity's transfer method.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.HavuzActivity;

/**
 * "Üzerime Al" on a pool card: marks the entry as in progress and moves the package to the
 * courier's live deliveries on a background thread (HavuzActivity.transferToDelivery).
 */
public final class TakeClickListener implements View.OnClickListener, Runnable {
    public final boolean reserved;
    public final HavuzActivity activity;
    public final String key;
    public final Button button;
    public final String firmaKodu;
    public final String firmaAdi;
    public final String adisyonNo;
    public final String telefon;
    public final String adres;
    public final String aciklama;
    public final String siparisNo;
    public final String fisNo;
    public final String urunler;
    public final double genelToplam;
    public final String platform;
    public final long siparisAlinmaSaati;
    public final String musteriAdi;
    public final String odemeTuru;
    public final String kaynakFirmaKodu;

    public TakeClickListener(boolean reserved, HavuzActivity activity, String key, Button button, String firmaKodu, String firmaAdi,
            String adisyonNo, String telefon, String adres, String aciklama, String siparisNo, String fisNo, String urunler,
            double genelToplam, String platform, long siparisAlinmaSaati, String musteriAdi, String odemeTuru, String kaynakFirmaKodu) {
        this.reserved = reserved;
        this.activity = activity;
        this.key = key;
        this.button = button;
        this.firmaKodu = firmaKodu;
        this.firmaAdi = firmaAdi;
        this.adisyonNo = adisyonNo;
        this.telefon = telefon;
        this.adres = adres;
        this.aciklama = aciklama;
        this.siparisNo = siparisNo;
        this.fisNo = fisNo;
        this.urunler = urunler;
        this.genelToplam = genelToplam;
        this.platform = platform;
        this.siparisAlinmaSaati = siparisAlinmaSaati;
        this.musteriAdi = musteriAdi;
        this.odemeTuru = odemeTuru;
        this.kaynakFirmaKodu = kaynakFirmaKodu;
    }

    @Override
    public final void onClick(View view) {
        // Checking the pending set before adding to it stops a second tap from starting a second
        // transfer of the same key while the first is running.
        if (this.reserved || this.activity.pendingIds.contains(this.key)) {
            return;
        }
        // The button changes on the main thread before the worker starts, so the user sees it at
        // once.
        this.button.setEnabled(false);
        this.button.setText("\u0130\u015fleniyor...");
        this.activity.pendingIds.add(this.key);
        // Each click that passes the check starts its own thread.
        new Thread(this).start();
    }

    @Override
    public final void run() {
        // Runs off the main thread, so opening the database and the transfer do not block the UI.
        this.activity.transferToDelivery(AppDatabase.autoMigrationSpec.getDatabase(this.activity), this.firmaKodu, this.key,
                this.adisyonNo, this.telefon, this.adres, this.aciklama, this.siparisNo, this.fisNo, this.urunler, this.genelToplam,
                this.platform, this.siparisAlinmaSaati, this.musteriAdi, this.odemeTuru, this.kaynakFirmaKodu);
    }
}
