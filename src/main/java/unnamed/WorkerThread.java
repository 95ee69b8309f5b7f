/*
 * A Thread whose run behavior depends on which constructor built it. Mode 0 drains TaskQueue until
 * the head element comes back, mode 1 runs the given Runnable at a lowered priority, and mode 2
 * initializes MapTileCache from MapConfig. Mode 3 parks the thread until it is interrupted.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

public final class WorkerThread extends Thread {
    public final byte mode;

    public WorkerThread(Runnable target, String name) {
        super(target, name);
        this.mode = (byte) 1;
    }

    public WorkerThread(String name) {
        super(name);
        this.mode = (byte) 0;
    }

    public WorkerThread(MapTileCache cache) {
        super();
        this.mode = (byte) 2;
    }

    public WorkerThread(ThreadGroup threadGroup, String message) {
        super(threadGroup, message);
        this.mode = (byte) 3;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                while (true) {
                    try {
                        ReentrantLock queueLock = TaskQueue.queueLock;
                        queueLock.lock();
                        TaskQueue queueElement;
                        try {
                            // Taking an element and checking it against head both happen under
                            // queueLock. The finally unlocks even when the return below ends the
                            // thread.
                            queueElement = ResourceUtils.take();
                            // Kuyruk başı dönerse iş parçacığı sonlanır
                            if (queueElement == TaskQueue.head) {
                                TaskQueue.head = null;
                                return;
                            }
                        } finally {
                            queueLock.unlock();
                        }
                        // The task runs after the lock is released, so other threads can use the
                        // queue meanwhile. A null take is skipped and the loop continues, and so
                        // does an interrupt.
                        if (queueElement != null)
                            queueElement.execute();
                    } catch (InterruptedException e) {
                    }
                }

            case 1:
                // Priority 10 is set on this thread before super.run invokes the Runnable.
                android.os.Process.setThreadPriority(10);
                super.run();
                return;

            case 2:
                // startTime is zeroed before init. If init leaves it above MapConfig's timeout,
                // finish is called.
                MapTileCache.startTime = 0L;
                MapTileCache.init(MapConfig.getInstance().load(null));
                if (MapTileCache.startTime > MapConfig.getInstance().timeout) {
                    MapTileCache.finish();
                }
                if (MapConfig.getInstance().debugEnabled) {
                    Log.d("OsmDroid", "Finished init thread");
                }
                return;

            default:
                android.os.Process.setThreadPriority(19);
                // Waits on its own monitor in an endless loop, so a notify never ends it; only an
                // interrupt breaks out, and the thread then returns.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
        }
    }
}
