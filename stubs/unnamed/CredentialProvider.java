package unnamed;

import android.os.CancellationSignal;

import com.ixnolia.kurye.GirisActivity;

import java.util.concurrent.Executor;

/** Stand-in (stubs/): something that can answer a credential request. */
public interface CredentialProvider {
    boolean isAvailableOnDevice();

    void onGetCredential(GirisActivity activity, CredentialRequest request, CancellationSignal cancellationSignal, Executor executor, ActivityRef callback);
}
