/*
 * Wraps a Work item as a Runnable whose run only calls execute, and sends results to the main
 * thread. Each runner owns a callable, a future built from this runner and that callable,
 * cancelled and finished flags, and a latch that counts down from one. The state field starts at
 * 1.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner2 implements Runnable {
    public static final ThreadPoolExecutor executor;
    public volatile int state;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean finished;
    public final Work task;
    public final WorkerCallable callback;
    public final AsyncTaskFuture future;
    public final CountDownLatch latch;
    public static LatchMessageHandler messageHandler;

    static {
        ThreadFactoryImpl threadFactory = new ThreadFactoryImpl((byte) 1);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(10);
        // The pool keeps 5 core threads. Once those are busy and 10 tasks wait in the queue, it
        // adds threads up to 128. Submissions beyond that are rejected.
        executor = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, queue, threadFactory);
    }

    public TaskRunner2(Work task) {
        this.task = task;
        this.state = 1;
        this.cancelled = new AtomicBoolean();
        this.finished = new AtomicBoolean();
        this.callback = new WorkerCallable(this, (byte) 0);
        this.future = new AsyncTaskFuture(this, this.callback);
        this.latch = new CountDownLatch(1);
    }

    public final void postResult(Object result) {
        LatchMessageHandler handler;
        // The class lock lets all runners share one main-looper handler, created lazily, instead
        // of racing to create several.
        synchronized (TaskRunner2.class) {
            if (TaskRunner2.messageHandler == null) {
                TaskRunner2.messageHandler = new LatchMessageHandler(Looper.getMainLooper(), ((byte) 0), false);
            }

            handler = TaskRunner2.messageHandler;
        }

        // Message code 1 carries this runner and the result to the shared handler.
        handler.obtainMessage(1, new MethodCall(this, result)).sendToTarget();
    }

    @Override
    public final void run() {
        this.task.execute();
    }
}
