/*
 * Settles a pending location request at most once. It prefers the fix already stored in sonKonum,
 * and otherwise a recent last-known GPS or network fix. With a position it calls
 * ShiftStarter.continueWithLocation with the target coordinates. Without one it calls
 * ShiftStarter.onLocationUnavailable and, if the activity is still alive, shows an alert with an
 * open-maps action.
 */
package unnamed;

import android.location.Location;
import android.location.LocationManager;

import com.ixnolia.kurye.MainActivity;

public final class LocationFallbackTask implements Runnable {
    public final MainActivity activity;

    /**
     * The flag is checked and set here, so this task acts at most once. Other holders of the same
     * RegisterState can stop it from acting by setting the flag first.
     */
    public final RegisterState done;
    public final LocationManager locationManager;
    public final LocationUpdateListener2 locationListener;
    /**
     * The target coordinates are passed through unchanged to continueWithLocation.
     */
    public final double hedefEnlem;
    public final double hedefBoylam;

    public final DialogHolder sonKonum;

    public LocationFallbackTask(RegisterState done, LocationManager locationManager, LocationUpdateListener2 locationListener, DialogHolder sonKonum, MainActivity activity, double hedefEnlem, double hedefBoylam) {
        this.done = done;
        this.locationManager = locationManager;
        this.locationListener = locationListener;
        this.sonKonum = sonKonum;
        this.activity = activity;
        this.hedefEnlem = hedefEnlem;
        this.hedefBoylam = hedefBoylam;
    }

    @Override
    public final void run() {
        RegisterState done = this.done;
        if (!done.done) {
            done.done = true;
            LocationManager locationManager = this.locationManager;
            // Updates are removed before deciding, so locationListener receives no further fixes
            // after this point.
            locationManager.removeUpdates(locationListener);
            // sonKonum.value is used as it is, without the age check applied to the last-known
            // fallbacks.
            Location location = (Location) sonKonum.value;
            if (location == null) {
                // Last known fixes are only accepted if younger than two minutes.
                location = locationManager.getLastKnownLocation("gps");
                if (location == null || System.currentTimeMillis() - location.getTime() >= 120000L) {
                    location = null;
                }
                // GPS is tried first. The network provider is consulted only when GPS gives
                // nothing usable.
                if (location == null) {
                    location = locationManager.getLastKnownLocation("network");
                    if (location == null || System.currentTimeMillis() - location.getTime() >= 120000L) {
                        location = null;
                    }
                }
            }
            MainActivity activity = this.activity;
            if (location != null) {
                ShiftStarter.continueWithLocation(activity, location, hedefEnlem, hedefBoylam);
                return;
            }
            ShiftStarter.onLocationUnavailable();
            // The alert is skipped for a finishing or destroyed activity, because a dialog cannot
            // be shown on a dead window. onLocationUnavailable has already run either way.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = "Konum al\u0131namad\u0131";
                params.message = "Telefonunuz g\u00fcncel konum veremedi. Haritalar\u0131 a\u00e7\u0131p konumunuz yerine oturunca uygulamaya d\u00f6n\u00fcn; mesai kendili\u011finden yeniden denenir.";
                // The positive button runs ActivityClickAction kind 0 for the activity. The
                // negative button has no listener of its own.
                builder.setPositiveButton("Haritalar\u0131 a\u00e7", new ActivityClickAction((byte) 0, activity, false));
                builder.setNegativeButton("Kapat", null);
                builder.show();
            }
        }
    }
}
