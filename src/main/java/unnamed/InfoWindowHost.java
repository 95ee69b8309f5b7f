package unnamed;

import android.content.Context;

import org.osmdroid.views.MapView;

/**
 * The listings screen's map: osmdroid's MapView under the name its callers use. Tiles come from
 * the default online tile source, which cannot be reached here, so the map shows its empty grid
 * under the markers and routes.
 */
public class InfoWindowHost extends MapView {
    public InfoWindowHost(Context context) {
        super(context);
    }
}
