/*
 * Holds every osmdroid setting in a public field seeded from a shared
 * DefaultConfigurationProvider. The interface's getters and setters simply read and write those
 * fields. The two storage folders are resolved lazily, and the tile cache folder is derived from
 * the base folder. load and save always throw, so settings reach the fields only through direct
 * writes by the listings screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.osmdroid.config.DefaultConfigurationProvider;
import org.osmdroid.config.IConfigurationProvider;

/**
 * The map settings osmdroid reads (its IConfigurationProvider), held in public fields under the
 * names the listings screen uses; MapConfigProvider.getInstance() installs the one instance into
 * osmdroid's Configuration. The screen itself reads and writes them from and to the "osmdroid"
 * preferences (PaketIlanlariActivity.onCreate). Every field starts at osmdroid's own default.
 */
public final class MapConfig implements IConfigurationProvider {
    private static final DefaultConfigurationProvider DEFAULTS = new DefaultConfigurationProvider();

    /**
     * Returned as it is by getAdditionalHttpRequestProperties, so extra request headers are added
     * to this map directly. It starts empty.
     */
    public final HashMap additionalHttpRequestProperties = new HashMap();
    /** "package/versionCode", osmdroid's normalized user agent. */
    public String userAgentWithVersion;
    /**
     * Null until it is set or first asked for, at which point defaultBasePath fills it.
     */
    public File basePath;
    /**
     * Null until it is set or first asked for, at which point defaultCachePath derives it from the
     * base folder.
     */
    public File tileCachePath;
    /**
     * getNormalizedUserAgent returns this value only while userAgentWithVersion is null.
     */
    public String userAgentValue = DEFAULTS.getUserAgentValue();
    public String userAgentHttpHeader = DEFAULTS.getUserAgentHttpHeader();
    public boolean debugMode = DEFAULTS.isDebugMode();
    public boolean debugDownloading = DEFAULTS.isDebugMapTileDownloader();
    public boolean debugMapView = DEFAULTS.isDebugMapView();
    public boolean debugTileProvider = DEFAULTS.isDebugTileProviders();
    public boolean hardwareAcceleration = DEFAULTS.isMapViewHardwareAccelerated();
    public boolean tileDownloaderFollowRedirects = DEFAULTS.isMapTileDownloaderFollowRedirects();
    public long gpsWaitTime = DEFAULTS.getGpsWaitTime();
    public short cacheMapTileCount = DEFAULTS.getCacheMapTileCount();
    public short tileDownloadThreads = DEFAULTS.getTileDownloadThreads();
    public short tileFileSystemThreads = DEFAULTS.getTileFileSystemThreads();
    public short tileDownloadMaxQueueSize = DEFAULTS.getTileDownloadMaxQueueSize();
    public short tileFileSystemMaxQueueSize = DEFAULTS.getTileFileSystemMaxQueueSize();
    /**
     * Backs the getTileFileSystemCacheMaxBytes and getTileFileSystemCacheTrimBytes pair with the
     * next field. The field names differ from the interface names, so trace these two through
     * their getters.
     */
    public long maxCacheSize = DEFAULTS.getTileFileSystemCacheMaxBytes();
    public long trimCacheSize = DEFAULTS.getTileFileSystemCacheTrimBytes();
    public SimpleDateFormat httpHeaderDateTimeFormat = DEFAULTS.getHttpHeaderDateTimeFormat();
    public Proxy httpProxy = DEFAULTS.getHttpProxy();
    public long expirationExtendedDuration = DEFAULTS.getExpirationExtendedDuration();
    /**
     * A boxed Long, so that it can hold null. The setter and getter pass null through unchanged.
     */
    public Long expirationOverride = DEFAULTS.getExpirationOverrideDuration();
    /**
     * Despite its zoom name, this backs the default animation speed getter and setter.
     */
    public int zoomSpeedDefault = DEFAULTS.getAnimationSpeedDefault();
    public int animationSpeedShort = DEFAULTS.getAnimationSpeedShort();
    public boolean mapViewRecycler = DEFAULTS.isMapViewRecyclerFriendly();
    public short cacheTileOvershoot = DEFAULTS.getCacheMapTileOvershoot();
    /**
     * Tile garbage-collection settings. Going by their getter names, the frequency and the pause
     * are in milliseconds and the bulk size is a count.
     */
    public long tileGcFrequency = DEFAULTS.getTileGCFrequencyInMillis();
    public int tileGcBulkSize = DEFAULTS.getTileGCBulkSize();
    public long tileGcBulkPause = DEFAULTS.getTileGCBulkPauseInMillis();
    public boolean enforceTileSystemBounds = DEFAULTS.isEnforceTileSystemBounds();

