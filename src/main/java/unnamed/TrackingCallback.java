/*
 * One class serves two requests, and kind chooses the branch in both listener methods. For kind 0,
 * success without a "kod" falls through to onFailure, so both paths end in exactly one SMS. The
 * shared AtomicBoolean decides which path sends it: the first to set it wins, and any later
 * success or failure call sends nothing. For kind 2, failures are ignored.
 */
package unnamed;

import android.content.Context;

import com.ixnolia.kurye.MainActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Result of a tracking request. kind 2 ("takip_ve_kanit_ayarlari" of a firm, success): the firm's
 * delivery-proof setting is stored in preferences "teslim_kaniti" (what the delivery dialog asks
 * for: "fotograf", "fotografVeyaImza" or nothing), under the same keys as DeliveryResponseCallback
 * writes them. kind 0 ("takip_baglantisi", success or failure): the SMS to the customer is sent
 * once, with the live tracking link when the server gave a code ({"kod": ...}), else without it.
 */
public final class TrackingCallback implements SuccessListener, ErrorCallback {
    public final byte kind;
    public final Object context;
    public final String text;
    public final AtomicBoolean done;
    public final String number;

    /**
     * done stays null here, so this constructor is for kind 2. Kind 0 needs the AtomicBoolean of
     * the second constructor.
     */
    public TrackingCallback(Context context, String firmCode, byte kind) {
        this.kind = kind;
        this.context = context;
        this.text = firmCode;
        this.done = null;
        this.number = null;
    }

    public TrackingCallback(AtomicBoolean done, MainActivity activity, String message, String number) {
        this.kind = 0;
        this.done = done;
        this.context = activity;
        this.text = message;
        this.number = number;
    }

    @Override
    public final void onSuccess(Object result) {
        Map settings = result instanceof Map ? (Map) result : null;
        switch (this.kind) {
            case 2: {
                if (settings == null) {
                    return;
                }
                Object proof = settings.get("teslimKaniti");
                // Any other value, or a missing one, is stored as "", so the delivery dialog asks
                // for no proof. "kapida" is stored true only for an exact Boolean TRUE.
                String proofType = "fotograf".equals(proof) || "fotografVeyaImza".equals(proof) ? (String) proof : "";
                ((Context) this.context).getSharedPreferences("teslim_kaniti", 0).edit()
                        .putString("".concat(this.text), proofType)
                        .putBoolean("kapida_".concat(this.text), Boolean.TRUE.equals(settings.get("kapida"))).apply();
                return;
            }
            default: {
                Object code = settings != null ? settings.get("kod") : null;
                // A reply without "kod" (or no map at all) is handled like a failure, so the
                // customer still gets the SMS without the link.
                if (code == null) {
                    onFailure(null);
                    return;
                }
                // Only the first caller to set done sends the message with the link, so a later
                // failure cannot send a second SMS.
                if (this.done.compareAndSet(false, true)) {
                    new TaskRunnable(this.text, String.valueOf(code), this.context, this.number, (byte) 7).run();
                }
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Kind 2 ignores failures, leaving the stored proof settings unchanged.
        if (this.kind != 2 && this.done.compareAndSet(false, true)) {
            VoiceCommandRouter.sendSms((MainActivity) this.context, this.number, this.text);
        }
    }
}
