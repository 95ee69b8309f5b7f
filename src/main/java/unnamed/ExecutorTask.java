/*
 * Runnable that, when run, submits a CallbackRunner wrapping the command and callback to the
 * TaskExecutor's underlying executor.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    public final byte kind;
    public final TaskExecutor executor;
    public final ChildHelper callback;
    public final Runnable command;

    /**
     * The trailing byte selects which CallbackRunner variant run will submit.
     */
    public ExecutorTask(TaskExecutor task, Runnable runnable, ChildHelper callback, byte b) {
        this.kind = b;
        this.executor = task;
        this.command = runnable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        ChildHelper callback = this.callback;
        Runnable command = this.command;
        TaskExecutor task = this.executor;
        // kind maps to the CallbackRunner code: kind 0 passes 0, kind 1 passes 2, and any other
        // kind passes 1, so the code is not copied straight through.
        switch (b) {
            case 0:
                task.executor.execute(new CallbackRunner(command, callback, (byte) 0));
                return;
            case 1:
                task.executor.execute(new CallbackRunner(command, callback, (byte) 2));
                return;
            default:
                task.executor.execute(new CallbackRunner(command, callback, (byte) 1));
                return;
        }
    }
}
