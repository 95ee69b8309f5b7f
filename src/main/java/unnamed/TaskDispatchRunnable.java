/*
 * Packs many small deferred jobs into one Runnable: kind picks the job, and target carries the
 * object it works on, cast to the type that job expects. The jobs report a health check, run a
 * package statement in a transaction, route a realtime change to a channel's listeners, close
 * drawers or a dialog, show a toast, stop an alarm, redraw drawables and post a logout request.
 * Kinds with no case do nothing.
 */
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
    /**
     * Has to match the type of target, because a mismatch fails with ClassCastException when the
     * job runs.
     */
    public final byte kind;

    public TaskDispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        JSONObject jSONObject;
        switch (this.kind) {
            case 0:
                TaskSource resultCallback6 = (TaskSource) this.target;
                RemoteQueryClient remoteQueryClient = RemoteQueryClient.INSTANCE;
                // The health check runs on whatever thread runs this job, and its result goes
                // straight to the TaskSource.
                resultCallback6.setResult(RemoteQueryClient.checkHealth());
                return;
            case 1:
                BekleyenIslem islem = (BekleyenIslem) this.target;
                CacheHelper cacheHelper = AppDatabase.autoMigrationSpec;
                Context context = OrderSyncManager.appContext;
                // If OrderSyncManager.appContext was never set, this throws Kotlin's
                // uninitialized-property exception; the throw null after it is never reached.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                PaketDao packageDao = cacheHelper.getDatabase(context).getPackageDao();
                int i = islem.paketId;
                // Asserts first, then acquires the statement, binds the package id to parameter 1
                // and runs it inside a transaction. The finally block ends the transaction and
                // releases the statement even if execution throws, and the transaction commits
                // only if setTransactionSuccessful was reached.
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
                // Finds the first channel whose topic equals the message's "topic" string; if none
                // matches, the message is dropped.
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
                    // Picks the record to deliver: payload.data.record if it is a non-empty
                    // object, otherwise payload.data.old_record if that is non-empty, otherwise
                    // null. Example: record {} with old_record {"id": 5} delivers the old_record.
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
                    // Each listener of the matched channel gets the same ChangeEvent, tagged with
                    // the channel's table.
                    ChangeEvent changeEvent = new ChangeEvent(channel.table, jSONObject);
                    Iterator it2 = CollectionUtils.toList(channel.listeners).iterator();
                    while (it2.hasNext()) {
                        ((ResultCallback3) it2.next()).invoke(changeEvent);
                    }
                    return;
                }
                return;
            case 9:
                ((DrawerLayout) this.target).closeDrawers();
                return;
            case 13:
                Dialog dialog = (Dialog) this.target;
                // Dismisses only while this dialog is still the active one, so a late job cannot
                // close a dialog that was shown after it.
                if (ShiftUtils.activeDialog == dialog) {
                    ShiftUtils.dismissProgressDialog();
                    return;
                }
                return;
            case 14:
                // Shows a short toast (duration 0) saying the item was marked as received.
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
            case 18:
                SessionHandle authTokenHolder = (SessionHandle) this.target;
                try {
                    okhttp3.OkHttpClient httpClient = RemoteQueryClient.httpClient;
                    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                    // Sends a POST with body "{}" and the session token as a Bearer header.
                    // execute blocks this thread until the response arrives, and the response is
                    // closed at once.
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
            // Kinds 19 and 25 both invoke the target Task.
            case 19:
                ((Task) this.target).invoke();
                return;
            case 22:
                ((RgbBorderDrawable) this.target).invalidateSelf();
                return;
            case 25:
                ((Task) this.target).invoke();
                return;
        }
    }
}
