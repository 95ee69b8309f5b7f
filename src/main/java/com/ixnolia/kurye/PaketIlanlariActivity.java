/*
 * Builds and runs a courier's package-listings screen, with a left filter drawer, three tabs, and
 * a content area that shows either a scrolling list or an osmdroid map. onCreate builds the whole
 * view tree and loads or sets up the map library settings. Each onResume calls refreshData, which
 * restyles the tabs, picks a recent device location and starts backend calls; their results arrive
 * in byte-tagged callbacks that call back into applyFilters, mesajGoster, showDetailDialog and the
 * card helpers. The fields category, pendingCategory, ayarlar, location, cityFilter, listings,
 * selected, showMap and activeTab are shared state: applyFilters and refreshMap read them, and
 * refreshData, setTab, toggleMapList and updateFilterUi change them. openDetail hands a listing to
 * a detail activity through the launcher registered in the constructor.
 */
package com.ixnolia.kurye;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ResultLauncher;
import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActivityActionTask;
import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogParams;
import unnamed.ApiClient;
import unnamed.AppTaskHelper;
import unnamed.ApplyClickListener;
import unnamed.BackCallback;
import unnamed.BackClickListener;
import unnamed.BackgroundTask2;
import unnamed.BaseActivity;
import org.osmdroid.util.BoundingBox;
import unnamed.ButtonClickListener;
import unnamed.CallbackDispatcher;
import unnamed.CharCaseKt;
import unnamed.Intrinsics;
import unnamed.ClickListenerAdapter;
import unnamed.CollectionUtils;
import unnamed.CommonHelper;
import org.osmdroid.util.GeoPoint;
import unnamed.DeviceSurfaceManagerProvider;
import unnamed.DispatchTask;
import unnamed.EmptyLists;
import unnamed.EmptyMap;
import unnamed.Failure;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.MapView;
import unnamed.LazyValue;
import unnamed.ListFactory;
import unnamed.ListUtils;
import unnamed.ListUtils2;
import unnamed.MainExecutor;
import org.osmdroid.api.IMapController;
import unnamed.MapConfig;
import unnamed.MapConfigProvider;
import unnamed.MapEventHandler;
import unnamed.MapTouchHandler;
import org.osmdroid.views.overlay.Marker;
import unnamed.OfferReplyCallback;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayManager;
import unnamed.PaketIlanlariCallback;
import unnamed.Pair2;
import unnamed.PermissionChecker;
import org.osmdroid.views.overlay.Polyline;
import unnamed.ResultContract;
import unnamed.StringReplacer;
import unnamed.StringUtils;
import unnamed.Task;
import unnamed.Task2;
import unnamed.TileSources;
import unnamed.TypeClickListener;
import unnamed.ViewUpdater;
import unnamed.StringConcat;
import unnamed.AppUtils;
import org.osmdroid.views.CustomZoomButtonsController;
import unnamed.TextConcat;

/**
 * Activity that keeps all screen state in public fields so the byte-tagged helper objects built
 * with `this` can read and change it. View fields are assigned in onCreate; before that, code that
 * reads them through the null checks below throws an uninitialized-property exception naming the
 * field.
 */
