/*
 * Packs six callback interfaces into one object whose byte type, fixed at construction, decides
 * what each callback does with the single stored payload. Most onSuccess and onFailure branches
 * cast the payload to a callback object and pass the incoming result on to it. Other branches
 * clear a dialog flag, re-enable a button, cancel a scheduled future or start queue monitoring.
 * invoke finds the first delimiter in a text, from either a character set or a list of strings.
 * onActivityResult hands a pending image file to a background task, and parseResponse pairs the
 * payload map with the "kurye" part of a task result.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.Button;

import androidx.core.content.FileProvider;

import com.ixnolia.kurye.KimlikTamamlaActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.ProfilActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ScheduledFuture;

public final class CallbackDispatcher2 implements ErrorCallback, SuccessListener, ResultListener, ResponseParser, CriticalAction, TaskCallback {
    /**
     * Selects the branch in each switch, and with it the class the payload is cast to; a payload
     * of another class makes that cast throw ClassCastException.
     */
    public final byte type;
    public final Object payload;

    /**
     * Type 11 matches no case in onFailure, so that method's default branch receives this Context
     * and casts it back to Context.
     */
    public CallbackDispatcher2(Context activity) {
        this.type = 11;
        AppState appState = AppState.INSTANCE;
        this.payload = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Ignores type; the payload must be an ActivityRef whose pending slot holds a (File,
        // ResultCallback3) pair.
        ActivityRef ref = (ActivityRef) payload;
        boolean izinVerildi = ((Boolean) obj).booleanValue();
        Pair2 bekleyen = (Pair2) ref.pending;
        PaketlerimActivity activity = (PaketlerimActivity) ref.activity;
        if (bekleyen == null) {
            return;
        }
        File file = (File) bekleyen.first;
        ResultCallback3 callback = (ResultCallback3) bekleyen.second;
        // Cleared before either branch runs, so a later result cannot handle the same file twice.
        ref.pending = null;
        if (!izinVerildi) {
            // When the answer is a denial, the prepared file is removed and the callback is never
            // reached.
            file.delete();
            return;
        }
        CacheHelper.showToast((Context) activity, "Resim hazırlanıyor...", 0);
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        // The work runs on a new thread rather than the caller's; TaskRunnable receives the ref,
        // the URI, the file, the callback and mode 2.
        new Thread(new TaskRunnable(ref, uri, file, callback, (byte) 2)).start();
    }

    @Override
    public final Object invoke(Object source, Object obj2) {
        byte type = this.type;
        Object payload = this.payload;
        Pair2 result = null;

        switch (type) {
            // Example: payload {',', ';'}, source "a;b,c", offset 2 skips 'b' and finds ',' at 3,
            // giving (3, 1); the length is 1 because one character matched, and the result is null
            // when none is found.
            case 22:
                {
                    char[] charArray = (char[]) payload;
                    int index = StringUtils.indexOfAny((CharSequence) source, charArray, ((Integer) obj2).intValue(), false);
                    if (index >= 0) {
                        result = new Pair2(Integer.valueOf(index), 1);
                    }
                    return result;
                }
            default:
                {
                    // The earliest position wins, and at one position the first matching list
                    // element wins, so order matters: with ["-", "--"] on "--" the match is "-".
                    List<String> list = (List) payload;
                    CharSequence seq = (CharSequence) source;
                    int offset = ((Integer) obj2).intValue();
                    // Finds the first option at or after the offset, as (position, option)
                    Pair2 found;
                    // A single option is searched with StringUtils.indexOf instead of the
                    // position-by-position scan.
                    if (list.size() == 1) {
                        int m = list.size();
                        if (m == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (m != 1) {
                            DeliveryPackageDialog.throwIllegalArgument("List has more than one element.");
                            return result;
                        }
                        String option = (String) list.get(0);
                        int pos = StringUtils.indexOf(seq, option, offset, false, 4);
                        found = pos >= 0 ? new Pair2(Integer.valueOf(pos), option) : null;
                    } else {
                        // A negative offset is clamped to 0 before the scan range is built.
                        int start = offset < 0 ? 0 : offset;
                        IntRange2 range = new IntRange2(start, seq.length(), 1);
                        int step = range.step;
                        int last = range.last;
                        found = null;
                        if (seq instanceof String) {
                            // The scan runs only when the range is non-empty for its step
                            // direction, and it stops after testing range.last.
                            if (step > 0 && start <= last || step < 0 && last <= start) {
                                while (true) {
                                    Iterator it2 = list.iterator();
                                    String match2 = null;
                                    while (it2.hasNext()) {
                                        String element = (String) it2.next();
                                        // String sources use String.regionMatches directly; other
                                        // CharSequence types go through StringUtils.regionMatches
                                        // below.
                                        if (element.regionMatches(0, (String) seq, start, element.length())) {
                                            match2 = element;
                                            break;
                                        }
                                    }
                                    if (match2 != null) {
                                        found = new Pair2(Integer.valueOf(start), match2);
                                        break;
                                    }
                                    if (start == last) {
                                        break;
                                    }
                                    start += step;
                                }
                            }
                        } else if (step > 0 && start <= last || step < 0 && last <= start) {
                            while (true) {
                                Iterator localItr = list.iterator();
                                String match3 = null;
                                while (localItr.hasNext()) {
                                    String element2 = (String) localItr.next();
                                    if (StringUtils.regionMatches(element2, 0, seq, start, element2.length(), false)) {
                                        match3 = element2;
                                        break;
                                    }
                                }
                                if (match3 != null) {
                                    found = new Pair2(Integer.valueOf(start), match3);
                                    break;
                                }
                                if (start == last) {
                                    break;
                                }
                                start += step;
                            }
                        }
                    }
                    // Report the match as (position, length)
                    if (found != null) {
                        // Example: source "a,b;;c", options [";;", ","], offset 2: position 2
                        // ('b') matches nothing, position 3 matches ";;", so the result is (3, 2).
                        result = new Pair2(found.first, Integer.valueOf(((String) found.second).length()));
                    }
                    return result;
                }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Each case casts the payload to the callback its type stands for and forwards obj
        // unchanged.
        byte tipId = this.type;
        Object resolved = this.payload;

        switch (tipId) {
            case 2:
                ActionRunnable callback = (ActionRunnable) resolved;
                callback.run();
                return;
            case 4:
                ResultDispatcher callback1 = (ResultDispatcher) resolved;
                int flag = KimlikTamamlaActivity.DEFAULT_FLAG;
                callback1.invoke(obj);
                return;
            case 5:
                // The shared termsChecked flag is reset before the dialog is dismissed.
                Dialog dlg = (AlertDialog) resolved;
                Preconditions.termsChecked = false;
                dlg.dismiss();
                return;
            case 7:
                ResultCallback5 cb = (ResultCallback5) resolved;
                cb.invoke(obj);
                return;
            case 8:
                CourierShiftFunction shiftFn = (CourierShiftFunction) resolved;
                shiftFn.invoke(obj);
                return;
            // Types 8 and 9 take the same action.
            case 9:
                CourierShiftFunction shiftFn1 = (CourierShiftFunction) resolved;
                shiftFn1.invoke(obj);
                return;
            case 10:
                ActionHandler task = (ActionHandler) resolved;
                task.invoke(obj);
                return;
            case 12:
                ResultCallback3 cb1 = (ResultCallback3) resolved;
                cb1.invoke(obj);
                return;
            case 13:
                ResultCallback3 validatorFn = (ResultCallback3) resolved;
                validatorFn.invoke(obj);
                return;
            case 14:
                ResultDispatcher callback2 = (ResultDispatcher) resolved;
                callback2.invoke(obj);
                return;
            case 15:
                ActionDispatcher disp = (ActionDispatcher) resolved;
                disp.invoke(obj);
                return;
            case 16:
                IlanAcceptCallback cb2 = (IlanAcceptCallback) resolved;
                int caller = PaketIlanlariActivity.DEFAULT_FLAG;
                cb2.invoke(obj);
                return;
            case 18:
                TextViewCallback validatorFn1 = (TextViewCallback) resolved;
                List optionList = ProfilActivity.documentLabels;
                validatorFn1.invoke(obj);
                return;
            case 19:
                WorkRegionsHandler listener = (WorkRegionsHandler) resolved;
                List opts = ProfilActivity.documentLabels;
                listener.invoke(obj);
                return;
            case 20:
                ActionHandler handler = (ActionHandler) resolved;
                List docList = ProfilActivity.documentLabels;
                handler.invoke(obj);
                return;
            default:
                // Any type without its own case lands here and must carry a UiTaskHandler.
                UiTaskHandler callback3 = (UiTaskHandler) resolved;
                callback3.invoke(obj);
                return;
        }
    }

    @Override
    public final void onComplete(Task2 task) {
        byte opcode = this.type;
        Object payload = this.payload;
        switch (opcode) {
            default:
                ScheduledFuture futureTask = (ScheduledFuture) payload;
                // Runs for every type, because the switch holds only a default; false lets a run
                // already in progress finish without interruption.
                futureTask.cancel(false);
                return;
        }
    }

    @Override
    public final Object parseResponse(Task2 resp) {
        Map data = (Map) this.payload;
        int op = PaketIlanlariActivity.DEFAULT_FLAG;
        boolean succeeded = resp.isSuccessful();
        Map resultMap = null;

        if (succeeded) {
            // The result is read only after a successful task.
            Object result = resp.getResult();
            Map jsonMap = result instanceof Map ? (Map) result : null;
            Object inner = jsonMap == null ? null : jsonMap.get("kurye");
            if (inner instanceof Map) {
                resultMap = (Map) inner;
            }
        }
        // Every path returns a pair with the payload first; the second part is null when the task
        // failed, or when the result or its "kurye" value is not a Map.
        return new Pair2(data, resultMap);
    }

    @Override
    public final void onFailure(Exception error) {
        byte kind = this.type;
        Object ctx = this.payload;

        switch (kind) {
            case 1:
                DispatchTask task = (DispatchTask) ctx;
                // Type 1 ignores the exception and just runs the stored task.
                task.invoke();
                return;
            case 6:
                Button button = (Button) ctx;
                // Type 6 re-enables the button so it can be pressed again after a failure.
                button.setEnabled(true);
                return;
            default:
                AppState appState = AppState.INSTANCE;
                Context context = (Context) ctx;
                ErrorResult re = error instanceof ErrorResult ? (ErrorResult) error : null;
                // Only an ErrorResult with actionRequired set starts queue monitoring; any other
                // error is dropped silently.
                if (re != null && re.actionRequired) {
                    QueueHelpers.startQueueMonitoring(context);
                }
                return;
        }
    }

    /**
     * The general constructor; the caller supplies the payload that matches the chosen type.
     */
    public CallbackDispatcher2(Object payload, byte type) {
        this.type = type;
        this.payload = payload;
    }
}
