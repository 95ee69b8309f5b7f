package unnamed;

import android.graphics.drawable.Drawable;

import java.util.HashSet;

public final class ChipHolder {
    public MarkerInfoWindowView listener;
    public InfoWindow owner;
    public Drawable icon;
    public final HashSet selected = new HashSet<>();
    public InfoWindowHost state;

    public ChipHolder(InfoWindowHost infoWindowHost) {
        this.state = infoWindowHost;
    }
}
