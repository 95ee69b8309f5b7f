/*
 * Checks whether Google Play services is being installed or is present and enabled, and holds
 * process-wide AtomicBoolean and boolean flags.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/// Google Play services presence check and process-wide flags.
public abstract class VersionConstants {
    public static final int ZERO = 0;

    public static final AtomicBoolean sessionsChecked = new AtomicBoolean();

    public static final AtomicBoolean installing = new AtomicBoolean();

    public static boolean gmsChecked;

    public static boolean gmsInstalled;

    /// Returns true if an install session for Google Play services exists or its package is enabled;
    /// false if the install sessions cannot be read.
    public static boolean isGmsAvailable(Context context) {
        List<PackageInstaller.SessionInfo> sessions;
        try {
            // Reading all sessions can throw; any exception returns false at once, without trying
            // the package lookup.
            sessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception e) {
            return false;
        }
        for (var pkg : sessions) {
            // A session for the package counts as available even before installation finishes.
            if ("com.google.android.gms".equals(pkg.getAppPackageName())) {
                return true;
            }
        }
        try {
            var ai = context.getPackageManager().getApplicationInfo("com.google.android.gms",
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
