/*
 * Shows a courier's delivered-package history. onCreate binds the layout views, wires the buttons
 * and a back callback, and then calls loadHistory, which empties the list, shows a loading title
 * and starts a background thread. queryDelivered reads delivered packages in a time window from
 * the paketler table, optionally limited to the company codes in filterCompanies, and returns a
 * count paired with the package list. A daily panel steps through days by dayOffset, and loadDay
 * works out each day's millisecond window and loads it on another thread. createCard, createLabel
 * and addPackageRow build the rows that go into container, and the view fields stay null until
 * onCreate assigns them.
 */
package com.ixnolia.kurye;

import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.BackCallback;
import unnamed.BaseActivity;
import unnamed.CharCaseKt;
import unnamed.ClickHandler;
import unnamed.CollectionUtils;
import unnamed.StringConcat;
import unnamed.Constants;
import unnamed.CursorUtil;
import unnamed.DayLoadRunnable;
import unnamed.HistoryTask;
import unnamed.Intrinsics;
import unnamed.LazyValue;
import unnamed.ListLoader;
import unnamed.PaketDao;
import unnamed.Pair2;
import unnamed.RangeLoader;
import unnamed.SqlQuery;
import unnamed.Task;

/**
 * Activity that holds the history screen's views and filter state; every loader, handler and
 * callback is built with this instance, so they can reach its fields and helpers.
 */
