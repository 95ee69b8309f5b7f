/*
 * Drives one map animation: on each frame it maps the animator's fraction onto zoom, orientation
 * and center, between a start value and an end value, and pushes the results into the owner's
 * MapView. Start sets the view's animating flag. End and cancel both clear that flag, drop the
 * view's animation target and the owner's current animator, then redraw. A null end value turns
 * off that part of the animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import org.osmdroid.views.MapView;
import org.osmdroid.util.GeoPoint;

public final class MapAnimationListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public final ZoomAnimator owner;
    public final Double endZoom;
    public final GeoPosition startPoint;
    public final Double startZoom;
    /**
     * One GeoPoint is reused for the center on every frame and changed in place, instead of a new
     * one being allocated per update.
     */
    public final GeoPoint centerPoint = new GeoPoint(0.0d, 0.0d);
    public final GeoPosition endPoint;
    public final Float startOrientation;
    public final Float endOrientation;

    /**
     * Both orientation fields are set to null here, so instances built this way never animate
     * orientation; d is the start zoom and d2 the end zoom.
     */
    public MapAnimationListener(ZoomAnimator zoomAnimator, Double d, Double d2, GeoPoint coordinate, GeoPosition geoPosition, Float f) {
        this.endOrientation = null;
        this.owner = zoomAnimator;
        this.startZoom = d;
        this.endZoom = d2;
        this.startPoint = coordinate;
        this.endPoint = geoPosition;
        this.startOrientation = null;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ZoomAnimator zoomAnimator = this.owner;
        MapView mapView = zoomAnimator.mapView;
        mapView.animating.set(false);
        mapView.animationTarget = null;
        zoomAnimator.currentAnimator = null;
        mapView.invalidate();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ZoomAnimator zoomAnimator = this.owner;
        MapView mapView = zoomAnimator.mapView;
        mapView.animating.set(false);
        mapView.animationTarget = null;
        zoomAnimator.currentAnimator = null;
        mapView.invalidate();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        MapView owner = this.owner.mapView;
        owner.animating.set(true);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MapView owner = this.owner.mapView;
        // The animated value is read as a Float fraction; at 0 each property sits at its start
        // value and at 1 at its end value.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        Double d = this.endZoom;
        if (d != null) {
            Double d2 = this.startZoom;
            // Linear interpolation: startZoom 10, endZoom 14 and fraction 0.25 give 10 + 0.25 * 4
            // = 11. startZoom must be non-null whenever endZoom is, or unboxing throws.
            owner.setZoom((floatValue * (d - d2)) + d2);
        }
        Float f = this.endOrientation;
        if (f != null) {
            Float f2 = this.startOrientation;
            owner.setMapOrientation((f.floatValue() * floatValue) + f2.floatValue());
        }
        GeoPosition endPosition = this.endPoint;
        // The center moves only when an end point is given; startPoint and endPoint are both cast
        // to GeoPoint, so both must be GeoPoint instances.
        if (endPosition != null) {
            TileSystem tileSystem = MapView.getTileSystem();
            GeoPoint coordinate3 = (GeoPoint) this.startPoint;
            double startLongitudeRaw = coordinate3.longitude;
            tileSystem.getClass();
            double startLongitude = TileSystem.c(startLongitudeRaw);
            GeoPoint coordinate2 = (GeoPoint) endPosition;
            // Each coordinate follows start + fraction * (end - start). Longitudes pass through
            // TileSystem.c before and after interpolating, and latitudes pass through TileSystem.a
            // with the same two bounds.
            double longitudeDelta = TileSystem.c(coordinate2.longitude) - startLongitude;
            double fraction = floatValue;
            double longitude = TileSystem.c(longitudeDelta * fraction + startLongitude);
            double startLatitude = TileSystem.a(coordinate3.latitude, -85.05112877980658d, 85.05112877980658d);
            double latitude = TileSystem.a((TileSystem.a(coordinate2.latitude, -85.05112877980658d, 85.05112877980658d) - startLatitude) * fraction + startLatitude, -85.05112877980658d, 85.05112877980658d);
            GeoPoint coordinate4 = this.centerPoint;
            coordinate4.latitude = latitude;
            coordinate4.longitude = longitude;
            owner.setExpectedCenter(coordinate4);
        }
        // The view is redrawn after every frame so the new zoom and center show up.
        owner.invalidate();
    }
}
