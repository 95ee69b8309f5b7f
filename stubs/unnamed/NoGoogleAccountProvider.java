package unnamed;

import android.os.CancellationSignal;

import com.ixnolia.kurye.GirisActivity;

import java.util.concurrent.Executor;

/**
 * Stand-in (stubs/) for Google sign-in: there is no Google account on this device, so every
 * request ends in NoCredentialException (the app then shows "Google ile giriş yapılamadı: ...").
 */
public final class NoGoogleAccountProvider implements CredentialProvider {
    @Override
    public final boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public final void onGetCredential(GirisActivity activity, CredentialRequest request, CancellationSignal cancellationSignal, Executor executor, ActivityRef callback) {
        executor.execute(() -> callback.deliverError(new NoCredentialException("Bu cihazda Google hesabı yok")));
    }
}
