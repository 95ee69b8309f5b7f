/*
 * Runnable that animates the overlay layout's action bar container along the vertical axis, in the
 * direction chosen by kind.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimationRunnable implements Runnable {
    public final byte kind;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimationRunnable(ActionBarOverlayLayout actionBarOverlayLayout, byte b) {
        this.kind = b;
        this.layout = actionBarOverlayLayout;
    }

    // Kind 0 slides the action bar back into view; any other kind slides it out by its height.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
                // Halting the running animation first lets the new translation start from the
                // bar's current position. The new animator is stored so the next halt can cancel
                // it, and it reports to the shared top animator listener.
                actionBarOverlayLayout.haltActionBarHideOffsetAnimations();
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = actionBarOverlayLayout.mActionBarTop.animate().translationY(0.0f).setListener(actionBarOverlayLayout.mTopAnimatorListener);
                return;
            default:
                ActionBarOverlayLayout actionBarOverlayLayout2 = this.layout;
                actionBarOverlayLayout2.haltActionBarHideOffsetAnimations();
                // The distance is the bar's height at the moment run executes, so a resize before
                // then changes how far it slides.
                actionBarOverlayLayout2.mCurrentActionBarTopAnimator = actionBarOverlayLayout2.mActionBarTop.animate().translationY(-actionBarOverlayLayout2.mActionBarTop.getHeight()).setListener(actionBarOverlayLayout2.mTopAnimatorListener);
                return;
        }
    }
}
