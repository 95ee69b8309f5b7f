/*
 * Holds one timestamp and writes it to the reference passed to deliver.
 */
package unnamed;

/**
 * The courier turned back to the branch (QueueHelpers.notifyNearDestination): the time is written
 * to the courier's sonPaketOlayiZamani record of the queue firm (null: no firm or no phone), from
 * which the firm's queue takes the courier in again.
 */
public final class TimedCallback {
    public final long time;

    public TimedCallback(long time) {
        this.time = time;
    }

    public final void deliver(DatabaseRef lastEvent) {
        // A null reference (no firm or no phone) is ignored and nothing is written.
        if (lastEvent != null) {
            lastEvent.setValue(time);
        }
    }
}
