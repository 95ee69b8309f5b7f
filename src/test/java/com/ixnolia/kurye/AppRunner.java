/*
 * Drives the real app from a plain-text step file and prints the screen after every step, so a
 * session can be replayed against a chosen server. The start screen is described once after
 * launch; then each non-blank, non-comment line is performed, allowed to settle and described
 * under its own text.
 */
package com.ixnolia.kurye;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Runs the app as a user would: {@link AppDriver} starts it through the manifest and the real
 * application class, follows the steps of the file that {@code -Dkurye.steps} names, one a line
 * ({@code #} starts a comment), and prints after each step what the screen shows. The app talks
 * to the server that {@code -Dkurye.sunucu} names. Not a test (surefire leaves it out); the README
 * says how to start it.
 */
@RunWith(KuryeTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        String stepsFile = System.getProperty("kurye.steps");
        // Without the property the list is empty, so only the start screen is printed.
        List<String> steps = stepsFile == null ? new ArrayList<>()
                : Files.readAllLines(Paths.get(stepsFile), StandardCharsets.UTF_8);
        AppDriver app = new AppDriver();
        app.clockFollowsTime = true;
        app.launch();
        // Launch gets a longer settle than a single step.
        app.settle(1500);
        System.out.print(app.describe("start"));
        for (String line : steps) {
            String step = line.trim();
            // Lines are trimmed first, so an indented "#" still marks a comment.
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            app.perform(step);
            app.settle(1000);
            System.out.print(app.describe(step));
        }
    }
}
