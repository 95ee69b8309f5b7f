/*
 * Insert statement for five entity tables, where the type byte fixes both the SQL text and the way
 * an entity is bound: 0 BekleyenIslem, 1 WorkSession, 2 WorkLogEntry, 3 Paket, any other value
 * PackageCounterEntity. insertAndReturnId takes a statement from SharedStatement, binds the
 * entity, runs the insert and releases the statement, returning what executeInsert returns. Every
 * query passes the id through nullif(?, 0), so an id of 0 is stored as NULL, which for an integer
 * primary key lets SQLite pick the row id. The positions bound in bind must follow the column
 * order of the query for the same type.
 */
package unnamed;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.Paket;

public final class MultiEntityInsertAdapter extends SharedStatement {
    /**
     * Set once in the constructor; the same value drives both switches, so createQuery and bind
     * always agree on table and entity.
     */
    public final byte type;

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // Ten columns and ten placeholders, filled in this order by case 0 of bind.
                return "INSERT OR ABORT INTO `bekleyen_islemler` (`id`,`tur`,`firmaKodu`,`havuzId`,`havuzKodu`,`kuryeTel`,`adisyonNo`,`paketId`,`veri`,`olusturmaZamani`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `mesai_oturumlari` (`id`,`baslangic`,`bitis`,`firmaKodu`,`firmaAdi`,`mesaiDisi`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `mola_kayitlari` (`id`,`mesaiOturumuId`,`baslangic`,`bitis`) VALUES (nullif(?, 0),?,?,?)";
            case 3:
                // Twenty-six columns: the first placeholder sits inside nullif and the other
                // twenty-five are bound in order as indexes 2 to 26.
                return "INSERT OR ABORT INTO `paketler` (`id`,`adisyonNo`,`musteriAdi`,`telefon`,`adres`,`aciklama`,`zaman`,`teslimEdildi`,`teslimZamani`,`sira`,`odemeTuru`,`tutar`,`odemeAlindiMi`,`siparisNo`,`fisNo`,`urunler`,`araToplam`,`indirim`,`teslimatUcreti`,`genelToplam`,`musteriNotu`,`platform`,`kaynakFirmaKodu`,`havuzId`,`durum`,`teslimAlindi`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Three columns, bound as id, zaman and mesafeKm by the default case of bind.
                return "INSERT OR ABORT INTO `paket_sayac_kayitlari` (`id`,`zaman`,`mesafeKm`) VALUES (nullif(?, 0),?,?)";
        }
    }

    /**
     * obj must be the entity class matching type, or the cast in bind throws.
     */
    public final long insertAndReturnId(Object obj) {
        // acquire and release are paired through finally, so a cast error, a bind error or an
        // aborted insert still hands the statement back.
        SqliteStatementWrapper wrapper = acquire();
        try {
            bind(wrapper, obj);
            return wrapper.statement.executeInsert();
        } finally {
            release(wrapper);
        }
    }

    /**
     * The database goes to SharedStatement, and b selects table and binding for the whole life of
     * the adapter.
     */
    public MultiEntityInsertAdapter(AppDatabase appDatabase, byte b) {
        super(appDatabase);
        this.type = b;
    }

    /**
     * Indexes start at 1, as SQLite numbers parameters; each nullable field binds NULL when null
     * and its value otherwise.
     */
    public final void bind(SqliteStatementWrapper sqliteStatementWrapper, Object obj) {
        switch (this.type) {
            case 0: {
                BekleyenIslem bekleyenIslem = (BekleyenIslem) obj;
                // An entity with id 0 therefore gets a generated id, while a nonzero id is
                // inserted as given.
                sqliteStatementWrapper.bindLong(1, bekleyenIslem.id);
                String tur = bekleyenIslem.tur;
                if (tur == null) {
                    sqliteStatementWrapper.bindNull(2);
                } else {
                    sqliteStatementWrapper.bindString(2, tur);
                }
                String firmaKodu = bekleyenIslem.firmaKodu;
                if (firmaKodu == null) {
                    sqliteStatementWrapper.bindNull(3);
                } else {
                    sqliteStatementWrapper.bindString(3, firmaKodu);
                }
                String havuzId = bekleyenIslem.havuzId;
                if (havuzId == null) {
                    sqliteStatementWrapper.bindNull(4);
                } else {
                    sqliteStatementWrapper.bindString(4, havuzId);
                }
                String havuzKodu = bekleyenIslem.havuzKodu;
                if (havuzKodu == null) {
                    sqliteStatementWrapper.bindNull(5);
                } else {
                    sqliteStatementWrapper.bindString(5, havuzKodu);
                }
                String kuryeTel = bekleyenIslem.kuryeTel;
                if (kuryeTel == null) {
                    sqliteStatementWrapper.bindNull(6);
                } else {
                    sqliteStatementWrapper.bindString(6, kuryeTel);
                }
                String adisyonNo = bekleyenIslem.adisyonNo;
                if (adisyonNo == null) {
                    sqliteStatementWrapper.bindNull(7);
                } else {
                    sqliteStatementWrapper.bindString(7, adisyonNo);
                }
                // paketId and olusturmaZamani are bound directly as longs, with no null branch.
                sqliteStatementWrapper.bindLong(8, bekleyenIslem.paketId);
                String veri = bekleyenIslem.veri;
                if (veri == null) {
                    sqliteStatementWrapper.bindNull(9);
                } else {
                    sqliteStatementWrapper.bindString(9, veri);
                }
                sqliteStatementWrapper.bindLong(10, bekleyenIslem.olusturmaZamani);
                break;
            }
            case 1: {
                WorkSession workSession = (WorkSession) obj;
                sqliteStatementWrapper.bindLong(1, workSession.id);
                sqliteStatementWrapper.bindLong(2, workSession.baslangic);
                // bitis is a boxed Long, so a null end time is stored as NULL and any other value
                // is unboxed.
                Long bitis = workSession.bitis;
                if (bitis == null) {
                    sqliteStatementWrapper.bindNull(3);
                } else {
                    sqliteStatementWrapper.bindLong(3, bitis);
                }
                String firmaKodu = workSession.firmaKodu;
                if (firmaKodu == null) {
                    sqliteStatementWrapper.bindNull(4);
                } else {
                    sqliteStatementWrapper.bindString(4, firmaKodu);
                }
                String firmaAdi = workSession.firmaAdi;
                if (firmaAdi == null) {
                    sqliteStatementWrapper.bindNull(5);
                } else {
                    sqliteStatementWrapper.bindString(5, firmaAdi);
                }
                // The boolean is stored as 1 or 0, since SQLite has no separate boolean type.
                sqliteStatementWrapper.bindLong(6, workSession.mesaiDisi ? 1L : 0L);
                break;
            }
            case 2: {
                WorkLogEntry workLogEntry = (WorkLogEntry) obj;
                // Case 2 always binds 0 for the id, which nullif turns into NULL, so every
                // inserted row gets a generated id whatever the entry holds.
                sqliteStatementWrapper.bindLong(1, 0L);
                sqliteStatementWrapper.bindLong(2, workLogEntry.mesaiOturumuId);
                sqliteStatementWrapper.bindLong(3, workLogEntry.baslangic);
                // bitis is always bound as NULL; only mesaiOturumuId and baslangic come from the
                // entry.
                sqliteStatementWrapper.bindNull(4);
                break;
            }
            case 3: {
                Paket deliveryPackage = (Paket) obj;
                // As in the other cases, an id of 0 reaches the query's nullif and is stored as
                // NULL.
                sqliteStatementWrapper.bindLong(1, deliveryPackage.id);
                String adisyonNo = deliveryPackage.adisyonNo;
                if (adisyonNo == null) {
                    sqliteStatementWrapper.bindNull(2);
                } else {
                    sqliteStatementWrapper.bindString(2, adisyonNo);
                }
                String musteriAdi = deliveryPackage.musteriAdi;
                if (musteriAdi == null) {
                    sqliteStatementWrapper.bindNull(3);
                } else {
                    sqliteStatementWrapper.bindString(3, musteriAdi);
                }
                String telefon = deliveryPackage.telefon;
                if (telefon == null) {
                    sqliteStatementWrapper.bindNull(4);
                } else {
                    sqliteStatementWrapper.bindString(4, telefon);
                }
                String adres = deliveryPackage.adres;
                if (adres == null) {
                    sqliteStatementWrapper.bindNull(5);
                } else {
                    sqliteStatementWrapper.bindString(5, adres);
                }
                String aciklama = deliveryPackage.aciklama;
                if (aciklama == null) {
                    sqliteStatementWrapper.bindNull(6);
                } else {
                    sqliteStatementWrapper.bindString(6, aciklama);
                }
                sqliteStatementWrapper.bindLong(7, deliveryPackage.zaman);
                // teslimEdildi, odemeAlindiMi and teslimAlindi are all stored as 1 or 0.
                sqliteStatementWrapper.bindLong(8, deliveryPackage.teslimEdildi ? 1L : 0L);
                Long teslimZamani = deliveryPackage.teslimZamani;
                if (teslimZamani == null) {
                    sqliteStatementWrapper.bindNull(9);
                } else {
                    sqliteStatementWrapper.bindLong(9, teslimZamani);
                }
                sqliteStatementWrapper.bindLong(10, deliveryPackage.sira);
                String odemeTuru = deliveryPackage.odemeTuru;
                if (odemeTuru == null) {
                    sqliteStatementWrapper.bindNull(11);
                } else {
                    sqliteStatementWrapper.bindString(11, odemeTuru);
                }
                // tutar at index 12 and the fields at indexes 17 to 20 are bound as doubles.
                sqliteStatementWrapper.bindDouble(12, deliveryPackage.tutar);
                sqliteStatementWrapper.bindLong(13, deliveryPackage.odemeAlindiMi ? 1L : 0L);
                String siparisNo = deliveryPackage.siparisNo;
                if (siparisNo == null) {
                    sqliteStatementWrapper.bindNull(14);
                } else {
                    sqliteStatementWrapper.bindString(14, siparisNo);
                }
                String fisNo = deliveryPackage.fisNo;
                if (fisNo == null) {
                    sqliteStatementWrapper.bindNull(15);
                } else {
                    sqliteStatementWrapper.bindString(15, fisNo);
                }
                String urunler = deliveryPackage.urunler;
                if (urunler == null) {
                    sqliteStatementWrapper.bindNull(16);
                } else {
                    sqliteStatementWrapper.bindString(16, urunler);
                }
                sqliteStatementWrapper.bindDouble(17, deliveryPackage.araToplam);
                sqliteStatementWrapper.bindDouble(18, deliveryPackage.indirim);
                sqliteStatementWrapper.bindDouble(19, deliveryPackage.teslimatUcreti);
                sqliteStatementWrapper.bindDouble(20, deliveryPackage.genelToplam);
                String musteriNotu = deliveryPackage.musteriNotu;
                if (musteriNotu == null) {
                    sqliteStatementWrapper.bindNull(21);
                } else {
                    sqliteStatementWrapper.bindString(21, musteriNotu);
                }
                String platform = deliveryPackage.platform;
                if (platform == null) {
                    sqliteStatementWrapper.bindNull(22);
                } else {
                    sqliteStatementWrapper.bindString(22, platform);
                }
                String kaynakFirmaKodu = deliveryPackage.kaynakFirmaKodu;
                if (kaynakFirmaKodu == null) {
                    sqliteStatementWrapper.bindNull(23);
                } else {
                    sqliteStatementWrapper.bindString(23, kaynakFirmaKodu);
                }
                String havuzId = deliveryPackage.havuzId;
                if (havuzId == null) {
                    sqliteStatementWrapper.bindNull(24);
                } else {
                    sqliteStatementWrapper.bindString(24, havuzId);
                }
                String durum = deliveryPackage.durum;
                if (durum == null) {
                    sqliteStatementWrapper.bindNull(25);
                } else {
                    sqliteStatementWrapper.bindString(25, durum);
                }
                // Index 26 is the last placeholder of the paketler query, so a new column means
                // extending both the query text and this list.
                sqliteStatementWrapper.bindLong(26, deliveryPackage.teslimAlindi ? 1L : 0L);
                break;
            }
            default: {
                PackageCounterEntity packageCounterEntity = (PackageCounterEntity) obj;
                // This row also binds 0 for the id, leaving id generation to SQLite; only zaman
                // and mesafeKm come from the entity.
                sqliteStatementWrapper.bindLong(1, 0L);
                sqliteStatementWrapper.bindLong(2, packageCounterEntity.zaman);
                sqliteStatementWrapper.bindDouble(3, packageCounterEntity.mesafeKm);
                break;
            }
        }
    }
}