    /** The base folder; found on the device's best writable storage the first time. */
    public File defaultBasePath(Context context) {
        // Resolved once and then kept. Later calls return the same folder even with another or a
        // null context, until setOsmdroidBasePath replaces it.
        if (basePath == null) {
            // A null context reaches this call when the no-argument getter is the first to ask.
            basePath = DEFAULTS.getOsmdroidBasePath(context);
        }
        return basePath;
    }

    /** The tile cache folder, "tiles" under the base folder unless set. */
    public File defaultCachePath(Context context) {
        if (tileCachePath == null) {
            // Built on defaultBasePath, so asking for the cache also fixes the base folder. A base
            // folder set later does not move a cache folder that is already resolved.
            tileCachePath = new File(defaultBasePath(context), "tiles");
            // The folder is created only on this first resolve. A path given through
            // setOsmdroidTileCache is returned without being created.
            tileCachePath.mkdirs();
        }
        return tileCachePath;
    }

    @Override public long getGpsWaitTime() { return gpsWaitTime; }
    @Override public void setGpsWaitTime(long value) { gpsWaitTime = value; }
    @Override public boolean isDebugMode() { return debugMode; }
    @Override public void setDebugMode(boolean value) { debugMode = value; }
    @Override public boolean isDebugMapView() { return debugMapView; }
    @Override public void setDebugMapView(boolean value) { debugMapView = value; }
    @Override public boolean isDebugTileProviders() { return debugTileProvider; }
    @Override public void setDebugTileProviders(boolean value) { debugTileProvider = value; }
    @Override public boolean isDebugMapTileDownloader() { return debugDownloading; }
    @Override public void setDebugMapTileDownloader(boolean value) { debugDownloading = value; }
    @Override public boolean isMapViewHardwareAccelerated() { return hardwareAcceleration; }
    @Override public void setMapViewHardwareAccelerated(boolean value) { hardwareAcceleration = value; }
    @Override public String getUserAgentValue() { return userAgentValue; }
    @Override public void setUserAgentValue(String value) { userAgentValue = value; }
    @Override public Map<String, String> getAdditionalHttpRequestProperties() { return additionalHttpRequestProperties; }
    @Override public short getCacheMapTileCount() { return cacheMapTileCount; }
    @Override public void setCacheMapTileCount(short value) { cacheMapTileCount = value; }
    @Override public short getTileDownloadThreads() { return tileDownloadThreads; }
    @Override public void setTileDownloadThreads(short value) { tileDownloadThreads = value; }
    @Override public short getTileFileSystemThreads() { return tileFileSystemThreads; }
    @Override public void setTileFileSystemThreads(short value) { tileFileSystemThreads = value; }
    @Override public short getTileDownloadMaxQueueSize() { return tileDownloadMaxQueueSize; }
    @Override public void setTileDownloadMaxQueueSize(short value) { tileDownloadMaxQueueSize = value; }
    @Override public short getTileFileSystemMaxQueueSize() { return tileFileSystemMaxQueueSize; }
    @Override public void setTileFileSystemMaxQueueSize(short value) { tileFileSystemMaxQueueSize = value; }
    @Override public long getTileFileSystemCacheMaxBytes() { return maxCacheSize; }
    @Override public void setTileFileSystemCacheMaxBytes(long value) { maxCacheSize = value; }
    @Override public long getTileFileSystemCacheTrimBytes() { return trimCacheSize; }
    @Override public void setTileFileSystemCacheTrimBytes(long value) { trimCacheSize = value; }
    @Override public SimpleDateFormat getHttpHeaderDateTimeFormat() { return httpHeaderDateTimeFormat; }
    @Override public void setHttpHeaderDateTimeFormat(SimpleDateFormat value) { httpHeaderDateTimeFormat = value; }
    @Override public Proxy getHttpProxy() { return httpProxy; }
    @Override public void setHttpProxy(Proxy value) { httpProxy = value; }
    /**
     * The no-context form passes null. It yields a folder that was set or resolved earlier, or
     * whatever the default provider resolves without a context.
     */
    @Override public File getOsmdroidBasePath() { return defaultBasePath(null); }
    @Override public File getOsmdroidBasePath(Context context) { return defaultBasePath(context); }
    @Override public void setOsmdroidBasePath(File value) { basePath = value; }
    /**
     * Like the base folder, the no-context form passes null and depends on a folder that is
     * already set or resolvable.
     */
    @Override public File getOsmdroidTileCache() { return defaultCachePath(null); }
    @Override public File getOsmdroidTileCache(Context context) { return defaultCachePath(context); }
    @Override public void setOsmdroidTileCache(File value) { tileCachePath = value; }
    @Override public String getUserAgentHttpHeader() { return userAgentHttpHeader; }
    @Override public void setUserAgentHttpHeader(String value) { userAgentHttpHeader = value; }
    @Override public long getExpirationExtendedDuration() { return expirationExtendedDuration; }
    @Override public void setExpirationExtendedDuration(long value) { expirationExtendedDuration = value; }
    @Override public void setExpirationOverrideDuration(Long value) { expirationOverride = value; }
    @Override public Long getExpirationOverrideDuration() { return expirationOverride; }
    @Override public void setAnimationSpeedDefault(int value) { zoomSpeedDefault = value; }
    @Override public int getAnimationSpeedDefault() { return zoomSpeedDefault; }
    @Override public void setAnimationSpeedShort(int value) { animationSpeedShort = value; }
    @Override public int getAnimationSpeedShort() { return animationSpeedShort; }
    @Override public boolean isMapViewRecyclerFriendly() { return mapViewRecycler; }
    @Override public void setMapViewRecyclerFriendly(boolean value) { mapViewRecycler = value; }
    @Override public void setCacheMapTileOvershoot(short value) { cacheTileOvershoot = value; }
    @Override public short getCacheMapTileOvershoot() { return cacheTileOvershoot; }
    @Override public long getTileGCFrequencyInMillis() { return tileGcFrequency; }
    @Override public void setTileGCFrequencyInMillis(long value) { tileGcFrequency = value; }
    @Override public int getTileGCBulkSize() { return tileGcBulkSize; }
    @Override public void setTileGCBulkSize(int value) { tileGcBulkSize = value; }
    @Override public long getTileGCBulkPauseInMillis() { return tileGcBulkPause; }
    @Override public void setTileGCBulkPauseInMillis(long value) { tileGcBulkPause = value; }
    @Override public void setMapTileDownloaderFollowRedirects(boolean value) { tileDownloaderFollowRedirects = value; }
    @Override public boolean isMapTileDownloaderFollowRedirects() { return tileDownloaderFollowRedirects; }
    /**
     * Falls back to the plain user agent when no package/version form is stored. For example, with
     * userAgentWithVersion null and userAgentValue "x", it returns "x".
     */
    @Override public String getNormalizedUserAgent() { return userAgentWithVersion != null ? userAgentWithVersion : userAgentValue; }
    @Override public boolean isEnforceTileSystemBounds() { return enforceTileSystemBounds; }
    @Override public void setEnforceTileSystemBounds(boolean value) { enforceTileSystemBounds = value; }

    /** The screen loads the "osmdroid" preferences itself; nothing else loads them. */
    @Override
    public void load(Context context, SharedPreferences prefs) {
        // Any call to load on the installed configuration throws here. Stored settings reach the
        // fields only through the listings screen's direct writes.
        throw new UnsupportedOperationException("PaketIlanlariActivity reads the osmdroid preferences");
    }

    /** The screen saves the "osmdroid" preferences itself; nothing else saves them. */
    @Override
    public void save(Context context, SharedPreferences prefs) {
        // Any call to save throws in the same way, so the fields are persisted only by the
        // listings screen.
        throw new UnsupportedOperationException("PaketIlanlariActivity writes the osmdroid preferences");
    }
}
