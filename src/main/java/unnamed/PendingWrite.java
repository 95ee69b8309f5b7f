/*
 * An immutable queued write; it has no equals, so QueueState.remove finds it by identity rather
 * than by content.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One queued tree write: the step sent to the write function inside {"adimlar":[payload]}, and
 * when it was made.
 */
public final class PendingWrite {
    public final JSONObject payload;
    public final long createdAt;

    public PendingWrite(JSONObject payload, long createdAt) {
        this.payload = payload;
        this.createdAt = createdAt;
    }
}
