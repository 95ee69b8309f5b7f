/*
 * Pairs a completion listener with its executor, so Task2 can queue both and later run the
 * listener there.
 */
package unnamed;

import java.util.concurrent.Executor;

/** One listener of a task with the executor it runs on. */
public final class TaskCompletionRunnable implements TaskCallback {
    public final Executor executor;
    public final TaskCallback listener;

    public TaskCompletionRunnable(Executor executor, TaskCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task2 task) {
        // The call is deferred to the executor, not run on the completing thread.
        executor.execute(() -> listener.onComplete(task));
    }
}
