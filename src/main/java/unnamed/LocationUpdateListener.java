/*
 * Location listener that keeps the most accurate fix seen so far in a shared holder. When a fix
 * within 30 m arrives, it hands the holder, manager, handler, activity and itself to
 * ShiftUtils.onLocationResolved.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.ixnolia.kurye.MainActivity;

public final class LocationUpdateListener implements LocationListener {
    public final DialogHolder state;
    public final RegisterState registerState;
    public final LocationManager locationManager;
    public final Handler handler;
    public final MainActivity activity;

    public LocationUpdateListener(DialogHolder state, RegisterState registerState, LocationManager locationManager, Handler handler, MainActivity activity){
        LocationHelper helper = LocationHelper.INSTANCE;
        this.state = state;
        this.registerState = registerState;
        this.locationManager = locationManager;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The first fix is always stored; later ones replace it only when their accuracy radius is
        // strictly smaller, e.g. 25 m replaces 40 m, but 40 m never replaces 40 m.
        if (this.state.value == null) {
            this.state.value = location;
        } else if (location.getAccuracy() < ((Location) this.state.value).getAccuracy()) {
            this.state.value = location;
        }

        // The threshold tests the incoming fix rather than the stored best one, and 30.0 m itself
        // qualifies.
        if (location.getAccuracy() <= 30.0f) {
            LocationHelper helper = LocationHelper.INSTANCE;
            ShiftUtils.onLocationResolved(this.registerState, this.locationManager, this.handler, this.state, this.activity, this);
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
