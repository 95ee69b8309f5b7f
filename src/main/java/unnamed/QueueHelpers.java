/*
 * Static helpers for a courier's queue, driven by shared flags in AppState and values kept in
 * shared preferences. start sets monitoringActive and calls enqueueCourier, which either resolves
 * the company through dispatchRequest or, when the network flag is FALSE, falls back to
 * startQueueMonitoring. That fallback keeps its job in AppState.pendingJob, which
 * cancelPendingCall cancels and clears. stop and reset clear the queue flags and send or cancel
 * pending work. The same class also holds standalone helpers: zigzag decoding, index checks that
 * throw IndexOutOfBoundsException, and packing of map tile zoom, x and y into one long.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;
import android.view.View;

import com.ixnolia.kurye.CalisanEkraniActivity;
import com.ixnolia.kurye.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class QueueHelpers implements ActionModeListener {

    /**
     * 2^29 = 536,870,912, used as the modulus that cuts the 29-bit x and y fields out of a tile
     * index.
     */
    public static final int MAX_TILES_PER_AXIS;
    public static final TelemetryKey USER_VERIFYING_CREDENTIAL_KEY;
    public static final TelemetryKey USER_VERIFYING_AVAILABLE_KEY;

    // Zigzag decoding: maps 0, 1, 2, 3 ... back to 0, -1, 1, -2 ...
    public static int decodeZigZagInt(int value) {
        return value >>> 1 ^ -(value & 1);
    }

    /**
     * Same mapping for 64-bit values: 5 gives 5 >>> 1 = 2, and 2 ^ -1 = -3.
     */
    public static long decodeZigZagLong(long value) {
        return value >>> 1 ^ -(1L & value);
    }

    /**
     * A cast truncates toward zero, so negative fractions come out one too high. For -2.5 the cast
     * gives -2, which is greater than -2.5, so -3 is returned. For 2.5 the result stays 2.
     */
    public static int floorToInt(double value) {
        int truncated = (int) value;
        return ((double) truncated) > value ? truncated - 1 : truncated;
    }

    /**
     * Only GET and HEAD count as body-less. The match is case-sensitive, so "get" is treated as
     * allowing a body, and a null method throws NullPointerException.
     */
    public static final boolean methodAllowsBody(String str) {
        return !str.equals("GET") && !str.equals("HEAD");
    }

    /**
     * Sends the break text to the status callback while AppState.onBreak is set, and null
     * otherwise. Nothing happens when no callback is registered.
     */
    public static final void announceBreak(AppState config) {
        UiTaskHandler uiTaskHandler = AppState.statusCallback;
        if (uiTaskHandler != null) {
            uiTaskHandler.invoke(AppState.onBreak ? "Moladasınız" : null);
        }
    }

    /**
     * Clearing the slot after cancelling makes a second call a no-op and leaves room for the next
     * job from startQueueMonitoring.
     */
    public static final void cancelPendingCall() {
        AppState config = AppState.INSTANCE;
        Logger3 pendingJob = AppState.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel();
        }
        AppState.pendingJob = null;
    }

    /**
     * Resolves a company value for callback. The result is null when the first preference read is
     * absent. It is that stored value itself unless the company type is araciKurum. Otherwise a
     * lookup under basvurular, the phone digits and yanFirmalar is fetched, and its result reaches
     * callback through ProxyHolder.
     */
    public static final void dispatchRequest(AppState config, final Context context, final ResultCallback3 callback) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("kurye", 0);
        String string = sharedPreferences.getString("", null);
        String string2 = sharedPreferences.getString("anaFirmaTuru", "firma");
        // getString is declared nullable, so the default is applied again here.
        if (string2 == null) {
            string2 = "firma";
        }
        if (string == null) {
            callback.invoke(null);
        } else if (!string2.equals("araciKurum")) {
            callback.invoke(string);
        } else {
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("hesap_kurye", 0);
            String string3 = sharedPreferences2.getString("telefon", "bilinmeyen");
            if (string3 == null) {
                string3 = "bilinmeyen";
            }
            StringBuilder sb = new StringBuilder();
            // Keeps digits only, so "+12 (345) 67" becomes "1234567". The no-digit placeholder
            // default leaves an empty string, which yields a null result.
            for (char ch : string3.toCharArray()) {
                if (Character.isDigit(ch)) {
                    sb.append(ch);
                }
            }
            String digits = sb.toString();
            if (digits.length() == 0) {
                callback.invoke(null);
            } else {
                // The database path starts as an empty list plus the segments of basvurular; the
                // two child calls then extend it.
                ArrayList path = CharCaseKt.pathSegments("basvurular");
                ArrayList fullPath = CollectionUtils.plus(EmptyLists.EMPTY, path);
                new DatabaseRef(fullPath, null).child(digits).child("yanFirmalar").fetch(new ProxyHolder(callback, (byte) 9));
            }
        }
    }

    /**
     * Puts the courier in the queue. Only an explicit FALSE network flag takes the offline path. A
     * TRUE or still-null flag resolves the company and hands it, with the application context and
     * phone digits, to DeliveryProofCallback.
     */
    public static final void enqueueCourier(final Context context) {
        AppState config = AppState.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("hesap_kurye", 0);
        String string = sharedPreferences.getString("telefon", "bilinmeyen");
        if (string == null) {
            string = "bilinmeyen";
        }
        StringBuilder sb = new StringBuilder();
        for (char ch : string.toCharArray()) {
            if (Character.isDigit(ch)) {
                sb.append(ch);
            }
        }
        String digits = sb.toString();
        // areEqual(null, FALSE) is false, so a network state not yet known is treated as online.
        if (Intrinsics.areEqual(Logger3.networkAvailable, Boolean.FALSE)) {
            startQueueMonitoring(applicationContext);
            return;
        }
        dispatchRequest(config, context, new DeliveryProofCallback(applicationContext, digits, (byte) 1));
    }

    /**
     * Used when the workplace owner counts the courier at the branch. The on-the-way flag and its
     * start time are cleared and queued is set before enqueueCourier runs. Then the state bosta is
     * written, the break text refreshed, the shared task run if present, background sync started,
     * and a confirmation toast shown.
     */
    public static final void joinQueueAtBranch(MainActivity mainActivity) {
        AppState config = AppState.INSTANCE;
        mainActivity.getSharedPreferences("kurye_gecici", 0).edit().putBoolean("yolaCikildiAktif", false).remove("yolaCikisZamani").apply();
        AppState.queued = true;
        enqueueCourier(mainActivity);
        CourierStateAccess.updateCourierState(mainActivity, "bosta");
        announceBreak(config);
        SharedTaskHolder taskHolder = CourierTaskManager.sharedInstance;
        if (taskHolder != null) {
            taskHolder.invoke();
        }
        CourierTaskManager.startBackgroundSync(mainActivity);
        CacheHelper.showToast(mainActivity, "İşyeri sahibi sizi merkezde saydı, sıraya alındınız", 1);
    }

    /**
     * Does nothing unless monitoringActive is set. Phone digits here default to empty, so a
     * missing number delivers null to the TimedCallback at once. Otherwise the company, company
     * type and digits go through dispatchRequest to ActionHandler.
     */
    public static final void notifyNearDestination(Context context) {
        AppState config = AppState.INSTANCE;
        if (AppState.monitoringActive) {
            long currentTimeMillis = System.currentTimeMillis();
            TimedCallback timedCallback = new TimedCallback(currentTimeMillis);
            SharedPreferences sharedPreferences = context.getSharedPreferences("hesap_kurye", 0);
            String string = sharedPreferences.getString("telefon", "");
            if (string == null) {
                string = "";
            }
            StringBuilder sb = new StringBuilder();
            for (char ch : string.toCharArray()) {
                if (Character.isDigit(ch)) {
                    sb.append(ch);
                }
            }
            String digits = sb.toString();
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("kurye", 0);
            String string2 = sharedPreferences2.getString("anaFirmaTuru", "firma");
            if (string2 == null) {
                string2 = "firma";
            }
            if (digits.length() == 0) {
                timedCallback.deliver(null);
            } else {
                dispatchRequest(config, context, new ActionHandler(timedCallback, string2, digits, (byte) 4));
            }
            // The distance check runs only when both branch coordinates are known and fine
            // location permission is granted. It does not depend on the company lookup above.
            if (AppState.branchLatitude != null) {
                double latitude = AppState.branchLatitude.doubleValue();
                if (AppState.branchLongitude != null) {
                    double longitude = AppState.branchLongitude.doubleValue();
                    boolean hasPermission = false;
                    // 0 is PackageManager.PERMISSION_GRANTED.
                    if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        hasPermission = true;
                    }
                    if (hasPermission) {
                        try {
                            // Prefers the last GPS fix and falls back to the network provider.
                            // With neither available, no message is shown.
                            Location lastKnownLocation = AppState.getLocationManager().getLastKnownLocation("gps");
                            if (lastKnownLocation == null) {
                                lastKnownLocation = AppState.getLocationManager().getLastKnownLocation("network");
                            }
                            if (lastKnownLocation != null) {
                                float[] results = new float[1];
                                Location.distanceBetween(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), latitude, longitude, results);
                                // distanceBetween writes the distance in metres into results[0].
                                // Within 50 m the courier is told the queue join follows in a
                                // minute.
                                if (results[0] <= 50.0f) {
                                    UiTaskHandler uiTaskHandler = AppState.statusCallback;
                                    if (uiTaskHandler != null) {
                                        uiTaskHandler.invoke("1 dk sonra sıraya alınacaksınız");
                                    }
                                }
                            }
                        } catch (SecurityException ignored) {
                        }
                    }
                }
            }
            // Posted on every call with monitoring active, whatever the distance, permission or
            // lookup outcome.
            AppState.handler.postDelayed(new StartupTask(context), 60000L);
        }
    }

    /**
     * Cancels any pending offline monitoring job first. It then resolves the company and passes
     * it, with the phone digits, to FirmaStateSaver.
     */
    public static final void sendPhoneStatus(MainActivity mainActivity) throws IOException {
        AppState config = AppState.INSTANCE;
        cancelPendingCall();
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("hesap_kurye", 0);
        String string = sharedPreferences.getString("telefon", "bilinmeyen");
        if (string == null) {
            string = "bilinmeyen";
        }
        StringBuilder sb = new StringBuilder();
        for (char ch : string.toCharArray()) {
            if (Character.isDigit(ch)) {
                sb.append(ch);
            }
        }
        dispatchRequest(config, mainActivity, new FirmaStateSaver(sb.toString(), (byte) 0));
    }

    /**
     * Offline path. Any earlier job is cancelled first, so AppState.pendingJob holds only the
     * newest one. The waiting message is shown only when the courier is not on break.
     */
    public static final void startQueueMonitoring(Context context) {
        AppState config = AppState.INSTANCE;
        cancelPendingCall();
        if (!AppState.onBreak) {
            UiTaskHandler uiTaskHandler = AppState.statusCallback;
            if (uiTaskHandler != null) {
                uiTaskHandler.invoke("İnternet yok: internet gelince sıraya alınacaksınız");
            }
        }
        FirmaCallback firmaCallback = new FirmaCallback(context);
        // One FirmaCallback is shared by the observer given to Logger3.observe and by the task
        // submitted to RemoteQueryClient.
        Logger3 job = Logger3.observe(false, new ActionDispatcher(firmaCallback, (byte) 6));
        RemoteQueryClient.submit(new ObserverTask(firmaCallback, (byte) 1));
        // Stored only after both are started, so cancelPendingCall can later stop this job.
        AppState.pendingJob = job;
    }

    @Override
    public void onActionModeStarted() {
    }

    @Override
    public void onActionModeFinished() {
    }

    static {
        // The per-axis tile count at zoom 29, the largest zoom toTileIndex accepts.
        int tileCount = 1 << 29;
        MAX_TILES_PER_AXIS = tileCount;
        USER_VERIFYING_CREDENTIAL_KEY = new TelemetryKey((long) 1, "is_user_verifying_platform_authenticator_available_for_credential");
        USER_VERIFYING_AVAILABLE_KEY = new TelemetryKey((long) 1, "is_user_verifying_platform_authenticator_available");
    }

    /**
     * Passes when 0 <= index < size. A negative index reports "must not be negative". For a
     * non-negative index, a negative size goes to ArgumentChecks.reject and returns. Index 5 with
     * size 5 throws "index (5) must be less than size (5)".
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size < 0) {
                    ArgumentChecks.reject(TextConcat.prefixed(size, "negative size: "));
                    return;
                }
                message = ErrorClassifier.formatMessage("%s (%s) must be less than size (%s)", new Object[]{"index", Integer.valueOf(index), Integer.valueOf(size)});
            } else {
                message = ErrorClassifier.formatMessage("%s (%s) must not be negative", new Object[]{"index", Integer.valueOf(index)});
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Accepts 0 <= start <= end <= size, and the message names the first bound that fails. Start
     * 2, end 1 and size 5 pass both bound checks and report "end index (1) must not be less than
     * start index (2)".
     */
    public static void checkRangeIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? describeIndexError(start, size, "start index") : (end < 0 || end > size) ? describeIndexError(end, size, "end index") : ErrorClassifier.formatMessage("end index (%s) must not be less than start index (%s)", new Object[]{Integer.valueOf(end), Integer.valueOf(start)}));
        }
    }

    /**
     * Called only for an out-of-range index. A negative size is passed to ArgumentChecks.reject,
     * and null is returned as the message.
     */
    public static String describeIndexError(int index, int size, String desc) {
        if (index < 0) {
            return ErrorClassifier.formatMessage("%s (%s) must not be negative", new Object[]{desc, Integer.valueOf(index)});
        } else if (size >= 0) {
            return ErrorClassifier.formatMessage("%s (%s) must not be greater than size (%s)", new Object[]{desc, Integer.valueOf(index), Integer.valueOf(size)});
        } else {
            ArgumentChecks.reject(TextConcat.prefixed(size, "negative size: "));
            return null;
        }
    }

    /**
     * Builds the URL from two map entries and the title from firmaAdi plus the active job label,
     * then starts CalisanEkraniActivity. A missing entry appears in the text as "null".
     */
    public static void openWorkerScreen(Context context, Map map) {
        Intent putExtra = new Intent(context, CalisanEkraniActivity.class).putExtra("url", "https://portal.example/" + map.get("") + "/" + map.get("anahtar")).putExtra("baslik", map.get("firmaAdi") + "" + JobCatalog.getActiveLabel(context));
        context.startActivity(putExtra);
    }

    /**
     * Reverses toTileIndex into /zoom/x/y. Zoom 2, x 1, y 3 packs to (2 << 58) + (1 << 29) + 3 and
     * comes back as /2/1/3.
     */
    public static String toTilePath(long stateVersions) {
        StringBuilder sb = new StringBuilder("/");
        sb.append((int) (stateVersions >> 58));
        sb.append('/');
        sb.append(getTileX(stateVersions));
        sb.append('/');
        sb.append(getTileY(stateVersions));
        return sb.toString();
    }

    public static final String formatDistance(long value) {
        // Rounds halves away from zero to thousands, millions or billions by magnitude. The
        // 999,500 thresholds keep each unit below 1000: 999,499 gives 999,999 / 1000 = 999, while
        // 999,500 switches to millions and gives 1. Likewise -1,500 gives -2,000 / 1000 = -2.
        Object[] copyOf = {value <= -999500000 ? TextConcat.build(new StringBuilder(), (value - 500000000) / 1000000000, "") : value <= -999500 ? TextConcat.build(new StringBuilder(), (value - 500000) / 1000000, "") : value <= 0 ? TextConcat.build(new StringBuilder(), (value - 500) / 1000, "") : value < 999500 ? TextConcat.build(new StringBuilder(), (value + 500) / 1000, "") : value < 999500000 ? TextConcat.build(new StringBuilder(), (value + 500000) / 1000000, "") : TextConcat.build(new StringBuilder(), (value + 500000000) / 1000000000, "")};
        return String.format("", Arrays.copyOf(copyOf, copyOf.length));
    }

    public static Drawable loadDrawable(Context context, int resId) {
        // Context.getDrawable throws Resources.NotFoundException for an unknown id.
        return context.getDrawable(resId);
    }

    /**
     * Accepts zoom 0 to 29, with x and y in [0, 2^zoom). At zoom 1, x = 2 throws.
     * throwTileIndexError always throws, so the throw null lines are never reached.
     */
    public static long toTileIndex(int zoom, int x, int y) {
        if (zoom < 0 || zoom > 29) {
            throwTileIndexError(zoom, zoom, "Zoom");
            throw null;
        }
        // int shift is enough: zoom 29 gives 536,870,912, which still fits in an int.
        long tilesPerAxis = 1 << zoom;
        if (x >= 0 && x < tilesPerAxis) {
            if (y >= 0 && y < tilesPerAxis) {
                // Zoom sits in the top bits, followed by x and then y (29 bits each)
                return ((long) zoom << 58) + ((long) x << 29) + y;
            }
            throwTileIndexError(zoom, y, "");
            throw null;
        }
        throwTileIndexError(zoom, x, "");
        throw null;
    }

    /**
     * Always throws, for zoom, x and y errors alike.
     */
    public static void throwTileIndexError(int zoom, int value, String str) {
        throw new IllegalArgumentException("MapTileIndex: " + str + " (" + value + ") is too big (zoom=" + zoom + ")");
    }

    /**
     * Shifting drops y's 29 bits, and the modulus drops the zoom bits. Indexes from toTileIndex
     * are never negative, because a zoom of at most 29 leaves the sign bit clear, so % returns a
     * proper field value.
     */
    public static int getTileX(long stateVersions) {
        return (int) ((stateVersions >> 29) % ((long) MAX_TILES_PER_AXIS));
    }

    /**
     * The low 29 bits of the index.
     */
    public static int getTileY(long stateVersions) {
        return (int) (stateVersions % ((long) MAX_TILES_PER_AXIS));
    }

    public static int getThemeResourceId(Context themeInfo, int attr) {
        // Resolves one attribute against the Animation_Activity style. It returns -1 when the
        // attribute has no resource, and recycles the TypedArray before returning.
        TypedArray obtainStyledAttributes = themeInfo.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }


    /** A shift started (at the workplace): the courier joins the queue, and returns are watched. */
    public static final void start(MainActivity mainActivity) {
        // Set before enqueueCourier runs, so anything it starts already sees monitoring on.
        AppState.monitoringActive = true;
        AppState.autoIdleBlocked = false;
        enqueueCourier(mainActivity);
    }

    /** The shift ended: no more watching, and the courier leaves the queue. */
    public static final void stop(MainActivity mainActivity) {
        // Once monitoringActive is cleared, notifyNearDestination returns without doing anything.
        AppState.monitoringActive = false;
        AppState.queued = false;
        try {
            sendPhoneStatus(mainActivity);
        } catch (IOException e) {
            // Rethrown unchecked so callers of stop need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the queue state of the ended shift. */
    public static final void reset(AppState config) {
        // The pending job is cancelled and the flags cleared before the break text is refreshed.
        // onBreak itself is left unchanged.
        cancelPendingCall();
        AppState.queued = false;
        AppState.queueSendingInProgress = false;
        ShiftUtils.queuePosition = -1;
        announceBreak(config);
    }
}
