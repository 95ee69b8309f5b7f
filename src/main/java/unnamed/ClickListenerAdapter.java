/*
 * Adapts a no-argument Task to a view click, so one action object can be set directly as a
 * button's listener.
 */
package unnamed;

import android.view.View;

/** Click listener that runs its no-argument action; the kind only tells the call sites apart. */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final byte kind;
    public final Task action;

    public ClickListenerAdapter(Task action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, and the action's return value is discarded.
        this.action.invoke();
    }
}
