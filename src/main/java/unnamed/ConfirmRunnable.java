/*
 * Serves as both the success and the failure listener of one call. Both handlers only log under
 * the "KuryeMesaj" tag; the failure logs at warning level with the exception attached.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Outcome of kurye_cihaz_denetle (ErrorClassifier.registerDevice): kind 0 success, kind 1 failure.
 * Nothing on the device reads the reply; a failed report is repeated with the next token
 * registration, so both outcomes are only logged.
 */
public final class ConfirmRunnable implements SuccessListener, ErrorCallback {
    public final byte kind;
    public final Context context;
    public final String token;

    public ConfirmRunnable(Context context, String token, byte kind) {
        this.kind = kind;
        this.context = context;
        this.token = token;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.i("KuryeMesaj", "Cihaz denetimi gönderildi");
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.w("KuryeMesaj", "Cihaz denetimi gönderilemedi", exception);
    }
}
