/*
 * Is one node in a linked list of waiting threads; the no-argument constructor records the calling
 * thread through FutureBase.ATOMICS.
 */
package unnamed;

/// Entry for a waiting thread, linked to the next waiter.
public final class SyncWaiter {
    public static final SyncWaiter SENTINEL = new SyncWaiter(0);
    public volatile SyncWaiter next;
    public volatile Thread owner;

    public SyncWaiter() {
        FutureBase.ATOMICS.setThread(this, Thread.currentThread());
    }

    // Builds a waiter without recording a thread.
    public SyncWaiter(int unused) {
    }
}
