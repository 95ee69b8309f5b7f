package com.ixnolia.kurye;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import kurye.sunucu.Sunucu;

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
        server = Sunucu.start(0, seed);
        BackendConfig.baseUrl = server.baseUrl();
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
