/*
 * Handles a failed send of the join request by undoing the waiting state in a fixed order
 * (progress hidden, timeout removed, onSent run), then showing the error text to the user.
 */
package unnamed;

import android.os.Handler;

/** Failure of the join-request write: ends the wait, cancels the timeout and shows the error. */
public final class JoinErrorCallback implements ErrorCallback {
    public final Task onSent;
    public final Task hideProgress;
    public final Handler handler;
    public final DispatchRunnable timeout;
    public final ActionDispatcher messages;

    public JoinErrorCallback(Task onSent, Task hideProgress, Handler handler, DispatchRunnable timeout, ActionDispatcher messages) {
        this.onSent = onSent;
        this.hideProgress = hideProgress;
        this.handler = handler;
        this.timeout = timeout;
        this.messages = messages;
    }

    @Override
    public final void onFailure(Exception e) {
        this.hideProgress.invoke();
        // Removing the pending timeout stops it from running later and reporting a second outcome
        // for a request that has already failed.
        this.handler.removeCallbacks(this.timeout);
        this.onSent.invoke();
        // The message is the fixed prefix followed by whatever Errors.messageOf renders for the
        // exception.
        this.messages.invoke("Katılma isteği gönderilemedi: " + Errors.messageOf(e));
    }
}
