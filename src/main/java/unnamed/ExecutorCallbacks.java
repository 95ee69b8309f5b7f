/*
 * Bridges callbacks from one task to another. onResult hands the finished task to the executor
 * inside a ServiceRunnable, and success, failure and cancellation are forwarded to taskSource
 * through setResult, setException and setCanceled.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallbacks implements ResultCallback, ResultCallback7, ErrorCallback, Releasable {
    public final ResponseParser callback;
    public final Executor executor;
    public final Task2 taskSource;
    /**
     * Selects the ServiceRunnable kind that onResult posts: 0 gives kind 12 and any other value
     * gives kind 13.
     */
    public final byte mode;

    public ExecutorCallbacks(Executor executor, ResponseParser callback, Task2 taskSource, byte mode) {
        this.mode = mode;
        this.executor = executor;
        this.callback = callback;
        this.taskSource = taskSource;
    }

    @Override // ResultCallback
    public final void onResult(Task2 task) {
        switch (mode) {
            case 0:
                this.executor.execute(new ServiceRunnable(this, task, (byte)12));
                break;
            default:
                this.executor.execute(new ServiceRunnable(this, task, (byte)13));
                break;
        }
    }

    @Override // Releasable
    public void onCanceled() {
        this.taskSource.setCanceled();
    }

    @Override // ResultCallback7
    public void onSuccess(Object result) {
        this.taskSource.setResult(result);
    }

    @Override // ErrorCallback
    public void onFailure(Exception exc) {
        this.taskSource.setException(exc);
    }
}
