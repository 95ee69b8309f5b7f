/*
 * Exercises the kurye_db DAOs under Robolectric: package rows written and read back column by
 * column, a pending operation that OrderSyncManager stores when its server cannot be reached, and
 * ShiftUtils closing open work sessions. Every DAO call is wrapped in AppDriver.off, which hands
 * back the lambda's result. paket and assertSamePackage are shared with AppDatabaseUpgradeTest.
 */
package unnamed;

import static com.ixnolia.kurye.AppDriver.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDriver;
import com.ixnolia.kurye.KuryeTestRunner;
import com.ixnolia.kurye.Paket;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The local database kurye_db: its rows through the DAOs. */
@RunWith(KuryeTestRunner.class)
public class AppDatabaseTest {
    private final AppDriver app = new AppDriver();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills every column with a distinct non-default value, so a column that is lost or swapped on
     * the way through the database shows up in assertSamePackage. Only the order number, sort
     * position, pool id and picked-up flag vary between callers, and 0 is passed for the id.
     */
    static Paket paket(String adisyonNo, long sira, String havuzId, boolean teslimAlindi) {
        return new Paket(0, adisyonNo, "Ayşe Yılmaz", "05320000000", "Moda Cad. 5", "zil çalışmıyor", 1700000000000L, false, 1700000500000L,
                sira, "nakit", 150.5, true, "S-9", "FIS-7", "2x lahmacun", 140.0, 10.0, 20.5, 150.5, "acil", "yemeksepeti", "F1", havuzId,
                "hazir", teslimAlindi);
    }

    /**
     * Compares every public instance field except id by reflection, so a field later added to
     * Paket is checked without changes here. id is skipped because paket gives 0 while the row
     * read back has the key that insert returned. Static fields are skipped because they are not
     * row data.
     */
    static void assertSamePackage(Paket expected, Paket actual) throws Exception {
        for (Field field : Paket.class.getFields()) {
            if (!field.getName().equals("id") && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                assertEquals(field.getName(), field.get(expected), field.get(actual));
            }
        }
    }

    @Test
    public void aPackageReadsBackWithEveryColumnAndIsCountedAndPickedUp() throws Exception {
        AppDatabase db = AppDatabase.autoMigrationSpec.getDatabase(context);
        Paket second = paket("A-2", 2, "h-2", false);
        Paket first = paket("A-1", 1, "h-1", false);
        // second is inserted before first, so the ordering check below can only pass if
        // getUndeliveredOrdered sorts by sira (1 before 2) rather than by insertion order.
        long id = off(() -> db.getPackageDao().insert(second));
        off(() -> db.getPackageDao().insert(first));
        Paket read = off(() -> db.getPackageDao().findFirstUndeliveredByPool("h-2"));
        assertEquals(id, read.id);
        assertSamePackage(second, read);
        List<Paket> all = off(() -> db.getPackageDao().getUndeliveredOrdered());
        assertEquals("A-1", all.get(0).adisyonNo);
        assertSamePackage(second, all.get(1));
        assertEquals(2, (int) off(() -> db.getPackageDao().countUndelivered()));
        assertEquals(1, (int) off(() -> db.getPackageDao().countByAdisyonNo("A-2")));
        assertEquals(0, (int) off(() -> db.getPackageDao().countByAdisyonNo("A-3")));
        off(() -> {
            // markPickedUp is keyed by pool id, so only the h-2 row changes; the h-1 check below
            // shows that the other row keeps false.
            db.getPackageDao().markPickedUp("h-2");
            return null;
        });
        assertTrue(off(() -> db.getPackageDao().findFirstUndeliveredByPool("h-2")).teslimAlindi);
        assertFalse(off(() -> db.getPackageDao().findFirstUndeliveredByPool("h-1")).teslimAlindi);

        // The counter DAO writes the package counter table.
        off(() -> {
            db.getCounterDao().insertInTransaction(new PackageCounterEntity(1700000000000L, 2.5, 0));
            // The row is read with raw SQL rather than a DAO, so the check does not depend on any
            // read method; column 1 is mesafeKm in the SELECT list.
            Cursor cursor = db.query(SqlQuery.acquire(0, "SELECT zaman, mesafeKm FROM paket_sayac_kayitlari"));
            assertTrue(cursor.moveToFirst());
            assertEquals(2.5, cursor.getDouble(1), 0.0);
            cursor.close();
            return null;
        });
    }

