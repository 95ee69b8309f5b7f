package unnamed;

import java.util.concurrent.Callable;

/** Runs a callable on the executor it is handed to and completes the task with what it returns. */
public final class TaskRunnable3 implements Runnable {
    public final byte kind;
    public final Task2 task;
    public final Callable callable;

    public TaskRunnable3(byte kind, Task2 task, Callable callable, boolean unused) {
        this.kind = kind;
        this.task = task;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
