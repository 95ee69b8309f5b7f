/*
 * Reports itself unavailable, yet still answers every request by delegating to a new
 * NoGoogleAccountProvider.
 */
package unnamed;

import android.os.CancellationSignal;

import com.ixnolia.kurye.GirisActivity;

import java.util.concurrent.Executor;

/** Stand-in (stubs/): the system credential service, which this device does not offer. */
public final class PlatformProvider implements CredentialProvider {
    public final GirisActivity activity;

    public PlatformProvider(GirisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isAvailableOnDevice() {
        return false;
    }

    @Override
    public final void onGetCredential(GirisActivity activity, CredentialRequest request, CancellationSignal cancellationSignal, Executor executor, ActivityRef callback) {
        new NoGoogleAccountProvider().onGetCredential(activity, request, cancellationSignal, executor, callback);
    }
}
