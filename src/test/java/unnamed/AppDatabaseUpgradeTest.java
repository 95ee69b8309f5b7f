/*
 * Checks what AppDatabase.autoMigrationSpec.getDatabase does with a kurye_db file written by hand
 * in an older layout. With version 15 the package row survives and reads back with every column;
 * with version 13 the tables come back empty but still accept and return a new package. Before
 * writing the tables, oldFile clears AppDatabase.instance and deletes the file, so each
 * getDatabase call afterwards opens the prepared file and not a database already held in memory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.AppDatabaseTest.assertSamePackage;
import static com.ixnolia.kurye.AppDriver.off;
import static unnamed.AppDatabaseTest.paket;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.KuryeTestRunner;
import com.ixnolia.kurye.Paket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Opening a kurye_db file of an older version: migrated from 15, recreated from older ones. */
@RunWith(KuryeTestRunner.class)
public class AppDatabaseUpgradeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aVersion15FileIsMigratedAndAnOlderOneRecreated() throws Exception {
        // The app's start may have opened the database; a restart opens the old file anew.
        off(() -> AppDatabase.autoMigrationSpec.getDatabase(context).getPackageDao().countUndelivered());
        Paket kept = paket("A-15", 1, "h-15", false);
        // kept has teslimAlindi false, a column the version-15 file lacks, so the read-back
        // comparison passes only if the migrated row reads that column as false.
        oldFile(15, kept);
        AppDatabase migrated = AppDatabase.autoMigrationSpec.getDatabase(context);
        assertSamePackage(kept, off(() -> migrated.getPackageDao().findFirstUndeliveredByPool("h-15")));

        // The same package goes into a version-13 file; the count of 0 below shows that its row is
        // not carried over.
        oldFile(13, kept);
        AppDatabase recreated = AppDatabase.autoMigrationSpec.getDatabase(context);
        assertEquals(0, (int) off(() -> recreated.getPackageDao().countUndelivered()));
        // Inserting after the tables are recreated shows that they hold every column, including
        // teslimAlindi, which the old file lacked.
        off(() -> recreated.getPackageDao().insert(kept));
        assertSamePackage(kept, off(() -> recreated.getPackageDao().findFirstUndeliveredByPool("h-15")));
    }

    // A kurye_db file as an older app version left it (no teslimAlindi column), with one package;
    // the next start opens it.
    private void oldFile(int version, Paket p) {
        // Clearing instance makes the next getDatabase build a new database object from the file
        // instead of returning the one already open; deleteDatabase then removes the file that
        // object used.
        AppDatabase.instance = null;
        context.deleteDatabase("kurye_db");
        // The file is built with the plain SQLite API, not through AppDatabase, so it holds only
        // the tables written here.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("kurye_db"), null);
        db.execSQL("CREATE TABLE `paketler` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adisyonNo` TEXT NOT NULL, `musteriAdi` TEXT NOT NULL, "
                + "`telefon` TEXT NOT NULL, `adres` TEXT NOT NULL, `aciklama` TEXT NOT NULL, `zaman` INTEGER NOT NULL, `teslimEdildi` INTEGER NOT NULL, "
                + "`teslimZamani` INTEGER, `sira` INTEGER NOT NULL, `odemeTuru` TEXT NOT NULL, `tutar` REAL NOT NULL, `odemeAlindiMi` INTEGER NOT NULL, "
                + "`siparisNo` TEXT NOT NULL, `fisNo` TEXT NOT NULL, `urunler` TEXT NOT NULL, `araToplam` REAL NOT NULL, `indirim` REAL NOT NULL, "
                + "`teslimatUcreti` REAL NOT NULL, `genelToplam` REAL NOT NULL, `musteriNotu` TEXT NOT NULL, `platform` TEXT NOT NULL, "
                + "`kaynakFirmaKodu` TEXT NOT NULL, `havuzId` TEXT NOT NULL, `durum` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE `mesai_oturumlari` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baslangic` INTEGER NOT NULL, `bitis` INTEGER, "
                + "`firmaKodu` TEXT NOT NULL, `firmaAdi` TEXT NOT NULL, `mesaiDisi` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE `mola_kayitlari` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mesaiOturumuId` INTEGER NOT NULL, "
                + "`baslangic` INTEGER NOT NULL, `bitis` INTEGER)");
        db.execSQL("CREATE TABLE `paket_sayac_kayitlari` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zaman` INTEGER NOT NULL, `mesafeKm` REAL NOT NULL)");
        db.execSQL("CREATE TABLE `bekleyen_islemler` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tur` TEXT NOT NULL, `firmaKodu` TEXT NOT NULL, "
                + "`havuzId` TEXT NOT NULL, `havuzKodu` TEXT NOT NULL, `kuryeTel` TEXT NOT NULL, `adisyonNo` TEXT NOT NULL, `paketId` INTEGER NOT NULL, "
                + "`veri` TEXT NOT NULL, `olusturmaZamani` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{"onceki"});
        // Values are bound in the order of the column list; teslimEdildi is written as 0 and
        // odemeAlindiMi as 1, matching the false and true that paket sets, so the read-back
        // comparison holds.
        db.execSQL("INSERT INTO paketler (adisyonNo, musteriAdi, telefon, adres, aciklama, zaman, teslimEdildi, teslimZamani, sira, odemeTuru, tutar, "
                + "odemeAlindiMi, siparisNo, fisNo, urunler, araToplam, indirim, teslimatUcreti, genelToplam, musteriNotu, platform, kaynakFirmaKodu, "
                + "havuzId, durum) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{p.adisyonNo, p.musteriAdi, p.telefon, p.adres,
                p.aciklama, p.zaman, 0, p.teslimZamani, p.sira, p.odemeTuru, p.tutar, 1, p.siparisNo, p.fisNo, p.urunler, p.araToplam, p.indirim,
                p.teslimatUcreti, p.genelToplam, p.musteriNotu, p.platform, p.kaynakFirmaKodu, p.havuzId, p.durum});
        // setVersion sets SQLite's user_version, the only thing that differs between the version
        // 15 and version 13 files.
        db.setVersion(version);
        db.close();
    }
}
