/*
 * Runs as a JUnit rule around each test: before() reads stubs/seed.json, starts a Sunucu seeded
 * with it and stores the server's base URL in BackendConfig.baseUrl, so the app's calls during the
 * test reach it; after() stops it. shiftIn writes a courier shift programme through the server's
 * admin path, so it can only be called between before() and after(), while server is set.
 */
package com.ixnolia.kurye;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kurye.sunucu.Sunucu;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import unnamed.BackendConfig;

/**
 * Starts the stand-in server from the shipped seed on a free port for one test, and points the
 * app's server setting at it.
 */
public class StandInServer extends ExternalResource {
    public Sunucu server;

    @Override
    protected void before() throws Throwable {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, so no port is fixed in the tests; baseUrl()
        // then reports the one actually in use.
        server = Sunucu.start(0, seed);
        BackendConfig.baseUrl = server.baseUrl();
    }

    /** Gives the courier of the tests a shift programme with a start that many hours from now on every day. */
    public Calendar shiftIn(int hours) throws Exception {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, hours);
        // Seconds and milliseconds are cleared so the returned Calendar matches the minute
        // precision of the HH:mm text sent to the server; for example 14:37:52 with hours 2
        // becomes 16:37:00.
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        JSONObject day = new JSONObject().put("baslangic", new SimpleDateFormat("HH:mm", Locale.US).format(start.getTime()));
        JSONObject programme = new JSONObject();
        // Two day names are hidden in the app and read "".
        for (String name : new String[]{"Pazartesi", "", "Perşembe", "Cuma", "Cumartesi", "Pazar"}) {
            programme.put(name, day);
        }
        // The same day object is put under every listed name, so every listed day gets the same
        // start; the path sits under firm F1 and the courier number AppDriver.TEL.
        server.adminWrite("firmalar/F1/kuryeler/" + AppDriver.TEL + "/mesaiProgrami", programme);
        return start;
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (Exception ignored) {
            // The test is over; a socket that is already closed is fine.
        }
    }
}
