/*
 * Thin pass-throughs to the Context and Activity permission calls, plus Math.round.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Runtime permission checks and requests on the framework's API, and a rounding helper.
 */
public final class PermissionChecker {
    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The outcome arrives later in the activity's onRequestPermissionsResult with the same
        // requestCode.
        activity.requestPermissions(permissions, requestCode);
    }

    public static long round(double value) {
        // Halves round up: 2.5 gives 3, and -2.5 gives -2.
        return Math.round(value);
    }
}
