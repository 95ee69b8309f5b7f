/*
 * Animates moves of an osmdroid MapView. Calls made before the map's first layout are queued as
 * MapCommand entries in the Api controller's pendingCommands. The constructor adds this object to
 * the map's first-layout listeners when layout has not yet happened. Once laid out, animateTo and
 * animateZoom each run a ValueAnimator from 0 to 1, send its lifecycle and update callbacks to a
 * MapAnimationListener, and keep it in the animator field; setCenter moves without animation.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.Iterator;
import java.util.LinkedList;
import org.osmdroid.views.MapView;
import org.osmdroid.util.GeoPoint;

public final class ZoomAnimator implements MapAnimationHandler {
    public ValueAnimator animator;
    public final MapView map;
    public final Api controller;

    public ZoomAnimator(final MapView map) {
        this.map = map;
        this.controller = new Api(this);
        if (!map.layoutOccurred && !map.layoutOccurred) {
            map.onFirstLayoutListeners.add(this);
        }
    }

    /**
     * The current center is copied into a new GeoPoint, so the listener keeps its own start point
     * instead of the projection's object.
     */
    public final void animateTo(final LatLng latLng, final Double zoom) {
        final MapView map = this.map;
        if (!map.layoutOccurred) {
            // queued until the map has been laid out
            ((LinkedList) this.controller.pendingCommands).add(new MapCommand(3, null, latLng, zoom));
            return;
        }
        final GeoPoint center = map.getProjection().currentCenter;
        final GeoPoint startCenter = new GeoPoint();
        startCenter.longitude = center.longitude;
        startCenter.latitude = center.latitude;
        startCenter.altitude = center.altitude;
        final Double zoomLevelDouble = map.getZoomLevelDouble();
        final Float mapOrientation = map.getMapOrientation();
        final MapAnimationListener mapAnimationListener = new MapAnimationListener(this, zoomLevelDouble, zoom, startCenter, latLng, mapOrientation);
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
        ofFloat.addListener(mapAnimationListener);
        ofFloat.addUpdateListener(mapAnimationListener);
        ofFloat.setDuration(MapConfig.getInstance().animationSpeedDefault);
        final ValueAnimator animator = this.animator;
        if (animator != null) {
            mapAnimationListener.onAnimationCancel(animator);
        }
        (this.animator = ofFloat).start();
    }

    public final void setCenter(final LatLng latLng) {
        final MapView map = this.map;
        if (!map.layoutOccurred) {
            ((LinkedList) this.controller.pendingCommands).add(new MapCommand(4, null, latLng, null));
            return;
        }
        map.setExpectedCenter(latLng);
    }

    /**
     * The target is first clamped to the map's range; for example, 22 with a maximum of 19 becomes
     * 19. The call returns false without animating when the target equals the current zoom, when
     * zooming out with map.zoomLevel already at the minimum, when zooming in with it already at
     * the maximum, or when isAnimating was already true. isAnimating is set only after the range
     * test passes, and this method never clears it.
     */
    public final boolean animateZoom(double zoomLevel, final int pivotX, final int pivotY) {
        final MapView map = this.map;
        if (zoomLevel > map.getMaxZoomLevel()) {
            zoomLevel = map.getMaxZoomLevel();
        }
        if (zoomLevel < map.getMinZoomLevel()) {
            zoomLevel = map.getMinZoomLevel();
        }
        final double zoomLevelDouble = map.getZoomLevelDouble();
        if ((zoomLevel >= zoomLevelDouble || map.zoomLevel <= map.getMinZoomLevel()) && (zoomLevel <= zoomLevelDouble || map.zoomLevel >= map.getMaxZoomLevel()) || map.isAnimating.getAndSet(true)) {
            return false;
        }
        final Iterator iterator = map.zoomListeners.iterator();
        if (iterator.hasNext()) {
            throw CommonHelper.unexpectedElement(iterator);
        }
        map.setZoomPivot(pivotX, pivotY);
        map.startAnimationZoom = map.getZoomLevelDouble();
        final double pow = Math.pow(2.0, zoomLevel - zoomLevelDouble);
        final MapAnimationListener mapAnimationListener = new MapAnimationListener(this, zoomLevelDouble, zoomLevel, (GeoPoint)null, (LatLng)null, (Float)null);
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
        ofFloat.addListener(mapAnimationListener);
        ofFloat.addUpdateListener(mapAnimationListener);
        ofFloat.setDuration(MapConfig.getInstance().animationSpeedShort);
        (this.animator = ofFloat).start();
        return true;
    }
}
