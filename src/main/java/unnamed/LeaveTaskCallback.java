/*
 * A success listener that reacts to leaving a task on the firm list. It toasts first, then either
 * opens the rating dialog for the selected firm or reloads the list directly.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

/**
 * Kind 8: success of kurye_gorevden_cik. Toasts, then offers to rate the firm that was left (when
 * the selection names one) and reloads the list.
 */
public final class LeaveTaskCallback implements SuccessListener {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final Pair2 selection;

    public LeaveTaskCallback(FirmalarimActivity activity, Pair2 selection, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.selection = selection;
    }

    @Override
    public final void onSuccess(Object result) {
        FirmalarimActivity activity = this.activity;
        CacheHelper.showToast(activity, "Görevden çıkıldı", 0);
        // The same reload task is passed to the rating dialog or run at once, so both branches end
        // with one shared reload step.
        SuccessCallback reload = new SuccessCallback(activity, (byte) 1);
        Pair2 selection = this.selection;
        if (selection != null && selection.first != null) {
            // The second value is turned into text with String.valueOf, so a null second value
            // arrives as "null".
            activity.showRatingDialog((String) selection.first, String.valueOf(selection.second), reload);
        } else {
            reload.invoke();
        }
    }
}
