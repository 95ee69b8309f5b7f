/*
 * Mutable holder that bundles the map view given at construction with an info window, its view, an
 * icon and an untyped hash set.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.HashSet;
import org.osmdroid.views.MapView;

public final class ChipHolder {
    public MarkerInfoWindowView listener;
    public InfoWindow owner;
    public Drawable icon;
    public final HashSet selected = new HashSet<>();
    public MapView state;

    public ChipHolder(MapView mapView) {
        this.state = mapView;
    }
}
