/*
 * Stores each tick or untick into the shared checked array at the clicked row's index.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Keeps a multi-choice dialog's checked array in step with its ticks, which the dialog's save
 * button then reads. Every kind (0, 2, 3, 4) does the same.
 */
public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checked;
    public final byte kind;

    public MultiChoiceListener(boolean[] checked, byte kind) {
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // The array is the one handed to the constructor, written in place, so a save handler
        // holding the same reference reads the current ticks.
        this.checked[which] = isChecked;
    }
}
