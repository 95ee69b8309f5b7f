/*
 * Static guards that throw at once instead of letting bad state go further.
 */
package unnamed;

import android.os.Looper;

/** Argument and thread checks of the task helpers. */
public final class TaskPreconditions {
    public static void checkNotMainThread() {
        // Comparing loopers detects the main thread; a thread with no looper passes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    public static Object checkNotNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
