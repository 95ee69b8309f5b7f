/*
 * Marker tap listener for the osmdroid map, which returns true so that the tap counts as handled
 * and the map's default marker behaviour does not run.
 */
package unnamed;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Marker click listener by kind. 11: the listings map's own-location dot ("Konumunuz"); the tap
 * is taken and nothing else happens.
 */
public final class DeviceSurfaceManagerProvider implements Marker.OnMarkerClickListener {
    public final byte kind;

    public DeviceSurfaceManagerProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onMarkerClick(Marker marker, MapView mapView) {
        // The result is true for every kind and every marker.
        return true;
    }
}
