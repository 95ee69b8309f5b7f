/*
 * Keeps one process-wide linked list of pending timeouts, sorted by time left, behind a static
 * lock and headed by a sentinel node. enter inserts a node when a timeout or deadline is set and
 * starts a daemon worker the first time; exit unlinks it. Each enter must be matched by one exit,
 * since a second enter before exit throws. timedOut is an empty hook for subclasses.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TaskQueue extends TimeoutBase {
    public static final char IDLE_INTERVAL_MS = 60000;
    public static final long IDLE_TIMEOUT_NANOS = 60000000000L;
    public static TaskQueue head;
    public static final ReentrantLock lock;
    public TaskQueue next;
    public long timeoutAt;
    public static final Condition condition;
    public boolean inQueue;

    static {
        lock = new ReentrantLock();
        // The condition belongs to the shared lock, so it can only be signalled while that lock is
        // held, as enter does.
        Condition newCondition = TaskQueue.lock.newCondition();
        newCondition.getClass();
        condition = newCondition;
    }

    public void timedOut() {
    }

    public final void enter() {
        long timeoutNanos = super.timeoutNanos;
        boolean hasDeadline = super.hasDeadline;
        // With no timeout and no deadline there is nothing to watch, so the node is not queued,
        // inQueue stays false and a later exit returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return;
        }
        TaskQueue.lock.lock();
        try {
            if (this.inQueue) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.inQueue = true;
            // The head is an empty sentinel created lazily together with the worker thread; the
            // thread starts on the first timed enter, and as a daemon it does not keep the process
            // alive.
            if (TaskQueue.head == null) {
                TaskQueue.head = new TaskQueue();
                Thread worker = new WorkerThread("Okio Watchdog");
                worker.setDaemon(true);
                worker.start();
            }
            long start = System.nanoTime();
            long limit;
            // With both set, the earlier one wins: a 5 s timeout with a deadline 3 s away gives
            // timeoutAt = start + 3 s.
            if (timeoutNanos != 0L && hasDeadline) {
                limit = start + Math.min(timeoutNanos, deadlineNanoTime() - start);
                this.timeoutAt = limit;
            } else if (timeoutNanos != 0L) {
                limit = start + timeoutNanos;
                this.timeoutAt = limit;
            } else {
                if (!hasDeadline) {
                    throw new AssertionError();
                }
                limit = deadlineNanoTime();
                this.timeoutAt = limit;
            }
            long remainingNanos = limit - start;
            TaskQueue previous = TaskQueue.head;
            previous.getClass();
            TaskQueue next;
            // keep the queue sorted by time remaining
            while (true) {
                next = previous.next;
                // Nodes are compared by time left from the same start instant, and >= puts this
                // node after any with an equal time, so equal deadlines keep insertion order.
                if (next != null && remainingNanos >= next.timeoutAt - start) {
                    previous = next;
                } else {
                    break;
                }
            }
            this.next = next;
            previous.next = this;
            // Only an insert at the front changes the earliest deadline, so only then is the
            // condition signalled.
            if (previous == TaskQueue.head) {
                TaskQueue.condition.signal();
            }
        } finally {
            TaskQueue.lock.unlock();
        }
    }

    /**
     * Unlinks this node and returns false if it was still in the list. It returns true only when
     * the node was marked as queued but is no longer linked, meaning it had been removed
     * elsewhere. A node that never entered returns false.
     */
    public final boolean exit() {
        TaskQueue.lock.lock();
        try {
            if (!this.inQueue) {
                return false;
            }
            this.inQueue = false;
            TaskQueue previous;
            for (TaskQueue queue = TaskQueue.head; queue != null; queue = previous) {
                previous = queue.next;
                if (previous == this) {
                    queue.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            return true;
        } finally {
            TaskQueue.lock.unlock();
        }
    }
}
