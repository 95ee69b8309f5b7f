/*
 * Draws a map marker icon at a geographic position on an osmdroid MapView, anchored by fractions
 * of the icon size, and handles taps on it. onDraw projects the position to pixels, builds the
 * icon rectangle and its box after rotation, and records whether that box meets the canvas clip.
 * The touch handlers hit-test that box and flag, so they act on the last draw. A tap calls the
 * click listener if one is set; otherwise it opens the info window above the icon and animates the
 * map to the marker. The default icon and info window are cached on the MapView's ChipHolder and
 * shared by its markers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.ixnolia.kurye.R;
import org.osmdroid.views.MapView;
import org.osmdroid.util.GeoPoint;

public final class MarkerOverlay extends NamedBaseItem {
    /**
     * Horizontal fraction of the icon width where the info window is centred, fixed at 0.5.
     */
    public final float anchorCenter;
    public Drawable icon;
    /**
     * Written only by onDraw. It is false before the first draw, so earlier touches are ignored.
     */
    public boolean visible;
    public ChipHolder repository;
    /**
     * Unrotated icon rectangle in screen pixels, rebuilt on each draw.
     */
    public final Rect bounds = new Rect();
    /**
     * Axis-aligned box holding the rotated icon. Both touch handlers hit-test against it.
     */
    public final Rect rotatedBounds = new Rect();
    public final float alpha;
    public GeoPoint position;
    /**
     * Anchor as fractions of the icon size. After construction it is (0.5, 1.0), which puts the
     * geographic point at the icon's bottom centre.
     */
    public float anchorU;
    public float anchorV;
    /**
     * Reused as the projection target on every draw.
     */
    public final Point pixelPosition;
    /**
     * Set true by the only constructor. It gates the map animation on a tap without a listener.
     */
    public final boolean draggable;
    public OnMarkerClickListener listener;

    public MarkerOverlay(MapView mapView) {
        super();
        this.repository = mapView.getRepository();
        mapView.getContext().getResources();
        this.alpha = 1.0f;
        this.position = new GeoPoint(0.0d, 0.0d);
        this.anchorU = 0.5f;
        this.anchorV = 0.5f;
        this.anchorCenter = 0.5f;
        this.pixelPosition = new Point();
        this.draggable = true;
        this.listener = null;
        ChipHolder chipHolder = this.repository;
        // Load the shared default marker icon on first use.
        if (chipHolder.icon == null) {
            View view = chipHolder.state;
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    // Loaded only when the holder has a view with a context. Otherwise icon stays
                    // null and onDraw draws nothing.
                    chipHolder.icon = context.getResources().getDrawable(R.drawable.marker_default);
                }
            }
        }
        this.icon = chipHolder.icon;
        this.anchorU = 0.5f;
        this.anchorV = 1.0f;
        ChipHolder chipHolder2 = this.repository;
        MarkerInfoWindowView markerInfoWindowView = chipHolder2.listener;
        if (markerInfoWindowView == null) {
            markerInfoWindowView = new MarkerInfoWindowView(chipHolder2.state);
            chipHolder2.listener = markerInfoWindowView;
        }
        // The info window is created once per holder and shared by its markers.
        this.parent = markerInfoWindowView;
    }

    @Override
    public final void onDraw(Canvas canvas, MapProjector mapProjector) {
        Drawable drawable = this.icon;
        if (drawable == null) {
            return;
        }
        Point point = this.pixelPosition;
        mapProjector.toPixels(this.position, point);
        // The icon is rotated around its anchor pixel by the negated map rotation.
        float rotation = -mapProjector.rotation;
        int x = point.x;
        int y = point.y;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Example: anchor (0.5, 1.0), a 40x60 icon and pixel (100, 200) give left 80 and top 140,
        // so the rectangle is (80,140)-(120,200).
        int left = x - Math.round(this.anchorU * intrinsicWidth);
        int top = y - Math.round(this.anchorV * intrinsicHeight);
        Rect rect = this.bounds;
        rect.set(left, top, intrinsicWidth + left, intrinsicHeight + top);
        Rect rect2 = this.rotatedBounds;
        if (rect2 == null) {
            rect2 = new Rect();
        }
        if (rotation == 0.0d) {
            rect2.top = rect.top;
            rect2.left = rect.left;
            rect2.bottom = rect.bottom;
            rect2.right = rect.right;
        } else {
            // Bounding box of the icon rectangle rotated around the anchor point.
            double radians = (3.141592653589793d * rotation) / 180.0d;
            double cos = Math.cos(radians);
            double sin = Math.sin(radians);
            int cornerLeft = rect.left;
            int cornerTop = rect.top;
            int rotateX = (int) RotationMath.rotateX(cornerLeft, cornerTop, x, y, cos, sin);
            int rotateY = (int) RotationMath.rotateY(cornerLeft, cornerTop, x, y, cos, sin);
            rect2.top = rotateY;
            rect2.bottom = rotateY;
            rect2.right = rotateX;
            rect2.left = rotateX;
            int rotateX2 = (int) RotationMath.rotateX(rect.right, rect.top, x, y, cos, sin);
            int rotateY2 = (int) RotationMath.rotateY(rect.right, rect.top, x, y, cos, sin);
            if (rect2.top > rotateY2) {
                rect2.top = rotateY2;
            }
            if (rect2.bottom < rotateY2) {
                rect2.bottom = rotateY2;
            }
            if (rect2.left > rotateX2) {
                rect2.left = rotateX2;
            }
            if (rect2.right < rotateX2) {
                rect2.right = rotateX2;
            }
            int rotateX3 = (int) RotationMath.rotateX(rect.right, rect.bottom, x, y, cos, sin);
            int rotateY3 = (int) RotationMath.rotateY(rect.right, rect.bottom, x, y, cos, sin);
            if (rect2.top > rotateY3) {
                rect2.top = rotateY3;
            }
            if (rect2.bottom < rotateY3) {
                rect2.bottom = rotateY3;
            }
            if (rect2.left > rotateX3) {
                rect2.left = rotateX3;
            }
            if (rect2.right < rotateX3) {
                rect2.right = rotateX3;
            }
            int rotateX4 = (int) RotationMath.rotateX(rect.left, rect.bottom, x, y, cos, sin);
            int rotateY4 = (int) RotationMath.rotateY(rect.left, rect.bottom, x, y, cos, sin);
            if (rect2.top > rotateY4) {
                rect2.top = rotateY4;
            }
            if (rect2.bottom < rotateY4) {
                rect2.bottom = rotateY4;
            }
            if (rect2.left > rotateX4) {
                rect2.left = rotateX4;
            }
            if (rect2.right < rotateX4) {
                rect2.right = rotateX4;
            }
        }
        // A marker whose rotated box misses the clip is not drawn and stays untappable until a
        // later draw sees it.
        boolean intersects = Rect.intersects(rect2, canvas.getClipBounds());
        this.visible = intersects;
        if (intersects) {
            float alpha = this.alpha;
            if (alpha != 0.0f) {
                if (rotation != 0.0f) {
                    // save and restore bracket the rotation, so later drawing on the canvas is not
                    // rotated.
                    canvas.save();
                    canvas.rotate(rotation, x, y);
                }
                // alpha is always 1.0, so the drawable gets 255, fully opaque.
                drawable.setAlpha((int) (alpha * 255.0f));
                drawable.setBounds(rect);
                drawable.draw(canvas);
                if (rotation != 0.0f) {
                    canvas.restore();
                }
            }
        }
        // The info window is redrawn on each frame while it is open for this marker.
        if (isInfoShown()) {
            this.parent.draw();
        }
    }

    @Override
    public final void release() {
        // After release, icon and parent are null, so draws return at once, taps miss, and
        // isInfoShown is false. The window is closed before parent is cleared.
        BitmapPool.INSTANCE.recycleDrawable(this.icon);
        this.icon = null;
        this.listener = null;
        if (isInfoShown() && this.parent != null) {
            this.parent.close();
        }
        this.repository = null;
        this.parent = null;
    }

    @Override
    public final boolean onTouchDown(MotionEvent motionEvent, MapView mapView) {
        boolean z;
        if (this.icon != null && this.visible) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Claims the down event only inside the box from the last draw, and only while the
            // icon exists and was visible.
            if (this.rotatedBounds.contains(x, y)) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent, MapView mapView) {
        boolean z = this.icon != null && this.visible && this.rotatedBounds.contains((int) motionEvent.getX(), (int) motionEvent.getY());
        if (z) {
            // A listener replaces the default behavior: no info window opens and the map does not
            // move.
            if (this.listener != null) {
                this.listener.onClick();
            } else {
                updateIconPosition();
                if (this.draggable) {
                    ((ZoomAnimator) mapView.getController()).animateTo(this.position, null);
                }
            }
        }
        return z;
    }

    public final boolean isInfoShown() {
        InfoWindow infoWindow = this.parent;
        // A shared MarkerInfoWindowView counts as shown only when it is open on this marker. Any
        // other window only needs to be open.
        if (infoWindow instanceof MarkerInfoWindowView) {
            MarkerInfoWindowView markerInfoWindowView = (MarkerInfoWindowView) infoWindow;
            return markerInfoWindowView.isOpen && markerInfoWindowView.marker == this;
        }
        return infoWindow != null && infoWindow.isOpen;
    }

    public final void setPosition(GeoPoint coordinate) {
        // Keeps a copy, so later changes to the caller's GeoPoint do not move the marker.
        GeoPoint copy = new GeoPoint();
        copy.latitude = coordinate.latitude;
        copy.longitude = coordinate.longitude;
        copy.altitude = coordinate.altitude;
        this.position = copy;
        // An info window open for this marker is closed and reopened at the new position.
        if (isInfoShown()) {
            if (this.parent != null) {
                this.parent.close();
            }
            updateIconPosition();
        }
        new BoundingBox(coordinate.latitude, coordinate.longitude, coordinate.latitude, coordinate.longitude);
    }

    public final void updateIconPosition() {
        if (this.parent == null) {
            return;
        }
        int intrinsicWidth = this.icon.getIntrinsicWidth();
        int intrinsicHeight = this.icon.getIntrinsicHeight();
        // With anchorCenter 0.5, anchor (0.5, 1.0) and a 40x60 icon, the offset is (0, -60), the
        // icon's top centre relative to the anchor. This needs icon to be non-null while parent is
        // set.
        int offsetX = (int) ((this.anchorCenter - this.anchorU) * intrinsicWidth);
        int offsetY = (int) ((0.0f - this.anchorV) * intrinsicHeight);
        this.parent.open(this, this.position, offsetX, offsetY);
    }
}
