/*
 * Handles a successful firm lookup by number. It reads the firm's code and name from the result
 * and shows a yes/no dialog whose "Evet" button hands both values to a DialogClickHandler of kind
 * 1.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.Map;

/**
 * Kind 7: isletme_bul found a firm by its number ({kod, ad}); asks whether to join it, and "Evet"
 * continues the join flow as for an intermediary picked from the list (DialogClickHandler 1).
 */
public final class SuccessDispatcher implements SuccessListener {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final String number;

    public SuccessDispatcher(FirmalarimActivity activity, String number, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.number = number;
    }

    @Override
    public final void onSuccess(Object result) {
        FirmalarimActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A result that is not a map is treated as empty, so the code falls back to the typed
        // number and the name falls back to the code. For example, {kod: "42"} with no "ad" gives
        // the title "42".
        Map firm = result instanceof Map ? (Map) result : EmptyMap.INSTANCE;
        Object codeValue = firm.get("kod");
        String code = codeValue != null ? codeValue.toString() : this.number;
        Object nameValue = firm.get("ad");
        String name = nameValue != null ? nameValue.toString() : code;
        DialogHolder window = new DialogHolder();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = name;
        params.message = name + " firmas\u0131na kat\u0131lmak istiyor musunuz?";
        builder.setPositiveButton("Evet", new DialogClickHandler(window, activity, code, name, (byte) 1));
        builder.setNegativeButton("Hay\u0131r", null);
        // The holder is filled only after show returns; the click handler was given this same
        // holder when it was built.
        window.value = builder.show();
    }
}
