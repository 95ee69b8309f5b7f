/*
 * Tracks an escalating wait whose step is capped at level 4.
 */
package unnamed;

public final class BackoffTimer {
    public long expiresAt;
    public int level;

    public final void advance() {
        int level = this.level;
        // The delay is read before the level is raised, so the first advance uses
        // BACKOFF_DELAYS[0].
        long delay = DismissHelper.BACKOFF_DELAYS[level];
        if (level < 4) {
            level++;
            this.level = level;
        }
        this.expiresAt = (System.nanoTime() / 1000000) + delay;
    }
}
