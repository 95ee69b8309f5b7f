package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

/**
 * Records where the child was laid out so that offsets can be measured against that position.
 */
public abstract class ViewOffsetBehavior extends CoordinatorBehavior {

    /** The helper holding the laid-out position of the child. */
    public WindowInsetsPadding offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // First let lay the child out
        layoutChild(parent, child, layoutDirection);

        // The helper is created on the first layout and then reused, so it stays bound to that
        // first child.
        if (offsetHelper == null) {
            offsetHelper = new WindowInsetsPadding(child);
        }
        View view = offsetHelper.view;
        offsetHelper.layoutTop = view.getTop();
        offsetHelper.layoutLeft = view.getLeft();

        // Move the child back to its recorded layout position
        int dy = 0 - (view.getTop() - offsetHelper.layoutTop);
        WeakHashMap viewMap = ViewHelpers.viewMap;
        view.offsetTopAndBottom(dy);
        view.offsetLeftAndRight(0 - (view.getLeft() - offsetHelper.layoutLeft));
        // Returning true tells CoordinatorLayout that this behavior has laid out the child itself.
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.p(child, layoutDirection);
    }
}
