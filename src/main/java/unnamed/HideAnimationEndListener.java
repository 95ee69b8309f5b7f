/*
 * Completes an ActionBarAnimator animation, chosen by kind. Kind 0 finishes a hide: it hides the
 * container, ends its transition, drops the listener and asks for insets again. Any other kind
 * only clears the running animator and re-lays out the container.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class HideAnimationEndListener extends QueueHelpers {
    public final byte kind;
    public final ActionBarAnimator owner;

    public HideAnimationEndListener(ActionBarAnimator actionBarAnimator, byte b) {
        this.kind = b;
        this.owner = actionBarAnimator;
    }

    @Override
    public final void onAnimationEnd() {
        ActionBarAnimator actionBarAnimator = this.owner;
        switch (this.kind) {
            case 0:
                View view;
                // Translations are reset only in overlay mode and only when an overlay view
                // exists; the container's translation is reset in that same case.
                if (actionBarAnimator.overlayMode && (view = actionBarAnimator.overlayView) != null) {
                    view.setTranslationY(0.0f);
                    actionBarAnimator.container.setTranslationY(0.0f);
                }
                actionBarAnimator.container.setVisibility(View.GONE);
                actionBarAnimator.container.setTransitioning(false);
                actionBarAnimator.currentAnimator = null;
                // The listener is removed and both references are dropped only when an api object
                // is set, so a repeated call skips this block.
                Api api = actionBarAnimator.api;
                if (api != null) {
                    api.removeListener(actionBarAnimator.listener);
                    actionBarAnimator.listener = null;
                    actionBarAnimator.api = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBarAnimator.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ViewHelper.viewMap;
                    // Insets are requested again on the overlay layout once the container is gone,
                    // but only when that layout exists.
                    InsetsHelper.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                actionBarAnimator.currentAnimator = null;
                actionBarAnimator.container.requestLayout();
                return;
        }
    }
}
