/*
 * An ArrayAdapter whose rows highlight the entry matching the text of the ThemedTextView it is
 * built with. updateColors derives two colour lists from that view's textColorList and
 * accentColor. getView uses them to give the matching row an accent background, wrapped in a
 * ripple when pressed colours exist; other rows get no background. The lists are cached in fields,
 * so updateColors must run again after the view's colours change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class ThemedArrayAdapter extends ArrayAdapter {
    public final ThemedTextView config;
    public ColorStateList rippleColors;
    public ColorStateList textColors;

    public ThemedArrayAdapter(ThemedTextView themedTextView, Context context, int i, String[] strArr) {
        super(context, i, strArr);
        this.config = themedTextView;
        // Colours are computed once here; getView only reads the cached fields.
        updateColors();
    }

    public final void updateColors() {
        ColorStateList pressedColors;
        ThemedTextView themedTextView = this.config;
        ColorStateList stateColors = null;
        if (themedTextView.textColorList != null) {
            int[] pressedState = {android.R.attr.state_pressed};
            // The pressed state gets the text list's pressed colour and every other state gets 0,
            // so the ripple shows only while pressed.
            pressedColors = new ColorStateList(new int[][]{pressedState, new int[0]}, new int[]{themedTextView.textColorList.getColorForState(pressedState, 0), 0});
        } else {
            pressedColors = null;
        }
        this.rippleColors = pressedColors;
        // Needs both a non-zero accent and a text colour list; otherwise textColors stays null.
        if (themedTextView.accentColor != 0 && themedTextView.textColorList != null) {
            int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int selectedColor = themedTextView.textColorList.getColorForState(selectedState, 0);
            int hoveredColor = themedTextView.textColorList.getColorForState(hoveredState, 0);
            int accent = themedTextView.accentColor;
            // Selected and hovered rows, when not pressed, blend the text list's colour for that
            // state with the accent; all other states use the plain accent.
            int selectedBlend = ColorFactory.blend(selectedColor, accent);
            int hoveredBlend = ColorFactory.blend(hoveredColor, themedTextView.accentColor);
            int accentColor = themedTextView.accentColor;
            int[][] states = new int[3][];
            int[] colors = new int[3];
            colors[0] = selectedBlend;
            colors[1] = hoveredBlend;
            colors[2] = accentColor;
            states[0] = selectedState;
            states[1] = hoveredState;
            // The empty state set matches any state, so it must come last; ColorStateList uses the
            // first entry that matches.
            states[2] = new int[0];
            stateColors = new ColorStateList(states, colors);
        }
        this.textColors = stateColors;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Drawable drawable;
        View itemView = super.getView(i, view, viewGroup);
        if (itemView instanceof TextView) {
            TextView textView = (TextView) itemView;
            ThemedTextView themedTextView = this.config;
            // Only the row whose text equals the view's current text is highlighted, and only with
            // a non-zero accent.
            if (themedTextView.getText().toString().contentEquals(textView.getText()) && themedTextView.accentColor != 0) {
                drawable = new ColorDrawable(themedTextView.accentColor);
                if (this.rippleColors != null) {
                    // Here textColorList exists and the accent is non-zero, so textColors has been
                    // built and tints the accent background.
                    drawable.setTintList(this.textColors);
                    drawable = new RippleDrawable(this.rippleColors, drawable, null);
                }
            } else {
                drawable = null;
            }
            WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
            // Setting null on other rows clears a highlight left on a recycled view.
            textView.setBackground(drawable);
        }
        return itemView;
    }
}
