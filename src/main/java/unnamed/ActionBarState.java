package unnamed;

import android.app.ActionBar;
import android.view.View;

/**
 * Holds the custom view of a screen's action bar.
 */
public final class ActionBarState {
    public final ActionBar bar;

    public ActionBarState(ActionBar bar) {
        this.bar = bar;
    }

    public final void setCustomView(View view) {
        bar.setCustomView(view);
    }
}
