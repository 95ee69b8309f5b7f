/*
 * Switches one password field between masked and plain text on each tap. The toggle state is kept
 * in the shared RegisterState, and the label is kept in step with it.
 */
package unnamed;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * "Şifreyi göster" under a password field (kind 0 login, kind 1 registration): each tap shows or
 * hides the password and swaps the label; shown remembers the state.
 */
public final class PasswordToggleListener implements View.OnClickListener {
    public final RegisterState shown;
    public final EditText passwordField;
    public final TextView label;
    public final byte kind;

    public PasswordToggleListener(RegisterState shown, EditText passwordField, TextView label, byte kind) {
        this.shown = shown;
        this.passwordField = passwordField;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RegisterState shown = this.shown;
        // done true means the password is shown; the state flips before it is applied, so the
        // first tap shows the password if done started false.
        shown.done = !shown.done;
        EditText field = this.passwordField;
        field.setTransformationMethod(shown.done ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Keeps the cursor at the end after the text is redrawn.
        field.setSelection(field.getText().length());
        // The label names the next action, so "Şifreyi gizle" appears while the text is visible.
        this.label.setText(shown.done ? "Şifreyi gizle" : "Şifreyi göster");
    }
}
