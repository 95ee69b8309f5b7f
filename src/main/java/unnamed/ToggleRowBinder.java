/*
 * Each invoke reads the shared network state from Logger3 and updates the view's opacity,
 * accessibility text and rotation to match.
 */
package unnamed;

import android.view.View;

/**
 * Shows the server connection on a refresh button: while the server is unreachable the button is
 * dimmed and turns once on each change, as a sign that the data is being fetched again.
 */
public final class ToggleRowBinder implements ResultCallback3 {
    public final View view;
    public final boolean floating;
    public final byte kind;

    public ToggleRowBinder(View view, boolean floating, byte kind) {
        this.view = view;
        this.floating = floating;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object unused) {
        // Only an explicit FALSE counts as offline, so a null (not yet known) state shows the
        // button as online.
        boolean offline = Boolean.FALSE.equals(Logger3.networkAvailable);
        view.setAlpha(offline ? 0.5f : 1.0f);
        view.setContentDescription(offline ? "Yenile (bağlantı yok)" : "Yenile");
        if (offline) {
            // rotationBy adds 360° over 800 ms, so each call while offline turns the button one
            // full time from where it is.
            view.animate().rotationBy(360.0f).setDuration(800L).start();
        }
        return FontComponentRegistrar.unitFactory;
    }
}
