/*
 * Tests the courier's history screen by inserting closed packages and shift records into the
 * phone's database, and shift data into the server, then reading the rendered text. Every test
 * signs in first, seeds data with times relative to now or to today, opens the screen from the
 * menu and moves between views. The views cover today, the day-by-day panel, week, month, server
 * shift records, a date range and the firm filter. The screen's text description is the only thing
 * asserted on, apart from the panel's visibility and the drawer state.
 */
package com.ixnolia.kurye;

import static com.ixnolia.kurye.AppDriver.database;
import static com.ixnolia.kurye.AppDriver.off;
import static com.ixnolia.kurye.AppDriver.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.WorkSession;

/**
 * The courier's history: deliveries recorded in the phone's database (the packages screen closes
 * them there), shifts recorded there and on the server.
 */
@RunWith(KuryeTestRunner.class)
public class GecmisActivityTest {
    /**
     * Milliseconds in an hour, used to place seeded times relative to now or to today.
     */
    private static final long HOUR = 3600000L;

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();
    /**
     * Read once per test instance, so all relative times in one test share the same base.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void signIn() throws Exception {
        app.signIn();
    }

    /** A package the courier closed at that time (durum teslimEdildi, or iptalEdildi for a customer cancel). */
    private void closed(String adisyon, String name, String firm, long at, String durum) throws Exception {
        off(() -> database().getPackageDao().insert(new Paket(0, adisyon, name, "0530", "Moda " + adisyon, "", at - HOUR, true, at, 0,
                "Nakit", 0, false, "", "", "", 0, 0, 0, 100, "", "", firm, "h" + adisyon, durum, true)));
    }

    /**
     * Waits for "paket", which appears in every list heading, as the sign that the history has
     * loaded.
     */
    private String open() throws Exception {
        app.settle(300);
        app.perform("tap @id/btnMenuGecmis");
        return app.waitFor("paket");
    }

    /**
     * Asserts that the awaited text really appeared, then returns a fresh full description for
     * further checks.
     */
    private String tap(String target, String until) throws Exception {
        app.perform("tap " + target);
        String seen = app.waitFor(until);
        assertTrue(seen, seen.contains(until));
        return app.describe("");
    }

    @Test
    public void todaysDeliveriesAreShownFirst() throws Exception {
        closed("A1", "Deniz Ak", "F1", today(0) + 1000, "teslimEdildi");
        closed("A2", "Ece Su", "F1", today(0) + 2000, "iptalEdildi");
        // A0 closes just before today began, so it belongs to an earlier day and must not be
        // listed.
        closed("A0", "Eski", "F1", today(0) - 1000, "teslimEdildi");

        String shown = open();
        // Newest first; a customer's cancel is listed but not counted (hakedis.iptalDahil is off).
        assertTrue(shown, shown.contains("txtGecmisBaslik: Bugün\n1 paket"));
        assertTrue(shown, shown.contains("text: 1. Ece Su - Adisyon A2\nModa A2\nİPTAL (müşteri): 00:00\n   text: 2. Deniz Ak - Adisyon A1\nModa A1\nTeslim: 00:00"));
        assertFalse(shown, shown.contains("A0"));
    }

