package unnamed;

import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.ixnolia.kurye.MainActivity;

/**
 * Process-wide state of the main screen, the shift, the break and the courier queue, with the
 * main-thread handlers their timers run on.
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler locationHandler = new Handler(Looper.getMainLooper());
    public static final Handler shiftHandler = new Handler(Looper.getMainLooper());

    // The main screen is up (set in MainActivity.onCreate, cleared in onDestroy).
    public static volatile boolean appReady;
    public static volatile boolean initialized;
    public static volatile boolean startPending;
    public static volatile boolean shiftActive;
    public static volatile boolean onBreak;
    public static volatile boolean available;
    public static volatile boolean locationUpdatesActive;
    // Runs once the server confirms the shift at launch (ServiceTask 13).
    public static MainActivityTask pendingTask;
    public static UiTaskHandler statusCallback;
    public static String lastMessage;
    public static long lastMessageTime;

    // Courier queue at the branch.
    public static Logger3 pendingJob;
    public static boolean queued;
    public static boolean monitoringActive;
    public static boolean autoIdleBlocked;
    public static boolean queueSendingInProgress;
    public static Double branchLatitude;
    public static Double branchLongitude;

    private AppState() {
    }

    public static LocationManager getLocationManager() {
        return (LocationManager) CacheConfig.appContext.getSystemService("location");
    }

    /** Starts the shift-state check with the server (repeated every 5 minutes). */
    public final void start(MainActivity activity, boolean force) {
        sync(activity, force);
    }

    /**
     * Asks the server whether the courier is on shift (mesaide_miyim, through ResultDispatcher 9);
     * the reply handler posts the next check as MainBackgroundTask 6, which calls this again.
     */
    public final void sync(MainActivity activity, boolean force) {
        QueueHelpers.dispatchRequest(this, activity, new ResultDispatcher(new MainBackgroundTask(activity, (byte) 6), activity, (byte) 9));
    }

    /** A shift the server reports as open runs locally as one resumed at launch. */
    public static void scheduleShift(MainActivity activity, long start, boolean adopted) {
        shiftActive = true;
        new MainActivityTask((byte) 14, activity, false).invoke();
    }
}