    @Test
    public void aPendingOperationWaitsInItsTableWhileTheServerIsAway() throws Exception {
        // Opening a ServerSocket on port 0 and closing it at once gives a local port where nothing
        // listens, so the send below cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            BackendConfig.baseUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
        AppDatabase db = AppDatabase.autoMigrationSpec.getDatabase(context);
        OrderSyncManager.sendOrderAsync(context, new BekleyenIslem("teslimAl", "F1", "h-9", "HK-1", "05551112233", "A-9", 7, "{\"km\":3}", 0));
        // The send runs asynchronously, so the test polls until a row appears instead of reading
        // once.
        app.waitFor(() -> !off(() -> db.getPendingTaskDao().loadPendingOperations()).isEmpty());
        BekleyenIslem op = (BekleyenIslem) off(() -> db.getPendingTaskDao().loadPendingOperations()).get(0);
        // Joining the fields with | lets one assertion show every field that differs; the expected
        // values follow the BekleyenIslem constructor arguments in order.
        assertEquals("teslimAl|F1|h-9|HK-1|05551112233|A-9|7|{\"km\":3}", op.tur + "|" + op.firmaKodu + "|" + op.havuzId + "|" + op.havuzKodu
                + "|" + op.kuryeTel + "|" + op.adisyonNo + "|" + op.paketId + "|" + op.veri);
        off(() -> {
            db.getPendingTaskDao().deleteBekleyen(op);
            return null;
        });
        assertTrue(off(() -> db.getPendingTaskDao().loadPendingOperations()).isEmpty());
    }

    @Test
    public void openShiftsAreClosedTheNewestAtTheGivenTimeTheOthersAtTheirStart() throws Exception {
        AppDatabase db = AppDatabase.autoMigrationSpec.getDatabase(context);
        TaskDispatcher shifts = db.getShiftDao();
        long[] ids = new long[5];
        long[] starts = {1000L, 2000L, 3000L, 4000L, 500L};
        for (int i = 0; i < 5; i++) {
            // Sessions 0 to 3 are open, with a null end, and start at 1000 to 4000; session 4
            // already ended at 600 and must stay as it is.
            WorkSession session = new WorkSession(0, starts[i], i == 4 ? Long.valueOf(600L) : null, "F1", "Lezzet Durağı", false);
            ids[i] = off(() -> shifts.insertRecord(session));
        }
        // The running shift (started at 3000) and the kept session stay open.
        context.getSharedPreferences("mesai", 0).edit().putBoolean("aktif", true).putLong("baslangic", 3000L).commit();
        off(() -> {
            ShiftUtils.closeOpenShiftsAt(context, (int) ids[3], 5000L);
            return null;
        });
        StringBuilder ends = new StringBuilder();
        off(() -> {
            // bitis is read as text and a null end prints as açık, so one string shows all five
            // rows in id order.
            Cursor cursor = db.query(SqlQuery.acquire(0, "SELECT bitis FROM mesai_oturumlari ORDER BY id"));
            while (cursor.moveToNext()) {
                ends.append(cursor.isNull(0) ? "açık" : cursor.getString(0)).append(' ');
            }
            cursor.close();
            return null;
        });
        // Traced: ids[3] (start 4000) is the kept session and the one starting at 3000 matches the
        // running shift, so both stay open; of the remaining open sessions the newest, starting at
        // 2000, ends at 5000, and the one starting at 1000 ends at its own start; the closed one
        // keeps 600.
        assertEquals("1000 5000 açık açık 600 ", ends.toString());
    }
}
