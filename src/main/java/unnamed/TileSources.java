/*
 * Holds the tile source of the listings map in one constant, and the private constructor keeps the
 * class from being instantiated.
 */
package unnamed;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

/** Tile sources of the listings map. */
public final class TileSources {
    /** osmdroid's default online source (OpenStreetMap's standard tiles). */
    public static final ITileSource DEFAULT = TileSourceFactory.DEFAULT_TILE_SOURCE;

    private TileSources() {
    }
}
