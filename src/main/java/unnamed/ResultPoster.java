/*
 * Queues a sign-in pending result for delivery through a client's ApiManager. enqueueResult keeps
 * callbacks allowed if they already were or if the shared Boolean read from BasePendingResult is
 * true. It then wraps the result and posts a message with code 4, carrying a ResultTask, to the
 * manager's handler. The same result object is returned.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ResultPoster {
    public static final Set pendingResults = Collections.newSetFromMap(new WeakHashMap());
    public final BaseClient manager;

    public ResultPoster(BaseClient baseClient) {
        this.manager = baseClient;
    }

    public final SignInPendingResult enqueueResult(SignInPendingResult pendingResult) {
        pendingResult.allowCallbacks = pendingResult.allowCallbacks || ((Boolean) BasePendingResult.j.get()).booleanValue();
        BaseClient baseClient = this.manager;
        ApiManager apiManager = baseClient.apiManager;
        apiManager.getClass();
        ResultCallbackWrapper wrapper = new ResultCallbackWrapper(pendingResult);
        // The counter's current value is captured at enqueue time and travels with the task.
        ResultTask task = new ResultTask(wrapper, apiManager.counter.get(), baseClient);
        Handler handler = apiManager.handler;
        handler.sendMessage(handler.obtainMessage(4, task));
        return pendingResult;
    }
}
