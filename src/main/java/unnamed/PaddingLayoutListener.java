/*
 * Reapplies the ticker's top padding after a layout pass, but only when the view's height differs
 * from before; a change of width or position alone is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** Re-centres the ticker text (BannerManager.applyTopPadding) whenever its layout changes. */
public final class PaddingLayoutListener implements View.OnLayoutChangeListener {

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop) {
            BannerManager.applyTopPadding((TextView) view);
        }
    }
}
