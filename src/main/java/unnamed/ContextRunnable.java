/*
 * Every kind runs the same branch, since the switch has only a default: it loads the ticker
 * settings from the context, then schedules the next rotation. Loading comes first so the new
 * schedule uses the new speed.
 */
package unnamed;

import android.content.Context;

/**
 * A piece of work on the main thread that needs only a context. Kind 1: the ticker speed
 * ("ayarlar.seritHizi") was changed, so the ticker reloads it and reschedules its rotation.
 */
public final class ContextRunnable implements Runnable {
    public final byte kind;
    public final Context context;

    public ContextRunnable(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                BannerManager.loadSettings(this.context);
                BannerManager.scheduleNext();
                return;
        }
    }
}
