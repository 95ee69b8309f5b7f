/*
 * An osmdroid overlay that turns map gestures into selection changes on the PaketIlanlariActivity
 * reached through owner.host, so owner must be set before any gesture arrives. A long press clears
 * that activity's selected item, redraws the map and consumes the event. A single tap returns
 * false, so the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import com.ixnolia.kurye.PaketIlanlariActivity;

public final class MapTouchHandler extends Overlay {
    public MapEventHandler owner;

    @Override
    public final boolean onLongPress(MotionEvent e, MapView windowHost) {
        windowHost.getProjection().fromPixels((int) e.getX(), (int) e.getY(), null, false);
        PaketIlanlariActivity paketIlanlariActivity = (PaketIlanlariActivity) this.owner.host;
        // The map is redrawn only when something was actually selected, so a long press with no
        // selection does nothing visible.
        if (paketIlanlariActivity.selected != null) {
            paketIlanlariActivity.selected = null;
            paketIlanlariActivity.refreshMap();
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e, MapView windowHost) {
        windowHost.getProjection().fromPixels((int) e.getX(), (int) e.getY(), null, false);
        this.owner.getClass();
        return false;
    }
}
