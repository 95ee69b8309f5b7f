package unnamed;

import org.osmdroid.util.GeoPoint;

/** A map position in degrees: osmdroid's GeoPoint under the name its callers use. */
public class Coordinate extends GeoPoint {
    public Coordinate(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
