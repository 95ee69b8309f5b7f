package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public final class ButtonClickListener implements View.OnClickListener {
    public final Button button;
    public final Activity activity;
    public final String fallbackText;
    public final Map values;
    public final String firstText;
    public final String secondText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final Dialog dialog;
    public final TextView textView;

    public ButtonClickListener(Button button, Activity activity, String fallbackText, Map values, String firstText,
            String secondText, LinearLayout firstLayout, LinearLayout secondLayout, Dialog dialog,
            TextView textView) {
        this.button = button;
        this.activity = activity;
        this.fallbackText = fallbackText;
        this.values = values;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        View button = this.button;
        button.setEnabled(false);
        List entries = ActionRunner.entries;
        Object stored = values.get("");
        boolean isString = stored instanceof String;
        String chosen = null;
        String text;
        if (isString) {
            text = (String) stored;
        } else {
            text = null;
        }
        String fallbackText = this.fallbackText;
        // A missing or empty map value falls back to fallbackText
        if (text != null) {
            if (text.length() != 0) {
                chosen = text;
            }
            if (chosen == null) {
                chosen = fallbackText;
            }
        } else {
            chosen = fallbackText;
        }
        ActionRunner.run(new DialogCallback(button, firstLayout, secondLayout, dialog, textView, (byte) 3), activity,
                fallbackText, chosen, firstText, secondText);
    }
}
