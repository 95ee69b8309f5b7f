/*
 * Runs one of two jobs chosen by kind. Any kind but 0 completes a task from a callable, catching
 * its exception into the task. Kind 0 shows a banner and can schedule its removal.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 21: runs a callable on the executor it is handed to and completes the task with what it
 * returns. Kind 0 (BannerManager.postBanner): puts a ticker message up on the main thread and,
 * with a delay, takes it down again after that delay.
 */
public final class TaskRunnable3 implements Runnable {
    public final byte kind;
    public final Task2 task;
    public final Callable callable;
    public final long delayMs;
    public final ResultCallback3 action;
    public final String key;
    public final String text;

    public TaskRunnable3(byte kind, Task2 task, Callable callable, boolean unused) {
        this.kind = kind;
        this.task = task;
        this.callable = callable;
        this.delayMs = 0L;
        this.action = null;
        this.key = null;
        this.text = null;
    }

    public TaskRunnable3(long delayMs, ResultCallback3 action, String key, String text) {
        this.kind = 0;
        this.task = null;
        this.callable = null;
        this.delayMs = delayMs;
        this.action = action;
        this.key = key;
        this.text = text;
    }

    @Override
    public void run() {
        if (kind == 0) {
            BannerManager.enqueue(action, key, text, false);
            if (delayMs > 0L) {
                TaskRunnable2 removal = new TaskRunnable2(key, (byte) 1);
                // Storing the removal under the key replaces any earlier one, which is then
                // cancelled, so reposting a key restarts its timer. For example, a 5000 ms banner
                // reposted after 3000 ms stays up 5000 ms from the repost.
                Runnable previous = BannerManager.scheduledRunnables.put(key, removal);
                if (previous != null) {
                    BannerManager.mainHandler.removeCallbacks(previous);
                }
                BannerManager.mainHandler.postDelayed(removal, delayMs);
            }
            return;
        }
        try {
            // Any exception from the callable, checked or not, fails the task instead of escaping
            // the executor.
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