public final class PaketIlanlariActivity
extends BaseActivity {
    public static final int DEFAULT_VALUE;

    /**
     * Built hidden in onCreate and shown only while showMap is true; refreshMap clears and
     * rebuilds its overlays on every call.
     */
    public MapView mapView;
    public Button btnMap;
    public TextView durumSeridi;
    public TextView nakitSeridi;
    public DrawerLayout drawer;
    public LinearLayout listLayout;
    public ScrollView listScroll;
    /**
     * True while the map replaces the list; only toggleMapList flips it, and applyFilters redraws
     * the map only when it is set.
     */
    public boolean showMap;
    /**
     * Registered in the constructor; openDetail launches the detail activity through it, so that
     * activity's result returns to the callback registered there.
     */
    public final ResultLauncher launcher;

    /**
     * Listing the map is focused on. When non-null, refreshMap draws only this listing with its
     * route and drop-off pin, and compares it by reference (==) to the listing maps it walks;
     * toggleMapList resets it to null.
     */
    public Map selected;
    public TextView btnClearSelection;
    /**
     * Newest last-known fix younger than 30 minutes, or null; set on each refreshData. When
     * non-null, applyFilters ignores cityFilter and the summary line shows the radius instead of a
     * city.
     */
    public Location location;
    /**
     * City name compared with each listing's "il" value, used by applyFilters only while location
     * is null.
     */
    public String cityFilter;
    /**
     * When non-null, updateFilterUi copies it into category and disables both category radio
     * buttons.
     */
    public String pendingCategory;
    /**
     * Tab key to button, in insertion order ilanlar, basvurular, odemeler; refreshData walks it to
     * style the button whose key equals activeTab.
     */
    public final LinkedHashMap tabButtons =
            new LinkedHashMap();
    /**
     * One of the three tab keys; onCreate may replace it from the "sekme" intent extra and setTab
     * changes it. refreshData treats any value other than "basvurular" or "odemeler" as the
     * listings tab.
     */
    public String activeTab = "ilanlar";
    /**
     * Saved filter settings as a map; applyFilters reads the "turler" and "odemeler" lists from it
     * and uses built-in defaults when they are absent or not lists.
     */
    public Map ayarlar =
            EmptyMap.INSTANCE;
    /**
     * Search radius shown in the drawer and sent as max_km; changeRadius keeps it between 1 and
     * 10.
     */
    public int radiusKm = 10;
    /**
     * After applyFilters, the listings that passed the filters; refreshMap draws its pins from
     * this list.
     */
    public List listings =
            EmptyLists.EMPTY;
    public RadioButton rbSiparis;
    public RadioButton rbKargo;
    /**
     * dp() reads this value as a Number and uses it as the pixels-per-dp factor.
     */
    public final LazyValue density =
            new LazyValue(new ActivityActionTask(this, (byte) 2));


    public CheckBox kBildirim;
    public CheckBox kKapida;
    public CheckBox kHaftalik;
    public TextView txtKm;
    /**
     * Fill color for filled buttons and for the active tab's background and border.
     */
    public final int accentColor = Color.parseColor("#047857");

    public java.util.List ilanlar;
    /**
     * Either "siparis" or "kargo"; applyFilters keeps only listings whose kategori matches it, and
     * updateFilterUi checks the matching radio button.
     */
    public String category = "siparis";
    /**
     * Registered with the back handler in onCreate; refreshMap enables it only while a map
     * selection is shown, and toggleMapList disables it.
     */
    public final BackCallback backCallback = new BackCallback(this, (byte) 3);

    static {
        DEFAULT_VALUE = 0;
    }

    // class-init markers that the helpers read
    public static final int NO_FLAG = 0, $r8$clinit = 0, DEFAULT_FLAG = 0, dayLimit = 0, REQUEST_CODE = 0, staticMarker = 0, sharedState = 0;

    /**
     * Registers the result launcher while the object is constructed, so the registration comes
     * before onCreate.
     */
    public PaketIlanlariActivity() {

        new AppTaskHelper(this, new ActivityActionTask(this, (byte) 1));
        ResultContract resultContract = new ResultContract((byte) 2);
        PaketIlanlariCallback callback = new PaketIlanlariCallback(this, (byte) 1);
        // registerForResult returns the launcher kept in the final field; the callback tagged 1
        // receives what the launched activity sends back.
        this.launcher = registerForResult(callback, resultContract);

    }


    // ---------- yaşam döngüsü ----------

    @Override
    public final void onCreate(Bundle state) {
        // Builds the whole tree in code: a DrawerLayout root holding the page (top bar, two hidden
        // banners, tab row, and a frame with the list scroll, the map, the clear-selection button
        // and the category legend) and a 300dp filter panel. Ends by reading the starting tab from
        // the intent; data loading waits for onResume.
        super.onCreate(state);

        // Kept in the drawer field because the drawer is later read back through that field, with
        // a null check, both to add the page and panel and for setContentView.
        DrawerLayout drawerRoot = new DrawerLayout(this, null);
        this.drawer = drawerRoot;

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.parseColor("#F4F4F5"));

        // üst çubuk
        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(dp(8), dp(8), dp(8), dp(4));
        topBar.setBackgroundColor(Color.WHITE);
        // Each ActivityActionTask differs only by its byte tag, so the tag decides what action the
        // button runs; makeButton wraps it in the click listener.
        topBar.addView(makeButton("\u2630  Filtreler", false, new ActivityActionTask(this, (byte) 0)));
        TextView heading = new TextView(this);
        heading.setText("Paket ilanlar\u0131");
        heading.setTextSize(18);
        heading.setTypeface(null, Typeface.BOLD);
        heading.setPadding(dp(10), 0, dp(8), 0);
        // Zero width with weight 1 lets the heading take the free space and pushes the map button
        // to the end of the bar.
        topBar.addView(heading, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        // Kept in a field because toggleMapList swaps its text between the map and list labels.
        Button btnMap = makeButton("\uD83D\uDDFA Harita", false, new ActivityActionTask(this, (byte) 3));
        this.btnMap = btnMap;
        topBar.addView(btnMap);
        page.addView(topBar);

        // Status strip, added to the page but GONE at start.
        TextView tbanner = new TextView(this);
        tbanner.setPadding(dp(12), dp(8), dp(12), dp(8));
        tbanner.setTextSize(13);
        tbanner.setVisibility(View.GONE);
        this.durumSeridi = tbanner;
        page.addView(tbanner);

        // Second strip under the first, also GONE at start.
        TextView tsub = new TextView(this);
        tsub.setPadding(dp(12), dp(6), dp(12), dp(6));
        tsub.setTextSize(12);
        tsub.setVisibility(View.GONE);
        this.nakitSeridi = tsub;
        page.addView(tsub);

        // sekmeler (İlanlar · Başvurularım · Ödemelerim)
        LinearLayout tabRow = new LinearLayout(this);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        tabRow.setPadding(dp(8), dp(4), dp(8), dp(4));
        // Each pair is a tab key and its visible label; the key is captured by the tab's
        // DispatchTask and used as the tabButtons map key.
        List tabDefs = ListFactory.listOf(new Pair2[]{
                new Pair2("ilanlar", "\u0130lanlar"),
                new Pair2("basvurular", "Ba\u015fvurular\u0131m"),
                new Pair2("odemeler", "\u00d6demelerim")});
        Iterator it = tabDefs.iterator();
        while (it.hasNext()) {
            Pair2 pair = (Pair2) it.next();
            String key = (String) pair.first;
            String label = (String) pair.second;
            // Tapping a tab runs the DispatchTask built with its key, so the key, not the label,
            // names the tab.
            Button tabBtn = makeButton(label, false, new DispatchTask(this, key, (byte) 9));
            tabBtn.setMaxLines(1);
            tabBtn.setSingleLine(true);
            tabBtn.setTextSize(13);
            tabBtn.setPadding(dp(2), 0, dp(2), 0);
            this.tabButtons.put(key, tabBtn);
            // Equal weights over zero width split the row evenly between the three tabs.
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            tabParams.setMarginStart(dp(3));
            tabParams.setMarginEnd(dp(3));
            tabRow.addView(tabBtn, tabParams);
        }
        page.addView(tabRow);

        // kayıtlı kategori; yoksa tek seçili kategori, o da yoksa "siparis"
        String resolvedCat = getSharedPreferences("paket_ilanlari", MODE_PRIVATE).getString("kategori", null);
        if (resolvedCat == null) {
            String singleCat;
            Set catSet = getSharedPreferences("paket_ilanlari", MODE_PRIVATE).getStringSet("kategoriler", null);
            if (catSet != null) {
                Iterator catIt = catSet.iterator();
                singleCat = catIt.hasNext() ? (String) catIt.next() : null;
                // A second element means no single category is saved, so the pick is dropped.
                if (catIt.hasNext()) singleCat = null;
            } else singleCat = null;
            resolvedCat = singleCat;
            if (resolvedCat == null) resolvedCat = "siparis";
        }
        // The value stored here can later be replaced in updateFilterUi when pendingCategory is
        // set.
        this.category = resolvedCat;

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(dp(10), dp(4), dp(10), dp(24));
        this.listLayout = list;
        FrameLayout contentHolder = new FrameLayout(this);
        // The list sits inside a ScrollView that fills the frame; toggleMapList hides this scroll
        // view, not the list, when the map is shown.
        ScrollView scroll = new ScrollView(this);
        LinearLayout listRef = this.listLayout;
        if (listRef == null) { Intrinsics.throwUninitializedPropertyAccessException("liste"); throw null; }
        scroll.addView(listRef);
        this.listScroll = scroll;
        contentHolder.addView(scroll);

        // Settings for the map library are kept in a separate "osmdroid" preferences file under
        // "osmdroid."-prefixed keys. On first run (or when the saved base path no longer exists)
        // defaults are chosen and written; otherwise each setting is read back into the shared
        // config object.
        MapConfig mapConfig = MapConfigProvider.getInstance();
        SharedPreferences prefs = getSharedPreferences("osmdroid", MODE_PRIVATE);
        HashMap hmap = mapConfig.additionalHttpRequestProperties;
        String packageName = getPackageName();
        try {
            // The user agent becomes the package name plus "/" and the version code, for example a
            // package name followed by "/42"; if the package lookup throws, the bare package name
            // is used.
            packageName = packageName + "/" + getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // sürüm eklenmeden paket adı kullanılır
        }
        mapConfig.userAgentWithVersion = packageName;
        String basePath = prefs.getString("osmdroid.basePath", null);
        // Configuration counts as done only when a base path was saved and that directory still
        // exists on disk, so deleted storage leads to a fresh setup.
        boolean alreadyConfigured = (basePath != null && new File(basePath).exists());
        if (!alreadyConfigured) {
            File osmdroidBasePath = mapConfig.defaultBasePath(this);
            File osmdroidCacheBasePath = mapConfig.defaultCachePath(this);
            // When the default base path is missing or fails the validity check, app-private
            // storage is used instead: a "osmdroid" folder in the files dir with a "tiles"
            // subfolder, created here.
            if (!osmdroidBasePath.exists() || !MapConfigProvider.isValidBasePath(osmdroidBasePath)) {
                osmdroidBasePath = new File(getFilesDir(), "osmdroid");
                osmdroidCacheBasePath = new File(osmdroidBasePath, "tiles");
                osmdroidCacheBasePath.mkdirs();
            }
            // First write stores the chosen base and cache paths.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("osmdroid.basePath", osmdroidBasePath.getAbsolutePath());
            editor.putString("osmdroid.cachePath", osmdroidCacheBasePath.getAbsolutePath());
            editor.apply();
            mapConfig.basePath = osmdroidBasePath;
            mapConfig.tileCachePath = osmdroidCacheBasePath;
            mapConfig.userAgentValue = getPackageName();
            // This second editor is applied after the first, so its basePath and cachePath values,
            // taken from defaultBasePath(null) and defaultCachePath(null), are the ones left in
            // storage for those keys.
            SharedPreferences.Editor edit2 = prefs.edit();
            edit2.putString("osmdroid.basePath", mapConfig.defaultBasePath(null).getAbsolutePath());
            edit2.putString("osmdroid.cachePath", mapConfig.defaultCachePath(null).getAbsolutePath());
            edit2.putBoolean("osmdroid.DebugMode", mapConfig.debugMode);
            edit2.putBoolean("osmdroid.DebugDownloading", mapConfig.debugDownloading);
            edit2.putBoolean("osmdroid.DebugMapView", mapConfig.debugMapView);
            edit2.putBoolean("osmdroid.DebugTileProvider", mapConfig.debugTileProvider);
            edit2.putBoolean("osmdroid.HardwareAcceleration", mapConfig.hardwareAcceleration);
            edit2.putBoolean("osmdroid.TileDownloaderFollowRedirects", mapConfig.tileDownloaderFollowRedirects);
            edit2.putString("osmdroid.userAgentValue", mapConfig.userAgentValue);
            // Old header entries are removed first so a header no longer in the config is not left
            // behind in storage.
            for (String key : prefs.getAll().keySet()) {
                if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                    edit2.remove(key);
                }
            }
            // Each extra HTTP header is stored as its own key: the prefix plus the header name,
            // with the header value.
            for (Map.Entry entry : (Set<Map.Entry>) hmap.entrySet()) {
                edit2.putString("osmdroid.additionalHttpRequestProperty." + ((String) entry.getKey()), (String) entry.getValue());
            }
            edit2.putLong("osmdroid.gpsWaitTime", mapConfig.gpsWaitTime);
            // The tile count in memory is written as a fixed 9 rather than read from the config.
            edit2.putInt("osmdroid.cacheMapTileCount", 9);
            edit2.putInt("osmdroid.tileDownloadThreads", mapConfig.tileDownloadThreads);
            edit2.putInt("osmdroid.tileFileSystemThreads", mapConfig.tileFileSystemThreads);
            edit2.putInt("osmdroid.tileDownloadMaxQueueSize", mapConfig.tileDownloadMaxQueueSize);
            edit2.putInt("osmdroid.tileFileSystemMaxQueueSize", mapConfig.tileFileSystemMaxQueueSize);
            edit2.putLong("osmdroid.ExpirationExtendedDuration", mapConfig.expirationExtendedDuration);
            // The expiration override is stored only when set; the load branch treats -1 as "not
            // set".
            Long expirationOverrideDuration = mapConfig.expirationOverride;
            if (expirationOverrideDuration != null) {
                edit2.putLong("osmdroid.ExpirationOverride", expirationOverrideDuration);
            }
            edit2.putInt("osmdroid.ZoomSpeedDefault", mapConfig.zoomSpeedDefault);
            edit2.putInt("osmdroid.animationSpeedShort", mapConfig.animationSpeedShort);
            edit2.putBoolean("osmdroid.mapViewRecycler", mapConfig.mapViewRecycler);
            edit2.putInt("osmdroid.cacheTileOvershoot", mapConfig.cacheTileOvershoot);
            edit2.putBoolean("osmdroid.enforceTileSystemBounds", mapConfig.enforceTileSystemBounds);
            edit2.apply();
        } else {
            // Load branch: each setting falls back to the value already in the config when its key
            // is missing.
            mapConfig.basePath = new File(prefs.getString("osmdroid.basePath", mapConfig.defaultBasePath(this).getAbsolutePath()));
            mapConfig.tileCachePath = new File(prefs.getString("osmdroid.cachePath", mapConfig.defaultCachePath(this).getAbsolutePath()));
            mapConfig.debugMode = prefs.getBoolean("osmdroid.DebugMode", mapConfig.debugMode);
            mapConfig.debugDownloading = prefs.getBoolean("osmdroid.DebugDownloading", mapConfig.debugDownloading);
            mapConfig.debugMapView = prefs.getBoolean("osmdroid.DebugMapView", mapConfig.debugMapView);
            mapConfig.debugTileProvider = prefs.getBoolean("osmdroid.DebugTileProvider", mapConfig.debugTileProvider);
            mapConfig.hardwareAcceleration = prefs.getBoolean("osmdroid.HardwareAcceleration", mapConfig.hardwareAcceleration);
            mapConfig.userAgentValue = prefs.getString("osmdroid.userAgentValue", getPackageName());
            // The header map is emptied and rebuilt from stored keys with the prefix cut off, so a
            // key "osmdroid.additionalHttpRequestProperty.Referer" becomes the header name
            // "Referer".
            hmap.clear();
            for (String key : prefs.getAll().keySet()) {
                if (key != null && key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                    hmap.put(key.substring("osmdroid.additionalHttpRequestProperty.".length()), prefs.getString(key, null));
                }
            }
            mapConfig.gpsWaitTime = prefs.getLong("osmdroid.gpsWaitTime", mapConfig.gpsWaitTime);
            // Stored ints are narrowed to short, so a stored value above 32767 wraps around.
            mapConfig.tileDownloadThreads = (short) prefs.getInt("osmdroid.tileDownloadThreads", mapConfig.tileDownloadThreads);
            mapConfig.tileFileSystemThreads = (short) prefs.getInt("osmdroid.tileFileSystemThreads", mapConfig.tileFileSystemThreads);
            mapConfig.tileDownloadMaxQueueSize = (short) prefs.getInt("osmdroid.tileDownloadMaxQueueSize", mapConfig.tileDownloadMaxQueueSize);
            mapConfig.tileFileSystemMaxQueueSize = (short) prefs.getInt("osmdroid.tileFileSystemMaxQueueSize", mapConfig.tileFileSystemMaxQueueSize);
            // A negative stored duration is clamped to 0.
            long expirationExtendedDuration = prefs.getLong("osmdroid.ExpirationExtendedDuration", mapConfig.expirationExtendedDuration);
            if (expirationExtendedDuration < 0L) {
                mapConfig.expirationExtendedDuration = 0L;
            } else {
                mapConfig.expirationExtendedDuration = expirationExtendedDuration;
            }
            mapConfig.mapViewRecycler = prefs.getBoolean("osmdroid.mapViewRecycler", mapConfig.mapViewRecycler);
            mapConfig.zoomSpeedDefault = prefs.getInt("osmdroid.ZoomSpeedDefault", mapConfig.zoomSpeedDefault);
            mapConfig.animationSpeedShort = prefs.getInt("osmdroid.animationSpeedShort", mapConfig.animationSpeedShort);
            mapConfig.cacheTileOvershoot = (short) prefs.getInt("osmdroid.cacheTileOvershoot", mapConfig.cacheTileOvershoot);
            mapConfig.tileDownloaderFollowRedirects = prefs.getBoolean("osmdroid.TileDownloaderFollowRedirects", mapConfig.tileDownloaderFollowRedirects);
            // Unlike the other reads, this one defaults to false instead of the current config
            // value.
            mapConfig.enforceTileSystemBounds = prefs.getBoolean("osmdroid.enforceTileSystemBounds", false);
            // A stored -1 puts the override back to null; any other stored value is used as the
            // override.
            if (prefs.contains("osmdroid.ExpirationOverride")) {
                long expOverride = prefs.getLong("osmdroid.ExpirationOverride", -1L);
                mapConfig.expirationOverride = expOverride;
                if (expOverride == -1L) {
                    mapConfig.expirationOverride = null;
                }
            }
        }
        // Caps the tile cache to the space it could use: the current cache database size plus free
        // space on that volume. If the configured maximum is larger, the maximum becomes 95% and
        // the trim target 90% of that total. Example: 100 MB database and 900 MB free give 1000
        // MB, so max 950 MB and trim 900 MB.
        File cDir = new File(TextConcat.build(new StringBuilder().append(mapConfig.defaultCachePath(null).getAbsolutePath()),
                File.separator, "cache.db"));
        long dbSize = cDir.exists() ? cDir.length() : 0L;
        long freeSpace = mapConfig.defaultCachePath(null).getFreeSpace();
        long maxCacheSize = mapConfig.maxCacheSize;
        long available = freeSpace + dbSize;
        if (maxCacheSize > available) {
            double availableD = available;
            mapConfig.maxCacheSize = (long) (0.95 * availableD);
            mapConfig.trimCacheSize = (long) (availableD * 0.9);
        }
        // Runs after both branches, so the user agent is always reset to the bare package name,
        // whatever value was loaded.
        mapConfig.userAgentValue = getPackageName();
        // The map starts hidden at zoom 13 on a fixed center; toggleMapList shows it and
        // refreshMap moves the camera to the content.
        MapView map = new MapView(this);
        map.setTileSource(TileSources.DEFAULT);
        map.setMultiTouchControls(true);
        // Zoom buttons are never shown; zooming is by the multi-touch gestures enabled above.
        map.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        map.getController().setZoom(13.0);
        IMapController controller = map.getController();
        controller.setCenter(new GeoPoint(41.0082, 28.9784)); /* Istanbul */
        map.setVisibility(View.GONE);
        this.mapView = map;
        contentHolder.addView(map);

        // haritada seçimi bırakmak için
        TextView clearButton = new TextView(this);
        clearButton.setText("\u2715");
        clearButton.setTextSize(20);
        clearButton.setGravity(Gravity.CENTER);
        clearButton.setTextColor(Color.parseColor("#18181B"));
        GradientDrawable clearBg = new GradientDrawable();
        clearBg.setColor(Color.WHITE);
        clearBg.setCornerRadius(dp(22));
        clearBg.setStroke(dp(1), Color.parseColor("#D4D4D8"));
        clearButton.setBackground(clearBg);
        clearButton.setElevation(dp(4));
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new ButtonClickListener(this, (byte) 0));
        this.btnClearSelection = clearButton;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(44), dp(44), Gravity.TOP | Gravity.END);
        lp.setMargins(0, dp(10), dp(10), 0);
        contentHolder.addView(clearButton, lp);
        // The back callback is tied to this activity's lifecycle; refreshMap and toggleMapList
        // switch it on and off together with the clear button.
        this.backHandler.addCallback(this, this.backCallback);

        // Category legend pinned to the bottom-start corner over the list or map. updateFilterUi
        // fills its text, and because this field is null until here, updateFilterUi does nothing
        // before this point.
        TextView legend = new TextView(this);
        legend.setTextSize(11);
        legend.setTextColor(Color.parseColor("#3F3F46"));
        legend.setPadding(dp(8), dp(3), dp(8), dp(3));
        GradientDrawable legendBg = new GradientDrawable();
        legendBg.setColor(Color.parseColor("#E6FFFFFF"));
        legendBg.setCornerRadius(dp(10));
        legendBg.setStroke(dp(1), Color.parseColor("#E4E4E7"));
        legend.setBackground(legendBg);
        legend.setOnClickListener(new ButtonClickListener(this, (byte) 1));
        this.txtKategoriNotu = legend;
        FrameLayout.LayoutParams legendLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        legendLp.setMargins(dp(8), 0, 0, dp(8));
        contentHolder.addView(legend, legendLp);

        // Zero height with weight 1 makes the content frame take all vertical space left below the
        // tab row.
        page.addView(contentHolder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        DrawerLayout root = drawer;
        if (root == null) { Intrinsics.throwUninitializedPropertyAccessException("cekmece"); throw null; }
        root.addView(page, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Second child of the drawer: the scrollable filter panel that slides in over the page.
        DrawerLayout drawerPanel = drawer;
        if (drawerPanel == null) { Intrinsics.throwUninitializedPropertyAccessException("cekmece"); throw null; }
        ScrollView panelScroll = new ScrollView(this);
        panelScroll.setBackgroundColor(Color.WHITE);
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(16), dp(20), dp(16), dp(20));
        addHeading(panel, this, "Filtreler");

        addHeading(panel, this, "Paket t\u00fcr\u00fc (biri; paket bitene kadar de\u011fi\u015fmez)");
        // Both radios share one RadioGroup, so checking one unchecks the other; their checked and
        // enabled state is set by updateFilterUi.
        RadioGroup catGroup = new RadioGroup(this);
        RadioButton rSiparis = new RadioButton(this);
        rSiparis.setText("siparis".equals("kargo") ? "\uD83D\uDCE6 Kargo paketleri" : "\uD83C\uDF54 Restoran / market");
        rSiparis.setId(View.generateViewId());
        this.rbSiparis = rSiparis;
        RadioButton rKargo = new RadioButton(this);
        rKargo.setText("kargo".equals("kargo") ? "\uD83D\uDCE6 Kargo paketleri" : "\uD83C\uDF54 Restoran / market");
        rKargo.setId(View.generateViewId());
        this.rbKargo = rKargo;
        catGroup.addView(this.rbSiparis);
        catGroup.addView(this.rbKargo);
        panel.addView(catGroup);
        TextView catNote = new TextView(this);
        catNote.setText("Yemek ve kargo ayn\u0131 anda ta\u015f\u0131nmaz: \u00fczerinizde paket varken yaln\u0131z o t\u00fcr\u00fcn ilanlar\u0131 g\u00f6r\u00fcn\u00fcr.");
        catNote.setTextSize(11);
        catNote.setAlpha(.7f);
        panel.addView(catNote);

        // One dispatcher serves both radios; the TypeClickListener tag (0 or 1) tells it which
        // category was tapped.
        ActionDispatcher catListener = new ActionDispatcher(this, (byte) 13);
        this.rbSiparis.setOnClickListener(new TypeClickListener(catListener, (byte) 0));
        this.rbKargo.setOnClickListener(new TypeClickListener(catListener, (byte) 1));

        // The three checkboxes start unchecked; saveFilter reads kKapida and kHaftalik into the
        // payment list and kBildirim into the notification flag.
        CheckBox cb1 = new CheckBox(this); cb1.setText("Yeni ilan bildirimi"); panel.addView(cb1); this.kBildirim = cb1;
        addHeading(panel, this, "Kurye \u00fccreti \u00f6demesi");
        CheckBox cb2 = new CheckBox(this); cb2.setText("Kap\u0131da"); panel.addView(cb2); this.kKapida = cb2;
        CheckBox cb3 = new CheckBox(this); cb3.setText("Cari (haftal\u0131k / ayl\u0131k)"); panel.addView(cb3); this.kHaftalik = cb3;

        addHeading(panel, this, "Bulundu\u011fum konuma");
        LinearLayout radius = new LinearLayout(this);
        radius.setOrientation(LinearLayout.HORIZONTAL);
        radius.setGravity(Gravity.CENTER_VERTICAL);
        // Minus and plus buttons run tagged tasks next to the km label; changeRadius keeps the
        // value in its 1 to 10 range.
        radius.addView(makeButton("\u2212", false, new ActivityActionTask(this, (byte) 4)));
        TextView radiusLabel = new TextView(this);
        radiusLabel.setTextSize(16);
        radiusLabel.setTypeface(null, Typeface.BOLD);
        radiusLabel.setGravity(Gravity.CENTER);
        this.txtKm = radiusLabel;
        radius.addView(radiusLabel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        radius.addView(makeButton("+", false, new ActivityActionTask(this, (byte) 5)));
        panel.addView(radius);

        View spacer = new View(this);
        panel.addView(spacer, new LinearLayout.LayoutParams(1, dp(16)));
        // Filled save button in the accent color, below a 16dp spacer.
        panel.addView(makeButton("Filtreyi kaydet", true, new ActivityActionTask(this, (byte) 6)));

        panelScroll.addView(panel);
        // 300dp wide panel attached to the START edge, so the drawer opens from that side.
        DrawerLayout.LayoutParams drawerLp = new DrawerLayout.LayoutParams(dp(300), ViewGroup.LayoutParams.MATCH_PARENT);
        drawerLp.gravity = Gravity.START;
        drawerPanel.addView(panelScroll, drawerLp);
        DrawerLayout drawerFinal = drawer;
        if (drawerFinal == null) { Intrinsics.throwUninitializedPropertyAccessException("cekmece"); throw null; }
        setContentView(drawerFinal);

        // A "sekme" extra picks the starting tab. It is read after the views are built and takes
        // effect in the refreshData that onResume runs.
        String taskEkran = getIntent().getStringExtra("sekme");
        if (taskEkran != null) activeTab = taskEkran;
    }

    @Override
    public final void onResume() {
        // Resumes the map overlays and then refetches everything, so each return to the screen
        // reloads tabs, location and data.
        super.onResume();
        MapView overlay = mapView;
        if (overlay == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
        OverlayManager overlayManager = (OverlayManager) overlay.getOverlayManager();
        overlayManager.onResume();
        refreshData();
    }

    @Override
    public final void onPause() {
        // Pauses the map overlays to match the onResume call.
        super.onPause();
        MapView o = mapView;
        if (o == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
        OverlayManager overlayManager = (OverlayManager) o.getOverlayManager();
        overlayManager.onPause();
    }

    // ---------- veri çekme (sekmeye göre) ----------

    public final void refreshData() {
        // Syncs the category controls first, then styles the tabs, picks a location, fires three
        // status calls, and starts the fetch for the active tab. Results arrive in byte-tagged
        // callbacks; the listings path chains a continuation before its success handler.
        updateFilterUi();
        Iterator it = this.tabButtons.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String key = (String)entry.getKey();
            Button btn = (Button)entry.getValue();
            // The active tab gets a white bold label on an accent background; the others get gray
            // normal text on white with a light border. A new drawable is made per button, so they
            // share no background state.
            boolean active = Intrinsics.areEqual(key, this.activeTab);
            btn.setTextColor(active ? Color.WHITE : Color.parseColor("#3F3F46"));
            btn.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(active ? this.accentColor : Color.WHITE);
            bg.setCornerRadius(dp(18));
            bg.setStroke(dp(1), active ? this.accentColor : Color.parseColor("#E4E4E7"));
            btn.setBackground(bg);
        }
        // Location is tried only when fine or coarse permission is granted (0 is
        // PERMISSION_GRANTED); otherwise location stays null and the city filter applies.
        Location loc = null;
        if (PermissionChecker.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                || PermissionChecker.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            Object locService = getSystemService("location");
            LocationManager lm = (LocationManager)locService;
            // Both the "gps" and "network" providers are asked for their last known fix.
            List providers = ListFactory.listOf(new String[]{"gps", "network"});
            ArrayList rawLocations = new ArrayList();
            Iterator pit = providers.iterator();
            while (pit.hasNext()) {
                String p = (String)pit.next();
                Object locObj;
                // Any throw from a provider is turned into a Failure and then into null, so that
                // provider is simply skipped.
                try {
                    locObj = lm.getLastKnownLocation(p);
                } catch (Throwable throwable) {
                    locObj = new Failure(throwable);
                }
                if (locObj instanceof Failure) locObj = null;
                Location l = (Location)locObj;
                if (l != null) rawLocations.add(l);
            }
            ArrayList freshLocations = new ArrayList();
            Iterator fit = rawLocations.iterator();
            while (fit.hasNext()) {
                Location l = (Location)fit.next();
                // Keeps only fixes younger than 1,800,000 ms, which is 30 minutes; a fix 40
                // minutes old is dropped.
                long diff = System.currentTimeMillis() - l.getTime();
                if (diff < 1800000L) freshLocations.add(l);
            }
            // en yeni konum
            Object best = null;
            // Takes the fix with the largest timestamp. The comparison is strict, so on a tie the
            // earlier one in order (gps before network) stays; an empty list leaves best as null.
            Iterator lit = freshLocations.iterator();
            if (lit.hasNext()) {
                best = lit.next();
                if (lit.hasNext()) {
                    long bestTime = ((Location)best).getTime();
                    do {
                        Object candidate = lit.next();
                        long ctime = ((Location)candidate).getTime();
                        if (bestTime < ctime) {
                            best = candidate;
                            bestTime = ctime;
                        }
                    } while (lit.hasNext());
                }
            }
            loc = (Location)best;
        }
        // Null here when permission is missing, both providers fail, or every fix is older than 30
        // minutes.
        this.location = loc;
        // These three calls run on every refresh whatever the tab; their results go to the
        // callbacks tagged 8, 9 and 10.
        ApiClient.call("kurye_bolge_ili").addOnSuccessListener(new PaketIlanlariCallback(this, (byte) 8));
        ApiClient.call("kurye_ilan_modum", new JSONObject()).addOnSuccessListener(new PaketIlanlariCallback(this, (byte) 9));
        ApiClient.call("kurye_nakit_durumum", new JSONObject()).addOnSuccessListener(new PaketIlanlariCallback(this, (byte) 10));

        String cur = this.activeTab;
        // Applications and weekly invoices each have their own call, with a success handler on the
        // main executor and a separate failure handler.
        if (Intrinsics.areEqual(cur, "basvurular")) {
            Task2 li = ApiClient.call("paket_ilani_basvurularim");
            PaketIlanlariCallback cb = new PaketIlanlariCallback(this, (byte) 2);
            li.addOnSuccessListener(MainExecutor.INSTANCE, cb);
            li.addOnFailureListener(new PaketIlanlariCallback(this, (byte) 3));
        } else if (Intrinsics.areEqual(cur, "odemeler")) {
            Task2 li = ApiClient.call("kurye_haftalik_faturalarim");
            PaketIlanlariCallback cb = new PaketIlanlariCallback(this, (byte) 4);
            li.addOnSuccessListener(MainExecutor.INSTANCE, cb);
            li.addOnFailureListener(new PaketIlanlariCallback(this, (byte) 5));
        } else {
            // The listings tab first fetches the saved filter; the continuation tagged 11 runs on
            // the main executor and its result goes to the success callback tagged 12, while a
            // failure at either step reaches the handler tagged 0.
            Task2 li = ApiClient.call("paket_ilani_filtrem");
            PaketIlanlariCallback cb = new PaketIlanlariCallback(this, (byte) 11);
            MainExecutor executor = MainExecutor.INSTANCE;
            Task2 chained = li.continueWith(executor, cb);
            chained.addOnSuccessListener(executor, new PaketIlanlariCallback(this, (byte) 12));
            chained.addOnFailureListener(executor, new PaketIlanlariCallback(this, (byte) 0));
        }
    }

    /**
     * Filters the given listings against ayarlar and the current category, then rebuilds the
     * list and, when visible, the map.
     */
    public final void applyFilters(List listings) {
        // Allowed types come from ayarlar["turler"] when it is a List, with each element turned
        // into a String; otherwise both "yakin" and "sehir" are allowed.
        Object rawTypes = this.ayarlar.get("turler");
        Iterable typeSource = rawTypes instanceof List ? (Iterable) rawTypes : null;
        List typeList;
        if (typeSource != null) {
            ArrayList converted = new ArrayList(ListUtils.sizeOrDefault(typeSource));
            for (Object t : typeSource) converted.add(String.valueOf(t));
            typeList = converted;
        } else {
            typeList = ListFactory.listOf(new String[]{"yakin", "sehir"});
        }
        // Allowed payment kinds come from ayarlar["odemeler"] in the same way, defaulting to both
        // "kapida" and "haftalik".
        Object rawPayments = this.ayarlar.get("odemeler");
        Iterable paymentSource = rawPayments instanceof List ? (Iterable) rawPayments : null;
        List paymentList;
        if (paymentSource != null) {
            ArrayList converted = new ArrayList(ListUtils.sizeOrDefault(paymentSource));
            for (Object p : paymentSource) converted.add(String.valueOf(p));
            paymentList = converted;
        } else {
            paymentList = ListFactory.listOf(new String[]{"kapida", "haftalik"});
        }
        // A known device location turns the city filter off.
        String targetCity = this.location != null ? null : this.cityFilter;

        ArrayList filtered = new ArrayList();
        for (Object rawItem : listings) {
            Map listing = (Map) rawItem;
            // A listing is dropped by city only when both a target city and the listing's "il"
            // exist and differ; a listing without "il" passes.
            if (targetCity != null && listing.get("il") != null && !Intrinsics.areEqual(listing.get("il"), targetCity)) continue;
            Object kategoriVal = listing.get("kategori");
            String kategori = kategoriVal instanceof String ? (String) kategoriVal : null;
            // A missing or non-string kategori counts as "kargo", so such listings show only while
            // category is "kargo".
            if (!(kategori != null ? kategori : "kargo").equals(this.category)) continue;
            Object turVal = listing.get("tur");
            String tur = turVal instanceof String ? (String) turVal : null;
            // A missing tur counts as "yakin" and a missing odeme as "kapida". Example: with empty
            // ayarlar and category "siparis", a listing {kategori: siparis, tur: sehir, odeme:
            // haftalik} passes every check.
            if (!typeList.contains(tur != null ? tur : "yakin")) continue;
            Object odemeVal = listing.get("odeme");
            String odeme = odemeVal instanceof String ? (String) odemeVal : null;
            if (!paymentList.contains(odeme != null ? odeme : "kapida")) continue;
            filtered.add(rawItem);
        }

        LinearLayout list = this.listLayout;
        if (list == null) { Intrinsics.throwUninitializedPropertyAccessException("liste"); throw null; }
        // The list is cleared before the summary line is added, so each call fully replaces the
        // shown list.
        list.removeAllViews();

        LinearLayout listRef = this.listLayout;
        if (listRef == null) { Intrinsics.throwUninitializedPropertyAccessException("liste"); throw null; }
        TextView info = new TextView(this);
        StringBuilder infoContent = new StringBuilder();
        // Summary line, for example 5 listings of which 3 pass with no location and target city X:
        // "3 ilan · X · 2 ilan şehir / filtre dışında"; with a location the middle part is
        // "konumunuza 10 km".
        infoContent.append(filtered.size()).append(" ilan \u00b7 ");
        if (this.location != null) infoContent.append("konumunuza ").append(this.radiusKm).append(" km");
        else infoContent.append(targetCity != null ? targetCity : "t\u00fcm \u015fehirler");
        if (filtered.size() < listings.size()) {
            infoContent.append(" \u00b7 ");
            infoContent.append(listings.size() - filtered.size());
            infoContent.append(" ilan \u015fehir / filtre d\u0131\u015f\u0131nda");
        }
        info.setText(infoContent.toString());
        info.setTextSize(12);
        info.setPadding(dp(4), dp(4), dp(4), dp(8));
        listRef.addView(info);

        // The filtered list replaces the shared listings, so the map and later redraws show only
        // what passed.
        this.listings = filtered;

        // The map is redrawn before the empty check returns, so an empty result also clears old
        // pins.
        if (this.showMap) refreshMap();
        if (filtered.isEmpty()) {
            LinearLayout listRef2 = this.listLayout;
            if (listRef2 == null) { Intrinsics.throwUninitializedPropertyAccessException("liste"); throw null; }
            TextView emptyMsg = new TextView(this);
            emptyMsg.setText("Bu \u00e7evrede \u015fu an a\u00e7\u0131k paket ilan\u0131 yok.");
            emptyMsg.setPadding(dp(8), dp(24), dp(8), dp(8));
            emptyMsg.setGravity(Gravity.CENTER);
            listRef2.addView(emptyMsg);
            return;
        }
        Iterator fit = filtered.iterator();
        while (fit.hasNext()) {
            Map listing = (Map) fit.next();
            TextView item = new TextView(this);
            StringBuilder itemText = new StringBuilder();
            // Only a Boolean TRUE counts for "ozel"; a string or number value does not add the
            // star line.
            if (Intrinsics.areEqual(listing.get("ozel"), Boolean.TRUE)) itemText.append("\u2b50 \u00d6ZEL PAKET\n");
            itemText.append("Al\u0131\u015f: ");
            // Pickup text falls back from alisAdres to firmaAdi to an em dash; drop-off falls back
            // from teslimAdres to teslimBolge the same way.
            Object alisAdres = listing.get("alisAdres");
            if (alisAdres == null) alisAdres = listing.get("firmaAdi");
            if (alisAdres == null) alisAdres = "\u2014";
            itemText.append(alisAdres);
            itemText.append("\nVar\u0131\u015f: ");
            Object teslimAdres = listing.get("teslimAdres");
            if (teslimAdres == null) teslimAdres = listing.get("teslimBolge");
            if (teslimAdres == null) teslimAdres = "\u2014";
            itemText.append(teslimAdres);
            itemText.append("\n\u00dccret: ");
            itemText.append(formatPriceWithVat(listing.get("ucret")));
            // A "bekliyor" application state adds a note that the courier has already applied.
            if (Intrinsics.areEqual(listing.get("basvurum"), "bekliyor")) itemText.append(" \u00b7 ba\u015fvurdunuz");
            item.setText(itemText.toString());
            item.setTextSize(12);
            item.setTextColor(Color.parseColor("#27272A"));
            item.setPadding(dp(12), dp(8), dp(12), dp(8));
            GradientDrawable itemBg = new GradientDrawable();
            itemBg.setColor(Color.WHITE);
            itemBg.setCornerRadius(dp(8));
            itemBg.setStroke(dp(1), Color.parseColor("#E4E4E7"));
            item.setBackground(itemBg);
            // Each card captures its own listing map; the tag 7 selects what a tap on it does.
            item.setOnClickListener(new ActionClickListener(this, listing, (byte) 7));
            LinearLayout listRef3 = this.listLayout;
            if (listRef3 == null) { Intrinsics.throwUninitializedPropertyAccessException("liste"); throw null; }
            LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ilp.bottomMargin = dp(6);
            listRef3.addView(item, ilp);
        }
    }

    /**
     * Replaces the whole list with one centered message, dropping any cards or summary line.
     */
    public final void mesajGoster(String msg) {
        LinearLayout list = this.listLayout;
        if (list == null) { Intrinsics.throwUninitializedPropertyAccessException("liste"); throw null; }
        list.removeAllViews();
        LinearLayout listRef = this.listLayout;
        if (listRef == null) { Intrinsics.throwUninitializedPropertyAccessException("liste"); throw null; }
        TextView t = new TextView(this);
        t.setText(msg);
        t.setPadding(dp(8), dp(24), dp(8), dp(8));
        t.setGravity(Gravity.CENTER);
        listRef.addView(t);
    }

    /**
     * Adds delta, clamps to 1..10, and saves with a refresh only when the value really changed.
     * Example: at 10 a +1 gives 11, clamped back to 10, so nothing is saved; at 4 a -1 gives 3,
     * the label shows "3 km" and the filter is saved.
     */
    public final void changeRadius(int delta) {
        int next = CharCaseKt.coerceIn(this.radiusKm + delta, 1, 10);
        if (next == this.radiusKm) return;
        this.radiusKm = next;
        TextView label = this.txtKm;
        if (label == null) { Intrinsics.throwUninitializedPropertyAccessException("txtKm"); throw null; }
        label.setText(this.radiusKm + " km");
        saveFilter(true);
    }

    /**
     * Sends the drawer state to "paket_ilani_filtre_kaydet". turler is always both types, odemeler
     * holds only the checked payment boxes (an empty array when neither is checked), min_ucret is
     * JSON null, and max_km is radiusKm. The refresh flag goes to the success callback; failures
     * go to the callback tagged 6.
     */
    public final void saveFilter(boolean refresh) {
        try {
            JSONArray params = new JSONArray().put("yakin").put("sehir");
            JSONArray payments = new JSONArray();
            CheckBox cb = this.kKapida;
            if (cb == null) { Intrinsics.throwUninitializedPropertyAccessException("kKapida"); throw null; }
            if (cb.isChecked()) payments.put("kapida");
            CheckBox cb2 = this.kHaftalik;
            if (cb2 == null) { Intrinsics.throwUninitializedPropertyAccessException("kHaftalik"); throw null; }
            if (cb2.isChecked()) payments.put("haftalik");
            JSONObject body = new JSONObject();
            CheckBox cbNotif = this.kBildirim;
            if (cbNotif == null) { Intrinsics.throwUninitializedPropertyAccessException("kBildirim"); throw null; }
            JSONObject merged = body.put("bildirim", cbNotif.isChecked())
                    .put("turler", params)
                    .put("odemeler", payments)
                    .put("min_ucret", JSONObject.NULL)
                    .put("max_km", this.radiusKm);
            Task2 saveTask = ApiClient.call("paket_ilani_filtre_kaydet", merged);
            OfferReplyCallback saveRefreshCb = new OfferReplyCallback(refresh, this);
            saveTask.addOnSuccessListener(MainExecutor.INSTANCE, saveRefreshCb);
            saveTask.addOnFailureListener(new PaketIlanlariCallback(this, (byte) 6));
        } catch (Throwable e) {
            // JSONObject.put can throw a checked JSONException; sneakyThrow rethrows it or any
            // other throwable unchanged without declaring it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Syncs the category radios and legend with state. It returns early until onCreate has built
     * the legend and radios, so calls made before that have no effect.
     */
    public final void updateFilterUi() {
        if (this.txtKategoriNotu == null) return;

        RadioButton siparis = this.rbSiparis;
        if (siparis == null) return;

        String pending = this.pendingCategory;
        // A pending category overwrites category itself, so category keeps that value even after
        // pendingCategory is later cleared.
        String fallback = pending != null ? pending : this.category;
        this.category = fallback;

        siparis.setChecked(Intrinsics.areEqual(this.category, "siparis"));
        RadioButton kargo = this.rbKargo;
        if (kargo == null) { Intrinsics.throwUninitializedPropertyAccessException("rbKargo"); throw null; }
        kargo.setChecked(Intrinsics.areEqual(this.category, "kargo"));

        RadioButton s = this.rbSiparis;
        if (s == null) { Intrinsics.throwUninitializedPropertyAccessException("rbSiparis"); throw null; }
        // While a category is pending both radios are disabled, so the user cannot switch type
        // until it clears.
        s.setEnabled(pending == null);
        RadioButton k = this.rbKargo;
        if (k == null) { Intrinsics.throwUninitializedPropertyAccessException("rbKargo"); throw null; }
        k.setEnabled(pending == null);

        boolean isKargo = Intrinsics.areEqual(this.category, "kargo");
        TextView note = this.txtKategoriNotu;
        if (note == null) { Intrinsics.throwUninitializedPropertyAccessException("txtKategoriNotu"); throw null; }
        StringBuilder noteText = new StringBuilder();
        // Legend text names the category and adds either the "until delivered" hint (pending) or
        // the "change it in Filtreler" hint.
        noteText.append(isKargo ? "\uD83D\uDCE6 Kargo paketleri" : "\uD83C\uDF54 Restoran / market");
        noteText.append(pending != null ? " \u00b7 paket teslim edilene kadar" : " \u00b7 Filtreler'den de\u011fi\u015ftirin");
        note.setText(noteText.toString());

        TextView note2 = this.txtKategoriNotu;
        if (note2 == null) { Intrinsics.throwUninitializedPropertyAccessException("txtKategoriNotu"); throw null; }
        // 0 is VISIBLE and 8 is GONE: the legend shows only on the listings tab.
        note2.setVisibility(Intrinsics.areEqual(this.activeTab, "ilanlar") ? 0 : 8);
    }

    /**
     * Appends a white rounded card to the list. _mask bit 2 bolds the first line and bit 4 drops
     * the click action. Example: mask 6 gives a bold title and no click handler; mask 0 keeps
     * plain text and the given onClick.
     */
    public static void kartEkle(PaketIlanlariActivity self, String label, Task onClick, int _mask) {
        boolean bold = (_mask & 2) != 0;
        if ((_mask & 4) != 0) onClick = null;
        TextView card = new TextView(self);
        card.setText(label);
        card.setTextSize(14);
        card.setPadding(self.dp(14), self.dp(12), self.dp(14), self.dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(self.dp(10));
        bg.setStroke(self.dp(1), Color.parseColor("#E4E4E7"));
        card.setBackground(bg);

        // başlık satırını (ilk \n'e kadar) koyu font ile göster
        if (bold) {
            SpannableString spannable = new SpannableString(label);
            int idx = StringUtils.indexOfChar(label, '\n', 0, 6);
            // Bold runs up to the first newline, or over the whole label when there is none.
            int boldEnd = idx < 0 ? label.length() : idx;
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, boldEnd, 0);
            card.setText(spannable);
        }

        // A null action leaves the card with no click listener.
        if (onClick != null) card.setOnClickListener(new ClickListenerAdapter(onClick, (byte) 2));
        LinearLayout list = self.listLayout;
        if (list == null) { Intrinsics.throwUninitializedPropertyAccessException("liste"); throw null; }
        LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardLp.bottomMargin = self.dp(8);
        list.addView(card, cardLp);
    }


    /**
     * Holds the category legend from onCreate; updateFilterUi also uses its null state to tell
     * whether the views exist yet.
     */
    public TextView txtKategoriNotu;

    /**
     * Non-numbers give an em dash. Whole amounts print with no decimals, e.g. 150.0 gives "150
     * TL"; others print with two decimals in the default locale, e.g. 12.5 gives "12.50 TL", or
     * "12,50 TL" under a Turkish locale.
     */
    public static String formatPrice(Object value) {
        Number num = value instanceof Number ? (Number) value : null;
        if (num == null) return "\u2014";
        double amount = num.doubleValue();
        if (amount % 1.0 == 0.0) {
            return TextConcat.build(new StringBuilder(), (long) amount, " TL");
        }
        return String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1)).concat(" TL");
    }

    /**
     * Adds " + KDV" only for numeric prices, so a missing price stays a bare em dash.
     */
    public static String formatPriceWithVat(Object v) {
        return formatPrice(v).concat(v instanceof Number ? " + KDV" : "");
    }

    /**
     * Appends a bold 13sp section title straight to the list, for grouping cards added by
     * kartEkle.
     */
    public static final void baslikEkle(PaketIlanlariActivity self, String title) {
        LinearLayout list = self.listLayout;
        if (list == null) { Intrinsics.throwUninitializedPropertyAccessException("liste"); throw null; }
        TextView view = new TextView(self);
        view.setText(title);
        view.setTextSize(13);
        view.setTypeface(null, Typeface.BOLD);
        view.setPadding(self.dp(4), self.dp(12), self.dp(4), self.dp(6));
        list.addView(view);
    }

    /**
     * One-line listing summary: company name (or a generic business label), price with VAT note,
     * and category. Here any kategori other than "kargo", including a missing one, reads as
     * restaurant/market, whereas applyFilters treats a missing one as kargo.
     */
    public static final String ilanOzeti(Map listing) {
        StringBuilder builder = new StringBuilder();
        Object firmaAdi = listing.get("firmaAdi");
        return builder.append(firmaAdi == null ? "\u0130\u015fletme" : firmaAdi)
                .append(" \u00b7 ")
                .append(formatPriceWithVat(listing.get("ucret")))
                .append(" \u00b7 ")
                .append(Intrinsics.areEqual(listing.get("kategori"), "kargo") ? "\ud83d\udce6 kargo" : "\ud83c\udf54 restoran / market")
                .toString();
    }

    /**
     * Turns a date string that starts year-month-day into day.month followed by "haftası". A
     * non-string value or any parse failure gives "bu hafta".
     */
    public static String formatWeekLabel(Object v) {
        String raw = v instanceof String ? (String) v : null;
        if (raw == null) return "bu hafta";
        Object parsed;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = fmt.parse(StringUtils.take(10, raw));
            SimpleDateFormat out = new SimpleDateFormat("dd.MM", new Locale("tr"));
            parsed = out.format(d) + " haftas\u0131";
        } catch (Throwable t) {
            parsed = new Failure(t);
        }
        String result = parsed instanceof Failure ? null : (String) parsed;
        return result != null ? result : "bu hafta";
    }

    /**
     * Calls the named backend function with body; on success the ViewUpdater tagged 17 gets the
     * message, on failure the callback tagged 7 runs.
     */
    public final void runAction(String function, JSONObject body, String message) {
        Task2 task = ApiClient.call(function, body);
        ViewUpdater onDone = new ViewUpdater(this, message, (byte) 17);
        task.addOnSuccessListener(MainExecutor.INSTANCE, onDone);
        task.addOnFailureListener(new PaketIlanlariCallback(this, (byte) 7));
    }

    /**
     * Multiplies by the lazy density and truncates toward zero; at density 2.75, dp(10) gives 27.5
     * and returns 27.
     */
    public final int dp(int value) {
        float density = ((Number) this.density.getValue()).floatValue();
        return (int) (density * value);
    }

    /**
     * Mask version of addTextView: bit 0x10 turns bold off and bit 0x20 picks 14sp over 13sp.
     * Example: 32 (0x20) gives bold 14sp, 16 (0x10) plain 13sp, 48 (0x30) plain 14sp.
     */
    public static TextView addText(PaketIlanlariActivity self, float density, LinearLayout container, String text, int _mask) {
        return addTextView(self, density, container, text, (_mask & 0x10) == 0, (_mask & 0x20) != 0 ? 14f : 13f);
    }

    /**
     * Bold 15sp heading with 12dp above and 4dp below, used for the drawer sections.
     */
    public static final void addHeading(LinearLayout container, PaketIlanlariActivity self, String label) {
        TextView title = new TextView(self);
        title.setText(label);
        title.setTextSize(15);
        title.setTypeface(null, Typeface.BOLD);
        title.setPadding(0, self.dp(12), 0, self.dp(4));
        container.addView(title);
    }

    /**
     * Builds a button that keeps its label's letter case. Filled buttons use the accent fill and
     * white text with no border; outline buttons use a light gray fill, dark text and a 1dp
     * border. The state list animator is removed, so the button has no default press elevation
     * animation; the click runs onClick through a ClickListenerAdapter.
     */
    public final Button makeButton(String label, boolean filled, Task onClick) {
        Button btn = new Button(this);
        btn.setText(label);
        btn.setAllCaps(false);
        btn.setTextSize(14);
        btn.setMinHeight(dp(40));
        btn.setMinimumHeight(dp(40));
        btn.setStateListAnimator(null);
        btn.setTextColor(filled ? Color.WHITE : Color.parseColor("#18181B"));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(filled ? this.accentColor : Color.parseColor("#F4F4F5"));
        bg.setCornerRadius(dp(8));
        if (!filled) bg.setStroke(dp(1), Color.parseColor("#E4E4E7"));
        btn.setBackground(bg);
        btn.setOnClickListener(new ClickListenerAdapter(onClick, (byte) 1));
        return btn;
    }

    /**
     * Appends a TextView to container with 4 px times density above and below; isBody true makes
     * it bold. density is passed in, not read from the lazy field, so dialog bodies use the
     * display metrics value.
     */
    public static final TextView addTextView(PaketIlanlariActivity self, float density, LinearLayout container, String text, boolean isBody, float size) {
        TextView view = new TextView(self);
        view.setText(text);
        view.setTextSize(size);
        if (isBody) view.setTypeface(view.getTypeface(), Typeface.BOLD);
        int dygm = (int)(4.00f * density);
        view.setPadding(0, dygm, 0, dygm);
        container.addView(view);
        return view;
    }

    // harita katmanlarını (konum, ilan pimleri, seçili ilanın rotası) yeniden kurar
    public final void refreshMap() {
        // Rebuilds every overlay from scratch: clears them, adds the tap overlay, the location
        // dot, the pins (grouped when nothing is selected), and for a selection its route and
        // drop-off pin, then moves the camera to fit all points collected.
        MapView map = this.mapView;
        if (map == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
        map.getOverlays().clear();
        // The clear button and the back callback follow whether a selection is shown on the map.
        boolean hasSel = this.showMap && this.selected != null;
        TextView backBtn = this.btnClearSelection;
        if (backBtn == null) { Intrinsics.throwUninitializedPropertyAccessException("btnSecimBirak"); throw null; }
        backBtn.setVisibility(hasSel ? 0 : 8);
        this.backCallback.setEnabled(hasSel);

        ArrayList allPoints = new ArrayList();

        MapView mapOvl = this.mapView;
        if (mapOvl == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
        List<Overlay> mapOverlays = mapOvl.getOverlays();
        // The tap overlay is added first, so it sits under the markers that are added after it.
        MapEventHandler onTap = new MapEventHandler(this, (byte) 13);
        MapTouchHandler overlay = new MapTouchHandler();
        overlay.owner = onTap;
        mapOverlays.add(overlay);

        Location loc = this.location;
        // The device position is a blue dot with no label, anchored at its center; it also counts
        // toward the camera fit.
        if (loc != null) {
            GeoPoint here = new GeoPoint(loc.getLatitude(), loc.getLongitude());
            allPoints.add(here);
            MapView hereOvl = this.mapView;
            if (hereOvl == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
            List<Overlay> hereOverlays = hereOvl.getOverlays();
            MapView hereView = this.mapView;
            if (hereView == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
            Marker hereMarker = new Marker(hereView);
            hereMarker.setPosition(here);
            hereMarker.setIcon(createMarkerIcon(Color.parseColor("#2563EB"), ""));
            hereMarker.setAnchor(0.5f, 0.5f);
            hereMarker.setTitle("Konumunuz");
            hereMarker.setOnMarkerClickListener(new DeviceSurfaceManagerProvider((byte) 11));
            hereOverlays.add(hereMarker);
        }

        Map selItem = this.selected;
        // With a selection only that one listing is drawn; otherwise every filtered listing is.
        List items = selItem != null ? ListFactory.listOf(selItem) : this.listings;
        // An identity-based set, so two listings with equal contents but different map objects are
        // still tracked apart.
        Set clustered = Collections.newSetFromMap(new IdentityHashMap());
        for (Object rawItem : items) {
            Map listing = (Map) rawItem;
            Object latVal = listing.get("alisLat");
            Number latNum = latVal instanceof Number ? (Number) latVal : null;
            // Listings without numeric alisLat and alisLng get no pin and add nothing to the
            // camera fit.
            if (latNum == null) continue;
            double latD = latNum.doubleValue();
            Object lngVal = listing.get("alisLng");
            Number lngNum = lngVal instanceof Number ? (Number) lngVal : null;
            if (lngNum == null) continue;
            double lngD = lngNum.doubleValue();
            GeoPoint pickup = new GeoPoint(latD, lngD);
            allPoints.add(pickup);

            // varış noktası + sürüş rotası
            if (this.selected == listing) {
                Object teslLatVal = listing.get("teslimLat");
                Number teslLatNum = teslLatVal instanceof Number ? (Number) teslLatVal : null;
                Double teslLat = teslLatNum != null ? Double.valueOf(teslLatNum.doubleValue()) : null;
                Object teslLngVal = listing.get("teslimLng");
                Number teslLngNum = teslLngVal instanceof Number ? (Number) teslLngVal : null;
                Double teslLng = teslLngNum != null ? Double.valueOf(teslLngNum.doubleValue()) : null;

                Object rotaVal = listing.get("rota");
                Map rotaMap = rotaVal instanceof Map ? (Map) rotaVal : null;
                Object noktalarVal = rotaMap != null ? rotaMap.get("noktalar") : null;
                // Route points come from rota.noktalar, a list of [lat, lng] lists; elements that
                // are not lists are skipped. Each point list must hold two Numbers at positions 0
                // and 1.
                List coordPairs = noktalarVal instanceof List ? (List) noktalarVal : null;

                List routePoints = null;
                if (coordPairs != null) {
                    ArrayList ptList = new ArrayList();
                    Iterator coordIt = coordPairs.iterator();
                    while (coordIt.hasNext()) {
                        Object rawPt = coordIt.next();
                        List pt = rawPt instanceof List ? (List) rawPt : null;
                        GeoPoint coord = null;
                        if (pt != null) {
                            double covy = ((Number) pt.get(0)).doubleValue();
                            double covx = ((Number) pt.get(1)).doubleValue();
                            coord = new GeoPoint(covy, covx);
                        }
                        if (coord != null) ptList.add(coord);
                    }
                    // en az iki nokta yoksa rota kullanılmaz
                    routePoints = ptList.size() < 2 ? null : ptList;
                }
                // With no route, a straight two-point line from pickup to drop-off is used when
                // drop-off coordinates exist; otherwise nothing is drawn.
                if (routePoints == null) {
                    if (teslLat != null && teslLng != null) {
                        GeoPoint drop = new GeoPoint(teslLat.doubleValue(), teslLng.doubleValue());
                        routePoints = ListFactory.listOf(new GeoPoint[]{pickup, drop});
                    } else {
                        routePoints = EmptyLists.EMPTY;
                    }
                }

                // Green 5dp polyline; its points join allPoints so the camera fit covers the whole
                // route.
                if (!routePoints.isEmpty()) {
                    MapView routeOvl = this.mapView;
                    if (routeOvl == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
                    List<Overlay> routeOverlays = routeOvl.getOverlays();
                    MapView routeView = this.mapView;
                    if (routeView == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
                    Polyline route = new Polyline(routeView);
                    route.setPoints(routePoints);
                    route.setGeodesic(true);
                    int routeColor = Color.parseColor("#16A34A");
                    Paint routePaint = route.getOutlinePaint();
                    routePaint.setColor(routeColor);
                    route.setGeodesic(true);
                    routePaint.setStrokeWidth(dp(5));
                    routeOverlays.add(route);
                    ListUtils.addAll(allPoints, routePoints);
                }
                // The drop-off pin is red and labeled "Varış". Anchor y 0.15 puts the map point
                // near the top of the icon, where createMarkerIcon draws the dot above the label
                // bubble.
                if (teslLat != null && teslLng != null) {
                    MapView dropOvl = this.mapView;
                    if (dropOvl == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
                    List<Overlay> dropOverlays = dropOvl.getOverlays();
                    MapView dropView = this.mapView;
                    if (dropView == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
                    Marker drop = new Marker(dropView);
                    double dropLat = teslLat.doubleValue();
                    double dropLon = teslLng.doubleValue();
                    GeoPoint dropCoord = new GeoPoint(dropLat, dropLon);
                    drop.setPosition(dropCoord);
                    if (drop.isInfoWindowShown()) {
                        InfoWindow infoWindow = drop.getInfoWindow();
                        if (infoWindow != null) {
                            infoWindow.close();
                        }
                        drop.showInfoWindow();
                    }
                    new BoundingBox(dropLat, dropLon, dropLat, dropLon);
                    drop.setIcon(createMarkerIcon(Color.parseColor("#DC2626"), "Var\u0131\u015f"));
                    drop.setAnchor(0.5f, 0.15f);
                    // Tapping the drop-off pin runs the ViewUpdater tagged 16 for this listing.
                    drop.setOnMarkerClickListener(new ViewUpdater(this, listing, (byte) 16));
                    dropOverlays.add(drop);
                }
            }

            // kümeleme
            List cluster;
            // With no selection, every not-yet-grouped listing whose pickup is within 0.0003
            // degrees of this pickup in both latitude and longitude (about 33 m in latitude) joins
            // this group, including this listing itself. Example: pickups (41.00000, 29.00000) and
            // (41.00020, 29.00010) differ by 0.0002 and 0.0001, so the first pin reads "2 ilan"
            // and the second listing draws no pin of its own.
            if (this.selected == null) {
                ArrayList clusterList = new ArrayList();
                Iterator cIt = items.iterator();
                while (cIt.hasNext()) {
                    Object rawO = cIt.next();
                    Map o = (Map) rawO;
                    if (clustered.contains(rawO)) continue;
                    Object olatVal = o.get("alisLat");
                    Number olatNum = olatVal instanceof Number ? (Number) olatVal : null;
                    if (olatNum == null) continue;
                    double olat = olatNum.doubleValue();
                    Object olngVal = o.get("alisLng");
                    Number olngNum = olngVal instanceof Number ? (Number) olngVal : null;
                    if (olngNum == null) continue;
                    double olng = olngNum.doubleValue();
                    if (Math.abs(olat - latD) < 0.0003 && Math.abs(olng - lngD) < 0.0003) clusterList.add(rawO);
                }
                cluster = clusterList;
            } else {
                // With a selection the group is just the selected listing.
                cluster = ListFactory.listOf(listing);
            }
            // A listing already counted in an earlier pin draws none, so a group shows one marker.
            // Closeness is checked from each listing's own position, and listings already counted
            // are left out of later groups.
            if (clustered.contains(listing)) {
                continue;
            }
            clustered.addAll(cluster);

            MapView clOvl = this.mapView;
            if (clOvl == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
            List<Overlay> clOverlays = clOvl.getOverlays();
            MapView clView = this.mapView;
            if (clView == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
            Marker clMarker = new Marker(clView);
            clMarker.setPosition(pickup);
            String c_label;
            // A group of two or more shows its count; a single listing shows its km value, or an
            // empty label, which makes createMarkerIcon draw the dot only.
            if (cluster.size() > 1) {
                c_label = cluster.size() + " ilan";
            } else {
                Object kmVal = listing.get("km");
                Number kmNum = kmVal instanceof Number ? (Number) kmVal : null;
                c_label = kmNum != null ? kmNum + " km" : "";
            }
            clMarker.setIcon(createMarkerIcon(Color.parseColor("#16A34A"), c_label));
            clMarker.setAnchor(0.5f, 0.15f);
            // The tap handler gets both the pin's listing and its whole group.
            clMarker.setOnMarkerClickListener(new CallbackDispatcher(this, listing, cluster, (byte) 10));
            clOverlays.add(clMarker);
        }

        MapView mapNow = this.mapView;
        if (mapNow == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
        // Forces a redraw so the replaced overlays show at once.
        mapNow.invalidate();
        // One point: animate to it. Several: the fit runs through a task posted to the map view,
        // so it runs on a later turn of the UI thread, not inside this call. No points: the camera
        // does not move.
        if (allPoints.size() == 1) {
            MapView mc = this.mapView;
            if (mc == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
            IMapController ctrl = mc.getController();
            GeoPoint first = (GeoPoint) allPoints.get(0);
            ctrl.animateTo(first);
        } else if (allPoints.size() > 1) {
            MapView mapFit = this.mapView;
            if (mapFit == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
            mapFit.post(new BackgroundTask2(this, allPoints, (byte) 3));
        }
    }

    // liste ile harita görünümü arasında geçiş
    public final void toggleMapList() {
        // Flips between list and map, clears any selection and hides the clear button. Showing the
        // map from another tab goes through setTab("ilanlar"), which refetches data; on the
        // listings tab the map is drawn at once from the current listings.
        this.showMap = !this.showMap;
        this.selected = null;
        TextView toggleBtn = this.btnMap;
        if (toggleBtn == null) { Intrinsics.throwUninitializedPropertyAccessException("btnSehir"); throw null; }
        toggleBtn.setText(this.showMap ? "\u2630 Liste" : "\uD83D\uDDFA Harita");
        View s = this.listScroll;
        if (s == null) { Intrinsics.throwUninitializedPropertyAccessException("listeKaydirma"); throw null; }
        // 8 is GONE and 0 is VISIBLE: exactly one of the list scroll and the map is shown.
        s.setVisibility(this.showMap ? 8 : 0);
        MapView mv = this.mapView;
        if (mv == null) { Intrinsics.throwUninitializedPropertyAccessException("harita"); throw null; }
        mv.setVisibility(this.showMap ? 0 : 8);
        TextView clearBtn = this.btnClearSelection;
        if (clearBtn == null) { Intrinsics.throwUninitializedPropertyAccessException("btnSecimBirak"); throw null; }
        clearBtn.setVisibility(8);
        this.backCallback.setEnabled(false);
        if (this.showMap) {
            // setTab will not toggle back here, because the new tab is "ilanlar".
            if (!Intrinsics.areEqual(this.activeTab, "ilanlar")) {
                setTab("ilanlar");
            } else {
                refreshMap();
            }
        }
    }

    // sekme değiştir; ilanlar dışındaki sekmelerde harita kapanır
    public final void setTab(String task) {
        // Leaving the listings tab while the map is shown first switches back to the list. That
        // toggle cannot call setTab again, because showMap is then false, so there is no loop.
        // Every call ends in a full refreshData.
        this.activeTab = task;
        if (!Intrinsics.areEqual(task, "ilanlar") && this.showMap) {
            toggleMapList();
        }
        refreshData();
    }

    public final void showDetailDialog(long listingId, Map listing, Map reviews, Map details) {
        // Results can arrive after the activity is closing; showing a dialog then is skipped.
        if (isFinishing() || isDestroyed()) return;
        // Sizes in this dialog use the display density directly and pass it to the text helpers.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        int horizontalPad = (int)(20.00f * density);
        int verticalPad = (int)(12.00f * density);
        body.setPadding(horizontalPad, verticalPad, horizontalPad, 0);

        StringBuilder firmaContent = new StringBuilder();
        Object firmaAdi = listing.get("firmaAdi");
        firmaContent.append(firmaAdi != null ? firmaAdi : "\u0130\u015fletme");
        firmaContent.append(Intrinsics.areEqual(listing.get("ozel"), Boolean.TRUE) ? " \u00b7 \u2b50 \u00d6zel paket" : "");
        addTextView(this, density, body, firmaContent.toString(), true, 17f);

        StringBuilder ucretContent = new StringBuilder();
        ucretContent.append("\u00dccret: ");
        ucretContent.append(formatPriceWithVat(listing.get("ucret")));
        ucretContent.append(" \u2014 ");
        String odemeYontemi;
        // Weekly ("haftalik") listings say the business pays on the payment day, using cariYazi or
        // a default "haftalık / aylık"; any other value says the fee is collected from the
        // business at delivery.
        if (Intrinsics.areEqual(listing.get("odeme"), "haftalik")) {
            Object cariYazi = listing.get("cariYazi");
            odemeYontemi = "cari: \u00f6deme g\u00fcn\u00fcnde i\u015fletme \u00f6der (" + (cariYazi != null ? cariYazi : "haftal\u0131k / ayl\u0131k") + ')';
        } else {
            odemeYontemi = "paket tesliminde i\u015fletmeden al\u0131n\u0131r";
        }
        ucretContent.append(odemeYontemi);
        addText(this, density, body, ucretContent.toString(), 32);

        StringBuilder tahsilatContent = new StringBuilder("M\u00fc\u015fteri \u00f6demesi: ");
        Object nakitVal = listing.get("tahsilatNakit");
        double nakit = nakitVal instanceof Number ? ((Number) nakitVal).doubleValue() : 0.0;
        Object kartVal = listing.get("tahsilatKart");
        double kart = kartVal instanceof Number ? ((Number) kartVal).doubleValue() : 0.0;
        // Customer collection text: both cash and card above zero lists both; only one lists that
        // one (card adds "(POS)"); neither means paid online. Example: tahsilatNakit 120 with no
        // card gives "müşteriden nakit 120 TL tahsil — işletmeye ödersiniz".
        String tahsilatDetail = (nakit > 0.0 && kart > 0.0)
                ? "m\u00fc\u015fteriden nakit " + formatPrice(Double.valueOf(nakit)) + " + kart " + formatPrice(Double.valueOf(kart)) + " tahsil"
                : (nakit > 0.0)
                ? "m\u00fc\u015fteriden nakit " + formatPrice(Double.valueOf(nakit)) + " tahsil"
                : (kart > 0.0)
                ? "m\u00fc\u015fteriden kart " + formatPrice(Double.valueOf(kart)) + " tahsil (POS)"
                : "online \u00f6denmi\u015f";
        tahsilatContent.append(tahsilatDetail);
        Object toplamNakitVal = listing.get("tahsilatNakit");
        double toplamNakit = toplamNakitVal instanceof Number ? ((Number) toplamNakitVal).doubleValue() : 0.0;
        Object toplamKartVal = listing.get("tahsilatKart");
        double totalTahsilat = toplamNakit
                + (toplamKartVal instanceof Number ? ((Number) toplamKartVal).doubleValue() : 0.0);
        // The "you pay the business" suffix is added only when cash plus card is above zero.
        tahsilatContent.append(totalTahsilat > 0.0 ? " \u2014 i\u015fletmeye \u00f6dersiniz" : "");
        addText(this, density, body, tahsilatContent.toString(), 32);

        Object odemeNakitVal = listing.get("tahsilatNakit");
        double odemeNakit = odemeNakitVal instanceof Number ? ((Number) odemeNakitVal).doubleValue() : 0.0;
        Object odemeKartVal = listing.get("tahsilatKart");
        double odemeKart = odemeKartVal instanceof Number ? ((Number) odemeKartVal).doubleValue() : 0.0;
        Object ucretVal = listing.get("ucret");
        // The extra warning is computed from cash, card, fee and whether payment is weekly; it is
        // added in a fixed warning color only when non-null.
        String odemeAciklama = AppUtils.computeWarning(odemeNakit, odemeKart,
                ucretVal instanceof Number ? Double.valueOf(((Number) ucretVal).doubleValue()) : null,
                Intrinsics.areEqual(listing.get("odeme"), "haftalik"));
        if (odemeAciklama != null) addText(this, density, body, odemeAciklama, 32).setTextColor(-4959479);

        // A positive gecikenOdeme count adds a colored line built from the count.
        Object gecikenVal = listing.get("gecikenOdeme");
        int gecikenCount = gecikenVal instanceof Number ? ((Number) gecikenVal).intValue() : 0;
        if (gecikenCount > 0) addText(this, density, body,
                CommonHelper.messageWithCount(gecikenCount, "Bu i\u015fletmenin ", " geciken haftal\u0131k \u00f6demesi var."), 32)
                .setTextColor(-4645860);

        // Type line: "sehir" means in-city goods, anything else the nearby type; a numeric km adds
        // the distance from the business.
        StringBuilder turContent = new StringBuilder(Intrinsics.areEqual(listing.get("tur"), "sehir") ? "\u015eehir i\u00e7i (e\u015fya)" : "Yak\u0131n (\u2264 5 km)");
        Object kmVal = listing.get("km");
        String kmStr = kmVal instanceof Number ? " \u00b7 i\u015fletmeden " + kmVal + " km" : null;
        turContent.append(kmStr != null ? kmStr : "");
        addText(this, density, body, turContent.toString(), 48);

        Object alisVal = listing.get("alisAdres");
        String alisStr = alisVal instanceof String ? (String) alisVal : null;
        if (alisStr != null) addText(this, density, body, "Al\u0131\u015f: ".concat(alisStr), 48);
        Object bolgeVal = listing.get("teslimBolge");
        String bolgeStr = bolgeVal instanceof String ? (String) bolgeVal : null;
        if (bolgeStr != null) {
            // The delivery area is trimmed and shown only when something is left.
            String bolgeTrim = StringUtils.trim(bolgeStr).toString();
            if (bolgeTrim.length() > 0)
                addText(this, density, body, StringConcat.concat("Teslim b\u00f6lgesi: ", bolgeTrim, " (tam adres se\u00e7ilirseniz g\u00f6r\u00fcn\u00fcr)"), 48);
        }
        Object notVal = listing.get("aciklama");
        String notStr = notVal instanceof String ? (String) notVal : null;
        if (notStr != null) addText(this, density, body, "Not: ".concat(notStr), 48);

        // sonZaman is epoch milliseconds shown as HH:mm in the device time zone; a missing
        // basvuruSayisi shows as 0 applications.
        Object sonZamanVal = listing.get("sonZaman");
        if (sonZamanVal instanceof Number) {
            StringBuilder sb = new StringBuilder();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", new Locale("tr"));
            Date d = new Date(((Number) sonZamanVal).longValue());
            sb.append("\u0130lan ").append(sdf.format(d)).append("'e kadar a\u00e7\u0131k \u00b7 ");
            Object basvuruVal = listing.get("basvuruSayisi");
            sb.append(basvuruVal != null ? basvuruVal : Integer.valueOf(0)).append(" ba\u015fvuru");
            addText(this, density, body, sb.toString(), 16);
        }

        // The rating shows with one decimal in the default locale, with the review count
        // defaulting to 0; with no numeric "puan" a no-rating line is shown.
        Object puanVal = reviews != null ? reviews.get("puan") : null;
        Double puan = puanVal instanceof Number ? Double.valueOf(((Number) puanVal).doubleValue()) : null;
        String degText;
        if (puan != null) {
            Object yorumSayisiVal = reviews != null ? reviews.get("yorumSayisi") : null;
            int yorumSayisi = yorumSayisiVal instanceof Number ? ((Number) yorumSayisiVal).intValue() : 0;
            degText = "\u2605 " + String.format("%.1f", Arrays.copyOf(new Object[]{puan}, 1)) + " \u00b7 " + yorumSayisi + " kurye de\u011ferlendirmesi";
        } else {
            degText = "Hen\u00fcz kurye puan\u0131 ya da yorumu yok";
        }
        addText(this, density, body, degText, 32);

        Object yorumlarVal = reviews != null ? reviews.get("yorumlar") : null;
        if (yorumlarVal instanceof List) {
            Iterator it = ((List)yorumlarVal).iterator();
            while (it.hasNext()) {
                Object rawYorum = it.next();
                Map yMap = rawYorum instanceof Map ? (Map) rawYorum : null;
                if (yMap == null) continue;
                Object yVal = yMap.get("yildiz");
                int yildiz = yVal instanceof Number ? ((Number) yVal).intValue() : 0;
                // Each review shows filled stars for yildiz and empty ones up to five; example
                // yildiz 3 gives three filled and two empty. A value above 5 leaves no empty
                // stars.
                int bosYildiz = 5 - yildiz;
                if (bosYildiz < 0) bosYildiz = 0;
                StringBuilder sb = new StringBuilder();
                sb.append(StringReplacer.repeat(yildiz, "\u2605")).append(StringReplacer.repeat(bosYildiz, "\u2606"));
                sb.append("  ");
                Object yorumVal = yMap.get("yorum");
                sb.append(yorumVal != null ? yorumVal : "");
                addText(this, density, body, sb.toString(), 16);
            }
        }

        Object sikayetSayisiVal = listing.get("sikayetSayisi");
        int sikayetSayisi = sikayetSayisiVal instanceof Number ? ((Number) sikayetSayisiVal).intValue() : 0;
        // Complaints are listed only when sikayetSayisi is positive; entries without a "metin" are
        // skipped.
        if (sikayetSayisi > 0) {
            addText(this, density, body, sikayetSayisi + " \u015fik\u00e2yet (di\u011fer kuryelerden):", 32).setTextColor(-4645860);
            Object sikayetlerVal = listing.get("sikayetler");
            if (sikayetlerVal instanceof List) {
                Iterator it = ((List)sikayetlerVal).iterator();
                while (it.hasNext()) {
                    Object rawMsg = it.next();
                    Map mMap = rawMsg instanceof Map ? (Map) rawMsg : null;
                    if (mMap == null) continue;
                    Object metinVal = mMap.get("metin");
                    if (metinVal == null) continue;
                    addText(this, density, body, "\u2022 " + metinVal, 16);
                }
            }
        }

        // The listing's own application state decides the positive button: withdraw when pending,
        // otherwise accept-and-apply after the warning text.
        boolean bekliyor = Intrinsics.areEqual(listing.get("basvurum"), "bekliyor");
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(body);
        ((AlertDialogParams) dialog.params).view = scrollView;
        dialog.setNegativeButton("Geri", new BackClickListener(this, (byte) 0));

        if (bekliyor) {
            TextView statusText = addText(this, density, body,
                    "Ba\u015fvurdunuz; i\u015fletme se\u00e7erse paket Atanan paketler'e d\u00fc\u015fer.", 32);
            statusText.setPadding(0, verticalPad, 0, 0);
            // Withdraw runs ApplyClickListener tag 0 with the listing id.
            dialog.setPositiveButton("Ba\u015fvuruyu geri al", new ApplyClickListener(this, listingId, (byte) 0));
        } else {
            Object baslikVal = details != null ? details.get("baslik") : null;
            String baslikStr = baslikVal instanceof String ? (String) baslikVal : null;
            TextView indemnityTitle = addTextView(this, density, body,
                    baslikStr != null ? baslikStr : "Paketi kabul etmeden \u00f6nce okuyun", true, 15f);
            indemnityTitle.setPadding(0, verticalPad, 0, 0);
            indemnityTitle.setTextColor(-4959479);

            Object maddelerVal = details != null ? details.get("maddeler") : null;
            List<String> maddeList;
            // Only String items are kept; a missing, non-list or string-free "maddeler" falls back
            // to the fixed warning paragraph.
            if (maddelerVal instanceof List) {
                maddeList = new ArrayList<String>();
                Iterator mIt = ((List)maddelerVal).iterator();
                while (mIt.hasNext()) {
                    Object rawM = mIt.next();
                    String mStr = rawM instanceof String ? (String) rawM : null;
                    if (mStr != null) maddeList.add(mStr);
                }
            } else maddeList = null;

            if (maddeList == null || maddeList.isEmpty()) {
                addText(this, density, body,
                        "Art\u0131k ayr\u0131 bir firmas\u0131n\u0131z; paket kabul\u00fc s\u00fcreli i\u015f anla\u015fmas\u0131 yerine ge\u00e7er. "
                              + "Paketin kaybolmas\u0131, teslim edilmemesi ya da telefonun a\u00e7\u0131lmamas\u0131 savc\u0131l\u0131k ihbar\u0131 sebebi olabilir. \u00d6rnek Platform, yetkili mercilerin talebi \u00fczerine gerekli bilgileri ilgili kurumlara bildirir.",
                        16);
            } else {
                Iterator mIter = maddeList.iterator();
                while (mIter.hasNext()) {
                    String madde = (String)mIter.next();
                    addText(this, density, body, "\u2022 " + madde, 16);
                }
            }

            // A cariKosul text adds a titled block in the warning color, with cariYazi after the
            // title.
            Object cariKosulVal = listing.get("cariKosul");
            String cariKosul = cariKosulVal instanceof String ? (String) cariKosulVal : null;
            if (cariKosul != null) {
                StringBuilder cariTitle = new StringBuilder();
                cariTitle.append("Cari \u00f6deme: ");
                Object cariYaziVal = listing.get("cariYazi");
                String cariYazi = cariYaziVal instanceof String ? (String) cariYaziVal : null;
                cariTitle.append(cariYazi != null ? cariYazi : "");
                TextView cariTitleTv = addTextView(this, density, body, cariTitle.toString(), true, 14f);
                cariTitleTv.setPadding(0, (int)(10.00f * density), 0, 0);
                cariTitleTv.setTextColor(-4959479);
                addText(this, density, body, cariKosul, 16);
            }
            // Accept-and-apply runs ApplyClickListener tag 1 with the listing id.
            dialog.setPositiveButton("Kabul et ve ba\u015fvur", new ApplyClickListener(this, listingId, (byte) 1));
        }
        dialog.show();
    }

    /**
     * Draws a pin bitmap: a 14dp colored dot in a 2dp white ring, and, when the label is not
     * empty, a white rounded bubble under it with the label centered. Width is the larger of 18dp
     * and text width plus 10dp; height is 18dp, plus 20dp with a label. Example at density 2 with
     * no label: a 36x36 px bitmap whose white circle (radius 18) fills it and whose colored dot
     * has radius 14.
     */
    public final BitmapDrawable createMarkerIcon(int color, String label) {
        int dotSize = dp(14);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dp(12));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        int labelWidth;
        if (label.length() == 0) {
            labelWidth = 0;
        } else {
            int textWidth = (int) paint.measureText(label);
            labelWidth = dp(10) + textWidth;
        }
        int w = Math.max(dp(4) + dotSize, labelWidth);
        int h = dp(4) + dotSize + (label.length() != 0 ? dp(20) : 0);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // beyaz kenarlı renkli nokta
        paint.setColor(Color.WHITE);
        float width = w;
        float centerX = width / 2.0f;
        float dotSizeF = dotSize;
        float radius = dotSizeF / 2.0f;
        // The white circle's radius is 2dp larger than the dot's and its center sits 2dp plus the
        // dot radius down, so the ring touches the top edge and shows 2dp around the dot.
        canvas.drawCircle(centerX, dp(2) + radius, dp(2) + radius, paint);
        paint.setColor(color);
        canvas.drawCircle(centerX, dp(2) + radius, radius, paint);

        // etiket balonu (varsa)
        if (label.length() > 0) {
            // The bubble starts 5dp below the dot's nominal bottom and runs to the bitmap's
            // bottom; the text baseline is 5dp above that bottom.
            float top = dotSizeF + dp(5);
            paint.setColor(Color.WHITE);
            float bottom = h;
            canvas.drawRoundRect(new RectF(0.0f, top, width, bottom), dp(4), dp(4), paint);
            paint.setColor(Color.parseColor("#18181B"));
            canvas.drawText(label, (width - paint.measureText(label)) / 2.0f, bottom - dp(5), paint);
        }
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Copies the listing into JSON for the detail screen. Every entry except "rota" is copied with
     * its key turned into a String; from the route only "dk" is sent, so the point list stays out
     * of the intent. The launch goes through launcher, so the result reaches the callback
     * registered in the constructor.
     */
    public final void openDetail(final Map originalListing) {
        try {
            Map listing = new LinkedHashMap();
            Iterator it = originalListing.entrySet().iterator();
            while (it.hasNext()) {
                Object rawEntry = it.next();
                Map.Entry e = (Map.Entry)rawEntry;
                if (!Intrinsics.areEqual(e.getKey(), "rota")) listing.put(e.getKey(), e.getValue());
            }

            Map stringEntries = new LinkedHashMap(ListUtils2.mapCapacity(listing.size()));
            Iterator eit = listing.entrySet().iterator();
            while (eit.hasNext()) {
                Object rawEntry = eit.next();
                Map.Entry e = (Map.Entry)rawEntry;
                String keyStr = String.valueOf(e.getKey());
                stringEntries.put(keyStr, e.getValue());
            }
            // The copy has String keys because JSONObject's map constructor expects them; the
            // values are taken as they are.
            JSONObject merged = new JSONObject(stringEntries);

            Object routeVal = originalListing.get("rota");
            Map routeMap = routeVal instanceof Map ? (Map) routeVal : null;
            Object dkVal = routeMap != null ? routeMap.get("dk") : null;
            if (dkVal != null) {
                JSONObject routeObj = new JSONObject().put("dk", dkVal);
                merged.put("rota", routeObj);
            }

            Intent intent = new Intent(this, PaketIlaniDetayActivity.class)
                .putExtra("ilan", merged.toString());
            this.launcher.launch(intent);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // işaretlenmiş istisnayı bildirmeden yeniden fırlatır
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
