/*
 * Handles the server's reply to a pending operation that was sent with a JSON body. onSuccess
 * reads the string fields "sonuc" and "mesaj" from a Map response and shows a toast for the
 * "talep", "bulunamadi" and "catisma" outcomes. On a "catisma" with a true "kanit" it also writes
 * a delivery-proof setting to shared preferences. After every successful reply, even one with a
 * missing or unknown result, a DispatchRunnable of type 2 starts on a new thread. onFailure does
 * that dispatch only for an ErrorResult whose actionRequired is false, and otherwise just resets
 * OrderSyncManager.syncScheduled.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

public final class DeliveryResponseCallback implements ErrorCallback, SuccessListener {
    public final JSONObject json;
    public final BekleyenIslem operation;
    public final OneShotTask task;

    public DeliveryResponseCallback(BekleyenIslem operation, JSONObject json, OneShotTask task) {
        this.operation = operation;
        this.json = json;
        this.task = task;
    }

    /**
     * Same fields as the other constructor with the first two arguments swapped, so either order
     * builds an identical callback.
     */
    public DeliveryResponseCallback(JSONObject json, BekleyenIslem operation, OneShotTask task) {
        this.json = json;
        this.operation = operation;
        this.task = task;
    }

    @Override
    public void onSuccess(Object response) {
        // A non-Map response, or a field missing or not a String, leaves result and message null,
        // and the outcome is treated as unknown.
        Map responseMap = response instanceof Map ? (Map) response : null;
        Object value;
        if (responseMap != null) {
            value = responseMap.get("sonuc");
        } else {
            value = null;
        }

        String result;
        if (value instanceof String) {
            result = (String) value;
        } else {
            result = null;
        }

        if (responseMap != null) {
            value = responseMap.get("mesaj");
        } else {
            value = null;
        }

        String message = null;
        if (value instanceof String) {
            message = (String) value;
        }

        BekleyenIslem operation = this.operation;
        if (result != null) {
            int hashCode = result.hashCode();
            // Each case label is the hash of the string that case then confirms with equals, so a
            // different result with a colliding hash does nothing.
            switch (hashCode) {
                case 110125194:
                    if (result.equals("talep")) {
                        Context context = OrderSyncManager.appContext;
                        // Every toast needs OrderSyncManager.appContext to be set first; if it is
                        // not, an uninitialized-property exception is thrown and the final
                        // dispatch is never reached.
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        CacheHelper.showToast(context, message == null ? "İsteğiniz işletmeye gönderildi." : message, 1);
                    }
                    break;
                case 148573544:
                    if (result.equals("bulunamadi")) {
                        Log.w("", "Sunucuda bulunamadı: " + this.json);
                        Context context = OrderSyncManager.appContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        CacheHelper.showToast(context, message == null ? "Paket sunucuda bulunamadı." : message, 1);
                    }
                    break;
                case 555949332:
                    if (result.equals("catisma")) {
                        boolean hasProof = false;
                        if (responseMap != null) {
                            // Only a Boolean true under "kanit" counts as proof; a missing value,
                            // or any other value such as the string "true", leaves it false.
                            hasProof = Intrinsics.areEqual(responseMap.get("kanit"), Boolean.TRUE);
                        }

                        if (hasProof) {
                            Context prefsContext = OrderSyncManager.appContext;
                            if (prefsContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }

                            String key = operation.firmaKodu;
                            String text = message == null ? "" : message;
                            String proofType;
                            if (StringUtils.contains(text, "", false)) {
                                proofType = "fotografVeyaImza";
                            } else {
                                proofType = "fotograf";
                            }
                            // Writes in private mode (0) to the "teslim_kaniti" file: the proof
                            // type under a key built from the firm code, and false under "kapida_"
                            // plus that code. apply() saves asynchronously.
                            prefsContext.getSharedPreferences("teslim_kaniti", 0).edit()
                                    .putString("".concat(key),
                                            !proofType.equals("fotograf") && !proofType.equals("fotografVeyaImza") ? "" : proofType)
                                    .putBoolean("kapida_".concat(key), false).apply();
                        }

                        if (message == null) {
                            message = "Paket bu arada değişmiş; işlem uygulanmadı.";
                        }

                        // For a delivery ("teslim") with a real package id, a TaskDispatchRunnable
                        // of type 1 also runs on its own thread, alongside the later type 2
                        // dispatch.
                        if (Intrinsics.areEqual(operation.tur, "teslim") && operation.paketId > 0) {
                            (new Thread(new TaskDispatchRunnable(operation, (byte) 1))).start();
                        }

                        Context context = OrderSyncManager.appContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        CacheHelper.showToast(context, message, 1);
                    }
            }
        }

        (new Thread(new DispatchRunnable(operation, this.task, (byte) 2))).start();
    }

    @Override
    public void onFailure(Exception error) {
        ErrorResult errorResult;
        if (error instanceof ErrorResult) {
            errorResult = (ErrorResult) error;
        } else {
            errorResult = null;
        }
        // A rejection counts as final only when it is an ErrorResult that needs no action. The
        // toast then carries its message, and the operation goes on to the same type 2 dispatch as
        // a success.
        if (errorResult != null && !errorResult.actionRequired) {
            Log.w("", "Sunucu işlemi reddetti: " + this.json, error);
            Context context = OrderSyncManager.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            CacheHelper.showToast(context, "İşlem sunucuda uygulanamadı: ".concat(Errors.messageOf(error)), 1);
            (new Thread(new DispatchRunnable(this.operation, this.task, (byte) 2))).start();
            return;
        }
        // Any other failure, such as a plain exception or an ErrorResult with actionRequired set,
        // skips the dispatch and only sets syncScheduled back to false.
        OrderSyncManager.syncScheduled.set(false);
    }
}