    @Test
    public void theDailyPanelGoesBackDayByDay() throws Exception {
        closed("A1", "Deniz Ak", "F1", today(10), "teslimEdildi");
        // B1 is exactly one day before A1, so a single press of the previous-day button reaches
        // it.
        closed("B1", "Can Er", "F1", today(10) - 24 * HOUR, "teslimEdildi");
        open();

        String day = tap("@id/btnGunlukGecmisAc", "text: 1 paket\n   text: 1. Deniz Ak - Adisyon A1");
        assertTrue(day, day.contains("txtGunlukBaslik: Bugün"));
        day = tap("@id/btnGunlukOnceki", "text: 1 paket\n   text: 1. Can Er - Adisyon B1");
        assertTrue(day, day.contains("txtGunlukBaslik: Dün · "));
        // Two days back nothing was delivered, so the empty message is expected; the next-day
        // button then returns to B1.
        tap("@id/btnGunlukOnceki", "Bu gün teslim edilen paket yok");
        tap("@id/btnGunlukSonraki", "1. Can Er - Adisyon B1");

        GecmisActivity screen = (GecmisActivity) app.current();
        // Back with the daily panel open must hide the panel and keep the activity running.
        app.perform("back");
        app.settle(500);
        assertEquals(View.GONE, screen.dailyPanel.getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void weeklyHistorySumsEachFirmsShiftsAndDeliveries() throws Exception {
        closed("A1", "Deniz Ak", "F1", now - 2 * HOUR, "teslimEdildi");
        closed("A2", "Ece Su", "F1", now - 2 * HOUR + 1000, "teslimEdildi");
        // The shift runs from 3 h 30 min before now to 1 h before now, which is 2 h 30 min, and
        // both packages fall in it for F1.
        off(() -> database().getShiftDao().insertRecord(new WorkSession(0, now - 3 * HOUR - 30 * 60000, now - HOUR, "F1", "Lezzet Durağı", false)));
        open();

        String week = tap("@id/btnHaftalikGecmis", "Haftalık Geçmiş");
        assertTrue(week, week.contains(". hafta ("));
        assertTrue(week, week.contains("1. Lezzet Durağı\nMesai: 2sa 30dk | 2 paket"));
    }

    @Test
    public void monthlyHistoryCountsTheDeliveriesOfEachMonth() throws Exception {
        closed("A1", "Deniz Ak", "F1", now - HOUR, "teslimEdildi");
        closed("A2", "Ece Su", "F1", now - HOUR, "iptalEdildi");
        // A3 is 62 days old, so it lands in an earlier month; the cancelled A2 is not counted,
        // leaving 1 paket for this month.
        closed("A3", "Can Er", "F1", now - 62 * 24 * HOUR, "teslimEdildi");
        open();

        String month = tap("@id/btnAylikGecmis", "Bu ay");
        assertTrue(month, month.contains("txtGecmisBaslik: Bu ay\n1 paket"));
        assertTrue(month, month.contains("2. "));
        // The second month row shows a month name, a four-digit year and one package.
        assertTrue(month, month.matches("(?s).*text: 2\\. \\S+ \\d{4}: 1 paket.*"));
    }

    @Test
    public void shiftRecordsComeFromTheServer() throws Exception {
        String courier = "firmalar/F1/kuryeler/05551112233/";
        // A 4-hour shift with one 30-minute break, plus one completed teslim operation under
        // kuryeIslemleri that gives the single package.
        server.server.adminWrite(courier + "mesaiGecmisi/m1", new JSONObject().put("baslangic", now - 5 * HOUR).put("bitis", now - HOUR)
                .put("molalar", new JSONObject().put("k1", new JSONObject().put("baslangic", now - 3 * HOUR).put("bitis", now - 3 * HOUR + 30 * 60000))));
        server.server.adminWrite("firmalar/F1/kuryeIslemleri/1_1", new JSONObject().put("tur", "teslim").put("kuryeTel", "05551112233")
                .put("adisyonNo", "A1").put("zaman", now - 2 * HOUR).put("sonuc", "tamam"));
        open();

        String shifts = tap("@id/btnMesaiKayitlari", "Çalışılan");
        // The units of the durations are hidden in the code (Utils.formatDuration): 4 h 0 min, break 0 h 30 min.
        assertTrue(shifts, shifts.contains("text: Lezzet Durağı\n   text: "));
        assertTrue(shifts, shifts.contains("Çalışılan 40 (mola 030) · 1 paket · Hakediş 40.00 ₺"));
        assertTrue(shifts, shifts.contains("Toplam: 40 · 1 paket · Hakediş 40.00 ₺"));
    }

    @Test
    public void aDateSearchListsTheDeliveriesOfTheChosenDays() throws Exception {
        // A1 is 3 days back, inside the range from 4 days back to 1 day back; A2 falls before that
        // range and A3 after it.
        closed("A1", "Deniz Ak", "F1", today(10) - 3 * 24 * HOUR, "teslimEdildi");
        closed("A2", "Ece Su", "F1", today(10) - 5 * 24 * HOUR, "teslimEdildi");
        closed("A3", "Can Er", "F1", today(10), "teslimEdildi");
        open();

        app.perform("tap @id/btnTarihArama");
        app.settle(300);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -4);
        ((DatePickerDialog) app.topDialog()).updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        app.perform("button positive");
        app.settle(300);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, -1);
        ((DatePickerDialog) app.topDialog()).updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        app.perform("button positive");

        // The heading for the range is both dates as day.month.year, followed by the package
        // count.
        String title = String.format("%1$td.%1$tm.%1$tY - %2$td.%2$tm.%2$tY\n1 paket", from, to);
        String range = app.waitFor(title);
        assertTrue(range, range.contains(title));
        assertTrue(range, range.contains("1. Deniz Ak - Adisyon A1"));
        String last = app.describe("");
        assertFalse(last, last.contains("Ece Su") || last.contains("Can Er"));
    }

    @Test
    public void theFirmFilterKeepsTheChosenFirmsDeliveries() throws Exception {
        closed("A1", "Deniz Ak", "F1", now - 60000, "teslimEdildi");
        closed("B1", "Ece Su", "F2", now - 120000, "teslimEdildi");
        open();

        app.perform("tap @id/btnGecmisFirmaFiltre");
        String choices = app.waitFor("Firma / Tür Filtresi");
        // The filter lists Boşta first, then F1 by its firm name and F2 by its code; item 1 is
        // F1's entry.
        assertTrue(choices, choices.contains("text1: Boşta\n     text @id/text1: Lezzet Durağı\n     text @id/text1: F2"));
        app.tapItem(1);
        app.perform("button Uygula");
        String shown = app.waitFor("Firma: Lezzet Durağı");
        assertTrue(shown, shown.contains("button @id/btnGecmisFirmaFiltre: Firma: Lezzet Durağı"));
        app.settle(500);
        String list = app.describe("");
        assertTrue(list, list.contains("1. Deniz Ak") && !list.contains("Ece Su"));

        app.perform("tap @id/btnGecmisFirmaFiltre");
        app.waitFor("Firma / Tür Filtresi");
        // "Tümü" clears the filter, so F2's delivery comes back and the button shows Tümü.
        app.perform("button Tümü");
        String all = app.waitFor("Ece Su");
        assertTrue(all, all.contains("Firma: Tümü"));
    }

    @Test
    public void theMenuButtonOpensTheSideMenu() throws Exception {
        open();
        DrawerLayout drawer = app.current().findViewById(R.id.drawerLayoutGecmis);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        app.perform("tap @id/btnMenuGecmisAc");
        // Runs the pending frames so the drawer's opening completes before the check.
        app.frames();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }
}
