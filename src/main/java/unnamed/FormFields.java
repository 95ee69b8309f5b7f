/*
 * Builds one labelled input row: a grey caption and then an EditText, appended to the form in that
 * order. The input is returned so the caller can read it later.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Form rows of the profile dialogs: a small label and its input, added to the form. */
public final class FormFields {
    private FormFields() {
    }

    public static EditText addField(Context context, LinearLayout form, String label, Object value, boolean numeric) {
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextSize(13f);
        // Opaque grey, given as ARGB.
        labelView.setTextColor(0xFF6B7280);
        labelView.setPadding(0, 16, 0, 0);
        form.addView(labelView);
        EditText input = new EditText(context);
        input.setHint(label);
        // 2 is the number class, 1 plain text.
        input.setInputType(numeric ? 2 : 1);
        // A null value gives an empty field; otherwise its toString text, so a float 12 shows as
        // "12.0".
        input.setText(value != null ? value.toString() : "");
        form.addView(input);
        return input;
    }
}
