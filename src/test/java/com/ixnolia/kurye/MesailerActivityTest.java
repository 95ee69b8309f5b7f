package com.ixnolia.kurye;

import static com.ixnolia.kurye.AppDriver.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The weekly shift schedule and the firms' shift offers (the main screen's menu › Mesailer). */
@RunWith(KuryeTestRunner.class)
public class MesailerActivityTest {
    /**
     * Path of the signed-in courier's node under firm F1; offers and extra shifts are written and
     * read beneath it.
     */
    private static final String COURIER = "firmalar/F1/kuryeler/" + AppDriver.TEL;

    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    private void openShifts() throws Exception {
        app.signIn();
        app.step("tap @id/btnMenu");
        app.step("tap @id/btnMenuMesailer");
        app.waitFor(() -> app.current() instanceof MesailerActivity);
    }

    /** "dd.MM – dd.MM" of the week that many weeks from this one. */
    private static String week(int offset) {
        Calendar monday = Calendar.getInstance();
        // (DAY_OF_WEEK + 5) % 7 is the number of days since Monday: Sunday (1) gives 6, Monday (2)
        // gives 0 and Wednesday (4) gives 2. Subtracting it lands on this week's Monday, then 7
        // days per offset moves whole weeks.
        monday.add(Calendar.DAY_OF_YEAR, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7) + 7 * offset);
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DAY_OF_YEAR, 6);
        SimpleDateFormat format = new SimpleDateFormat("dd.MM", Locale.US);
        return format.format(monday.getTime()) + " – " + format.format(sunday.getTime());
    }

    @Test
    public void theWeekShowsTheProgrammeAndExtraShiftsAndMovesByWeeks() throws Exception {
        server.server.adminWrite(COURIER + "/ekMesailer/3", new JSONObject().put("", today(19)).put("bit", today(22)));
        openShifts();
        app.waitFor(() -> app.shows("Lezzet Durağı: ek mesai 19:00 – 22:00"));
        // The extra shift is dated today, so it shows only in the current week and is gone one
        // week ahead.
        assertTrue(app.shows("Bu hafta\n" + week(0)));
        assertTrue(app.shows("Lezzet Durağı: 09:00 – 18:00") && app.shows("Mesai başlatabileceğiniz yerler"));

        app.step("tap ›");
        assertTrue(app.shows("Gelecek hafta\n" + week(1)));
        assertFalse(app.shows("ek mesai"));
        // Two steps back from next week land on last week.
        app.step("tap ‹");
        app.step("tap ‹");
        assertTrue(app.shows("Geçen hafta\n" + week(-1)));
    }

    @Test
    public void anAcceptedOfferBecomesAnExtraShiftAndADeclinedOneGoes() throws Exception {
        server.server.adminWrite(COURIER + "/mesaiTeklifleri/7", new JSONObject().put("bas", today(10)).put("bit", today(14)));
        server.server.adminWrite(COURIER + "/mesaiTeklifleri/8", new JSONObject().put("bas", today(15)).put("bit", today(17)));
        openShifts();
        app.waitFor(() -> app.shows("Bekleyen mesai teklifleri") && app.shows("Lezzet Durağı: teklif 10:00 – 14:00 (yanıt bekliyor)"));

        // Accepting writes kabul=true in offer 7's yanit and copies the offer into ekMesailer
        // under the same key 7, keeping its start.
        app.step("tap Onayla");
        app.waitFor(() -> AppDriver.toast("Mesai teklifi onaylandı") && app.shows("Lezzet Durağı: ek mesai 10:00 – 14:00"));
        assertEquals(true, ((JSONObject) server.server.read(COURIER + "/mesaiTeklifleri/7/yanit")).getBoolean("kabul"));
        assertEquals(today(10), ((JSONObject) server.server.read(COURIER + "/ekMesailer/7")).getLong(""));

        app.step("tap Reddet");
        app.waitFor(() -> AppDriver.toast("Mesai teklifi reddedildi") && !app.shows("Bekleyen mesai teklifleri"));
        assertEquals(false, ((JSONObject) server.server.read(COURIER + "/mesaiTeklifleri/8/yanit")).getBoolean("kabul"));
        // Declining records kabul=false, creates no extra shift and removes the offer's times from
        // the screen.
        assertNull(server.server.read(COURIER + "/ekMesailer/8"));
        assertFalse(app.shows("15:00"));
    }

    @Test
    public void withoutTheServerTheScheduleSaysItCouldNotBeRead() throws Exception {
        openShifts();
        // The screen is opened once with the server running so sign-in succeeds, then closed. Only
        // after the server stops is it reopened, so the failing step is the read of the programme.
        app.current().finish();
        app.waitFor(() -> app.current() instanceof MainActivity);
        server.server.stop();
        app.step("tap @id/btnMenu");
        app.step("tap @id/btnMenuMesailer");
        app.waitFor(() -> app.shows("Mesai programı alınamadı. İnternet bağlantınızı kontrol edin."));
    }
}
