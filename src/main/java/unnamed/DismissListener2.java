/*
 * Forgets a closed dialog in the static field that tracks it, but only when that field still
 * refers to this dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Forgets a closed dialog in the static field that tracks it: kind 0 the update prompt
 * (AppUpdateChecker.dialog, the dialog in the holder), kind 1 CacheHelper's message dialog (the
 * dialog itself).
 */
public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final Object target;
    public final byte kind;

    public DismissListener2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                // Identity check: if a newer update prompt has replaced the field, closing the old
                // one leaves the newer entry alone.
                if (AppUpdateChecker.dialog == ((DialogHolder) this.target).value) {
                    AppUpdateChecker.dialog = null;
                    AppUpdateChecker.dialogActivity = null;
                }
                return;
            default:
                // Kind 1 and any other value compare the target itself with CacheHelper.dialog.
                if (CacheHelper.dialog == this.target) {
                    CacheHelper.dialog = null;
                }
        }
    }
}
