/*
 * Adds the bottom system-bar inset to a fixed bottom margin each time insets are dispatched, for
 * any view whose layout params carry margins.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * Keeps the floating refresh button above the navigation bar: its bottom margin is the given
 * margin plus the bottom system-bar inset.
 */
public final class RefreshButtonInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int bottomMargin;

    public RefreshButtonInsetsListener(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            // Example: a bottomMargin of 16 with a 48 px navigation bar gives a margin of 64.
            int bottom = this.bottomMargin + insets.getInsets(WindowInsets.Type.systemBars()).bottom;
            // Layout params are set again only on an actual change, so repeated insets passes do
            // not trigger extra layout requests.
            if (margins.bottomMargin != bottom) {
                margins.bottomMargin = bottom;
                view.setLayoutParams(margins);
            }
        }
        // The insets are returned unconsumed, so other views still receive them.
        return insets;
    }
}
