package com.ixnolia.kurye;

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
@RunWith(MainActivityTest.NewProcessRunner.class)
public class MesailerActivityTest {
    private static final String COURIER = "firmalar/F1/kuryeler/" + SignedInApp.TEL;

    @Rule
    public StandInServer server = new StandInServer();

    private final SignedInApp s = new SignedInApp();

    private void openShifts() throws Exception {
        s.signIn();
        s.step("tap @id/btnMenu");
        s.step("tap @id/btnMenuMesailer");
        s.waitFor(() -> s.app.current() instanceof MesailerActivity);
    }

    /** Today at that hour, in ms. */
    private static long today(int hour) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis();
    }

    /** "dd.MM – dd.MM" of the week that many weeks from this one. */
    private static String week(int offset) {
        Calendar monday = Calendar.getInstance();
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
        s.waitFor(() -> s.shows("Lezzet Durağı: ek mesai 19:00 – 22:00"));
        assertTrue(s.shows("Bu hafta\n" + week(0)));
        assertTrue(s.shows("Lezzet Durağı: 09:00 – 18:00") && s.shows("Mesai başlatabileceğiniz yerler"));

        s.step("tap ›");
        assertTrue(s.shows("Gelecek hafta\n" + week(1)));
        assertFalse(s.shows("ek mesai"));
        s.step("tap ‹");
        s.step("tap ‹");
        assertTrue(s.shows("Geçen hafta\n" + week(-1)));
    }

    @Test
    public void anAcceptedOfferBecomesAnExtraShiftAndADeclinedOneGoes() throws Exception {
        server.server.adminWrite(COURIER + "/mesaiTeklifleri/7", new JSONObject().put("bas", today(10)).put("bit", today(14)));
        server.server.adminWrite(COURIER + "/mesaiTeklifleri/8", new JSONObject().put("bas", today(15)).put("bit", today(17)));
        openShifts();
        s.waitFor(() -> s.shows("Bekleyen mesai teklifleri") && s.shows("Lezzet Durağı: teklif 10:00 – 14:00 (yanıt bekliyor)"));

        s.step("tap Onayla");
        s.waitFor(() -> SignedInApp.toast("Mesai teklifi onaylandı") && s.shows("Lezzet Durağı: ek mesai 10:00 – 14:00"));
        assertEquals(true, ((JSONObject) server.server.read(COURIER + "/mesaiTeklifleri/7/yanit")).getBoolean("kabul"));
        assertEquals(today(10), ((JSONObject) server.server.read(COURIER + "/ekMesailer/7")).getLong(""));

        s.step("tap Reddet");
        s.waitFor(() -> SignedInApp.toast("Mesai teklifi reddedildi") && !s.shows("Bekleyen mesai teklifleri"));
        assertEquals(false, ((JSONObject) server.server.read(COURIER + "/mesaiTeklifleri/8/yanit")).getBoolean("kabul"));
        assertNull(server.server.read(COURIER + "/ekMesailer/8"));
        assertFalse(s.shows("15:00"));
    }

    @Test
    public void withoutTheServerTheScheduleSaysItCouldNotBeRead() throws Exception {
        openShifts();
        s.app.current().finish();
        s.waitFor(() -> s.app.current() instanceof MainActivity);
        server.server.stop();
        s.step("tap @id/btnMenu");
        s.step("tap @id/btnMenuMesailer");
        s.waitForText("Mesai programı alınamadı. İnternet bağlantınızı kontrol edin.");
    }
}
