/*
 * Runnable that calls kontrolEt on its target whatever its kind; the target must be a
 * SirketCihaziActivity, or run throws ClassCastException.
 */
package unnamed;

import com.ixnolia.kurye.SirketCihaziActivity;

/** Kind 14: the company-device status poll, posted 60 s after pairing. */
public final class ScheduledTask implements Runnable {
    public final Object target;
    public final byte kind;

    public ScheduledTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Every kind takes this branch.
            default:
                ((SirketCihaziActivity) this.target).kontrolEt();
        }
    }
}
