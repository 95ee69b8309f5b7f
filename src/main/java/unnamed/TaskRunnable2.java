package unnamed;

/**
 * Banner work posted to the main handler, chosen by kind. Kind 4: a screen opened, so its in-app
 * banner (key "ilan", "paket", ...) is removed. Other kinds are added by their users.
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
            case 4:
                BannerManager.remove(this.key);
                return;
            default:
                return;
        }
    }
}
