/*
 * Sets up process-wide state when the app starts, before any activity runs. Nine theme names are
 * mapped to styles and handed to theme lifecycle callbacks. RemoteQueryClient is initialised once,
 * under its own lock, with a disk cache directory, and writes queued by a previous session within
 * the last day are resubmitted. The method then sets up order sync, the activities excluded from
 * the refresh button and important alerts (login, registration and identity screens), the alert
 * handlers, and a crash handler chained to the existing default.
 */
package com.ixnolia.kurye;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ActionHandler;
import unnamed.OrderSyncManager;
import unnamed.Pair2;
import unnamed.ImportantAlerts;
import unnamed.ThemeLifecycleCallbacks;
import unnamed.ThemeHelper;
import unnamed.PendingWrite;
import unnamed.Failure;
import unnamed.StatusBarStyler;
import unnamed.ThemeHelper;
import unnamed.RefreshButtonHelper;
import unnamed.BannerManager;
import unnamed.RemoteQueryClient;
import unnamed.DeliveryPackageDialog;
import unnamed.ListUtils2;
import unnamed.CrashReportingHandler;
import unnamed.CacheConfig;
import unnamed.ActivityCallbacks;
import unnamed.SetUtils;
import unnamed.ContextProvider;
import unnamed.BackgroundTask2;

public final class KuryeApp extends Application {
    public static final int DEFAULT_CODE = 0;
    public static final int BATTERY_OPT_REQUEST_CODE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        Pair2[] themeMapPairs = new Pair2[9];

        // The names key the theme map; "yesil" maps to the base AppTheme.
        themeMapPairs[0] = new Pair2("yesil", R.style.AppTheme);
        themeMapPairs[1] = new Pair2("mavi", R.style.AppTheme_Mavi);
        themeMapPairs[2] = new Pair2("mor", R.style.AppTheme_Mor);
        themeMapPairs[3] = new Pair2("turuncu", R.style.AppTheme_Turuncu);
        themeMapPairs[4] = new Pair2("kirmizi", R.style.AppTheme_Kirmizi);
        themeMapPairs[5] = new Pair2("pembe", R.style.AppTheme_Pembe);
        themeMapPairs[6] = new Pair2("turkuaz", R.style.AppTheme_Turkuaz);
        themeMapPairs[7] = new Pair2("lacivert", R.style.AppTheme_Lacivert);
        themeMapPairs[8] = new Pair2("antrasit", R.style.AppTheme_Antrasit);

        Map tema = ListUtils2.mapOf(themeMapPairs);

        List themeList = ThemeHelper.items;
        Set<String> temaSet = tema.keySet();
        // Capacity is sized for the nine keys plus "yesil"; because "yesil" is already a key,
        // add() leaves the set at nine, keeping insertion order.
        Set<String> temaSet2 = new LinkedHashSet(ListUtils2.mapCapacity(temaSet.size() + 1));
        temaSet2.addAll(temaSet);
        temaSet2.add("yesil");

        ThemeHelper.allowedThemes = temaSet2;
        ThemeHelper.hasExtras = true;

        // A WeakHashMap holds its keys weakly, so whatever the theme callbacks store here does not
        // keep those keys alive.
        Map activityTemaHaritasi = new WeakHashMap();

        registerActivityLifecycleCallbacks(new ThemeLifecycleCallbacks(activityTemaHaritasi, tema));

        ThemeHelper themeManager = ThemeHelper.INSTANCE;

        registerActivityLifecycleCallbacks(new StatusBarStyler());

        boolean monitorEnabled = BannerManager.fastTicker;
        BannerManager.app = this;

        registerActivityLifecycleCallbacks(new ActivityCallbacks((byte) 0));

        // Locking on the singleton and testing the flag make this setup run at most once, even if
        // another thread starts it at the same time.
        synchronized (RemoteQueryClient.INSTANCE) {
            if (!RemoteQueryClient.initialized) {
                // CacheConfig.appContext is assigned only further down in this method, so here the
                // context normally comes from ContextProvider.
                Context appContext = CacheConfig.appContext;
                if (appContext == null) {
                    Object result;
                    try {
                        ContextProvider provider = ContextProvider.getInstance();
                        provider.ensureReady();
                        result = provider.context;
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    // A thrown exception becomes a Failure and then null, which leaves initialized
                    // false so a later attempt can retry.
                    appContext = (Context) (result instanceof Failure ? null : result);
                }

                Context ctx = appContext;
                if (ctx != null) {
                    RemoteQueryClient.initialized = true;

                    RemoteQueryClient.localCache.directory = new File(ctx.getCacheDir(), "veri-onbellek");

                    // One day: 24 × 60 × 60 × 1000 = 86,400,000 ms, giving a cutoff of now minus
                    // that amount.
                    long maxAgeMillis = 24L * 60L * 60L * 1000L;

                    // Writes queued by an earlier session (up to a day old) are sent again.
                    List pendingWrites = RemoteQueryClient.requestQueue.loadPending(
                            new File(ctx.getFilesDir(), "veri-yazim-kuyrugu.json"),
                            System.currentTimeMillis() - maxAgeMillis);
                    if (!pendingWrites.isEmpty()) {
                        Log.i("VeriSupabase", "Önceki oturumdan " + pendingWrites.size() + " yazım gönderilecek");
                    }

                    // Each write is submitted separately; pendingRequest is overwritten each time
                    // and ends up holding the last one. The inner lock is the same monitor as the
                    // outer one, which Java allows a thread to re-enter.
                    for (PendingWrite pendingWrite : (List<PendingWrite>) pendingWrites) {
                        synchronized (RemoteQueryClient.INSTANCE) {
                            RemoteQueryClient.pendingRequest
                                    = RemoteQueryClient.singleExecutor.submit(new BackgroundTask2(pendingWrite, null, (byte) 11));
                        }
                    }
                }
            }
        }

        OrderSyncManager.init(this);

        // The same three screens are excluded again below for important alerts; the two sets are
        // built separately.
        RefreshButtonHelper.excludedActivities = SetUtils.setOf(new Class[]{
                GirisActivity.class,
                RegisterActivity.class,
                KimlikTamamlaActivity.class
        });

        // From here on the shared context is the application context, not the Application instance
        // itself.
        CacheConfig.appContext = this.getApplicationContext();

        registerActivityLifecycleCallbacks(new ActivityCallbacks((byte) 3));

        Set ignoredActivities = SetUtils.setOf(new Class[]{
                GirisActivity.class,
                RegisterActivity.class,
                KimlikTamamlaActivity.class
        });

        ImportantAlerts.targetResolver = new ActionHandler((byte) 15);

        ImportantAlerts.ignoredActivities = ignoredActivities;

        registerActivityLifecycleCallbacks(new ActivityCallbacks((byte) 1));

        ActionHandler dismissHandler = new ActionHandler((byte) 16);
        DeliveryPackageDialog deliveryDialog = new DeliveryPackageDialog((byte) 0);

        ImportantAlerts.dismissAction = dismissHandler;
        ImportantAlerts.sink = deliveryDialog;

        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is captured before being replaced, so the crash handler can
        // pass the exception on to it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportingHandler(this, defaultHandler));
    }
}
