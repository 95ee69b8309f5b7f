/*
 * Turns the light style of the navigation and status bars on or off for one Window. Enabling
 * clears a window flag, adds Integer.MIN_VALUE as a flag and ORs one bit into the decor view's
 * system UI visibility. Disabling only clears that bit and leaves the window flags as they were.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowBarStyler extends ResourceUtils {
    public final Window window;

    public WindowBarStyler(Window window) {
        this.window = window;
    }

    @Override // unnamed.ResourceUtils
    public final void setLightNavigationBar(boolean enabled) {
        Window window = this.window;
        if (enabled) {
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            return;
        }
        View decorView = window.getDecorView();
        // -17 is the bitwise complement of 16, so the AND clears just the bit set above and keeps
        // every other visibility bit.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-17));
    }

    @Override // unnamed.ResourceUtils
    public final void setLightStatusBar(boolean enabled) {
        Window window = this.window;
        if (enabled) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            return;
        }
        View decorView = window.getDecorView();
        // -8193 is the complement of 8192, so only that bit is cleared.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-8193));
    }
}
