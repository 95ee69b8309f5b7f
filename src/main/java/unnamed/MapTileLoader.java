/*
 * Loads map tile drawables by one of several strategies, chosen by the variant byte; each strategy
 * casts the shared provider to its own type. Variant 0 scales up a coarser tile from the
 * provider's sub-providers, variant 1 downloads from an online source with per-URL backoff, and
 * variant 2 goes through the archive provider. Variant 3 reads a file-system store, and any other
 * value reads a SQLite store. Tile indices carry the zoom in their top bits, with x and y read
 * through TileIndexUtils. onTileReady handles online tiles itself and defers to the base class for
 * the rest.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

public final class MapTileLoader extends TileLoaderBase {
    /**
     * Fixed at construction; it picks the branch in both getDrawable and onTileReady.
     */
    public final byte variant;
    public final TileModuleProvider provider;

    /**
     * The provider goes to the base class and is also kept here, so each variant can cast it to
     * its own provider type.
     */
    public MapTileLoader(TileModuleProvider moduleInstalledApi, byte b) {
        super(moduleInstalledApi);
        this.variant = b;
        this.provider = moduleInstalledApi;
    }

    /**
     * Returns null without scanning when the tile source reference is empty. Otherwise it scans
     * the archive list, and any throwable is logged and yields null.
     */
    private final Drawable loadArchiveTile(long tile) {
        if (((ArchiveTileProvider) this.provider).tileSourceRef.get() == null) {
            return null;
        }
        try {
            if (MapConfig.getInstance().debugTileProviders) {
                Log.d("OsmDroid", "Archives - Tile doesn't exist: ".concat(TileIndexUtils.describe(tile)));
            }
            ArchiveTileProvider archiveProvider = (ArchiveTileProvider) this.provider;
            // The scan holds the provider's monitor, so it is serialised with any other code that
            // synchronizes on the same provider.
            synchronized (archiveProvider) {
                ArrayList archives = archiveProvider.archives;
                int size = archives.size();
                int i = 0;
                while (i < size) {
                    Object archive = archives.get(i);
                    i++;
                    // Any archive entry fails the cast and is reported as a load error below
                    if (archive != null) {
                        throw new ClassCastException();
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            Log.e("OsmDroid", "Error loading tile", th);
            return null;
        }
    }

    @Override // unnamed.TileLoaderBase
    public final Drawable getDrawable(long tile) throws TileLoadAbortException {
        Drawable drawable = null;
        switch (this.variant) {
            case 0: {
                // Variant 0 searches outward one zoom level at a time, starting one level coarser
                // than the request. It stops at the first bitmap found, or when the zoom would
                // drop below zero.
                ScaledTileProvider scaledProvider = (ScaledTileProvider) this.provider;
                int zoomDelta = 1;
                Bitmap bitmap;
                while (true) {
                    // the zoom level is stored in the top bits of the tile index
                    int zoom = (int) (tile >> 58) - zoomDelta;
                    // For example, a zoom-5 request tries zooms 4, 3, 2, 1 and 0, then returns
                    // null.
                    if (zoom < 0) {
                        bitmap = null;
                        break;
                    }
                    Iterator iterator = scaledProvider.providers.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            bitmap = null;
                            break;
                        }
                        TileModuleProvider source = (TileModuleProvider) iterator.next();
                        // Only providers whose zoom range covers the coarser level are asked. The
                        // parent tile's x and y are the requested ones shifted right by zoomDelta;
                        // for example, x 13 and y 6 at delta 2 give parent 3 and 1.
                        if (zoomDelta > 0 && (zoom >= source.getMinimumZoomLevel() && zoom <= source.getMaximumZoomLevel())) {
                            long index = TileIndexUtils.pack(zoom, TileIndexUtils.getX(tile) >> zoomDelta,
                                    TileIndexUtils.getY(tile) >> zoomDelta);
                            try {
                                Drawable loaded = source.getTileLoader().loadTile(index);
                                if (loaded instanceof BitmapDrawable) {
                                    // continue jumps to the loop condition, so a non-null scaled
                                    // bitmap ends the provider loop. A thrown exception or a
                                    // non-bitmap result falls through to null and moves on to the
                                    // next provider.
                                    bitmap = ScaledTileProvider.scaleTile((BitmapDrawable) loaded, tile, zoomDelta);
                                    continue;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        bitmap = null;
                    } while (bitmap == null);
                    // A bitmap found at this zoom ends the search; otherwise every provider came
                    // up empty and the next coarser zoom is tried.
                    if (bitmap != null) {
                        break;
                    }
                    zoomDelta++;
                }
                if (bitmap != null) {
                    drawable = new BitmapDrawable(bitmap);
                    int[] states = TileDrawableStates.scaledState;
                    drawable.setState(new int[]{-3});
                }
                return drawable;
            }
            case 1: {
                // Variant 1 fetches nothing when the online source is absent, or when a network
                // check exists and reports no network.
                OnlineTileSource source = (OnlineTileSource) ((OnlineTileProvider) this.provider).onlineSourceRef.get();
                if (source != null) {
                    NetworkChecker networkCheck = ((OnlineTileProvider) this.provider).networkCheck;
                    if (networkCheck != null && !networkCheck.isNetworkAvailable()) {
                        if (MapConfig.getInstance().debugTileProviders) {
                            Log.d("OsmDroid",
                                    "Skipping Online Tile Download Provider due to NetworkAvailabliltyCheck.");
                        }
                    } else {
                        String url;
                        // URL styles 0 and 1 append zoom/y/x to the base URL, while any other
                        // style appends zoom/x/y plus the source's file ending. For example, zoom
                        // 12, x 2200, y 1300 gives base+12/1300/2200 under style 0, and
                        // base+12/2200/1300+ending otherwise.
                        switch (source.urlStyle) {
                            case 0:
                                url = source.getBaseUrl() + (int) (tile >> 58) + "/" + TileIndexUtils.getY(tile) + "/"
                                        + TileIndexUtils.getX(tile);
                                break;
                            case 1:
                                url = source.getBaseUrl() + (int) (tile >> 58) + "/" + TileIndexUtils.getY(tile) + "/"
                                        + TileIndexUtils.getX(tile);
                                break;
                            default:
                                url = source.getBaseUrl() + (int) (tile >> 58) + "/" + TileIndexUtils.getX(tile) + "/"
                                        + TileIndexUtils.getY(tile) + source.imageFilenameEnding;
                                break;
                        }
                        if (!TextUtils.isEmpty(url)) {
                            BackoffRegistry failedUrls = ((OnlineTileProvider) this.provider).failedUrls;
                            BackoffEntry entry;
                            synchronized ((HashMap) failedUrls.entries) {
                                entry = (BackoffEntry) ((HashMap) failedUrls.entries).get(url);
                            }
                            // A URL with a backoff entry is skipped until the monotonic clock,
                            // converted to milliseconds, reaches that entry's next-attempt time.
                            if (entry == null || System.nanoTime() / 1000000L >= entry.nextAttemptMillis) {
                                OnlineTileProvider onlineProvider = (OnlineTileProvider) this.provider;
                                // The source is read again here, and a null result skips the
                                // download but still records a failure below.
                                OnlineTileSource currentSource = (OnlineTileSource) onlineProvider.onlineSourceRef.get();
                                download:
                                if (currentSource != null) {
                                    try {
                                        // When the source has a semaphore, a permit is taken
                                        // before fetching and released in finally, so a throwing
                                        // fetch still returns its permit. An interrupted wait
                                        // skips the fetch without taking a permit.
                                        Semaphore semaphore = currentSource.downloadSemaphore;
                                        if (semaphore != null) {
                                            semaphore.acquire();
                                        }
                                    } catch (InterruptedException e) {
                                        // an interrupted wait skips the download
                                        break download;
                                    }
                                    try {
                                        drawable = TileFetcher.fetch(tile, 0, url, onlineProvider.tileStorage, currentSource);
                                    } finally {
                                        Semaphore semaphore = currentSource.downloadSemaphore;
                                        if (semaphore != null) {
                                            semaphore.release();
                                        }
                                    }
                                }
                                BackoffRegistry registry = ((OnlineTileProvider) this.provider).failedUrls;
                                // A null drawable records one failure for the URL, creating its
                                // entry on the first failure. A successful fetch removes the
                                // entry, so the next request for that URL is not delayed.
                                if (drawable == null) {
                                    BackoffEntry existing;
                                    synchronized ((HashMap) registry.entries) {
                                        existing = (BackoffEntry) ((HashMap) registry.entries).get(url);
                                    }
                                    if (existing == null) {
                                        BackoffEntry created = new BackoffEntry();
                                        created.registerFailure();
                                        synchronized ((HashMap) registry.entries) {
                                            ((HashMap) registry.entries).put(url, created);
                                        }
                                    } else {
                                        existing.registerFailure();
                                    }
                                } else {
                                    synchronized ((HashMap) registry.entries) {
                                        ((HashMap) registry.entries).remove(url);
                                    }
                                }
                            }
                        }
                    }
                }
                return drawable;
            }
            case 2:
                return loadArchiveTile(tile);
            // Variant 3 reads from the file-system store. Low memory aborts the load by rethrowing
            // as TileLoadAbortException, while any other throwable is logged and yields null.
            case 3: {
                FileTileProvider fileProvider = (FileTileProvider) this.provider;
                TileSource tileSource = (TileSource) fileProvider.tileSourceRef.get();
                if (tileSource != null) {
                    try {
                        Drawable loaded = ((FileSystemTileStore) fileProvider.tileStore).readTile(tileSource, tile);
                        if (loaded == null) {
                            int count = LoadCounters.count;
                        } else {
                            int count = LoadCounters.count;
                        }
                        drawable = loaded;
                    } catch (TileLowMemoryException e) {
                        Log.w("OsmDroid", "LowMemoryException downloading MapTile: " + TileIndexUtils.describe(tile) + " : " + e);
                        int count = LoadCounters.count;
                        throw new TileLoadAbortException(e);
                    } catch (Throwable th) {
                        Log.e("OsmDroid", "Error loading tile", th);
                    }
                }
                return drawable;
            }
            // Every remaining variant reads from the SQLite store with the same error handling; if
            // the store is null, that is logged and the result is null.
            default: {
                FileTileProvider fileProvider = (FileTileProvider) this.provider;
                TileSource tileSource = (TileSource) fileProvider.tileSourceRef.get();
                if (tileSource != null) {
                    SqliteTileStore store = (SqliteTileStore) fileProvider.tileStore;
                    if (store != null) {
                        try {
                            Drawable loaded = store.getTile(tileSource, tile);
                            if (loaded == null) {
                                int count = LoadCounters.count;
                            } else {
                                int count = LoadCounters.count;
                            }
                            drawable = loaded;
                        } catch (TileLowMemoryException e) {
                            Log.w("OsmDroid",
                                    "LowMemoryException downloading MapTile: " + TileIndexUtils.describe(tile) + " : " + e);
                            int count = LoadCounters.count;
                            throw new TileLoadAbortException(e);
                        } catch (Throwable th) {
                            Log.e("OsmDroid", "Error loading tile", th);
                        }
                    } else {
                        Log.d("OsmDroid",
                                "TileLoader failed to load tile due to mWriter being null (map shutdown?)");
                    }
                }
                return drawable;
            }
        }
    }

    @Override // unnamed.TileLoaderBase
    public void onTileReady(TileRequestState state, Drawable drawable) {
        // Variant 1 calls finishTile with the tile index, then notifies the callback with a null
        // drawable before passing the drawable to qc.c.a. The callback therefore never receives
        // the drawable itself. Every other variant uses the base behaviour.
        switch (this.variant) {
            case 1:
                ((OnlineTileProvider) this.provider).finishTile(state.tileIndex);
                state.callback.onLoaded(state, null);
                qc.c.a(drawable);
                return;
            default:
                super.onTileReady(state, drawable);
                return;
        }
    }
}
