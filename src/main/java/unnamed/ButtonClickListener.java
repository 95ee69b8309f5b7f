/*
 * Handles clicks for two kinds of button, chosen by which constructor built the listener. With the
 * owner constructor it serves the listings screen, where kind picks between clearing the map
 * selection and opening the filter drawer. With the long constructor it serves a dialog button:
 * each click disables the button, picks a text from the values map or fallbackText, and passes it
 * to ActionRunner.run together with the other texts, the two layouts, the dialog and the text
 * view.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.ixnolia.kurye.PaketIlanlariActivity;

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
    /** The listings screen's buttons (owner set): 0 the map's clear-selection button, 1 the category legend. */
    public final byte kind;
    public final PaketIlanlariActivity owner;

    /**
     * Owner mode: activity is set to the owner and every dialog field stays null, so onClick must
     * not reach the dialog path; the non-null owner check at the top of onClick keeps it away.
     */
    public ButtonClickListener(PaketIlanlariActivity owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.button = null;
        this.activity = owner;
        this.fallbackText = null;
        this.values = null;
        this.firstText = null;
        this.secondText = null;
        this.firstLayout = null;
        this.secondLayout = null;
        this.dialog = null;
        this.textView = null;
    }

    /**
     * Dialog mode: owner stays null, which sends every click down the dialog path; kind is fixed
     * at 0 and onClick does not read it here.
     */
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
        this.kind = 0;
        this.owner = null;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner != null) {
            switch (this.kind) {
                case 0:
                    // ✕ drops the listing picked on the map.
                    this.owner.selected = null;
                    this.owner.refreshMap();
                    return;
                default:
                    // The legend says "Filtreler'den değiştirin": it opens the filter drawer.
                    this.owner.drawer.openDrawer(GravityCompat.START);
                    return;
            }
        }
        // Disabling comes first so further taps on this button are ignored; nothing in this method
        // enables it again.
        View button = this.button;
        button.setEnabled(false);
        List entries = ReasonList.ITEMS;
        Object stored = values.get("");
        // Only a String counts, so a stored number or other object is handled like a missing
        // value.
        boolean isString = stored instanceof String;
        String chosen = null;
        String text;
        // For example, a stored "A" becomes chosen, while a stored null, empty string or Integer
        // leaves chosen as fallbackText.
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
        // fallbackText is passed alongside chosen, so ActionRunner receives both the default and
        // the picked text, and the DialogCallback is built with mode 3 from the button and the
        // views.
        ActionRunner.run(new DialogCallback(button, firstLayout, secondLayout, dialog, textView, (byte) 3), activity,
                fallbackText, chosen, firstText, secondText);
    }
}
