/*
 * An animator listener that only holds a ViewBoundsHolder, and every callback keeps the empty
 * default from AnimatorListenerAdapter.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
    private ViewBoundsHolder mViewBounds;

    public ViewBoundsAnimatorListener(ViewBoundsHolder mViewBounds) {
        this.mViewBounds = mViewBounds;
    }
}
