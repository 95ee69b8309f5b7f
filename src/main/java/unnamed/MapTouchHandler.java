package unnamed;

import android.view.MotionEvent;

import com.ixnolia.kurye.PaketIlanlariActivity;

public final class MapTouchHandler extends MapOverlay {
    public TapReceiver owner;

    @Override
    public final boolean onLongPress(MotionEvent e, InfoWindowHost windowHost) {
        windowHost.getProjection().fromPixels((int) e.getX(), (int) e.getY(), null, false);
        PaketIlanlariActivity paketIlanlariActivity = (PaketIlanlariActivity) this.owner.host;
        if (paketIlanlariActivity.selection != null) {
            paketIlanlariActivity.selection = null;
            paketIlanlariActivity.refreshSelection();
        }
        return true;
    }

    @Override
    public final boolean onSingleTap(MotionEvent e, InfoWindowHost windowHost) {
        windowHost.getProjection().fromPixels((int) e.getX(), (int) e.getY(), null, false);
        this.owner.getClass();
        return false;
    }
}
