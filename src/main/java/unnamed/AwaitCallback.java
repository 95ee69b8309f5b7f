/*
 * One latch is released by whichever of success, failure or completion fires first. Later calls
 * change nothing, because the count is already zero.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/** Releases a thread that waits for a task: counts down once the task succeeds or fails. */
public final class AwaitCallback implements SuccessListener, ErrorCallback, TaskCallback {
    public final byte kind;
    /**
     * Declared as Object, so a waiting thread must cast it to CountDownLatch before calling await.
     */
    public final Object done = new CountDownLatch(1);

    public AwaitCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) done).countDown();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) done).countDown();
    }

    @Override
    public void onComplete(Task2 task) {
        ((CountDownLatch) done).countDown();
    }
}
