/*
 * Runs one startup job chosen by taskId: a banner ticker refresh, handling of the last known
 * location, or a chain that writes the app profile. Tasks 3, 4 and 5 run in sequence. Task 3 waits
 * 5000 to 5999 ms on the main looper, task 4 hands off to a one-thread executor, and the default
 * branch then writes the profile there.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final byte taskId;
    public final Context context;

    /**
     * The single-argument form always runs task 2.
     */
    public StartupTask(Context context) {
        this.taskId = 2;
        AppState appState = AppState.INSTANCE;
        this.context = context;
    }

    public StartupTask(Context context, byte taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    /**
     * The initializer argument is not stored; this form always runs task 3.
     */
    public StartupTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.taskId = 3;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte taskId = this.taskId;
        Context context = this.context;
        switch (taskId) {
            case 1:
                LinkedHashMap messages = BannerManager.messages;
                boolean fastTicker = BannerManager.fastTicker;
                // Settings are loaded first, because both checks below read tickerDisabled.
                BannerManager.loadSettings(context);
                // With the ticker disabled, the index jumps to the "bildirim" key and the banner
                // refreshes. With it enabled, pendingTask is reposted 900000 ms (15 minutes)
                // later, after removing any earlier post so repeated runs do not stack.
                if (BannerManager.tickerDisabled && messages.containsKey("bildirim")) {
                    Set keySet = messages.keySet();
                    BannerManager.currentIndex = CollectionUtils.indexOf(keySet, "bildirim");
                    BannerManager.refresh(true, false);
                }
                if (!BannerManager.tickerDisabled && messages.containsKey("bildirim")) {
                    Handler handler = BannerManager.mainHandler;
                    ServiceTask resultDispatcher = BannerManager.pendingTask;
                    handler.removeCallbacks(resultDispatcher);
                    handler.postDelayed(resultDispatcher, 900000L);
                }
                BannerManager.scheduleNext();
                break;
            case 2:
                AppState appState = AppState.INSTANCE;
                QueueHelpers.announceBreak(appState);
                // Location is used only when the app is ready, "bosta_calis" is not "aktif", and
                // the fine-location check returns 0. The GPS fix is preferred, the network fix is
                // the fallback, and a non-null one goes to LocationHelper.
                if (AppState.appReady) {
                    SharedPreferences prefs = context.getSharedPreferences("bosta_calis", 0);
                    if (!prefs.getBoolean("aktif", false) && PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            Location location = AppState.getLocationManager().getLastKnownLocation("gps");
                            if (location == null) {
                                location = AppState.getLocationManager().getLastKnownLocation("network");
                            }
                            if (location != null) {
                                LocationHelper.INSTANCE.handleLocation(context, location, true);
                                break;
                            }
                        } catch (SecurityException ignored) {
                            // A SecurityException from the location manager ends the task without
                            // a location.
                            break;
                        }
                    }
                }
                break;
            case 3:
                Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the delay is 5000 plus 0 to 999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                mainHandler.postDelayed(new StartupTask(context, (byte) 4), nextInt + 5000);
                break;
            case 4:
                // Core size 0 with a maximum of 1 and an unbounded queue runs at most one thread,
                // and the zero keep-alive lets that thread end once idle.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                executor.execute(new StartupTask(context, (byte) 5));
                break;
            default:
                // Task 5 and any other unmatched id write the profile.
                androidx.profileinstaller.ProfileInstaller.writeProfile(context);
                break;
        }
    }
}
