/*
 * Future that runs a TaskCallable and reports its outcome to the TaskRunner2 it was built with.
 * When the task completes, done() reads the outcome with get(). A value, or null after
 * cancellation, is passed to postResult unless the runner's finished flag is already set. An
 * interruption or a failure inside the callable is only logged.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTaskFuture extends FutureTask {
    public final TaskRunner2 task;

    public AsyncTaskFuture(TaskRunner2 taskRunner2, TaskCallable taskCallable) {
        super(taskCallable);
        this.task = taskRunner2;
    }

    @Override // java.util.concurrent.FutureTask
    public final void done() {
        TaskRunner2 taskRunner = this.task;
        AtomicBoolean atomicBoolean = taskRunner.finished;
        try {
            Object obj = get();
            if (atomicBoolean.get()) {
                return;
            }
            taskRunner.postResult(obj);
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e2) {
            // getCause() unwraps the ExecutionException, so the log shows what the callable itself
            // threw.
            DeviceSurfaceManagerProvider.logError("An error occurred while executing doInBackground()", e2.getCause());
        } catch (CancellationException e3) {
            if (atomicBoolean.get()) {
                return;
            }
            taskRunner.postResult(null);
        } catch (Throwable th) {
            DeviceSurfaceManagerProvider.logError("An error occurred while executing doInBackground()", th);
        }
    }
}
