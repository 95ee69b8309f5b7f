/*
 * Reacts to a CompoundButton's checked change in one of two ways, chosen by the kind byte. Kind 1
 * shows the target EditText while the box is checked and hides it otherwise. Any other kind passes
 * the new checked state to a ResultCallback3 target.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.android.material.chip.Chip;
import com.ixnolia.kurye.ReklamActivity;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;

    public final Object target;

    public CheckedChangeHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 1:
                EditText editText = (EditText) this.target;
                // 0 is View.VISIBLE and 8 is View.GONE, so unchecking also frees the field's
                // layout space.
                editText.setVisibility(z ? 0 : 8);
                return;
            default:
                ResultCallback3 resultCallback3 = (ResultCallback3) this.target;
                int i2 = ReklamActivity.flags;
                resultCallback3.invoke(z);
                return;
        }
    }
}
