/*
 * Tests the courier location service, with each test starting from a new app process under
 * KuryeTestRunner. startShift signs in and taps the shift button. It then feeds GPS fixes until
 * the app asks to start KuryeService, and builds the service from that same intent. Tests then
 * hand fixes straight to the service's one-shot listener, found by serviceListener. They read the
 * result back from the server through konum, and advance the main looper to drive the service's
 * timed rounds. The app and the service share state through the "mesai", "ayarlar" and
 * "bosta_calis" preference files.
 */
package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.LocationCallback2;

/** The shift's foreground location service, started and stopped by the main screen's shift button. */
@RunWith(KuryeTestRunner.class)
public class KuryeServiceTest {
    /**
     * The courier's record under firm F1; konum() and the shift history checks both read below
     * this path.
     */
    private static final String KURYE = "firmalar/F1/kuryeler/05551112233";

    /**
     * The server rule is both the setup channel, through adminWrite, and the place where the test
     * reads back what the app wrote.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * AppDriver drives the screens with text commands ("tap …", "button …") and polls conditions
     * with waitFor.
     */
    private final AppDriver app = new AppDriver();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Fixes, provider switches and registered listeners are all set or inspected through this
     * manager's Robolectric shadow.
     */
    private final LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    @Test
    public void aShiftRunsTheServiceThatSendsEachFixToTheTreeAndTheShiftEndStopsIt() throws Exception {
        // A side firm of the courier gets the fixes too.
        server.server.adminWrite("firmalar/F2/firmaAdi", "Yan Firma");
        // Linking F2 as a side firm makes the service also write each fix under F2's yanKuryeler,
        // which is checked below.
        server.server.adminWrite("basvurular/05551112233/yanFirmalar/F2", true);
        ServiceController<KuryeService> service = startShift();
        // The foreground notification is checked by the title and text extras it was built with.
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Çarşı - Kurye Asistanı aktif", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Mesai açık, konum paylaşılıyor", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Calling the listener directly delivers the fix only to the service's round and not to
        // the main screen's location requests.
        serviceListener().onLocationChanged(fix(40.9950, 29.0350, false));
        // The write reaches the server asynchronously, so this polls; the latitude 40.9950 tells
        // this fix apart from the 40.9903 one used in startShift.
        app.waitFor(() -> konum() != null && konum().optDouble("lat") == 40.9950);
        assertEquals(29.0350, konum().getDouble("lng"), 1e-9);
        // A fix that is not mock leaves out the "sahte" key entirely instead of writing false.
        assertFalse(konum().has("sahte"));
        // The side firm's copy is matched on its JSON text: 40.9950 is written as 40.995, and the
        // trailing comma makes sure the whole number matched, not a longer one.
        app.waitFor(() -> String.valueOf(server.server.read("firmalar/F2/yanKuryeler/05551112233")).contains("\"lat\":40.995,"));
        // The session key kept in "mesai" names the shift record whose sonGorulme the service
        // refreshes with each fix.
        String oturum = context.getSharedPreferences("mesai", 0).getString("oturumFirebaseKey", null);
        assertNotNull(server.server.read(KURYE + "/mesaiGecmisi/" + oturum + "/sonGorulme"));

        // The next round asks the provider again after the interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The 10 s matches the interval set in startShift, so a new round has registered its
        // listener by now.
        assertNotNull(serviceListener());

        app.perform("tap @id/btnMenuMesai");
        app.settle(500);
        app.perform("button Evet, Bitir");
        // A stop request shows up as a stopped-service intent on the application shadow; the
        // controller built in startShift is not torn down by it, so the test destroys it and
        // checks the running flag.
        app.waitFor(() -> {
            Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
            return stopped != null && stopped.getComponent().getClassName().equals(KuryeService.class.getName());
        });
        service.destroy();
        assertFalse(service.get().running);
    }

