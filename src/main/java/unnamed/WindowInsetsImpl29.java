/*
 * Reads three extra inset kinds from the platform WindowInsets held by the parent, converting each
 * with i40.c only on its first request and keeping the result in a field for later calls.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl29 extends t41 {
    /**
     * Null means not yet computed; each field is filled once and then reused.
     */
    public i40 systemGestureInsets = null;
    public i40 mandatoryGestureInsets = null;
    public i40 tappableElementInsets = null;

    public WindowInsetsImpl29(y41 windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public i40 g() {
        if (this.mandatoryGestureInsets == null) {
            this.mandatoryGestureInsets = i40.c(c.getMandatorySystemGestureInsets());
        }
        return this.mandatoryGestureInsets;
    }

    @Override
    public i40 i() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = i40.c(c.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public i40 k() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = i40.c(c.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public y41 l(int i, int i2, int i3, int i4) {
        // Applies the four insets to a copy of the platform value and wraps that copy, leaving
        // this object unchanged.
        return y41.g(null, c.inset(i, i2, i3, i4));
    }
}
