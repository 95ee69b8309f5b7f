/*
 * Supplies map tiles by downloading them, with pending requests handled by the base class's
 * executor. The current online tile source sits in an AtomicReference, so zoom-limit queries
 * always read a whole, current value even while the source is being swapped. When no online source
 * is set, the zoom limits fall back to 0 and TileSystemInfo's maximum. close clears the pending
 * queue, shuts the executor down and then detaches the cache, when there is one. The loader and
 * key helper are created once per provider, and the tile source is applied last in the
 * constructor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class OnlineTileProvider extends TileModuleProvider {
    public final TileCache tileCache;
    public final MapTileLoader tileLoader;
    public final DismissHelper tileKeyFactory;
    public final TileSizeProvider tileSizeProvider = new TileSizeProvider((byte) 11);
    public final TileWriterSink tileWriter;
    /**
     * Holds null whenever the source passed in is not an OnlineTileSource.
     */
    public final AtomicReference<OnlineTileSource> tileSourceRef = new AtomicReference<>();

    public OnlineTileProvider(MapTileSource tileSource, HiddenViewBucket hiddenViewBucket, TileWriterSink iTileWriter) {
        // Passes MapConfig's download thread count and queue size to the base class.
        super(MapConfig.getInstance().downloadThreads, MapConfig.getInstance().downloadQueueSize);
        this.tileLoader = new MapTileLoader(this, (byte) 1);
        this.tileKeyFactory = new DismissHelper((byte) 1);
        this.tileCache = hiddenViewBucket;
        this.tileWriter = iTileWriter;
        // The source is set only after every field is assigned.
        setTileSource(tileSource);
    }

    @Override
    public final void close() {
        // Pending requests are cleared before the executor shuts down, and the cache is detached
        // last; a null cache is skipped.
        clearQueue();
        executor.shutdown();
        TileCache tileCache = this.tileCache;
        if (tileCache != null) {
            tileCache.onDetach();
        }
    }

    @Override
    public final int getMaximumZoomLevel() {
        OnlineTileSource onlineTileSource = this.tileSourceRef.get();
        // With no online source, the limits fall back to TileSystemInfo.maxZoomLevel here and to 0
        // in getMinimumZoomLevel.
        return onlineTileSource != null ? onlineTileSource.maxZoomLevel : TileSystemInfo.maxZoomLevel;
    }

    @Override
    public final int getMinimumZoomLevel() {
        OnlineTileSource onlineTileSource = this.tileSourceRef.get();
        return onlineTileSource != null ? onlineTileSource.minZoomLevel : 0;
    }

    @Override
    public final String getTileSourceName() {
        return "Online Tile Download Provider";
    }

    @Override
    public final String getTileSourceId() {
        return "downloader";
    }

    @Override
    public final TileLoadTask getTileLoader() {
        return this.tileLoader;
    }

    @Override
    public final boolean supportsDownload() {
        return true;
    }

    @Override
    public final void setTileSource(MapTileSource tileSource) {
        // A non-online or null source clears the reference, which sends the zoom limits back to
        // their defaults.
        if (tileSource instanceof OnlineTileSource) {
            this.tileSourceRef.set((OnlineTileSource) tileSource);
        } else {
            this.tileSourceRef.set(null);
        }
    }
}
