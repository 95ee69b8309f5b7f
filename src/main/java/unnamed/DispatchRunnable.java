/*
 * Runs one of several unrelated actions, picked by kind, on two untyped arguments stored at
 * construction. run casts first and second to the types its case expects, so a mismatch throws
 * ClassCastException. The actions cover pending-task rows in the app database, leaving a realtime
 * channel, completing a TaskSource from a Callable, and one-shot guards. Others build the history
 * screen and dialogs on a GecmisActivity or MainActivity. Any kind without a case of its own takes
 * the default branch, including the 29 set by the two-argument constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.GecmisActivity;
import com.ixnolia.kurye.MainActivity;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {

    // Selects which action run() performs on the two arguments.
    public final byte kind;
    /**
     * Arguments whose types depend on kind; each case casts them to what it needs.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds the default-branch action, because kind 29 has no case of its own. On run, it clears
     * the stored place keys and may start a nearby company lookup.
     */
    public DispatchRunnable(SharedPreferences sharedPreferences, MainActivity mainActivity) {
        this.kind = (byte) 29;
        AppState appState = AppState.INSTANCE;
        this.first = sharedPreferences;
        this.second = mainActivity;
    }

    public DispatchRunnable(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (this.kind) {
            case 2:
                // Deletes the given pending row, then calls the callback.
                // OrderSyncManager.appContext must already be set, or this throws before anything
                // is deleted.
                BekleyenIslem bekleyenIslem = (BekleyenIslem) firstArg;
                OneShotTask oneShotTask = (OneShotTask) secondArg;
                CacheHelper cacheHelper = AppDatabase.autoMigrationSpec;
                Context appContext = OrderSyncManager.appContext;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                cacheHelper.getDatabase(appContext).getPendingTaskDao().deleteBekleyen(bekleyenIslem);
                oneShotTask.invoke();
                return;
            case 3:
                Context context = (Context) firstArg;
                BekleyenIslem bekleyenIslem2 = (BekleyenIslem) secondArg;
                CacheHelper cacheHelper2 = AppDatabase.autoMigrationSpec;
                // Inserts the pending row inside a transaction. assertNotMainThread makes this
                // throw on the main thread, so this kind must run on a background thread.
                AppTaskHelper dao = cacheHelper2.getDatabase(context.getApplicationContext()).getPendingTaskDao();
                AppDatabase database = (AppDatabase_Impl) dao.context;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    ((MultiEntityInsertAdapter) dao.handler).insertAndReturnId(bekleyenIslem2);
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction in finally always closes the transaction. It commits only if
                    // setTransactionSuccessful was reached, so a failed insert is rolled back.
                    database.endTransaction();
                }
                // Reached only after a successful commit; an insert failure throws past this and
                // skips the sync start.
                OrderSyncManager.init(context);
                return;
            case 4:
                String channelName = (String) firstArg;
                ActionDispatcher actionDispatcher = (ActionDispatcher) secondArg;
                HashMap channels = RealtimeClient.channels;
                // Unsubscribes a dispatcher from a named channel; a channel missing from the map
                // makes this a no-op.
                RealtimeChannel channel = (RealtimeChannel) channels.get(channelName);
                if (channel != null) {
                    AbstractCollection subscribers = channel.listeners;
                    subscribers.remove(actionDispatcher);
                    // When the last subscriber leaves, the channel is dropped from the map. A
                    // leave message with an empty payload is sent only while connected; otherwise
                    // only the local entry is removed.
                    if (subscribers.isEmpty()) {
                        channels.remove(channelName);
                        if (RealtimeClient.connected) {
                            ScheduledExecutorService executor = RealtimeClient.scheduler;
                            RealtimeClient.pushMessage(channel.topic, "phx_leave", new JSONObject(), null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 19:
                TaskSource callback = (TaskSource) firstArg;
                Callable task = (Callable) secondArg;
                // Completes the TaskSource with the Callable's result, or maps the failure to an
                // error for the caller.
                try {
                    callback.setResult(task.call());
                    return;
                } catch (Exception taskError) {
                    // A RequestException keeps its message in an ApiError, using an empty string
                    // if the message is null. An IOException becomes a fixed no-connection
                    // ApiError. Any other exception is passed on unchanged.
                    if (taskError instanceof RequestException) {
                        String errorMessage = taskError.getMessage();
                        if (errorMessage == null) {
                            errorMessage = "";
                        }
                        callback.setException(new ApiError(errorMessage));
                    } else if (taskError instanceof IOException) {
                        callback.setException(new ApiError("İnternet bağlantısı yok, yeniden deneyin."));
                    } else {
                        callback.setException(taskError);
                    }
                    return;
                }
            case 21:
                RegisterState registerState = (RegisterState) firstArg;
                ActionDispatcher actionDispatcher2 = (ActionDispatcher) secondArg;
                // done is checked and then set, so this timeout path delivers its message at most
                // once per RegisterState. Anything else that sets done first suppresses the
                // message.
                if (registerState.done) {
                    return;
                }
                registerState.done = true;
                actionDispatcher2.invoke("Bağlantı zaman aşımına uğradı, tekrar deneyin");
                return;
            case 22:
                LinkedHashMap groups = (LinkedHashMap) firstArg;
                GecmisActivity gecmisActivity = (GecmisActivity) secondArg;
                // The title counts only the first group in insertion order. For example, groups
                // {A: 3 items, B: 2 items} give "Bu ay\n3 paket".
                List firstGroup = (List) CollectionUtils.firstOrNull(groups.values());
                int size = firstGroup != null ? firstGroup.size() : 0;
                TextView titleText = gecmisActivity.titleText;
                if (titleText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtBaslik");
                    throw null;
                }
                titleText.setText("Bu ay\n" + size + " paket");
                // An empty map shows a single placeholder text and returns without building any
                // cards.
                if (groups.isEmpty()) {
                    TextView emptyView = new TextView(gecmisActivity);
                    emptyView.setText("Henüz teslim edilen paket yok");
                    ViewGroup container = gecmisActivity.container;
                    if (container != null) {
                        container.addView(emptyView);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("container");
                        throw null;
                    }
                }
                int index = 0;
                // Adds one card per group, numbered from 1 in the LinkedHashMap's insertion order.
                // For example, the groups above give "1. A: 3 paket" and then "2. B: 2 paket".
                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    String key = (String) entry.getKey();
                    List packages = (List) entry.getValue();
                    index++;
                    TextView itemView = new TextView(gecmisActivity);
                    itemView.setText(index + ". " + key + ": " + packages.size() + " paket");
                    itemView.setTextSize(15.0f);
                    itemView.setTextColor(-14800581);
                    ViewGroup container2 = gecmisActivity.container;
                    if (container2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("container");
                        throw null;
                    }
                    ViewGroup card = gecmisActivity.createCard();
                    card.addView(itemView);
                    container2.addView(card);
                }
                return;
            case 23:
                List keys = (List) firstArg;
                GecmisActivity gecmisActivity2 = (GecmisActivity) secondArg;
                ArrayList labels = new ArrayList(ListUtils.sizeOrDefault(keys));
                // An empty key is shown as a fixed label. Other keys use their name from
                // entriesByKey, or the key itself when no name is mapped.
                for (String label : (List<String>) keys) {
                    if (Intrinsics.areEqual(label, "")) {
                        label = "Boşta";
                    } else {
                        String name = (String) gecmisActivity2.entriesByKey.get(label);
                        if (name != null) {
                            label = name;
                        }
                    }
                    labels.add(label);
                }
                String[] labelArray = (String[]) labels.toArray(new String[0]);
                int keyCount = keys.size();
                // checked is index-aligned with keys and labelArray and starts from the keys
                // already in filterCompanies. The same array goes to the dialog, its multi-choice
                // listener and the apply button.
                boolean[] checked = new boolean[keyCount];
                for (int i = 0; i < keyCount; i++) {
                    checked[i] = gecmisActivity2.filterCompanies.contains(keys.get(i));
                }
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(gecmisActivity2);
                AlertDialogParams dialogParams = (AlertDialogParams) alertDialogBuilder.params;
                dialogParams.title = "Firma / Tür Filtresi";
                MultiChoiceListener multiChoiceListener = new MultiChoiceListener(checked, (byte) 4);
                dialogParams.items = (CharSequence[]) labelArray;
                dialogParams.multiChoiceListener = multiChoiceListener;
                dialogParams.checkedItems = checked;
                dialogParams.isMultiChoice = true;
                alertDialogBuilder.setPositiveButton("Uygula", new ActionClickListener2(gecmisActivity2, keys, checked));
                alertDialogBuilder.setNeutralButton("Tümü", new MultiActionClickListener(gecmisActivity2, (byte) 0));
                alertDialogBuilder.setNegativeButton("Vazgeç", null);
                alertDialogBuilder.show();
                return;
            case 25:
                JobService jobService = (JobInfoSchedulerService) firstArg;
                JobParameters jobParameters = (JobParameters) secondArg;
                // Reports the job as finished with wantsReschedule set to false, so the scheduler
                // does not retry it.
                jobService.jobFinished(jobParameters, false);
                return;
            case 26:
                AtomicBoolean done = (AtomicBoolean) firstArg;
                Task task2 = (Task) secondArg;
                // compareAndSet lets only the first run that finds the flag false go on. Runners
                // sharing one AtomicBoolean therefore call the task at most once between them. A
                // null task only sets the flag.
                if (done.compareAndSet(false, true)) {
                    if (task2 != null) {
                        task2.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 27:
                Exception exception = (Exception) firstArg;
                // Shows the text from Errors.messageOf as a toast on the MainActivity.
                CacheHelper.showToast((MainActivity) secondArg, Errors.messageOf(exception), 1);
                return;
            case 28:
                Activity activity = (MainActivity) firstArg;
                Map messageData = (Map) secondArg;
                // Returns without showing a dialog when the activity is finishing or destroyed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(activity);
                ((AlertDialogParams) alertDialogBuilder2.params).title = "Hesabınız kısıtlandı";
                Object mesaj = messageData.get("mesaj");
                // Uses the mesaj entry only when it is a String. A missing or non-string value
                // falls back to the fixed restriction text.
                String restrictionMessage = mesaj instanceof String ? (String) mesaj : null;
                if (restrictionMessage == null) {
                    restrictionMessage = "Hesabınız kısıtlandı; yeni iş alamazsınız. Geçmişinizi görebilirsiniz.";
                }
                ((AlertDialogParams) alertDialogBuilder2.params).message = restrictionMessage;
                alertDialogBuilder2.setPositiveButton("Tamam", null);
                alertDialogBuilder2.show();
                return;
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) firstArg;
                MainActivity mainActivity = (MainActivity) secondArg;
                AppState appState = AppState.INSTANCE;
                // The two place keys are removed before the activity and flag checks, so they are
                // cleared even when nothing else runs.
                sharedPreferences.edit().remove("gorevYeri").remove("gorevYeriAdi").apply();
                if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                    return;
                }
                // When aktif is true, the action stops here. Only when aktif is false or absent
                // does it go on to the nearby company lookup, using a UiTaskHandler bound to this
                // activity.
                if (sharedPreferences.getBoolean("aktif", false)) {
                    return;
                }
                UiTaskHandler uiTaskHandler = new UiTaskHandler(mainActivity);
                ShiftUtils.resolveNearbyCompany(mainActivity, null, new ActionHandler((Object) null, (Object) mainActivity, (Object) uiTaskHandler, (byte) 3));
                return;
        }
    }
}
