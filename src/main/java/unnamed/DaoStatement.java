/*
 * createQuery returns the SQL text chosen by kind. Callers bind the ? placeholders in the order
 * they appear.
 */
package unnamed;

import com.ixnolia.kurye.AppDatabase;

/**
 * The UPDATE and DELETE statements of the DAOs. Kinds 0-1: pending operations, 2-3: shifts,
 * 4: breaks, 5-17: packages, 18: package counter.
 */
public final class DaoStatement extends SharedStatement {
    public final byte kind;

    public DaoStatement(AppDatabase database, byte kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM bekleyen_islemler WHERE id = ?";
            case 1:
                return "DELETE FROM bekleyen_islemler";
            case 2:
                // Binds the end time first, then the row id; kind 4 uses the same order.
                return "UPDATE mesai_oturumlari SET bitis = ? WHERE id = ?";
            case 3:
                return "DELETE FROM mesai_oturumlari WHERE baslangic < ?";
            case 4:
                return "UPDATE mola_kayitlari SET bitis = ? WHERE id = ?";
            case 5:
                // Delivery time first, then id; kind 8 reverses this by clearing both columns.
                return "UPDATE paketler SET teslimEdildi = 1, teslimZamani = ? WHERE id = ?";
            case 6:
                return "UPDATE paketler SET teslimEdildi = 1, teslimZamani = ?, durum = 'iptalEdildi' WHERE id = ?";
            case 7:
                // Rows are matched by havuzId rather than id, as in kinds 9, 14 and 16.
                return "UPDATE paketler SET odemeAlindiMi = ? WHERE havuzId = ?";
            case 8:
                return "UPDATE paketler SET teslimEdildi = 0, teslimZamani = NULL WHERE id = ?";
            case 9:
                return "UPDATE paketler SET teslimAlindi = 1 WHERE havuzId = ?";
            case 10:
                // Only cancelled packages with a delivery time before the cutoff are removed; kind
                // 6 sets both of those columns when a package is cancelled.
                return "DELETE FROM paketler WHERE durum = 'iptalEdildi' AND teslimZamani < ?";
            case 11:
                return "DELETE FROM paketler WHERE zaman < ?";
            case 12:
                return "UPDATE paketler SET sira = ? WHERE id = ?";
            case 13:
                return "DELETE FROM paketler WHERE id = ?";
            case 14:
                return "DELETE FROM paketler WHERE havuzId = ?";
            case 15:
                return "DELETE FROM paketler WHERE teslimEdildi = 1 AND teslimZamani < ?";
            case 16:
                return "UPDATE paketler SET durum = ? WHERE havuzId = ?";
            case 17:
                return "DELETE FROM paketler WHERE siparisNo = ?";
            // Every kind above 17 lands here and removes counter rows at or after the given time.
            default:
                return "DELETE FROM paket_sayac_kayitlari WHERE zaman >= ?";
        }
    }
}
