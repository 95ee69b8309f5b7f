/*
 * Reads and writes rows of the paketler table through the app database. Queries acquire a
 * SqlQuery, bind parameters, read a Cursor, then close the cursor and release the query. Writes
 * acquire a shared prepared statement, bind it, run it inside a transaction and release it
 * afterwards. The statements are built once in the constructor and reused on every call to the
 * matching method. Row-reading methods turn each cursor row into a Paket: they first find each
 * column's position by name, then read the columns with null checks on nullable fields. Every
 * method calls assertNotSuspendingTransaction before it touches the database.
 */
package unnamed;

import android.database.Cursor;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.Paket;

import java.util.ArrayList;

public final class PaketDao {
    public final AppDatabase_Impl database;
    public final MultiEntityInsertAdapter paketAdapter;
    public final DaoStatement statement10;
    public final DaoStatement statement11;
    public final DaoStatement updateDeliveryTimeStatement;
    public final DaoStatement deleteByIdStatement;
    public final DaoStatement clearPoolAssignmentStatement;
    public final DaoStatement statement15;
    public final DaoStatement updateOrderFieldStatement;
    public final DaoStatement deleteByOrderNoStatement;
    public final DaoStatement statement5;
    public final DaoStatement statement6;
    public final DaoStatement statement7;
    public final DaoStatement statement8;
    public final DaoStatement statement9;

    public PaketDao(AppDatabase_Impl database) {
        this.database = database;
        // Each statement is built once here against the same database and picked by its byte code.
        // The write methods below take one with acquire and hand it back with release, so a
        // statement is reused across calls rather than rebuilt.
        paketAdapter = new MultiEntityInsertAdapter(database, (byte) 3);
        statement10 = new DaoStatement(database, (byte) 10);
        statement11 = new DaoStatement(database, (byte) 11);
        updateDeliveryTimeStatement = new DaoStatement(database, (byte) 12);
        deleteByIdStatement = new DaoStatement(database, (byte) 13);
        clearPoolAssignmentStatement = new DaoStatement(database, (byte) 14);
        statement15 = new DaoStatement(database, (byte) 15);
        updateOrderFieldStatement = new DaoStatement(database, (byte) 16);
        deleteByOrderNoStatement = new DaoStatement(database, (byte) 17);
        statement5 = new DaoStatement(database, (byte) 5);
        statement6 = new DaoStatement(database, (byte) 6);
        statement7 = new DaoStatement(database, (byte) 7);
        statement8 = new DaoStatement(database, (byte) 8);
        statement9 = new DaoStatement(database, (byte) 9);
    }