public final class GecmisActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int initMarker = 0;

    public LinearLayout container;
    public Button filterButton;
    public LinearLayout dailyPanel;
    public LinearLayout dailyContainer;
    public TextView dailyTitle;
    /**
     * Number of days back from today shown in the daily panel: 0 gives "Bugün" and 1 gives a "Dün
     * · " heading in formatDayTitle, and loadDay subtracts this many whole days from today's
     * midnight.
     */
    public int dayOffset;
    public BackCallback backCallback;
    public DrawerLayout drawerLayout;
    public TextView titleText;
    // Geçmiş panelindeki şirket filtresi
    public Set filterCompanies = Constants.EMPTY_SET;
    /**
     * A LinkedHashMap iterates in insertion order, so entries come back in the order they were
     * put.
     */
    public final LinkedHashMap entriesByKey = new LinkedHashMap();
    /**
     * Starts as a ListLoader with byte 0, and loadHistory and loadRange replace it at the start of
     * each load, so it refers to the load most recently requested through them.
     */
    public Task currentLoader = new ListLoader(this, (byte) 0);
    /**
     * Bound for stepping back in the daily panel: loadDay dims the previous-day button once
     * dayOffset reaches maxDays - 1, which is 13.
     */
    public final byte maxDays = 14;
    /**
     * Wraps a ListLoader built with byte 1 in a LazyValue, separate from the byte-0 and byte-2
     * ListLoaders used elsewhere in this class.
     */
    public final LazyValue taskRunner = new LazyValue(new ListLoader(this, (byte) 1));

    /**
     * Builds the daily panel heading from a day offset and that day's start in milliseconds. The
     * date is formatted with a Turkish-locale weekday and day.month pattern, and only its first
     * character is title-cased under Turkish rules, so the weekday name starts upper-case. Offset
     * 0 ignores the date and returns "Bugün", offset 1 prefixes "Dün · ", and any other offset,
     * including a negative one, returns the formatted date alone. The length check keeps charAt(0)
     * from running on an empty result.
     */
    public static String formatDayTitle(int i, long j) {
        String format = new SimpleDateFormat("EEEE dd.MM", new Locale("tr")).format(new Date(j));
        if (format.length() > 0) {
            format = CharCaseKt.titlecase(format.charAt(0), new Locale("tr")) + format.substring(1);
        }
        if (i != 0) {
            return i != 1 ? format : "Dün · ".concat(format);
        }
        return "Bugün";
    }

    /**
     * Turns milliseconds into whole hours and minutes and drops the leftover seconds. For example,
     * 5,430,000 ms is 90 minutes, which gives "1sa 30dk". Minutes over 59 roll into hours, and
     * negative input truncates toward zero, so -90,000 ms becomes -1 minute and gives "0sa -1dk".
     */
    public static String formatDuration(long j) {
        long j2 = j / 60000;
        return (j2 / 60) + "sa " + (j2 % 60) + "dk";
    }

    /**
     * Starts a load for a custom window. A RangeLoader holding the two times and the six int
     * arguments is stored in currentLoader, and a second RangeLoader built from the same arguments
     * runs on a new thread. The list is cleared and the title is set to "Yükleniyor..." before the
     * thread starts, so the loading state is on screen before any result can arrive.
     */
    public final void loadRange(long j, long j2, int i, int i2, int i3, int i4, int i5, int i6) {
        this.currentLoader = new RangeLoader(this, j, j2, i, i2, i3, i4, i5, i6);
        clearContainer();
        TextView textView = this.titleText;
        // titleText stays null until onCreate assigns it; when it is null, this guard reports the
        // uninitialized property by name instead of going on to setText.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtBaslik");
            throw null;
        }
        textView.setText("Yükleniyor...");
        new Thread(new RangeLoader(this, j, j2, i, i2, i3, i4, i5, i6)).start();
    }

    /**
     * Looks up the views before any listener or loadHistory can use them, because loadHistory and
     * the handlers read these fields; loadHistory is therefore called last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gecmis);
        View findViewById = findViewById(R.id.drawerLayoutGecmis);
        this.drawerLayout = (DrawerLayout) findViewById;
        View findViewById2 = findViewById(R.id.txtGecmisBaslik);
        this.titleText = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.containerGecmis);
        LinearLayout linearLayout = (LinearLayout) findViewById3;
        this.container = linearLayout;
        // The screen background colour goes on the container's parent only when that parent is a
        // View; otherwise the step is skipped.
        ViewParent parent = linearLayout.getParent();
        View view = parent instanceof View ? (View) parent : null;
        if (view != null) {
            view.setBackgroundColor(-723211);
        }
        LinearLayout linearLayout2 = this.container;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        int paddingLeft = linearLayout2.getPaddingLeft();
        LinearLayout linearLayout3 = this.container;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        int paddingTop = linearLayout3.getPaddingTop();
        LinearLayout linearLayout4 = this.container;
        if (linearLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        // Keeps the existing left, top and right padding and sets the bottom to 96 dp converted to
        // pixels. For example, density 2.0 gives 192 px of empty space below the last card.
        linearLayout2.setPadding(paddingLeft, paddingTop, linearLayout4.getPaddingRight(), (int) (96 * getResources().getDisplayMetrics().density));
        View findViewById4 = findViewById(R.id.btnGecmisFirmaFiltre);
        this.filterButton = (Button) findViewById4;
        // All ClickHandler instances in onCreate take this activity and differ only by the byte
        // they receive, 0 through 9, one per button.
        this.filterButton.setOnClickListener(new ClickHandler(this, (byte) 0));
        ((TextView) findViewById(R.id.btnMenuGecmisAc)).setOnClickListener(new ClickHandler(this, (byte) 1));
        View findViewById5 = findViewById(R.id.panelGunluk);
        this.dailyPanel = (LinearLayout) findViewById5;
        View findViewById6 = findViewById(R.id.containerGunluk);
        this.dailyContainer = (LinearLayout) findViewById6;
        View findViewById7 = findViewById(R.id.txtGunlukBaslik);
        this.dailyTitle = (TextView) findViewById7;
        ((TextView) findViewById(R.id.btnGunlukGecmisAc)).setOnClickListener(new ClickHandler(this, (byte) 2));
        ((TextView) findViewById(R.id.btnGunlukKapat)).setOnClickListener(new ClickHandler(this, (byte) 3));
        ((TextView) findViewById(R.id.btnGunlukOnceki)).setOnClickListener(new ClickHandler(this, (byte) 4));
        ((TextView) findViewById(R.id.btnGunlukSonraki)).setOnClickListener(new ClickHandler(this, (byte) 5));
        // The callback is added with this activity as its lifecycle owner, so the dispatcher
        // removes it when the activity is destroyed; closeDailyPanel turns it off with
        // setEnabled(false).
        BackCallback backCallback = new BackCallback(this, (byte) 2);
        this.backCallback = backCallback;
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        ((Button) findViewById(R.id.btnHaftalikGecmis)).setOnClickListener(new ClickHandler(this, (byte) 6));
        ((Button) findViewById(R.id.btnAylikGecmis)).setOnClickListener(new ClickHandler(this, (byte) 7));
        ((Button) findViewById(R.id.btnMesaiKayitlari)).setOnClickListener(new ClickHandler(this, (byte) 8));
        ((Button) findViewById(R.id.btnTarihArama)).setOnClickListener(new ClickHandler(this, (byte) 9));
        loadHistory();
    }

    /**
     * Restarts the default history list. currentLoader becomes a ListLoader with byte 2, the
     * container is emptied, and the title shows "Yükleniyor..." before a HistoryTask with byte 0
     * starts on a new thread. Running the work on that thread keeps the UI thread free, and any
     * view change it makes has to be posted back to the UI thread.
     */
    public final void loadHistory() {
        this.currentLoader = new ListLoader(this, (byte) 2);
        clearContainer();
        TextView textView = this.titleText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtBaslik");
            throw null;
        }
        textView.setText("Yükleniyor...");
        new Thread(new HistoryTask(this, (byte) 0)).start();
    }

    /**
     * Returns a Pair2 of a delivered-package count and the delivered packages whose teslimZamani
     * falls between start and end, newest first; SQL BETWEEN includes both ends. An empty company
     * list takes the DAO count method plus an unfiltered list query. Otherwise both the count and
     * the list SQL are built with one placeholder per company code.
     */
    public final Pair2 queryDelivered(AppDatabase appDatabase, long start, long end) {
        List companyCodes = CollectionUtils.toList(filterCompanies);
        if (companyCodes.isEmpty()) {
            // Firma filtresi yoksa tüm teslim edilen paketler
            Integer count = appDatabase.getPackageDao().countDeliveredBetween(start, end, isCancelledIncluded());
            PaketDao paketDao = appDatabase.getPackageDao();
            // Two bind arguments are used: position 1 is start and position 2 is end.
            SqlQuery query = SqlQuery.acquire(2,
                    "SELECT * FROM paketler WHERE teslimEdildi = 1 AND teslimZamani BETWEEN ? AND ? ORDER BY teslimZamani DESC");
            query.bindLong(1, start);
            query.bindLong(2, end);
            AppDatabase db = paketDao.database;
            db.assertNotSuspendingTransaction();
            // The try/finally closes the cursor and releases the query even when reading a row
            // throws.
            Cursor cursor = db.query(query);
            ArrayList packages;
            try {
                // Column positions are found once before the loop, and getColumnIndexOrThrow fails
                // at once if the result lacks any expected column.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int adisyonNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adisyonNo");
                int musteriAdiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musteriAdi");
                int telefonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telefon");
                int adresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adres");
                int aciklamaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aciklama");
                int zamanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zaman");
                int teslimEdildiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teslimEdildi");
                int teslimZamaniIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teslimZamani");
                int siraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sira");
                int odemeTuruIndex = CursorUtil.getColumnIndexOrThrow(cursor, "odemeTuru");
                int tutarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tutar");
                int odemeAlindiMiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "odemeAlindiMi");
                int siparisNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "siparisNo");
                int fisNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fisNo");
                int urunlerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urunler");
                int araToplamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "araToplam");
                int indirimIndex = CursorUtil.getColumnIndexOrThrow(cursor, "indirim");
                int teslimatUcretiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teslimatUcreti");
                int genelToplamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genelToplam");
                int musteriNotuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musteriNotu");
                int platformIndex = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
                int kaynakFirmaKoduIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kaynakFirmaKodu");
                int havuzIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "havuzId");
                int durumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durum");
                int teslimAlindiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teslimAlindi");
                // The list is sized to the row count, so it does not need to grow while rows are
                // added.
                packages = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idIndex);
                    // Text columns are checked with isNull, so SQL NULL becomes Java null; numeric
                    // and flag columns are read directly.
                    String adisyonNo = cursor.isNull(adisyonNoIndex) ? null : cursor.getString(adisyonNoIndex);
                    String musteriAdi = cursor.isNull(musteriAdiIndex) ? null : cursor.getString(musteriAdiIndex);
                    String telefon = cursor.isNull(telefonIndex) ? null : cursor.getString(telefonIndex);
                    String adres = cursor.isNull(adresIndex) ? null : cursor.getString(adresIndex);
                    String aciklama = cursor.isNull(aciklamaIndex) ? null : cursor.getString(aciklamaIndex);
                    long zaman = cursor.getLong(zamanIndex);
                    // Flags are stored as integers, and any non-zero value reads as true.
                    boolean teslimEdildi = cursor.getInt(teslimEdildiIndex) != 0;
                    // teslimZamani stays a boxed Long, so a missing delivery time remains null;
                    // addPackageRow shows that as "-".
                    Long teslimZamani = cursor.isNull(teslimZamaniIndex) ? null : Long.valueOf(cursor.getLong(teslimZamaniIndex));
                    long sira = cursor.getLong(siraIndex);
                    String odemeTuru = cursor.isNull(odemeTuruIndex) ? null : cursor.getString(odemeTuruIndex);
                    double tutar = cursor.getDouble(tutarIndex);
                    boolean odemeAlindiMi = cursor.getInt(odemeAlindiMiIndex) != 0;
                    String siparisNo = cursor.isNull(siparisNoIndex) ? null : cursor.getString(siparisNoIndex);
                    String fisNo = cursor.isNull(fisNoIndex) ? null : cursor.getString(fisNoIndex);
                    String urunler = cursor.isNull(urunlerIndex) ? null : cursor.getString(urunlerIndex);
                    double araToplam = cursor.getDouble(araToplamIndex);
                    double indirim = cursor.getDouble(indirimIndex);
                    double teslimatUcreti = cursor.getDouble(teslimatUcretiIndex);
                    double genelToplam = cursor.getDouble(genelToplamIndex);
                    String musteriNotu = cursor.isNull(musteriNotuIndex) ? null : cursor.getString(musteriNotuIndex);
                    String platform = cursor.isNull(platformIndex) ? null : cursor.getString(platformIndex);
                    String kaynakFirmaKodu = cursor.isNull(kaynakFirmaKoduIndex) ? null : cursor.getString(kaynakFirmaKoduIndex);
                    String havuzId = cursor.isNull(havuzIdIndex) ? null : cursor.getString(havuzIdIndex);
                    String durum = cursor.isNull(durumIndex) ? null : cursor.getString(durumIndex);
                    boolean teslimAlindi = cursor.getInt(teslimAlindiIndex) != 0;
                    packages.add(new Paket(id, adisyonNo, musteriAdi, telefon, adres, aciklama, zaman, teslimEdildi,
                            teslimZamani, sira, odemeTuru, tutar, odemeAlindiMi, siparisNo, fisNo, urunler, araToplam, indirim,
                            teslimatUcreti, genelToplam, musteriNotu, platform, kaynakFirmaKodu, havuzId, durum, teslimAlindi));
                }
            } finally {
                cursor.close();
                query.release();
            }
            return new Pair2(count, packages);
        }
        PaketDao paketDao = appDatabase.getPackageDao();
        // The preference becomes 1 or 0 for the "(durum != 'iptalEdildi' OR ?)" clause. With 1 the
        // OR is true, so cancelled rows are counted. With 0 only rows whose durum differs from
        // 'iptalEdildi' are counted, and under SQL rules a NULL durum makes the comparison NULL,
        // so those rows are left out too.
        int includeCancelled = isCancelledIncluded() ? 1 : 0;
        AppDatabase db = paketDao.database;
        StringBuilder countSql = new StringBuilder("SELECT COUNT(*) FROM paketler WHERE teslimEdildi = 1 AND (durum != 'iptalEdildi' OR ?) AND teslimZamani BETWEEN ? AND ? AND kaynakFirmaKodu IN (");
        int size = companyCodes.size();
        // Appends one "?" per code with a comma after every one except the last; three codes give
        // "?,?,?".
        for (int i = 0; i < size; i++) {
            countSql.append("?");
            if (i < size - 1) {
                countSql.append(",");
            }
        }
        // The argument count is the number of codes plus three: position 1 is the cancelled flag,
        // 2 is start, 3 is end, and the codes begin at 4. With three codes that makes six.
        SqlQuery countQuery = SqlQuery.acquire(size + 3, countSql.append(")").toString());
        countQuery.bindLong(1, includeCancelled);
        countQuery.bindLong(2, start);
        countQuery.bindLong(3, end);
        int argIndex = 4;
        for (String code : (List<String>) companyCodes) {
            // A null code binds SQL NULL, and a NULL inside IN matches no row.
            if (code == null) {
                countQuery.bindNull(argIndex);
            } else {
                countQuery.bindString(argIndex, code);
            }
            argIndex++;
        }
        db.assertNotSuspendingTransaction();
        Cursor countCursor = db.query(countQuery);
        int total;
        try {
            // COUNT(*) yields a single row, and the value falls back to 0 if moveToFirst finds no
            // row.
            if (countCursor.moveToFirst()) {
                total = countCursor.getInt(0);
            } else {
                total = 0;
            }
        } finally {
            countCursor.close();
            countQuery.release();
        }
        Integer count = total;
        AppDatabase listDb = appDatabase.getPackageDao().database;
        // The list query has no cancelled clause, so it binds only start, end and the codes.
        StringBuilder listSql = new StringBuilder("SELECT * FROM paketler WHERE teslimEdildi = 1 AND teslimZamani BETWEEN ? AND ? AND kaynakFirmaKodu IN (");
        int listSize = companyCodes.size();
        for (int i = 0; i < listSize; i++) {
            listSql.append("?");
            if (i < listSize - 1) {
                listSql.append(",");
            }
        }
        // This needs two arguments plus one per code: start is 1, end is 2, and the codes bind
        // from position 3, so three codes make five.
        SqlQuery listQuery = SqlQuery.acquire(listSize + 2, listSql.append(") ORDER BY teslimZamani DESC").toString());
        listQuery.bindLong(1, start);
        listQuery.bindLong(2, end);
        int listArgIndex = 3;
        for (String code : (List<String>) companyCodes) {
            if (code == null) {
                listQuery.bindNull(listArgIndex);
            } else {
                listQuery.bindString(listArgIndex, code);
            }
            listArgIndex++;
        }
        listDb.assertNotSuspendingTransaction();
        Cursor cursor = listDb.query(listQuery);
        ArrayList packages;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int adisyonNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adisyonNo");
            int musteriAdiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musteriAdi");
            int telefonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telefon");
            int adresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adres");
            int aciklamaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aciklama");
            int zamanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zaman");
            int teslimEdildiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teslimEdildi");
            int teslimZamaniIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teslimZamani");
            int siraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sira");
            int odemeTuruIndex = CursorUtil.getColumnIndexOrThrow(cursor, "odemeTuru");
            int tutarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tutar");
            int odemeAlindiMiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "odemeAlindiMi");
            int siparisNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "siparisNo");
            int fisNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fisNo");
            int urunlerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urunler");
            int araToplamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "araToplam");
            int indirimIndex = CursorUtil.getColumnIndexOrThrow(cursor, "indirim");
            int teslimatUcretiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teslimatUcreti");
            int genelToplamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genelToplam");
            int musteriNotuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musteriNotu");
            int platformIndex = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
            int kaynakFirmaKoduIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kaynakFirmaKodu");
            int havuzIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "havuzId");
            int durumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durum");
            int teslimAlindiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teslimAlindi");
            packages = new ArrayList(cursor.getCount());
            // Each row becomes a Paket exactly as in the unfiltered branch, with the same null
            // handling for text columns.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String adisyonNo = cursor.isNull(adisyonNoIndex) ? null : cursor.getString(adisyonNoIndex);
                String musteriAdi = cursor.isNull(musteriAdiIndex) ? null : cursor.getString(musteriAdiIndex);
                String telefon = cursor.isNull(telefonIndex) ? null : cursor.getString(telefonIndex);
                String adres = cursor.isNull(adresIndex) ? null : cursor.getString(adresIndex);
                String aciklama = cursor.isNull(aciklamaIndex) ? null : cursor.getString(aciklamaIndex);
                long zaman = cursor.getLong(zamanIndex);
                boolean teslimEdildi = cursor.getInt(teslimEdildiIndex) != 0;
                Long teslimZamani = cursor.isNull(teslimZamaniIndex) ? null : Long.valueOf(cursor.getLong(teslimZamaniIndex));
                long sira = cursor.getLong(siraIndex);
                String odemeTuru = cursor.isNull(odemeTuruIndex) ? null : cursor.getString(odemeTuruIndex);
                double tutar = cursor.getDouble(tutarIndex);
                boolean odemeAlindiMi = cursor.getInt(odemeAlindiMiIndex) != 0;
                String siparisNo = cursor.isNull(siparisNoIndex) ? null : cursor.getString(siparisNoIndex);
                String fisNo = cursor.isNull(fisNoIndex) ? null : cursor.getString(fisNoIndex);
                String urunler = cursor.isNull(urunlerIndex) ? null : cursor.getString(urunlerIndex);
                double araToplam = cursor.getDouble(araToplamIndex);
                double indirim = cursor.getDouble(indirimIndex);
                double teslimatUcreti = cursor.getDouble(teslimatUcretiIndex);
                double genelToplam = cursor.getDouble(genelToplamIndex);
                String musteriNotu = cursor.isNull(musteriNotuIndex) ? null : cursor.getString(musteriNotuIndex);
                String platform = cursor.isNull(platformIndex) ? null : cursor.getString(platformIndex);
                String kaynakFirmaKodu = cursor.isNull(kaynakFirmaKoduIndex) ? null : cursor.getString(kaynakFirmaKoduIndex);
                String havuzId = cursor.isNull(havuzIdIndex) ? null : cursor.getString(havuzIdIndex);
                String durum = cursor.isNull(durumIndex) ? null : cursor.getString(durumIndex);
                boolean teslimAlindi = cursor.getInt(teslimAlindiIndex) != 0;
                packages.add(new Paket(id, adisyonNo, musteriAdi, telefon, adres, aciklama, zaman, teslimEdildi,
                        teslimZamani, sira, odemeTuru, tutar, odemeAlindiMi, siparisNo, fisNo, urunler, araToplam, indirim,
                        teslimatUcreti, genelToplam, musteriNotu, platform, kaynakFirmaKodu, havuzId, durum, teslimAlindi));
            }
        } finally {
            cursor.close();
            listQuery.release();
        }
        return new Pair2(count, packages);
    }

    /**
     * Loads into the daily panel the day that lies dayOffset days before today. Fields 11 to 14 of
     * Calendar are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the calendar is cut back to
     * local midnight. Then 86,400,000 ms is subtracted for each offset day, and the end of the
     * window adds 86,399,999 ms, the last millisecond of that day. For example, dayOffset 2 gives
     * a start 172,800,000 ms before today's midnight.
     */
    public final void loadDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long timeInMillis = calendar.getTimeInMillis() - (this.dayOffset * 86400000L);
        long j = timeInMillis + 86399999;
        LinearLayout linearLayout = this.dailyContainer;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("containerGunluk");
            throw null;
        }
        // The old rows are removed before the thread starts, so the previous day's rows do not
        // stay on screen while the new day loads.
        linearLayout.removeAllViews();
        TextView textView = this.dailyTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtGunlukBaslik");
            throw null;
        }
        // After this heading, the previous-day button is set to alpha 0.3 once dayOffset reaches
        // 13 and the next-day button once it is 0; otherwise both stay at full alpha.
        textView.setText(formatDayTitle(this.dayOffset, timeInMillis));
        ((TextView) findViewById(R.id.btnGunlukOnceki)).setAlpha(this.dayOffset < this.maxDays - 1 ? 1.0f : 0.3f);
        ((TextView) findViewById(R.id.btnGunlukSonraki)).setAlpha(this.dayOffset > 0 ? 1.0f : 0.3f);
        // The thread gets dayOffset as an int together with the day's start and end, so it works
        // with the values from the moment this call was made.
        int i = this.dayOffset;
        new Thread(new DayLoadRunnable(this, timeInMillis, j, i)).start();
    }

    /**
     * Hides the daily panel. The back callback is disabled first so it stops handling back
     * presses; the null check covers a call made before onCreate created it. The panel then slides
     * left by its own width over 200 ms, and a HistoryTask with byte 1 runs when the animation
     * ends. If the panel has not been laid out, its width is 0 and it does not move.
     */
    public final void closeDailyPanel() {
        BackCallback backCallback = this.backCallback;
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }
        LinearLayout linearLayout = this.dailyPanel;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("panelGunluk");
            throw null;
        }
        ViewPropertyAnimator animator = linearLayout.animate();
        LinearLayout panel = this.dailyPanel;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("panelGunluk");
            throw null;
        }
        animator.translationX(-(float) panel.getWidth()).setDuration(200L).withEndAction(new HistoryTask(this, (byte) 1)).start();
    }

    /**
     * Reads the "iptalDahil" boolean from the "hakedis" preferences in mode 0, which is
     * MODE_PRIVATE, and returns false when the key is unset. queryDelivered calls this on each
     * query, so a change takes effect at the next query.
     */
    public final boolean isCancelledIncluded() {
        return getSharedPreferences("hakedis", 0).getBoolean("iptalDahil", false);
    }

    /**
     * Returns a vertical card that fills the parent's width and wraps its height. Its padding,
     * corner radius and margin are raw pixels and are not scaled by density, and the 16 px bottom
     * margin spaces out consecutive cards.
     */
    public final LinearLayout createCard() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(32, 20, 32, 20);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(32.0f);
        gradientDrawable.setColor(-1);
        linearLayout.setBackground(gradientDrawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = 16;
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    public final void clearContainer() {
        LinearLayout linearLayout = this.container;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        linearLayout.removeAllViews();
    }

    /**
     * Builds a 15sp label; a null colour leaves the TextView's default text colour in place.
     */
    public final TextView createLabel(String str, Integer num) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextSize(15.0f);
        textView.setPadding(0, 10, 0, 10);
        if (num != null) {
            textView.setTextColor(num.intValue());
        }
        return textView;
    }

    /**
     * Appends one numbered card for a package. The first line holds the number and either "name -
     * Adisyon X" or "Adisyon X" when the name is empty, the address follows on its own line when
     * it is non-empty, and the last line gives the status and time. musteriAdi and adres are read
     * with length(), so both must be non-null here. For example, i 3 with an empty name, adisyonNo
     * "12", an empty address, no cancellation and a null time gives "3. Adisyon 12\nTeslim: -".
     */
    public final void addPackageRow(int i, Paket deliveryPackage, SimpleDateFormat simpleDateFormat) {
        TextView textView = new TextView(this);
        Number number = deliveryPackage.teslimZamani;
        String str = deliveryPackage.adres;
        String str2 = deliveryPackage.adisyonNo;
        String str3 = deliveryPackage.musteriAdi;
        String formatInstant;
        if (number != null) {
            formatInstant = simpleDateFormat.format(new Date(number.longValue()));
            if (formatInstant == null) {
                formatInstant = "-";
            }
        } else {
            formatInstant = "-";
        }
        // Only a durum of exactly "iptalEdildi" counts as cancelled; such rows read "İPTAL
        // (müşteri)" and get the other text colour.
        boolean a2 = Intrinsics.areEqual(deliveryPackage.durum, "iptalEdildi");
        String str4 = (str3.length() > 0) ? StringConcat.concat(str3, " - Adisyon ", str2) : "Adisyon " + str2;
        textView.setText(i + ". " + str4 + (str.length() > 0 ? "\n".concat(str) : "") + '\n' + (a2 ? "İPTAL (müşteri)" : "Teslim") + ": " + formatInstant);
        textView.setTextColor(a2 ? -2937041 : -14800581);
        textView.setTextSize(14.0f);
        LinearLayout linearLayout = this.container;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        LinearLayout card = createCard();
        card.addView(textView);
        linearLayout.addView(card);
    }
}
