/*
 * Base class of overridable callbacks for a view inside a CoordinatorLayout, covering touch,
 * dependency changes, nested scrolling, measuring, layout and saved state. Each method except
 * onSaveInstanceState and onNestedScroll does nothing or returns false, so a subclass overrides
 * only the events it handles.
 */
package unnamed;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public CoordinatorBehavior() {
    }

    public void onRestoreInstanceState(View view, Parcelable parcelable) {
    }

    /**
     * Returns the shared empty saved state instead of null, so a caller still gets a non-null
     * Parcelable when a subclass keeps nothing.
     */
    public Parcelable onSaveInstanceState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public void onAttachedToLayoutParams(LayoutParams layoutParams) {
    }

    public void onDetachedFromLayoutParams() {
    }

    public boolean onTouchEvent(View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean onDependentViewChanged(CoordinatorLayout parent, View view, View dependency) {
        return false;
    }

    public void onDependentViewRemoved(View view) {
    }

    public boolean blocksInteractionBelow(View view) {
        return false;
    }

    public boolean requiresLayout(View view) {
        return false;
    }

    public boolean onNestedStartNestedScroll(View view, int i, int i2) {
        return false;
    }

    public void onNestedScrollAccepted(View view, View target, int i) {
    }

    public void onStopNestedScroll(CoordinatorLayout parent, View view) {
    }

    /**
     * Adds dx and dy into consumed[0] and consumed[1], so consumed needs at least two slots; {2,
     * 0} with dx 3 and dy -5 becomes {5, -5}.
     */
    public void onNestedScroll(CoordinatorLayout parent, View view, int i, int dx, int dy, int[] consumed) {
        consumed[0] += dx;
        consumed[1] += dy;
    }

    public void onNestedPreScroll(CoordinatorLayout parent, View view, View target, int dx, int dy, int[] consumed, int type) {
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View view, int i, int i2, int i3) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View view, int i) {
        return false;
    }
}
