/*
 * Waits for a view to be attached to a window, then removes itself and asks for window insets to
 * be applied to the view; detaching does nothing.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class OnceAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Because the listener removes itself first, the insets request runs on the first attach
        // only.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = ViewSupport.viewTags;
        InsetsHelper.requestApplyInsets(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
