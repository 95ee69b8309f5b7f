/*
 * Runs once the stale registration entry has been cleared. It cancels the pending timeout on the
 * handler and then repeats the firm lookup with the same code, hat, completion callback and
 * message dispatcher.
 */
package unnamed;

import android.os.Handler;

import com.ixnolia.kurye.FirmalarimActivity;

/**
 * The courier's stale entry under the firm was cleared (RegistrationFlow); the join request is
 * sent again from a fresh read of the firm.
 */
public final class RegistrationSaveCallback implements ResultCallback3 {
    public final Handler handler;
    public final DispatchRunnable timeout;
    public final FirmalarimActivity activity;
    public final String code;
    public final int hat;
    public final SuccessCallback done;
    public final ActionDispatcher messages;

    public RegistrationSaveCallback(Handler handler, DispatchRunnable timeout, FirmalarimActivity activity, String code, int hat,
            SuccessCallback done, ActionDispatcher messages) {
        this.handler = handler;
        this.timeout = timeout;
        this.activity = activity;
        this.code = code;
        this.hat = hat;
        this.done = done;
        this.messages = messages;
    }

    @Override
    public final Object invoke(Object result) {
        // The timeout is removed first, so it cannot fire while the repeated lookup is in
        // progress. The result argument goes unused.
        this.handler.removeCallbacks(this.timeout);
        this.activity.lookupFirma(this.code, this.hat, this.done, this.messages);
        return FontComponentRegistrar.unitFactory;
    }
}
