/*
 * Caps how many items a multi-choice dialog may have checked: mode 0 allows 3, and any other mode
 * allows 6. After an item is checked, the shared checked array is counted. If the count exceeds
 * the cap, that item is unchecked in both the array and the dialog's list view, and a short toast
 * names the limit.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class MultiChoiceLimitListener implements DialogInterface.OnMultiChoiceClickListener {
    public final byte mode;
    public final boolean[] checked;
    public final Context context;

    public MultiChoiceLimitListener(boolean[] zArr, Context context, byte b) {
        this.mode = b;
        this.checked = zArr;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        byte b = this.mode;
        Context context = this.context;
        boolean[] checked = this.checked;
        switch (b) {
            case 0:
                // Only a newly checked item can raise the count, so unchecking needs no test.
                if (z) {
                    int i3 = 0;
                    for (boolean z2 : checked) {
                        if (z2) {
                            i3++;
                        }
                    }
                    // For example, a fourth checked district gives a count of 4, which is above 3,
                    // so it is reverted. The array and the list view are both reset so they stay
                    // in step.
                    if (i3 > 3) {
                        checked[i] = false;
                        ((AppAlertDialog) dialogInterface).alert.listView.setItemChecked(i, false);
                        CacheHelper.showToast(context, "En fazla 3 ilçe seçebilirsiniz", 0);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (z) {
                    int i4 = 0;
                    for (boolean z3 : checked) {
                        if (z3) {
                            i4++;
                        }
                    }
                    // A seventh checked neighbourhood gives 7, which is above 6, and is reverted
                    // the same way.
                    if (i4 > 6) {
                        checked[i] = false;
                        ((AppAlertDialog) dialogInterface).alert.listView.setItemChecked(i, false);
                        CacheHelper.showToast(context, "En fazla 6 mahalle seçebilirsiniz", 0);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
