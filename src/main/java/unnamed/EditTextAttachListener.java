/*
 * Rebinds a shared TextInputState to whichever EditText a TextInputLayout now holds. On a change
 * it unhooks the old field, hooks the new one to the state's single watcher, then hands the new
 * field to the delegate and reapplies it; the same field twice does nothing.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextAttachListener {
    public final TextInputState host;

    public EditTextAttachListener(TextInputState textInputState) {
        this.host = textInputState;
    }

    public final void setEditText(TextInputLayout textInputLayout) {
        TextInputState state = this.host;
        OrTextWatcher watcher = state.textWatcher;
        if (state.editText != textInputLayout.getEditText()) {
            TextView textView = state.editText;
            if (textView != null) {
                textView.removeTextChangedListener(watcher);
                // The focus listener is cleared only when it is the delegate's own, so a listener
                // set by other code stays.
                if (state.editText.getOnFocusChangeListener() == state.getDelegate().getOnFocusListener()) {
                    state.editText.setOnFocusChangeListener(null);
                }
            }
            EditText editText = textInputLayout.getEditText();
            state.editText = editText;
            if (editText != null) {
                editText.addTextChangedListener(watcher);
            }
            state.getDelegate().attachEditText(state.editText);
            state.applyDelegate(state.getDelegate());
        }
    }
}