    @Test
    public void aShiftStillOpenOnTheServerRestartsTheServiceAtSignIn() throws Exception {
        // A shift record with a start an hour ago (3600000 ms) and no end counts as still open.
        server.server.adminWrite(KURYE + "/mesaiGecmisi/-acik", new JSONObject().put("baslangic", System.currentTimeMillis() - 3600000L));
        // Only sign-in happens here, with no shift button tapped, so any service start comes from
        // the open record.
        signIn();
        app.waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return started != null && started.getComponent().getClassName().equals(KuryeService.class.getName());
        });
        // The service takes over the existing record's key instead of opening a new one.
        assertEquals("-acik", context.getSharedPreferences("mesai", 0).getString("oturumFirebaseKey", null));
    }

    @Test
    public void aMockFixIsSentMarkedAndWarnsOnTheMainScreen() throws Exception {
        startShift();
        // The queue's notice shares the ticker's notice line, so it is let in first.
        app.waitFor(() -> !AppDriver.notifications("Sıra Sizde!").isEmpty());
        // Other news may take the ticker soon after, so every text it shows is kept.
        List<String> ticker = new ArrayList<>();
        ((TextView) app.find("@id/txtBilgiAkisi")).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // Every text is kept, since the ticker may already have moved on by the time
                // waitFor checks.
                ticker.add(s.toString());
            }
        });
        // The last argument sets Location.setMock, which is what makes the app mark the fix.
        serviceListener().onLocationChanged(fix(40.9904, 29.0292, true));
        app.waitFor(() -> konum() != null && konum().optBoolean("sahte"));
        // For a fix flagged as mock by the platform, the reason stored is "uygulama".
        assertEquals("uygulama", konum().getString("sahteNeden"));
        // The ticker shows it once a fade under way (a line that went) has ended on the screen's clock.
        app.waitFor(() -> {
            // Each poll moves the main looper on by 500 ms, so the ticker's fade can finish
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ticker.stream().anyMatch(text -> text.startsWith("Sahte konum algılandı: "));
        });
    }

    @Test
    public void withoutAFreshFixTheLastKnownOneIsSent() throws Exception {
        ServiceController<KuryeService> service = startShift();
        // No fix within 15 s: the round falls back to the last known fix.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(40.9990, 29.0400, false));
        // No fix is handed to the listener during these 15 s, so the round must fall back to the
        // last-known fix set just before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        app.waitFor(() -> konum() != null && konum().optDouble("lat") == 40.9990);

        // Both providers off: the next round sends the last known fix at once.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // A new latitude, 41.0100, tells this round's send apart from the 40.9990 one above.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(41.0100, 29.0500, false));
        // Ten seconds is the interval stored by startShift, which starts the next round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        app.waitFor(() -> konum() != null && konum().optDouble("lat") == 41.0100);
    }

    @Test
    public void inIdleModeTheServiceAsksNoProviderAndLooksAgainEveryThirtySeconds() throws Exception {
        // The flag is set before the service starts; the service is built without a shift intent.
        context.getSharedPreferences("bosta_calis", 0).edit().putBoolean("aktif", true).commit();
        ServiceController<KuryeService> service = Robolectric.buildService(KuryeService.class).create().startCommand(0, 1);
        assertTrue(service.get().running);
        // While the flag is on, no round registers a GPS listener of the service's type.
        assertEquals(null, serviceListener());

        context.getSharedPreferences("bosta_calis", 0).edit().putBoolean("aktif", false).commit();
        // Clearing the flag and advancing 30 s lets the next check start a normal round, which
        // registers a listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNotNull(serviceListener());
    }

    private void signIn() throws Exception {
        // Location and notification permissions and an enabled GPS provider must be in place
        // before AppDriver.signIn, so that the main screen's location steps can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.signIn();
    }

    /** Signs in, starts a shift from the menu and runs the service the shift asked for. */
    private ServiceController<KuryeService> startShift() throws Exception {
        // A 10 s interval lets the service's fixes through the sender's throttle right after the
        // main screen's own fix.
        context.getSharedPreferences("ayarlar", 0).edit().putLong("konumAralik", 10000L).commit();
        // The interval stored in "ayarlar" is written before sign-in, so the app and service read
        // it from the start.
        signIn();
        app.perform("tap @id/btnMenuMesai");
        // The shift check asks for a fix once it has read the shift state.
        app.waitFor(() -> {
            // The fix is simulated again on every poll, because the app registers its listener
            // only after reading the shift state, and an earlier fix would reach nobody.
            shadowOf(locations).simulateLocation(fix(40.9903, 29.0291, false));
            // peek leaves the intent in the queue, so the loop below still sees it.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null;
        });
        Intent started = null;
        // Drains every started-service intent and keeps the last one for KuryeService; intents for
        // other services are dropped.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started = next.getComponent().getClassName().equals(KuryeService.class.getName()) ? next : started;
        }
        assertNotNull("the shift starts the location service", started);
        // Robolectric does not run services from startService, so the test builds KuryeService
        // itself with the intent the app sent.
        ServiceController<KuryeService> service = Robolectric.buildService(KuryeService.class, started).create().startCommand(0, 1);
        assertNotNull(serviceListener());
        return service;
    }

    /** The one-shot listener of the service's current round, or null. */
    private LocationListener serviceListener() {
        // Of all GPS listeners, only a LocationCallback2 is taken as the service's round; the main
        // screen's listeners are skipped.
        for (LocationListener listener : shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER)) {
            if (listener instanceof LocationCallback2) {
                return listener;
            }
        }
        return null;
    }

    private JSONObject konum() {
        // Null while nothing has been written at the courier's konum.
        return (JSONObject) server.server.read(KURYE + "/konum");
    }

    private static Location fix(double lat, double lng, boolean mock) {
        // The fix from AppDriver gets the mock flag set on top, so tests can choose a real or a
        // mock fix.
        Location location = AppDriver.fix(lat, lng);
        location.setMock(mock);
        return location;
    }
}
