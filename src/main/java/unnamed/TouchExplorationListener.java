/*
 * Updates one view's accessibility importance when touch exploration is turned on or off. When the
 * held ViewState has a text view whose input type is 0, the view is marked not important (2) while
 * exploration is on, and important (1) while it is off. equals and hashCode defer to the holder,
 * so two listeners wrapping equal holders are equal.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ViewHolderRef holder;

    public TouchExplorationListener(ViewHolderRef holder) {
        this.holder = holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TouchExplorationListener) && this.holder.equals(((TouchExplorationListener) obj).holder);
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The holder's value is cast to ViewState on every callback.
        ViewState viewState = (ViewState) this.holder.value;
        TextView textView = viewState.textView;
        // Nothing changes when there is no text view or its input type is nonzero; only input type
        // 0 (TYPE_NULL) is handled.
        if (textView == null || textView.getInputType() != 0) {
            return;
        }
        View view = viewState.view;
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES.
        int importance = enabled ? 2 : 1;
        WeakHashMap tags = ViewRegistry.tags;
        view.setImportantForAccessibility(importance);
    }
}
