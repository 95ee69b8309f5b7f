/*
 * An info window for an osmdroid map marker. Opening it remembers the marker and hides one image
 * view, and closing it clears the marker.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import org.osmdroid.views.MapView;

public final class MarkerInfoWindowView extends gb {
    public MarkerOverlay marker;

    public MarkerInfoWindowView(MapView map) {
        super(map);
    }

    @Override
    public final void e(NamedBaseItem item) {
        super.e(item);
        // Throws ClassCastException if the opened item is not a MarkerOverlay.
        this.marker = (MarkerOverlay) item;
        View view = this.a;
        if (view == null) {
            Log.w("OsmDroid", "Error trapped, MarkerInfoWindow.open, mView is null!");
        } else {
            ImageView imageView = (ImageView) view.findViewById(gb.k);
            // 8 is View.GONE, so the image takes up no space in the window.
            imageView.setVisibility(8);
        }
    }

    @Override
    public final void c() {
        this.marker = null;
    }
}
