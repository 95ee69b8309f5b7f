/*
 * Lets only the first location fix of a KuryeService round through. The done flag is kept in the
 * shared RegisterState, so every listener and fallback of the round sees it. The winner
 * unregisters this listener and passes the fix to LocationHelper.handleLocation with false.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

import com.ixnolia.kurye.KuryeService;

/**
 * The one-shot listener of a KuryeService round, shared by the GPS and network requests and by the
 * 15 s fallback (TaskRunner 9): the first fix wins, the other requests are removed.
 */
public final class LocationCallback2 implements LocationListener {
    public final RegisterState state;
    public final KuryeService service;

    public LocationCallback2(RegisterState state, KuryeService service) {
        this.state = state;
        this.service = service;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A fix that arrives after the round is done, from the other provider or the fallback,
        // finds the flag set and is ignored.
        if (this.state.done) {
            return;
        }
        this.state.done = true;
        // removeUpdates with this listener cancels every request it was registered for, so one
        // call stops both providers.
        this.service.locationManager.removeUpdates(this);
        LocationHelper.INSTANCE.handleLocation(this.service, location, false);
    }
}
