package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for the app's threads, running the main looper meanwhile. */
final class Waits {
    private Waits() {
    }

    static void until(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            Thread.sleep(20);
        }
    }

    /** The task's outcome once it is complete: its result, or its exception. */
    static Object outcome(Task2 task) throws InterruptedException {
        until(task::isComplete, 20000);
        return task.getException() != null ? task.getException() : task.getResult();
    }
}
