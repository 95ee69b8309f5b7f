/*
 * Holds a target and a type byte that decide how the instance behaves. In onEvent and
 * onDataChange, type 8 expects a MainActivity and every other type a ResultCallback3, while
 * removeKeyValue treats the target as a flat name/value ArrayList. The static createTables and
 * validate work around one SQLite schema of five tables. createTables issues the DDL and records
 * an identity hash in room_master_table. validate reads each table back through TableInfo.read,
 * compares it with the expected layout and stops at the first difference.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.ixnolia.kurye.MainActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;

public final class ProxyHolder implements EventListener2 {
   /**
    * Only the value 8 is singled out; every other value takes the callback path in both listener
    * methods.
    */
   public final byte type;
   /**
    * Its runtime type must match what the calling method casts to: MainActivity for type 8,
    * ResultCallback3 otherwise, or ArrayList for removeKeyValue. A mismatch throws
    * ClassCastException.
    */
   public final Object target;

   public ProxyHolder(Object target, byte type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Every CREATE uses IF NOT EXISTS, so calling this on a database that already has these tables
    * leaves them and their rows untouched.
    */
   public static void createTables(final SqliteDatabaseWrapper db) {
      final SQLiteDatabase _db = db.database;
      // Only teslimZamani is nullable here, and it is the one column in this table that validate
      // expects with a false flag.
      _db.execSQL("CREATE TABLE IF NOT EXISTS `paketler` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adisyonNo` TEXT NOT NULL, `musteriAdi` TEXT NOT NULL, `telefon` TEXT NOT NULL, `adres` TEXT NOT NULL, `aciklama` TEXT NOT NULL, `zaman` INTEGER NOT NULL, `teslimEdildi` INTEGER NOT NULL, `teslimZamani` INTEGER, `sira` INTEGER NOT NULL, `odemeTuru` TEXT NOT NULL, `tutar` REAL NOT NULL, `odemeAlindiMi` INTEGER NOT NULL, `siparisNo` TEXT NOT NULL, `fisNo` TEXT NOT NULL, `urunler` TEXT NOT NULL, `araToplam` REAL NOT NULL, `indirim` REAL NOT NULL, `teslimatUcreti` REAL NOT NULL, `genelToplam` REAL NOT NULL, `musteriNotu` TEXT NOT NULL, `platform` TEXT NOT NULL, `kaynakFirmaKodu` TEXT NOT NULL, `havuzId` TEXT NOT NULL, `durum` TEXT NOT NULL, `teslimAlindi` INTEGER NOT NULL)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `mesai_oturumlari` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baslangic` INTEGER NOT NULL, `bitis` INTEGER, `firmaKodu` TEXT NOT NULL, `firmaAdi` TEXT NOT NULL, `mesaiDisi` INTEGER NOT NULL)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `mola_kayitlari` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mesaiOturumuId` INTEGER NOT NULL, `baslangic` INTEGER NOT NULL, `bitis` INTEGER)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `paket_sayac_kayitlari` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zaman` INTEGER NOT NULL, `mesafeKm` REAL NOT NULL)");
      _db.execSQL("CREATE TABLE IF NOT EXISTS `bekleyen_islemler` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tur` TEXT NOT NULL, `firmaKodu` TEXT NOT NULL, `havuzId` TEXT NOT NULL, `havuzKodu` TEXT NOT NULL, `kuryeTel` TEXT NOT NULL, `adisyonNo` TEXT NOT NULL, `paketId` INTEGER NOT NULL, `veri` TEXT NOT NULL, `olusturmaZamani` INTEGER NOT NULL)");
      // room_master_table holds a single bookkeeping row keyed by id 42.
      _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE overwrites row 42 on repeat calls instead of failing on the primary key,
      // so the stored hash is always the last one written.
      _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15729a1dc83f8c91e944557bc959c04f')");
   }

   private final void consume(Event event) {
   }

   // Compares each expected table layout with the one found in the database.
   public static ValidationResult validate(final SqliteDatabaseWrapper _db) throws IOException {
      // Expected layout of paketler. The boolean is true for each column declared NOT NULL in
      // createTables and false for the nullable teslimZamani. The integer after it is 1 only on
      // the first, INTEGER, entry.
      HashMap<String, TableColumn> _columnsPaketler = new HashMap<String, TableColumn>(26);
      _columnsPaketler.put("", new TableColumn("", "INTEGER", true, 1, null, 1));
      _columnsPaketler.put("adisyonNo", new TableColumn("adisyonNo", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("musteriAdi", new TableColumn("musteriAdi", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("telefon", new TableColumn("telefon", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("adres", new TableColumn("adres", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("aciklama", new TableColumn("aciklama", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("zaman", new TableColumn("zaman", "INTEGER", true, 0, null, 1));
      _columnsPaketler.put("teslimEdildi", new TableColumn("teslimEdildi", "INTEGER", true, 0, null, 1));
      _columnsPaketler.put("teslimZamani", new TableColumn("teslimZamani", "INTEGER", false, 0, null, 1));
      _columnsPaketler.put("sira", new TableColumn("sira", "INTEGER", true, 0, null, 1));
      _columnsPaketler.put("odemeTuru", new TableColumn("odemeTuru", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("tutar", new TableColumn("tutar", "REAL", true, 0, null, 1));
      _columnsPaketler.put("odemeAlindiMi", new TableColumn("odemeAlindiMi", "INTEGER", true, 0, null, 1));
      _columnsPaketler.put("siparisNo", new TableColumn("siparisNo", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("", new TableColumn("", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("urunler", new TableColumn("urunler", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("araToplam", new TableColumn("araToplam", "REAL", true, 0, null, 1));
      _columnsPaketler.put("indirim", new TableColumn("indirim", "REAL", true, 0, null, 1));
      _columnsPaketler.put("teslimatUcreti", new TableColumn("teslimatUcreti", "REAL", true, 0, null, 1));
      _columnsPaketler.put("genelToplam", new TableColumn("genelToplam", "REAL", true, 0, null, 1));
      _columnsPaketler.put("musteriNotu", new TableColumn("musteriNotu", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("platform", new TableColumn("platform", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("kaynakFirmaKodu", new TableColumn("kaynakFirmaKodu", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("", new TableColumn("", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("durum", new TableColumn("durum", "TEXT", true, 0, null, 1));
      _columnsPaketler.put("teslimAlindi", new TableColumn("teslimAlindi", "INTEGER", true, 0, null, 1));
      HashSet _foreignKeysPaketler = new HashSet(0);
      HashSet _indicesPaketler = new HashSet(0);
      // The foreign-key and index sets are empty, so the expected layout declares neither.
      TableInfo _infoPaketler = new TableInfo("paketler", _columnsPaketler, _foreignKeysPaketler, _indicesPaketler);
      // Reads the layout of the same table as it exists in _db now.
      TableInfo _existingPaketler = TableInfo.read(_db, "paketler");
      // On the first mismatch the method returns at once with both layouts in the message; if
      // paketler differs, the other four tables are never read.
      if (!_infoPaketler.equals(_existingPaketler)) {
         return new ValidationResult(false, "paketler(com.ixnolia.kurye.Paket).\n Expected:\n" + _infoPaketler + "\n Found:\n" + _existingPaketler);
      }
      // Same pattern for mesai_oturumlari, where bitis is the only nullable column, as declared in
      // createTables.
      HashMap<String, TableColumn> _columnsMesaiOturumlari = new HashMap<String, TableColumn>(6);
      _columnsMesaiOturumlari.put("", new TableColumn("", "INTEGER", true, 1, null, 1));
      _columnsMesaiOturumlari.put("baslangic", new TableColumn("baslangic", "INTEGER", true, 0, null, 1));
      _columnsMesaiOturumlari.put("bitis", new TableColumn("bitis", "INTEGER", false, 0, null, 1));
      _columnsMesaiOturumlari.put("", new TableColumn("", "TEXT", true, 0, null, 1));
      _columnsMesaiOturumlari.put("firmaAdi", new TableColumn("firmaAdi", "TEXT", true, 0, null, 1));
      _columnsMesaiOturumlari.put("mesaiDisi", new TableColumn("mesaiDisi", "INTEGER", true, 0, null, 1));
      HashSet _foreignKeysMesaiOturumlari = new HashSet(0);
      HashSet _indicesMesaiOturumlari = new HashSet(0);
      TableInfo _infoMesaiOturumlari = new TableInfo("mesai_oturumlari", _columnsMesaiOturumlari, _foreignKeysMesaiOturumlari, _indicesMesaiOturumlari);
      TableInfo _existingMesaiOturumlari = TableInfo.read(_db, "mesai_oturumlari");
      if (!_infoMesaiOturumlari.equals(_existingMesaiOturumlari)) {
         return new ValidationResult(false, "mesai_oturumlari(com.ixnolia.kurye.MesaiOturumu).\n Expected:\n" + _infoMesaiOturumlari + "\n Found:\n" + _existingMesaiOturumlari);
      }
      // mesaiOturumuId is expected as a plain NOT NULL INTEGER; no foreign key to mesai_oturumlari
      // is listed.
      HashMap<String, TableColumn> _columnsMolaKayitlari = new HashMap<String, TableColumn>(4);
      _columnsMolaKayitlari.put("", new TableColumn("", "INTEGER", true, 1, null, 1));
      _columnsMolaKayitlari.put("mesaiOturumuId", new TableColumn("mesaiOturumuId", "INTEGER", true, 0, null, 1));
      _columnsMolaKayitlari.put("baslangic", new TableColumn("baslangic", "INTEGER", true, 0, null, 1));
      _columnsMolaKayitlari.put("bitis", new TableColumn("bitis", "INTEGER", false, 0, null, 1));
      HashSet _foreignKeysMolaKayitlari = new HashSet(0);
      HashSet _indicesMolaKayitlari = new HashSet(0);
      TableInfo _infoMolaKayitlari = new TableInfo("mola_kayitlari", _columnsMolaKayitlari, _foreignKeysMolaKayitlari, _indicesMolaKayitlari);
      TableInfo _existingMolaKayitlari = TableInfo.read(_db, "mola_kayitlari");
      if (!_infoMolaKayitlari.equals(_existingMolaKayitlari)) {
         return new ValidationResult(false, "mola_kayitlari(com.ixnolia.kurye.MolaKaydi).\n Expected:\n" + _infoMolaKayitlari + "\n Found:\n" + _existingMolaKayitlari);
      }
      // paket_sayac_kayitlari has only the key, zaman and mesafeKm, all non-null.
      HashMap<String, TableColumn> _columnsPaketSayacKayitlari = new HashMap<String, TableColumn>(3);
      _columnsPaketSayacKayitlari.put("", new TableColumn("", "INTEGER", true, 1, null, 1));
      _columnsPaketSayacKayitlari.put("zaman", new TableColumn("zaman", "INTEGER", true, 0, null, 1));
      _columnsPaketSayacKayitlari.put("mesafeKm", new TableColumn("mesafeKm", "REAL", true, 0, null, 1));
      HashSet _foreignKeysPaketSayacKayitlari = new HashSet(0);
      HashSet _indicesPaketSayacKayitlari = new HashSet(0);
      TableInfo _infoPaketSayacKayitlari = new TableInfo("paket_sayac_kayitlari", _columnsPaketSayacKayitlari, _foreignKeysPaketSayacKayitlari, _indicesPaketSayacKayitlari);
      TableInfo _existingPaketSayacKayitlari = TableInfo.read(_db, "paket_sayac_kayitlari");
      if (!_infoPaketSayacKayitlari.equals(_existingPaketSayacKayitlari)) {
         return new ValidationResult(false, "paket_sayac_kayitlari(com.ixnolia.kurye.PaketSayacKaydi).\n Expected:\n" + _infoPaketSayacKayitlari + "\n Found:\n" + _existingPaketSayacKayitlari);
      }
      // bekleyen_islemler has no nullable columns, so every entry carries a true flag.
      HashMap<String, TableColumn> _columnsBekleyenIslemler = new HashMap<String, TableColumn>(10);
      _columnsBekleyenIslemler.put("", new TableColumn("", "INTEGER", true, 1, null, 1));
      _columnsBekleyenIslemler.put("", new TableColumn("", "TEXT", true, 0, null, 1));
      _columnsBekleyenIslemler.put("", new TableColumn("", "TEXT", true, 0, null, 1));
      _columnsBekleyenIslemler.put("", new TableColumn("", "TEXT", true, 0, null, 1));
      _columnsBekleyenIslemler.put("", new TableColumn("", "TEXT", true, 0, null, 1));
      _columnsBekleyenIslemler.put("kuryeTel", new TableColumn("kuryeTel", "TEXT", true, 0, null, 1));
      _columnsBekleyenIslemler.put("adisyonNo", new TableColumn("adisyonNo", "TEXT", true, 0, null, 1));
      _columnsBekleyenIslemler.put("paketId", new TableColumn("paketId", "INTEGER", true, 0, null, 1));
      _columnsBekleyenIslemler.put("veri", new TableColumn("veri", "TEXT", true, 0, null, 1));
      _columnsBekleyenIslemler.put("olusturmaZamani", new TableColumn("olusturmaZamani", "INTEGER", true, 0, null, 1));
      HashSet _foreignKeysBekleyenIslemler = new HashSet(0);
      HashSet _indicesBekleyenIslemler = new HashSet(0);
      TableInfo _infoBekleyenIslemler = new TableInfo("bekleyen_islemler", _columnsBekleyenIslemler, _foreignKeysBekleyenIslemler, _indicesBekleyenIslemler);
      TableInfo _existingBekleyenIslemler = TableInfo.read(_db, "bekleyen_islemler");
      if (!_infoBekleyenIslemler.equals(_existingBekleyenIslemler)) {
         return new ValidationResult(false, "bekleyen_islemler(com.ixnolia.kurye.BekleyenIslem).\n Expected:\n" + _infoBekleyenIslemler + "\n Found:\n" + _existingBekleyenIslemler);
      }
      // Reached only when all five tables matched; a success carries a null message.
      return new ValidationResult(true, null);
   }

   @Override
   public final void onEvent(Event event) {
      // Type 8 ignores the event. Any other type hands null to the callback, the same value
      // onDataChange passes when the snapshot has no children.
      switch (this.type) {
         case 8:
            break;
         default:
            ((ResultCallback3) this.target).invoke(null);
            break;
      }
   }

   @Override
   public final void onDataChange(JsonNode snapshot) {
      byte type = this.type;
      Object target = this.target;
      String key = null;
      // Type 8 toggles diagnostic recording kept in the tanilama preferences; other types report
      // the key of the first child to the callback.
      switch (type) {
         case 8:
            Context context = (MainActivity) target;
            Boolean value = (Boolean) snapshot.e(boolean.class);
            boolean enabled;
            // A null value counts as false, so a missing value stops recording if it is active.
            if (value != null) {
               enabled = value;
            } else {
               enabled = false;
            }

            // Recording starts only on a change from inactive. With aktif false and
            // currentTimeMillis returning 5000, the session id becomes "5000", is set on
            // CrashReportingHandler.diagnosticSession and is saved as oturumId with aktif true. A
            // repeated true changes nothing.
            if (enabled && !context.getSharedPreferences("tanilama", 0).getBoolean("aktif", false)) {
               String sessionId = String.valueOf(System.currentTimeMillis());
               CrashReportingHandler.diagnosticSession = sessionId;
               context.getSharedPreferences("tanilama", 0).edit().putBoolean("aktif", true).putString("oturumId", sessionId).apply();
               CrashReportingHandler.logDiagnostic(context, "");
            } else if (!enabled && context.getSharedPreferences("tanilama", 0).getBoolean("aktif", false)) {
               // The stop entry is logged before aktif is cleared and the session reset, so it is
               // written while diagnosticSession still holds the running id.
               CrashReportingHandler.logDiagnostic(context, "Kayıt durduruldu");
               context.getSharedPreferences("tanilama", 0).edit().putBoolean("aktif", false).apply();
               CrashReportingHandler.diagnosticSession = null;
            }
            break;
         default:
            ResultCallback3 callback = (ResultCallback3) target;
            // Only the first child is used; with no children, key stays null and the callback
            // receives null.
            JsonNode child = (JsonNode) CollectionUtils.firstOrNull(snapshot.c());
            if (child != null) {
               key = child.d();
            }

            callback.invoke(key);
      }

   }

   /**
    * Removes every pair whose name matches, ignoring case. name must not be null, since
    * equalsIgnoreCase is called on it.
    */
   public final void removeKeyValue(String name) {
      ArrayList entries = (ArrayList) this.target;

      // Entries are stored as name/value pairs.
      for (int i = 0; i < entries.size(); i += 2) {
         if (name.equalsIgnoreCase((String) entries.get(i))) {
            // The first remove drops the name and shifts its value down to index i, so removing i
            // again drops the value.
            entries.remove(i);
            entries.remove(i);
            // Stepping back by 2 lets the loop's i += 2 re-check the same index, which now holds
            // the next pair. For [A,1,a,2,B,3] and name "a", A and then a are removed, leaving
            // [B,3].
            i -= 2;
         }
      }

   }

}
