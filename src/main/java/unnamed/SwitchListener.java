/*
 * Keeps a shared selection set in step with one check box of a multi-select dialog.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.Set;

/** Kind 5: a check box of a multi-select dialog adds its item to the selection or removes it. */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final Set selected;
    public final String item;

    public SwitchListener(Set selected, String item, byte kind) {
        this.kind = kind;
        this.selected = selected;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Set semantics make repeated events harmless: adding a present item or removing an absent
        // one leaves the set unchanged.
        if (isChecked) {
            this.selected.add(this.item);
        } else {
            this.selected.remove(this.item);
        }
    }
}
