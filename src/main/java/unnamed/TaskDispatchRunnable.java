package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MesaiAlarmActivity;

import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Iterator;

import org.json.JSONObject;

public final class TaskDispatchRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public TaskDispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // Stores the pending topic operations as a comma-separated list.
    private final void persistTopicQueue() {
        ActivityRef activityRef = (ActivityRef) this.target;
        synchronized ((ArrayDeque) activityRef.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) activityRef.prefs).edit();
            StringBuilder sb = new StringBuilder();
            Iterator it = ((ArrayDeque) activityRef.queue).iterator();
            while (it.hasNext()) {
                sb.append((String) it.next());
                sb.append(",");
            }
            editor.putString("topic_operation_queue", sb.toString()).commit();
        }
    }

    @Override
    public final void run() {
        JSONObject jSONObject;
        switch (this.kind) {
            case 0:
                TaskSource resultCallback6 = (TaskSource) this.target;
                RemoteQueryClient remoteQueryClient = RemoteQueryClient.INSTANCE;
                resultCallback6.setResult(RemoteQueryClient.checkHealth());
                return;
            case 1:
                BekleyenIslem islem = (BekleyenIslem) this.target;
                CacheHelper cacheHelper = AppDatabase.autoMigrationSpec;
                Context context = OrderSyncManager.appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                PaketDao packageDao = cacheHelper.getDatabase(context).getPackageDao();
                int i = islem.paketId;
                packageDao.database.assertNotSuspendingTransaction();
                SqliteStatementWrapper acquire = packageDao.statement8.acquire();
                acquire.bindLong(1, i);
                packageDao.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    packageDao.database.setTransactionSuccessful();
                    return;
                } finally {
                    packageDao.database.endTransaction();
                    packageDao.statement8.release(acquire);
                }
            case 2:
                ((OneShotTask) this.target).invoke();
                return;
            case 3:
                JSONObject jSONObject2 = (JSONObject) this.target;
                Iterable iterable = RealtimeClient.channels.values();
                iterable.getClass();
                Iterator it = iterable.iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (((RealtimeChannel) found).topic.equals(jSONObject2.optString("topic"))) {
                        break;
                    }
                }
                RealtimeChannel channel = (RealtimeChannel) found;
                if (channel != null) {
                    JSONObject optJSONObject = jSONObject2.optJSONObject("payload");
                    JSONObject optJSONObject2 = optJSONObject != null ? optJSONObject.optJSONObject("data") : null;
                    if (optJSONObject2 != null) {
                        jSONObject = optJSONObject2.optJSONObject("record");
                        if (jSONObject != null && jSONObject.length() <= 0) {
                            jSONObject = null;
                        }
                    } else {
                        jSONObject = null;
                    }
                    if (jSONObject == null) {
                        if (optJSONObject2 != null) {
                            JSONObject optJSONObject3 = optJSONObject2.optJSONObject("old_record");
                            jSONObject = (optJSONObject3 == null || optJSONObject3.length() <= 0) ? null : optJSONObject3;
                        } else {
                            jSONObject = null;
                        }
                    }
                    ChangeEvent changeEvent = new ChangeEvent(channel.table, jSONObject);
                    Iterator it2 = CollectionUtils.toList(channel.listeners).iterator();
                    while (it2.hasNext()) {
                        ((ResultCallback3) it2.next()).invoke(changeEvent);
                    }
                    return;
                }
                return;
            case 4:
                ((RefreshHost) this.target).setRefreshing(true);
                return;
            case 5:
                ((MenuHost) this.target).invalidateOptionsMenu();
                return;
            case 6:
                LifecycleDialog.invokeSuperOnBackPressed((LifecycleDialog) this.target);
                return;
            case 7:
                Launcher launcher = ((ImagePickerHost) this.target).getLauncher();
                InterruptedException2 interruptedException2 = new InterruptedException2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", (byte) 2);
                ActivityRef activityRef = (ActivityRef) launcher;
                activityRef.fail(interruptedException2);
                return;
            case 8:
                Launcher launcher2 = ((DocumentPickerHost) this.target).getLauncher();
                InterruptedException2 interruptedException22 = new InterruptedException2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", (byte) 2);
                ActivityRef activityRef2 = (ActivityRef) launcher2;
                activityRef2.fail(interruptedException22);
                return;
            case 9:
                ((DrawerLayout) this.target).c(false);
                return;
            case 10:
                DrawerCloseTask drawerCloseTask = (DrawerCloseTask) this.target;
                DrawerLayout drawerLayout = drawerCloseTask.drawer;
                int i2 = drawerCloseTask.dragHelper.edgeSize;
                byte b = drawerCloseTask.gravity;
                boolean z = b == 3;
                View findDrawer = drawerLayout.d(z ? 3 : 5);
                int i3 = z ? i2 + (findDrawer != null ? -findDrawer.getWidth() : 0) : (drawerLayout.getWidth() - i2) - 0;
                if (findDrawer == null || !(((z && findDrawer.getLeft() < i3) || (!z && findDrawer.getLeft() > i3)) && drawerLayout.getDrawerLockMode(findDrawer) == 0)) {
                    return;
                }
                DrawerLayoutParams layoutParams = (DrawerLayoutParams) findDrawer.getLayoutParams();
                drawerCloseTask.dragHelper.smoothSlideTo(findDrawer, i3, findDrawer.getTop());
                layoutParams.isPeeking = true;
                drawerLayout.invalidate();
                View findDrawer2 = drawerLayout.d(b != 3 ? 3 : 5);
                if (findDrawer2 != null) {
                    drawerLayout.closeDrawer(findDrawer2);
                }
                if (drawerLayout.u) {
                    return;
                }
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                int childCount = drawerLayout.getChildCount();
                for (int i5 = 0; i5 < childCount; i5++) {
                    drawerLayout.getChildAt(i5).dispatchTouchEvent(obtain);
                }
                obtain.recycle();
                drawerLayout.u = true;
                return;
            case 11:
                ViewState viewState = (ViewState) this.target;
                boolean isPopupShowing = viewState.popup.isPopupShowing();
                viewState.setShowing(isPopupShowing);
                viewState.lastShowing = isPopupShowing;
                return;
            case 12:
                EmojiCompatState emojiCompatState = (EmojiCompatState) this.target;
                synchronized (emojiCompatState.lock) {
                    if (emojiCompatState.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fetchFonts = emojiCompatState.fetchFonts();
                    int i6 = fetchFonts.resultCode;
                    if (i6 == 2) {
                        synchronized (emojiCompatState.lock) {
                        }
                    }
                    if (i6 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i6 + ")");
                    }
                    AppTaskHelper nativeLoader;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface buildTypeface = TypefaceBuilder.buildTypeface(emojiCompatState.context, new FontInfo[]{fetchFonts}, 0);
                        MappedByteBuffer openFile = ApiClient.openFile(emojiCompatState.context, fetchFonts.uri);
                        if (openFile == null || buildTypeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            nativeLoader = new AppTaskHelper(buildTypeface, s51.p(openFile));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (emojiCompatState.lock) {
                        AppHelpers appHelpers = emojiCompatState.callback;
                        if (appHelpers != null) {
                            appHelpers.onResult(nativeLoader);
                        }
                    }
                    emojiCompatState.persistState();
                } catch (Throwable th) {
                    synchronized (emojiCompatState.lock) {
                        AppHelpers appHelpers = emojiCompatState.callback;
                        if (appHelpers != null) {
                            appHelpers.onFailure(th);
                        }
                    }
                    emojiCompatState.persistState();
                }
                return;
            case 13:
                Dialog dialog = (Dialog) this.target;
                if (ShiftUtils.activeDialog == dialog) {
                    ShiftUtils.dismissProgressDialog();
                    return;
                }
                return;
            case 14:
                CacheHelper.showToast((BaseActivity) this.target, "Teslim alındı olarak işaretlendi", 0);
                return;
            case 15:
                MesaiAlarmActivity mesaiAlarmActivity = (MesaiAlarmActivity) this.target;
                int i7 = MesaiAlarmActivity.defaultRequestCode;
                mesaiAlarmActivity.stopAlarm();
                return;
            case 16:
                ((ElevatedShadowDrawable) this.target).invalidateSelf();
                return;
            case 17:
                ((androidx.activity.b) this.target).b();
                return;
            case 18:
                SessionHandle authTokenHolder = (SessionHandle) this.target;
                try {
                    okhttp3.OkHttpClient httpClient = RemoteQueryClient.httpClient;
                    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                    builder.url(BackendConfig.url("/auth/v1/logout"));
                    builder.header("apikey", "");
                    builder.header("Authorization", "Bearer ".concat(authTokenHolder.token));
                    builder.method("POST", okhttp3.RequestBody.create("{}", SessionManager.mediaType));
                    httpClient.getClass();
                    okhttp3.Call call = httpClient.newCall(builder.build());
                    call.execute().close();
                    return;
                } catch (Throwable th) {
                    return;
                }
            case 19:
                ((ClosableTask) this.target).close();
                return;
            case 20:
                LifecycleTask lifecycleTask = (LifecycleTask) this.target;
                androidx.lifecycle.a registry = lifecycleTask.registry;
                LifecycleEvent lifecycleEvent = LifecycleEvent.ON_PAUSE;
                if (lifecycleTask.startCount == 0) {
                    lifecycleTask.paused = true;
                    registry.d(lifecycleEvent);
                }
                if (lifecycleTask.resumeCount == 0 && lifecycleTask.paused) {
                    registry.d(LifecycleEvent.ON_STOP);
                    lifecycleTask.stopped = true;
                    return;
                }
                return;
            case 21:
                ((ListenerHost) this.target).flush();
                return;
            case 22:
                ((RgbBorderDrawable) this.target).invalidateSelf();
                return;
            case 23:
                persistTopicQueue();
                return;
            case 24:
                SideSheetTask sideSheetTask = (SideSheetTask) this.target;
                sideSheetTask.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetTask.behavior;
                SheetDragHelper sheetDragHelper = sideSheetBehavior.i;
                if (sheetDragHelper != null && sheetDragHelper.isActive()) {
                    sideSheetTask.settle(sideSheetTask.state);
                    return;
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(sideSheetTask.state);
                    return;
                } else {
                    return;
                }
            case 25:
                ((Task) this.target).invoke();
                return;
            case 26:
                ServiceTask serviceTask = (ServiceTask) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + serviceTask.intent.getAction() + " finishing.");
                serviceTask.taskSource.trySetResult(null);
                return;
            default:
                AppTaskHelper appTaskHelper = (AppTaskHelper) this.target;
                ((TaskExecutor) appTaskHelper.queue).execute(new CallbackDispatcher2(appTaskHelper, (byte) 28));
                return;
        }
    }
}
