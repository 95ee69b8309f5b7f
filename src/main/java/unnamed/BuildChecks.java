package unnamed;

import android.os.Build;

/**
 * Android version checks.
 */
public final class BuildChecks {

    private BuildChecks() {
    }

    /** True on Android 13 (API 33) and later. */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
