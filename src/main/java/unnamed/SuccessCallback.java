/*
 * Finishes the join and delete flows on the firm list screen. The two-argument form is a
 * no-argument step that reloads the firms only while the activity is still alive. The
 * seven-argument form receives the write result and runs its stored steps in a fixed order.
 */
package unnamed;

import android.os.Handler;

import com.ixnolia.kurye.FirmalarimActivity;

/**
 * Completion steps of the Firmalarim join and delete flows. As a Task (kinds 0, 1, 3) it reloads
 * the firm list: 0 after a join request was sent, 1 and 3 after a pending request was deleted.
 * The seven-argument form (kind 2) is the success of the join-request write.
 */
public final class SuccessCallback implements Task, ResultCallback3 {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final Task onSent;
    public final Task hideProgress;
    public final Handler handler;
    public final DispatchRunnable timeout;
    public final String firmaName;
    public final SuccessCallback done;

    public SuccessCallback(FirmalarimActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.onSent = null;
        this.hideProgress = null;
        this.handler = null;
        this.timeout = null;
        this.firmaName = null;
        this.done = null;
    }

    public SuccessCallback(Task onSent, Task hideProgress, Handler handler, DispatchRunnable timeout,
            FirmalarimActivity activity, String firmaName, SuccessCallback done) {
        this.kind = 2;
        this.activity = activity;
        this.onSent = onSent;
        this.hideProgress = hideProgress;
        this.handler = handler;
        this.timeout = timeout;
        this.firmaName = firmaName;
        this.done = done;
    }

    @Override
    public final Object invoke() {
        FirmalarimActivity activity = this.activity;
        // Skips the reload once the activity is finishing or destroyed, so a late completion does
        // not touch a dead screen.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.loadFirmalar();
        }
        return FontComponentRegistrar.unitFactory;
    }

    @Override
    public final Object invoke(Object result) {
        // Progress is hidden and the pending timeout is cancelled first, so the timeout cannot
        // fire after the write has already succeeded.
        this.hideProgress.invoke();
        this.handler.removeCallbacks(this.timeout);
        this.onSent.invoke();
        // A blank name falls back to "Firma", so the toast always has a subject.
        String name = this.firmaName.length() == 0 ? "Firma" : this.firmaName;
        CacheHelper.showToast(this.activity, name + " firmasına katılma isteği gönderildi; firmanın onayı bekleniyor", 1);
        this.done.invoke();
        return FontComponentRegistrar.unitFactory;
    }
}
