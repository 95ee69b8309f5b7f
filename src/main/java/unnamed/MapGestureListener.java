/*
 * Turns Android gesture callbacks into MapView actions: a down event stops a running fling, a
 * scroll moves the map by the drag distance, a fling starts the view's Scroller, and a long press
 * is offered to the overlays. Each callback first walks the overlay manager's list from last to
 * first, so the topmost overlay comes first, before it acts on the view. The listener keeps no
 * state of its own. The flinging, flingConsumed and suppressFling flags live on the MapView and
 * are read and reset here.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import org.osmdroid.views.MapView;

public final class MapGestureListener implements GestureDetector.OnGestureListener {
    public final MapView mapView;

    public MapGestureListener(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        MapView mapView = this.mapView;
        // A new touch aborts any running fling so the map stops under the finger, and clears
        // flinging.
        if (mapView.flinging) {
            Scroller scroller = mapView.scroller;
            if (scroller != null) {
                scroller.abortAnimation();
            }
            mapView.flinging = false;
        }
        OverlayManager overlayManager = (OverlayManager) mapView.getOverlayManager();
        overlayManager.getClass();
        while (true) {
            ListIterator listIterator;
            // The overlay list may change while the iterator is created; try again then.
            try {
                CopyOnWriteArrayList overlays = overlayManager.overlays;
                // Creating the list iterator at size() puts it after the last overlay, so walking
                // backwards visits the topmost overlay first.
                listIterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            ReverseIterator reverseIterator = new ReverseIterator(listIterator);
            while (((ListIterator) reverseIterator.listIterator).hasPrevious()) {
                ((MapOverlay) reverseIterator.next()).getClass();
            }
            TapHandler tapHandler = mapView.tapHandler;
            if (tapHandler != null) {
                // The tap handler is called on every down event while one is set; returning true
                // tells the gesture detector to keep sending this gesture here.
                tapHandler.handle();
            }
            return true;
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        MapView mapView = this.mapView;
        // A fling needs flingEnabled. A pending flingConsumed skips this one fling, and the flag
        // is cleared below so the next fling goes ahead.
        if (mapView.flingEnabled && !mapView.flingConsumed) {
            OverlayManager overlayManager = (OverlayManager) mapView.getOverlayManager();
            overlayManager.getClass();
            while (true) {
                ListIterator listIterator;
                // Retries if the overlay list changes while the iterator is being created, the
                // same as in onDown.
                try {
                    CopyOnWriteArrayList overlays = overlayManager.overlays;
                    listIterator = overlays.listIterator(overlays.size());
                } catch (IndexOutOfBoundsException e) {
                    continue;
                }
                ReverseIterator reverseIterator = new ReverseIterator(listIterator);
                while (((ListIterator) reverseIterator.listIterator).hasPrevious()) {
                    ((MapOverlay) reverseIterator.next()).getClass();
                }
                // suppressFling works only once: it cancels this fling and is reset, so later
                // flings are not affected.
                if (mapView.suppressFling) {
                    mapView.suppressFling = false;
                    return false;
                }
                mapView.flinging = true;
                Scroller scroller = mapView.scroller;
                if (scroller != null) {
                    // Velocities are negated because a finger moving right or down must move the
                    // scroll position left or up. The bounds are the full int range, so the fling
                    // is not clamped here. Example: a velocity of (1200, -300) starts a fling of
                    // (-1200, 300) from the current map scroll position.
                    scroller.fling((int) mapView.getMapScrollX(), (int) mapView.getMapScrollY(), -((int) f), -((int) f2), Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                }
                return true;
            }
        }
        mapView.flingConsumed = false;
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        MapView mapView = this.mapView;
        Selected selected = mapView.selected;
        // Long presses go to the overlays unless a selection exists whose state is 2.
        if (selected == null || selected.state != 2) {
            OverlayManager overlayManager = (OverlayManager) mapView.getOverlayManager();
            overlayManager.getClass();
            while (true) {
                ListIterator listIterator;
                try {
                    CopyOnWriteArrayList overlays = overlayManager.overlays;
                    listIterator = overlays.listIterator(overlays.size());
                } catch (IndexOutOfBoundsException e) {
                    continue;
                }
                ReverseIterator reverseIterator = new ReverseIterator(listIterator);
                // Stops at the first overlay whose onLongPress returns true, so a higher overlay
                // can claim the press before lower ones see it.
                while (((ListIterator) reverseIterator.listIterator).hasPrevious() && !((MapOverlay) reverseIterator.next()).onLongPress(motionEvent, mapView)) {
                }
                return;
            }
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        MapView mapView = this.mapView;
        OverlayManager overlayManager = (OverlayManager) mapView.getOverlayManager();
        overlayManager.getClass();
        while (true) {
            ListIterator listIterator;
            try {
                CopyOnWriteArrayList overlays = overlayManager.overlays;
                listIterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            ReverseIterator reverseIterator = new ReverseIterator(listIterator);
            while (((ListIterator) reverseIterator.listIterator).hasPrevious()) {
                ((MapOverlay) reverseIterator.next()).getClass();
            }
            // The scroll distances are cut to whole pixels, so the fractional part of each step is
            // dropped.
            mapView.scrollBy((int) f, (int) f2);
            return true;
        }
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        OverlayManager overlayManager = (OverlayManager) this.mapView.getOverlayManager();
        overlayManager.getClass();
        while (true) {
            ListIterator listIterator;
            try {
                CopyOnWriteArrayList overlays = overlayManager.overlays;
                listIterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            ReverseIterator reverseIterator = new ReverseIterator(listIterator);
            while (((ListIterator) reverseIterator.listIterator).hasPrevious()) {
                ((MapOverlay) reverseIterator.next()).getClass();
            }
            return;
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        OverlayManager overlayManager = (OverlayManager) this.mapView.getOverlayManager();
        overlayManager.getClass();
        while (true) {
            ListIterator listIterator;
            try {
                CopyOnWriteArrayList overlays = overlayManager.overlays;
                listIterator = overlays.listIterator(overlays.size());
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            ReverseIterator reverseIterator = new ReverseIterator(listIterator);
            while (((ListIterator) reverseIterator.listIterator).hasPrevious()) {
                ((MapOverlay) reverseIterator.next()).getClass();
            }
            // Returning false leaves the tap unconsumed for the gesture detector.
            return false;
        }
    }
}
