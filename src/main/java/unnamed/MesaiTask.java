/*
 * invoke and onSuccess serve different callers: invoke boxes ThemeHelper's primary colour for the
 * screen, while onSuccess, after an offer reply, shows the toast that kind selects and reloads the
 * screen through load.
 */
package unnamed;

import com.ixnolia.kurye.MesailerActivity;

/**
 * Small jobs of the shift screen: kind 0 gives the theme colour (its lazy accept-button colour);
 * kinds 1 and 2 follow an accepted or declined offer: a toast and a fresh read of the screen.
 */
public final class MesaiTask implements Task, SuccessListener {
    public final byte kind;
    public final MesailerActivity activity;

    public MesaiTask(MesailerActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(ThemeHelper.getPrimaryColor(this.activity));
    }

    @Override
    public final void onSuccess(Object result) {
        MesailerActivity activity = this.activity;
        // A finishing screen gets neither the toast nor the reload.
        if (activity.isFinishing()) {
            return;
        }
        // Any kind other than 1 shows the declined text.
        CacheHelper.showToast(activity, this.kind == 1 ? "Mesai teklifi onaylandı" : "Mesai teklifi reddedildi", 0);
        activity.load();
    }
}
