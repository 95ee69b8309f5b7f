/*
 * Implements one listener whose behaviour is chosen by the immutable kind byte, with three untyped
 * slots (context, store, helper) whose meaning depends on that kind. Kind 0 wraps the app database
 * for transactional inserts, kind 13 wraps a Context with a TypedArray for reading styled
 * attributes, and kind 10 holds a login screen, a one-shot AtomicBoolean and a main-thread
 * Handler. Listener kinds 5, 6, 8, 9 and the default branch react to database nodes. A kind-6
 * instance points its context at a kind-10 instance and shares its flag and handler, so only the
 * first of its callbacks to arrive acts.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.PaketlerimActivity;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.Adler32;

public class AsyncTaskFactory implements EventListener2
{
    /**
     * Picks the branch taken in onEvent and onDataChange; it is set once in a constructor, so an
     * instance never switches role.
     */
    public final byte kind;
    /**
     * The slots are read back with unchecked casts, so an object that does not match the kind
     * fails with ClassCastException only when the matching branch runs.
     */
    public Object context;
    public Object store;
    public Object helper;

    /**
     * Kind 0 keeps the database plus an insert adapter and a statement object built on it;
     * insertInTransaction uses only the adapter.
     */
    public AsyncTaskFactory(AppDatabase_Impl fileContext) {
        this.kind = 0;
        this.context = fileContext;
        this.store = new MultiEntityInsertAdapter(fileContext, (byte)4);
        this.helper = new DaoStatement(fileContext, (byte)18);
    }

    /**
     * Kind 10 starts the flag at false; kind-6 listeners reach the flag and the handler through
     * their context slot.
     */
    public AsyncTaskFactory(GirisActivity activity) {
        this.kind = 10;
        this.context = activity;
        this.store = new AtomicBoolean(false);
        this.helper = new Handler(Looper.getMainLooper());
    }

    public static AsyncTaskFactory instance;

    /**
     * Leaves all three slots null, so only branches that read no slot are usable until the public
     * fields are assigned.
     */
    public AsyncTaskFactory(byte varargs) {
        this.kind = varargs;
    }

    /**
     * Kind 13 owns the TypedArray until recycleAttributes releases it.
     */
    public AsyncTaskFactory(Context clazz, TypedArray offset) {
        this.kind = 13;
        this.context = clazz;
        this.store = offset;
    }

    /**
     * Uses imageLoader as the default style attribute and 0 as the default style resource; the
     * caller must later call recycleAttributes.
     */
    public static AsyncTaskFactory fromAttributes(Context activity, AttributeSet attrs, int[] defStyleAttr, int imageLoader) {
        return new AsyncTaskFactory(activity, activity.obtainStyledAttributes(attrs, defStyleAttr, imageLoader, 0));
    }

    private final void handleCancel(Event event) {
    }

    private final void handleRetry(Event event) {
    }

    private final void handleResume(Event event) {
    }

    private final void handleDismiss(Event event) {
    }

    /**
     * If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
     * finally block rolls the insert back; the returned id is discarded.
     */
    public void insertInTransaction(PackageCounterEntity store) {
        AppDatabase context = (AppDatabase_Impl) this.context;
        context.assertNotSuspendingTransaction();
        context.beginTransaction();
        try {
            ((MultiEntityInsertAdapter)this.store).insertAndReturnId(store);
            context.setTransactionSuccessful();
        } finally {
            context.endTransaction();
        }
    }

    /**
     * A nonzero resource id is loaded through QueueHelpers.loadDrawable with the stored context;
     * an absent attribute or one with no resource, such as an inline color, falls back to
     * TypedArray.getDrawable, which may return null.
     */
    public Drawable getDrawable(int index) {
        TypedArray typedArray = (TypedArray)this.store;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return QueueHelpers.loadDrawable((Context)this.context, resourceId);
            }
        }

        return typedArray.getDrawable(index);
    }

    @Override
    public void onEvent(Event event) {
        // Only kind 6 reacts; every other kind ignores the event.
        switch (kind) {
            case 5:
                break;
            case 6:
                AsyncTaskFactory current = (AsyncTaskFactory) this.context;
                GirisActivity activity = (GirisActivity) this.helper;
                Activity activityRef = (GirisActivity) current.context;
                AtomicBoolean loggedOut = (AtomicBoolean) current.store;
                // Only the first of onEvent or onDataChange to reach this wins; the posts still
                // queued on the shared handler are then dropped.
                if (loggedOut.compareAndSet(false, true)) {
                    ((Handler) current.helper).removeCallbacksAndMessages(null);
                    // When the activity is already closing, navigation is skipped but the flag
                    // stays set.
                    if (!activityRef.isFinishing() && !activityRef.isDestroyed()) {
                        int flags =  GirisActivity.DEFAULT_FLAG;
                        activity.openMainActivity();
                    }
                }
                break;
            default:
                return;
        }
    }

    @Override
    public void onDataChange(JsonNode node) {
        Activity at;
        // The default branch covers every kind other than 5, 6, 8 and 9.
        switch (kind) {
            case 5:
                // Kind 5 appends one indented row, a bullet and a name, to the LinearLayout in
                // helper on every call; when the node holds no string, the string in store is
                // shown instead.
                at = (FirmalarimActivity)context;
                LinearLayout horizontalLayout = new LinearLayout(at);
                horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                horizontalLayout.setPadding(32, 4, 0, 4);

                TextView bulletText = new TextView(at);
                bulletText.setText("");
                bulletText.setTextSize(12);
                bulletText.setTextColor(0xFFAAAAAA);
                bulletText.setPadding(0, 0, 8, 0);
                horizontalLayout.addView(bulletText);

                TextView nameText = new TextView(at);
                String yr = (String) node.getValue(String.class);
                nameText.setText("Yan Firma: ".concat(yr == null ? (String) store : yr));
                nameText.setTextSize(12);
                nameText.setTextColor(0xFF666666);
                horizontalLayout.addView(nameText);

                ((LinearLayout)helper).addView(horizontalLayout);
                break;
            case 6:
                AsyncTaskFactory current = (AsyncTaskFactory) this.context;
                Handler handler = (Handler) current.helper;
                AtomicBoolean loggedOut = (AtomicBoolean) current.store;
                Activity target = (GirisActivity) current.context;
                GirisActivity login = (GirisActivity) this.helper;
                // An existing node leads to the same one-shot navigation as onEvent.
                if (node.exists()) {
                    if (loggedOut.compareAndSet(false, true)) {
                        handler.removeCallbacksAndMessages(null);
                        if (!target.isFinishing() && !target.isDestroyed()) {
                            int splitType =  GirisActivity.DEFAULT_FLAG;
                            login.openMainActivity();
                        }
                    }
                } else {
                    ((SharedPreferences)this.store).edit().clear().apply();
                    // For a missing node, the preferences in store and two named preference files
                    // are cleared and a toast is shown, even if the flag is already set.
                    login.getSharedPreferences("kurye", 0).edit().clear().apply();
                    login.getSharedPreferences("hesap_kurye", 0).edit().clear().apply();
                    CacheHelper.showToast(login, "Firman\u0131z sistem taraf\u0131ndan silindi",1);
                    // The recreate is guarded by the same flag, so it never follows a navigation
                    // that already happened.
                    if (loggedOut.compareAndSet(false, true)) {
                        handler.removeCallbacksAndMessages(null);
                        if (!target.isFinishing() && !target.isDestroyed()) {
                            login.recreate();
                        }
                    }
                }
                break;
            case 8:
                // For kind 8, context holds the database ref and helper holds the source name
                // string.
                MainActivity activityRef = (MainActivity) this.store;
                Boolean forcedSchedule = (Boolean) node.getValue(boolean.class);
                // A null value counts as false.
                boolean forced = forcedSchedule != null && forcedSchedule;
                if (forced) {
                    ((DatabaseRef) this.context).child("zorlaMesaiBaslat").setValue(Boolean.FALSE);
                    ArrayList pending = NotificationHelper.pendingDeliveries;
                    String baslatan = ((String) this.helper).equals("araciKurumlar") ? "Kurye y\u00f6netim firman\u0131z" : "Y\u00f6neticiniz";
                    MainActivityTask notificationTask = new MainActivityTask((byte) 8, activityRef, false);
                    MainActivityTask timerTask = new MainActivityTask((byte) 9, activityRef, false);
                    activityRef.runOnUiThread(new TaskRunnable(activityRef, baslatan, notificationTask, timerTask, (byte) 3));
                }
                break;
            case 9:
                MainActivity activity = (MainActivity) context;
                // For kind 9, context holds the activity, store the ref and helper the TextView;
                // nothing happens once the activity is closing.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ArrayList<JsonNode> children = node.getChildren();
                    ArrayList<String> uidList = new ArrayList<String>();
                    for (Object snapshotObj : children) {
                        JsonNode snapshot = (JsonNode) snapshotObj;
                        String uid = snapshot.getKey();
                        // Children with a null key are skipped, so uidList indices stay dense and
                        // match the firmNames slots.
                        if (uid != null) {
                            uidList.add(uid);
                        }
                    }
                    if (!uidList.isEmpty()) {
                        final String[] firmNames = new String[uidList.size()];
                        Holder loadedCount = new Holder();
                        // Example: three children give firmNames of length 3, a shared count of 3
                        // and listener indices 0, 1 and 2.
                        loadedCount.count = uidList.size();
                        final DatabaseRef firmalar = (DatabaseRef) this.store;
                        final TextView displayTextView = (TextView) this.helper;
                        int index = 0;
                        for (Object uidObj : uidList) {
                            final int currentIndex = index++;
                            final String uid = (String) uidObj;
                            // Each uid reads firmalar/uid/firmaAdi, and each listener gets its own
                            // index together with the shared array and counter.
                            CommonHelper.readPath(firmalar, "firmalar", uid, "firmaAdi")
                                    .addListener(new TintedViewHelper(activity, firmNames, currentIndex, uid, loadedCount, displayTextView));
                        }
                    }
                }
                break;
            default:
                // Default branch: store holds the uid, context the packages screen and helper the
                // callback that receives the resolved name.
                String uid = (String) this.store;
                PaketlerimActivity firmNameRef = (PaketlerimActivity)this.context;
                if (!firmNameRef.isFinishing() && !firmNameRef.isDestroyed()) {
                    String firmName = null;
                    String firmaAdi = (String) node.getValue(String.class);
                    if (firmaAdi != null) {
                        // Example: "  X  " gives "X"; a blank or null name falls back to the uid.
                        String trimmed = StringUtils.trim((CharSequence) firmaAdi).toString();
                        firmName = !trimmed.isEmpty() ? trimmed : uid;
                    } else {
                        firmName = uid;
                    }
                    // The name is cached under the uid before the callback runs.
                    firmNameRef.firmNameCache.put(uid, firmName);
                    ((ResultCallback3) this.helper).invoke(firmName);
                }
                break;
        }
    }

    /**
     * After this call, getDrawable must not be used on the instance.
     */
    public void recycleAttributes() {
        ((TypedArray)this.store).recycle();
    }

    /**
     * Fills the slots in order; the caller must match them to the kind, for example kind 6 with a
     * kind-10 instance, SharedPreferences and a GirisActivity.
     */
    public AsyncTaskFactory(Object arg1, Object arg2, Object arg3, byte kind) {
        this.kind = kind;
        this.context = arg1;
        this.store = arg2;
        this.helper = arg3;
    }

}
