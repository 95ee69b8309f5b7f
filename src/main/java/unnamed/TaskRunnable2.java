/*
 * Runs one banner action picked by kind on the main handler; unknown kinds do nothing.
 */
package unnamed;

/**
 * Banner work posted to the main handler, chosen by kind. Kind 1: the line's time is up, so it is
 * removed. Kind 2: the approximate location text joins the ticker as its last line ("hava").
 * Kind 4: a screen opened, so its in-app banner (key "ilan", "paket", ...) is removed.
 */
public final class TaskRunnable2 implements Runnable {
    public final byte kind;
    public final String key;

    public TaskRunnable2(String key, byte kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // The two-argument remove drops the map entry only if it still points to this
                // runnable, so a newer removal scheduled for the same key stays in place.
                BannerManager.scheduledRunnables.remove(this.key, this);
                BannerManager.remove(this.key);
                return;
            case 2:
                // Here the key field holds the text, shown under the fixed key.
                BannerManager.enqueue(null, "hava", this.key, false);
                return;
            case 4:
                BannerManager.remove(this.key);
                return;
            default:
                return;
        }
    }
}
