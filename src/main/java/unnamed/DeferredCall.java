/*
 * A Runnable that stores one deferred action as a kind byte, a payload, a target and an int code,
 * and run dispatches on the kind. Kind 0 sets a typeface and style on a TextView, and kind 1 calls
 * C on a BottomSheetBehavior with a view and a state. Kind 2 delivers a held result through a
 * ResultRegistry. Any other kind reports an IntentSender failure to that registry.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredCall implements Runnable {

    /**
     * Selects the branch in run. Only the first constructor lets the caller choose it; the other
     * two fix it at 1 and 0.
     */
    public final byte kind;

    public final Object payload;

    public final int code;

    public final Object target;

    /**
     * With kind 2 the msg must be a ResultHolder, and with kinds other than 0, 1 and 2 it must be
     * an IntentSender.SendIntentException. Otherwise the cast in run throws ClassCastException.
     */
    public DeferredCall(ResultRegistry result, int code, Object msg, byte kind) {
        this.kind = kind;
        this.payload = result;
        this.code = code;
        this.target = msg;
    }

    public DeferredCall(BottomSheetBehavior env, View child, int state) {
        this.kind = (byte) 1;
        this.payload = env;
        this.target = child;
        this.code = state;
    }

    public DeferredCall(TextView textView, Typeface typeface, int i) {
        this.kind = (byte) 0;
        this.target = textView;
        this.payload = typeface;
        this.code = i;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object obj = this.target;
        int i = this.code;
        Object obj2;

        switch (kind) {
            case (byte) 2: {
                // Bekleyen sonucu kayıtlı geri çağrıya iletir ya da saklar
                androidx.activity.result.a registry = (ResultRegistry) this.payload;
                Object result = ((ResultHolder) obj).c;
                // The request code i is mapped to a key through registry.b. An unknown code leaves
                // the registry unchanged and the result is dropped.
                String key = (String) registry.b.get(i);
                if (key != null) {
                    ResultEntry callbackAndContract = (ResultEntry) registry.f.get(key);
                    if (callbackAndContract != null) {
                        ErrorListener callback = callbackAndContract.a;
                        // The callback runs only if the key was still in e. Because the call
                        // removes it, a second delivery for the same key does not call back again.
                        if (registry.e.remove(key)) {
                            callback.b(result);
                        }
                    } else {
                        // When no callback is registered yet, h loses the key and the result is
                        // kept in g under it.
                        registry.h.remove(key);
                        registry.g.put(key, result);
                    }
                }
                break;
            }

            case (byte) 1: {

                BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) this.payload;
                int state = i;
                sheetBehavior.C((View) this.target, state, false);
                break;
            }
            default: {

                ResultRegistry registry = (ResultRegistry) this.payload;
                obj2 = this.target;

                // Reports result code 0 for request code i. The intent carries the intent-sender
                // action and has the SendIntentException as an extra.
                registry.a(i, 0, (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) obj2));
                break;
            }
            case (byte) 0: {
                ((TextView) obj).setTypeface((Typeface) this.payload, i);
                break;
            }
        }

    }

}
