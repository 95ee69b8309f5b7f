/*
 * Reacts to a successful response in MainActivity by reading the "kullanimlar" list and the
 * "durum" value from a Map result and then choosing which DialogHelper dialog to show. onSuccess
 * casts context to MainActivity and intent to MainActivityTask, so the handler must be built with
 * those runtime types even when the first constructor is used.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UsageResultHandler implements SuccessListener {
    public final Object intent;
    public final Context context;
    /**
     * When true and the usage list is empty, only a plain message is shown; otherwise the value is
     * also passed on to showDialog.
     */
    public final boolean flag;

    public UsageResultHandler(Context context, Intent intent, boolean flag) {
        this.context = context;
        this.intent = intent;
        this.flag = flag;
    }

    public UsageResultHandler(MainActivity mainActivity, boolean statusFlag, MainActivityTask intent) {
        context = mainActivity;
        flag = statusFlag;
        this.intent = intent;
    }

    @Override
    public final void onSuccess(Object result) {
        MainActivity activity = (MainActivity) context;
        MainActivityTask task = (MainActivityTask) intent;
        AlertDialog pendingDialog = DialogHelper.currentDialog;

        // Nothing is shown once the activity is finishing or destroyed, because a dialog on a
        // window that is going away can fail.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // A result that is not a Map is ignored; a missing or non-List "kullanimlar" entry
            // becomes the empty list, and each element becomes a string through String.valueOf, so
            // null items turn into "null".
            Map<?, ?> responseData = result instanceof Map ? (Map<?, ?>) result : null;
            if (responseData != null) {
                Object rawKullanimlar = responseData.get("kullanimlar");
                Iterable iterable = rawKullanimlar instanceof List ? (List) rawKullanimlar : null;
                List usages = null;
                if (iterable != null) {
                    usages = new ArrayList(ListUtils.sizeOrDefault(iterable));
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        usages.add(String.valueOf(item));
                    }
                }
                if (usages == null) {
                    usages = EmptyLists.EMPTY;
                }

                Object status = responseData.get("durum");
                if (Intrinsics.areEqual(status, "")) {
                    boolean currentFactor = flag;
                    // With flag set and no usages, showMessage receives the message text;
                    // otherwise showDialog receives the body text, the task and the flag.
                    if (currentFactor && usages.isEmpty()) {
                        Object msg = responseData.get("");
                        DialogHelper.showMessage(activity, msg instanceof String ? (String) msg : null, task);
                    } else {
                        Object body = responseData.get("");
                        DialogHelper.showDialog(activity, body instanceof String ? (String) body : null, task, currentFactor);
                    }
                } else if (Intrinsics.areEqual(status, "")) {
                    DialogHelper.showRetryDialog(activity, new UiTaskHandler(activity, (byte) 1));
                }
            }
        }
    }
}
