/*
 * Extends s41 with display-cutout handling over the WindowInsets in c. a passes the insets, with
 * their cutout consumed, to y41.g together with null. e wraps the current DisplayCutout in cp, or
 * returns null when there is none.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public abstract class DisplayCutoutInsets extends s41 {

    public DisplayCutoutInsets(y41 compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public y41 a() {
        return y41.g(null, this.c.consumeDisplayCutout());
    }

    @Override
    public cp e() {
        DisplayCutout displayCutout = this.c.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        return (((new cp(displayCutout))));
    }

    /**
     * Two instances are equal only if both their c and their g fields are equal. hashCode uses c
     * alone, which stays consistent because equal instances share c.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DisplayCutoutInsets))
            return false;
        DisplayCutoutInsets that = (DisplayCutoutInsets) other;
        if (!Objects.equals(this.c, that.c))
            return false;
        if (!Objects.equals(this.g, that.g))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.c.hashCode();
    }
}
