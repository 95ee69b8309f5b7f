package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapGestureListener implements GestureDetector.OnGestureListener {
    public final InfoWindowHost mapView;

    public MapGestureListener(InfoWindowHost infoWindowHost) {
        this.mapView = infoWindowHost;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        InfoWindowHost infoWindowHost = this.mapView;
        if (infoWindowHost.flinging) {
            Scroller scroller = infoWindowHost.scroller;
            if (scroller != null) {
                scroller.abortAnimation();
            }
            infoWindowHost.flinging = false;
        }
        OverlayManager overlayManager = (OverlayManager) infoWindowHost.getOverlayManager();
        overlayManager.getClass();
        while (true) {
            ListIterator listIterator;
            // The overlay list may change while the iterator is created; try again then.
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
            TapHandler tapHandler = infoWindowHost.tapHandler;
            if (tapHandler != null) {
                tapHandler.handle();
            }
            return true;
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        InfoWindowHost infoWindowHost = this.mapView;
        if (infoWindowHost.flingEnabled && !infoWindowHost.flingConsumed) {
            OverlayManager overlayManager = (OverlayManager) infoWindowHost.getOverlayManager();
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
                if (infoWindowHost.suppressFling) {
                    infoWindowHost.suppressFling = false;
                    return false;
                }
                infoWindowHost.flinging = true;
                Scroller scroller = infoWindowHost.scroller;
                if (scroller != null) {
                    scroller.fling((int) infoWindowHost.getMapScrollX(), (int) infoWindowHost.getMapScrollY(), -((int) f), -((int) f2), Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                }
                return true;
            }
        }
        infoWindowHost.flingConsumed = false;
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        InfoWindowHost infoWindowHost = this.mapView;
        Selected selected = infoWindowHost.selected;
        if (selected == null || selected.state != 2) {
            OverlayManager overlayManager = (OverlayManager) infoWindowHost.getOverlayManager();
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
                while (((ListIterator) reverseIterator.listIterator).hasPrevious() && !((MapOverlay) reverseIterator.next()).onLongPress(motionEvent, infoWindowHost)) {
                }
                return;
            }
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        InfoWindowHost infoWindowHost = this.mapView;
        OverlayManager overlayManager = (OverlayManager) infoWindowHost.getOverlayManager();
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
            infoWindowHost.scrollBy((int) f, (int) f2);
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
            return false;
        }
    }
}
