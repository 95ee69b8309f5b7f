/*
 * Shows or hides the free-text input whenever the checked radio button changes: the input is
 * visible only when the checked button's tag equals the last index of ReasonList.ITEMS, and it is
 * gone otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

/** Package-reject reasons: the free-text input shows only while the last reason ("Diğer") is chosen. */
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final EditText input;

    public RadioCheckedListener(EditText input) {
        this.input = input;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        View button = group.findViewById(checkedId);
        // The tag has to be an Integer equal to ITEMS.size() - 1, which is 3 for four reasons. A
        // missing button (for example when the check is cleared and checkedId is -1) or any other
        // tag hides the input.
        boolean other = button != null && Intrinsics.areEqual(button.getTag(), ReasonList.ITEMS.size() - 1);
        this.input.setVisibility(other ? View.VISIBLE : View.GONE);
    }
}