    /**
     * Returns the first row whose havuzId equals the argument and whose teslimEdildi is 0, or null
     * when there is none. A null havuzId is bound as SQL NULL. Because NULL never compares equal
     * in SQL, that call matches no row and returns null.
     */
    public final Paket findFirstUndeliveredByPool(String havuzId) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM paketler WHERE havuzId = ? AND teslimEdildi = 0 LIMIT 1");
        if (havuzId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, havuzId);
        }
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        Paket paket;
        try {
            // Column positions are looked up once by name before any row is read. The order of
            // these lookups matches the argument order of the Paket constructor below, so a new
            // column must be added in both places at the same position.
            int firstColumn = DbUtils.columnIndex(cursor, "");
            int adisyonNoColumn = DbUtils.columnIndex(cursor, "adisyonNo");
            int musteriAdiColumn = DbUtils.columnIndex(cursor, "musteriAdi");
            int telefonColumn = DbUtils.columnIndex(cursor, "telefon");
            int adresColumn = DbUtils.columnIndex(cursor, "adres");
            int aciklamaColumn = DbUtils.columnIndex(cursor, "aciklama");
            int zamanColumn = DbUtils.columnIndex(cursor, "zaman");
            int teslimEdildiColumn = DbUtils.columnIndex(cursor, "teslimEdildi");
            int teslimZamaniColumn = DbUtils.columnIndex(cursor, "teslimZamani");
            int siraColumn = DbUtils.columnIndex(cursor, "sira");
            int odemeTuruColumn = DbUtils.columnIndex(cursor, "odemeTuru");
            int tutarColumn = DbUtils.columnIndex(cursor, "tutar");
            int odemeAlindiMiColumn = DbUtils.columnIndex(cursor, "odemeAlindiMi");
            int siparisNoColumn = DbUtils.columnIndex(cursor, "siparisNo");
            int afterSiparisNoColumn = DbUtils.columnIndex(cursor, "");
            int urunlerColumn = DbUtils.columnIndex(cursor, "urunler");
            int araToplamColumn = DbUtils.columnIndex(cursor, "araToplam");
            int indirimColumn = DbUtils.columnIndex(cursor, "indirim");
            int teslimatUcretiColumn = DbUtils.columnIndex(cursor, "teslimatUcreti");
            int genelToplamColumn = DbUtils.columnIndex(cursor, "genelToplam");
            int musteriNotuColumn = DbUtils.columnIndex(cursor, "musteriNotu");
            int platformColumn = DbUtils.columnIndex(cursor, "platform");
            int kaynakFirmaKoduColumn = DbUtils.columnIndex(cursor, "kaynakFirmaKodu");
            int afterKaynakFirmaKoduColumn = DbUtils.columnIndex(cursor, "");
            int durumColumn = DbUtils.columnIndex(cursor, "durum");
            int teslimAlindiColumn = DbUtils.columnIndex(cursor, "teslimAlindi");
            paket = null;
            // On an empty result moveToFirst returns false, so paket stays null. With the LIMIT of
            // 1, at most one row is mapped.
            if (cursor.moveToFirst()) {
                int firstValue = cursor.getInt(firstColumn);
                // Text columns are checked with isNull first, so a SQL NULL reaches Paket as a
                // Java null rather than going through getString.
                String adisyonNo = cursor.isNull(adisyonNoColumn) ? null : cursor.getString(adisyonNoColumn);
                String musteriAdi = cursor.isNull(musteriAdiColumn) ? null : cursor.getString(musteriAdiColumn);
                String telefon = cursor.isNull(telefonColumn) ? null : cursor.getString(telefonColumn);
                String adres = cursor.isNull(adresColumn) ? null : cursor.getString(adresColumn);
                String aciklama = cursor.isNull(aciklamaColumn) ? null : cursor.getString(aciklamaColumn);
                long zaman = cursor.getLong(zamanColumn);
                // Flags are stored as integers, and any nonzero value reads as true; for example,
                // 1 gives true and 0 gives false.
                boolean teslimEdildi = cursor.getInt(teslimEdildiColumn) != 0;
                // teslimZamani is the only numeric field kept nullable, as a Long. A NULL stays
                // null instead of being read as a number.
                Long teslimZamani = cursor.isNull(teslimZamaniColumn) ? null : Long.valueOf(cursor.getLong(teslimZamaniColumn));
                long sira = cursor.getLong(siraColumn);
                String odemeTuru = cursor.isNull(odemeTuruColumn) ? null : cursor.getString(odemeTuruColumn);
                double tutar = cursor.getDouble(tutarColumn);
                boolean odemeAlindiMi = cursor.getInt(odemeAlindiMiColumn) != 0;
                String siparisNo = cursor.isNull(siparisNoColumn) ? null : cursor.getString(siparisNoColumn);
                String afterSiparisNo = cursor.isNull(afterSiparisNoColumn) ? null : cursor.getString(afterSiparisNoColumn);
                String urunler = cursor.isNull(urunlerColumn) ? null : cursor.getString(urunlerColumn);
                double araToplam = cursor.getDouble(araToplamColumn);
                double indirim = cursor.getDouble(indirimColumn);
                double teslimatUcreti = cursor.getDouble(teslimatUcretiColumn);
                double genelToplam = cursor.getDouble(genelToplamColumn);
                String musteriNotu = cursor.isNull(musteriNotuColumn) ? null : cursor.getString(musteriNotuColumn);
                String platform = cursor.isNull(platformColumn) ? null : cursor.getString(platformColumn);
                String kaynakFirmaKodu = cursor.isNull(kaynakFirmaKoduColumn) ? null : cursor.getString(kaynakFirmaKoduColumn);
                String afterKaynakFirmaKodu = cursor.isNull(afterKaynakFirmaKoduColumn) ? null : cursor.getString(afterKaynakFirmaKoduColumn);
                String durum = cursor.isNull(durumColumn) ? null : cursor.getString(durumColumn);
                boolean teslimAlindi = cursor.getInt(teslimAlindiColumn) != 0;
                paket = new Paket(firstValue, adisyonNo, musteriAdi, telefon, adres, aciklama, zaman, teslimEdildi,
                        teslimZamani, sira, odemeTuru, tutar, odemeAlindiMi, siparisNo, afterSiparisNo, urunler,
                        araToplam, indirim, teslimatUcreti, genelToplam, musteriNotu, platform, kaynakFirmaKodu,
                        afterKaynakFirmaKodu, durum, teslimAlindi);
            }
        } finally {
            // The finally block closes the cursor and releases the query even when reading a
            // column throws. A released query must not be used again.
            cursor.close();
            query.release();
        }
        return paket;
    }

    /**
     * Counts rows whose teslimEdildi is 0.
     */
    public final int countUndelivered() {
        SqlQuery query = SqlQuery.acquire(0, "SELECT COUNT(*) FROM paketler WHERE teslimEdildi = 0");
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // COUNT(*) always yields one row, but if the cursor has none the method returns 0
            // rather than reading past the end.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs the shared pool-assignment statement with havuzId bound as its only parameter, or NULL
     * when havuzId is null.
     */
    public final void clearPoolAssignment(String havuzId) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedStatement shared = this.clearPoolAssignmentStatement;
        ExecutableStatement statement = shared.acquire();
        if (havuzId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, havuzId);
        }
        // The update counts only if setTransactionSuccessful runs before endTransaction. If
        // executeUpdateDelete throws, the finally block ends the transaction without that mark and
        // the change is rolled back.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement goes back to its shared holder after the transaction ends, so the next
            // acquire can reuse it. Skipping this on any path would keep it checked out.
            shared.release(statement);
        }
    }

    /**
     * Returns every row with teslimEdildi 0, sorted by sira from low to high. It uses the same
     * column mapping as findFirstUndeliveredByPool.
     */
    public final ArrayList<Paket> getUndeliveredOrdered() {
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM paketler WHERE teslimEdildi = 0 ORDER BY sira ASC");
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        ArrayList<Paket> paketler;
        try {
            int firstColumn = DbUtils.columnIndex(cursor, "");
            int adisyonNoColumn = DbUtils.columnIndex(cursor, "adisyonNo");
            int musteriAdiColumn = DbUtils.columnIndex(cursor, "musteriAdi");
            int telefonColumn = DbUtils.columnIndex(cursor, "telefon");
            int adresColumn = DbUtils.columnIndex(cursor, "adres");
            int aciklamaColumn = DbUtils.columnIndex(cursor, "aciklama");
            int zamanColumn = DbUtils.columnIndex(cursor, "zaman");
            int teslimEdildiColumn = DbUtils.columnIndex(cursor, "teslimEdildi");
            int teslimZamaniColumn = DbUtils.columnIndex(cursor, "teslimZamani");
            int siraColumn = DbUtils.columnIndex(cursor, "sira");
            int odemeTuruColumn = DbUtils.columnIndex(cursor, "odemeTuru");
            int tutarColumn = DbUtils.columnIndex(cursor, "tutar");
            int odemeAlindiMiColumn = DbUtils.columnIndex(cursor, "odemeAlindiMi");
            int siparisNoColumn = DbUtils.columnIndex(cursor, "siparisNo");
            int afterSiparisNoColumn = DbUtils.columnIndex(cursor, "");
            int urunlerColumn = DbUtils.columnIndex(cursor, "urunler");
            int araToplamColumn = DbUtils.columnIndex(cursor, "araToplam");
            int indirimColumn = DbUtils.columnIndex(cursor, "indirim");
            int teslimatUcretiColumn = DbUtils.columnIndex(cursor, "teslimatUcreti");
            int genelToplamColumn = DbUtils.columnIndex(cursor, "genelToplam");
            int musteriNotuColumn = DbUtils.columnIndex(cursor, "musteriNotu");
            int platformColumn = DbUtils.columnIndex(cursor, "platform");
            int kaynakFirmaKoduColumn = DbUtils.columnIndex(cursor, "kaynakFirmaKodu");
            int afterKaynakFirmaKoduColumn = DbUtils.columnIndex(cursor, "");
            int durumColumn = DbUtils.columnIndex(cursor, "durum");
            int teslimAlindiColumn = DbUtils.columnIndex(cursor, "teslimAlindi");
            // The list is sized from the row count up front. An empty result gives an empty list,
            // never null.
            paketler = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once in sira
            // order; for sira values 3, 1 and 2 the list comes out 1, 2, 3.
            while (cursor.moveToNext()) {
                int firstValue = cursor.getInt(firstColumn);
                String adisyonNo = cursor.isNull(adisyonNoColumn) ? null : cursor.getString(adisyonNoColumn);
                String musteriAdi = cursor.isNull(musteriAdiColumn) ? null : cursor.getString(musteriAdiColumn);
                String telefon = cursor.isNull(telefonColumn) ? null : cursor.getString(telefonColumn);
                String adres = cursor.isNull(adresColumn) ? null : cursor.getString(adresColumn);
                String aciklama = cursor.isNull(aciklamaColumn) ? null : cursor.getString(aciklamaColumn);
                long zaman = cursor.getLong(zamanColumn);
                boolean teslimEdildi = cursor.getInt(teslimEdildiColumn) != 0;
                Long teslimZamani = cursor.isNull(teslimZamaniColumn) ? null : Long.valueOf(cursor.getLong(teslimZamaniColumn));
                long sira = cursor.getLong(siraColumn);
                String odemeTuru = cursor.isNull(odemeTuruColumn) ? null : cursor.getString(odemeTuruColumn);
                double tutar = cursor.getDouble(tutarColumn);
                boolean odemeAlindiMi = cursor.getInt(odemeAlindiMiColumn) != 0;
                String siparisNo = cursor.isNull(siparisNoColumn) ? null : cursor.getString(siparisNoColumn);
                String afterSiparisNo = cursor.isNull(afterSiparisNoColumn) ? null : cursor.getString(afterSiparisNoColumn);
                String urunler = cursor.isNull(urunlerColumn) ? null : cursor.getString(urunlerColumn);
                double araToplam = cursor.getDouble(araToplamColumn);
                double indirim = cursor.getDouble(indirimColumn);
                double teslimatUcreti = cursor.getDouble(teslimatUcretiColumn);
                double genelToplam = cursor.getDouble(genelToplamColumn);
                String musteriNotu = cursor.isNull(musteriNotuColumn) ? null : cursor.getString(musteriNotuColumn);
                String platform = cursor.isNull(platformColumn) ? null : cursor.getString(platformColumn);
                String kaynakFirmaKodu = cursor.isNull(kaynakFirmaKoduColumn) ? null : cursor.getString(kaynakFirmaKoduColumn);
                String afterKaynakFirmaKodu = cursor.isNull(afterKaynakFirmaKoduColumn) ? null : cursor.getString(afterKaynakFirmaKoduColumn);
                String durum = cursor.isNull(durumColumn) ? null : cursor.getString(durumColumn);
                boolean teslimAlindi = cursor.getInt(teslimAlindiColumn) != 0;
                paketler.add(new Paket(firstValue, adisyonNo, musteriAdi, telefon, adres, aciklama, zaman, teslimEdildi,
                        teslimZamani, sira, odemeTuru, tutar, odemeAlindiMi, siparisNo, afterSiparisNo, urunler,
                        araToplam, indirim, teslimatUcreti, genelToplam, musteriNotu, platform, kaynakFirmaKodu,
                        afterKaynakFirmaKodu, durum, teslimAlindi));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return paketler;
    }

    /**
     * Returns how many rows the statement changed. The second argument is bound to parameter 1 and
     * the first to parameter 2, so callers must pass them in the order this method expects, not
     * the order the SQL names them.
     */
    public final int updateOrderField(String value, String value2) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedStatement shared = this.updateOrderFieldStatement;
        ExecutableStatement statement = shared.acquire();
        statement.bindString(1, value2);
        statement.bindString(2, value);
        database.beginTransaction();
        int updated;
        try {
            // The count is taken inside the transaction. If the update throws, nothing is returned
            // and the finally block rolls back.
            updated = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
        return updated;
    }

    /**
     * Deletes through the shared statement with id bound as its only parameter, inside its own
     * transaction.
     */
    public final void deleteById(int id) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedStatement shared = this.deleteByIdStatement;
        ExecutableStatement statement = shared.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * Binds the time as parameter 1 and the id as parameter 2. For example, id 5 and time 1000 run
     * the statement with 1000 first and 5 second.
     */
    public final void updateDeliveryTime(int id, long teslimZamani) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedStatement shared = this.updateDeliveryTimeStatement;
        ExecutableStatement statement = shared.acquire();
        statement.bindLong(1, teslimZamani);
        statement.bindLong(2, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * A null siparisNo is bound as SQL NULL, which no equality test matches, so such a call
     * changes nothing if the statement compares with =.
     */
    public final void deleteByOrderNo(String siparisNo) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedStatement shared = this.deleteByOrderNoStatement;
        ExecutableStatement statement = shared.acquire();
        if (siparisNo == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, siparisNo);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * Counts delivered rows whose teslimZamani lies between dayStart and dayEnd, with both ends
     * included; for example, 1000 to 2000 counts times 1000 and 2000. Rows with a NULL
     * teslimZamani never match.
     */
    public final int countDeliveredBetween(long dayStart, long dayEnd, boolean includeCancelled) {
        SqlQuery query = SqlQuery.acquire(3,
                "SELECT COUNT(*) FROM paketler WHERE teslimEdildi = 1 AND (durum != 'iptalEdildi' OR ?) AND teslimZamani BETWEEN ? AND ?");
        // The flag becomes the right side of the OR. With 1, the condition is true for every row,
        // so rows with durum 'iptalEdildi' count too. With 0, only rows whose durum differs from
        // 'iptalEdildi' count, and a NULL durum then yields NULL and is left out.
        query.bindLong(1, (long) (includeCancelled ? 1 : 0));
        query.bindLong(2, dayStart);
        query.bindLong(3, dayEnd);
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Counts rows whose adisyonNo equals the argument, so a result above 0 means a row with that
     * number already exists.
     */
    public final int countByAdisyonNo(String adisyonNo) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT COUNT(*) FROM paketler WHERE adisyonNo = ?");
        query.bindString(1, adisyonNo);
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs statement9 with havuzId bound as parameter 1, in its own transaction. Unlike
     * clearPoolAssignment, it has no null branch for havuzId.
     */
    public final void markPickedUp(String havuzId) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedStatement shared = this.statement9;
        ExecutableStatement statement = shared.acquire();
        statement.bindString(1, havuzId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * Inserts one Paket through the insert adapter and returns the id the adapter reports.
     */
    public final long insert(Paket paket) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The insert commits only if the adapter returns without throwing. If it throws, the
            // transaction ends unmarked and nothing is kept.
            long id = this.paketAdapter.insertAndReturnId(paket);
            database.setTransactionSuccessful();
            // Returning inside try still runs the finally block, so endTransaction runs after
            // setTransactionSuccessful and the insert commits before the id is handed back.
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
