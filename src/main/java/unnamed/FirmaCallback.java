package unnamed;

import android.content.Context;

/** Waits for the server connection to come back, then puts the courier into the queue. */
public final class FirmaCallback implements ResultCallback3 {
    public final Context context;

    public FirmaCallback(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object unused) {
        if (Boolean.TRUE.equals(Logger3.networkAvailable) && AppState.pendingJob != null) {
            QueueHelpers.cancelPendingCall();
            QueueHelpers.enqueueCourier(context);
        }
        return FontComponentRegistrar.unitFactory;
    }
}
