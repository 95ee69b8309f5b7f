/*
 * Keeps a button's enabled state equal to a checkbox's checked state on every change. The initial
 * state is not set here, so the button needs its own starting value.
 */
package unnamed;

import android.widget.Button;
import android.widget.CompoundButton;

/** A confirmation checkbox: the dialog's button is enabled only while it is ticked (kinds 0-3, one per dialog). */
public final class ButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Button button;
    public final byte kind;

    public ButtonToggleListener(Button button, byte kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        button.setEnabled(checked);
    }
}
