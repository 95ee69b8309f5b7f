package unnamed;

import android.app.ActionBar;

/**
 * The screen's action bar as the screens use it: display options here, the custom view through
 * {@link #state}.
 */
public final class ActionBarHolder {
    public final ActionBar bar;
    public final Object state;

    public ActionBarHolder(ActionBar bar) {
        this.bar = bar;
        this.state = new ActionBarState(bar);
    }

    public final void setDisplayOptions(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }
}
