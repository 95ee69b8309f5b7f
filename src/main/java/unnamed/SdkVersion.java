/*
 * Holds the running device's API level, boxed once when the class is first loaded.
 */
package unnamed;

import android.os.Build;

/**
 * The Android API level the app runs on.
 */
public final class SdkVersion {
    public static final Integer version = Integer.valueOf(Build.VERSION.SDK_INT);

    private SdkVersion() {
    }
}
