/*
 * Property adapters that read and write a view's bounds, transition alpha or clip bounds, with the
 * mode byte choosing which. Modes 0 and 1 record the top-left and bottom-right corners of a
 * ViewBoundsHolder. They apply all four edges only when both corners have been set equally often.
 * Modes 2 to 4 change a View's corners directly, mode 5 uses transition alpha, and any other mode
 * uses the clip Rect.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewProperty extends Property {
    public final byte mode;

    public ViewProperty(Class cls, String str, byte b) {
        super(cls, str);
        this.mode = b;
    }

    @Override
    public final Object get(Object obj) {
        // Modes 0 to 4 only support set and return null here.
        switch (this.mode) {
            case 0:
            case 1:
                return null;
            case 2:
            case 3:
            case 4:
                return null;
            case 5:
                return Float.valueOf(((View) obj).getTransitionAlpha());
            default:
                View view = (View) obj;
                WeakHashMap weakHashMap = ViewCompat.cache;
                return view.getClipBounds();
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 stores the rounded top-left and counts the write in setCount. The view
                // changes only when mode 1 has counted as many bottom-right writes, so a corner
                // pair given in either order yields one layout change.
                ViewBoundsHolder viewBoundsHolder = (ViewBoundsHolder) obj;
                PointF pointF = (PointF) obj2;
                viewBoundsHolder.left = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                viewBoundsHolder.top = round;
                int i = viewBoundsHolder.setCount + 1;
                viewBoundsHolder.setCount = i;
                // Example: a top-left write first makes setCount 1 against expectedSets 0, so
                // nothing is applied. The matching bottom-right write makes both 1, applies the
                // full rectangle and resets both counters to 0.
                if (viewBoundsHolder.expectedSets == i) {
                    View view = viewBoundsHolder.view;
                    int i2 = viewBoundsHolder.left;
                    int i3 = viewBoundsHolder.right;
                    int i4 = viewBoundsHolder.bottom;
                    ViewProperty propertyRegistry = PropertyRegistry.instance;
                    view.setLeftTopRightBottom(i2, round, i3, i4);
                    viewBoundsHolder.setCount = 0;
                    viewBoundsHolder.expectedSets = 0;
                    return;
                }
                return;
            case 1:
                ViewBoundsHolder viewBoundsHolder2 = (ViewBoundsHolder) obj;
                PointF pointF2 = (PointF) obj2;
                viewBoundsHolder2.right = Math.round(pointF2.x);
                int round2 = Math.round(pointF2.y);
                viewBoundsHolder2.bottom = round2;
                // Mirrors mode 0, with expectedSets as this corner's counter and the new bottom
                // held in round2.
                int i5 = viewBoundsHolder2.expectedSets + 1;
                viewBoundsHolder2.expectedSets = i5;
                if (viewBoundsHolder2.setCount == i5) {
                    View view2 = viewBoundsHolder2.view;
                    int i6 = viewBoundsHolder2.left;
                    int i7 = viewBoundsHolder2.top;
                    int i8 = viewBoundsHolder2.right;
                    ViewProperty propertyRegistry2 = PropertyRegistry.instance;
                    view2.setLeftTopRightBottom(i6, i7, i8, round2);
                    viewBoundsHolder2.setCount = 0;
                    viewBoundsHolder2.expectedSets = 0;
                    return;
                }
                return;
            case 2:
                View view3 = (View) obj;
                PointF pointF3 = (PointF) obj2;
                // Left and top are read from the view, so only the bottom-right corner moves.
                // Example: point (120.4, 80.6) on a view at (10, 20) gives bounds (10, 20, 120,
                // 81).
                int left = view3.getLeft();
                int top = view3.getTop();
                int round3 = Math.round(pointF3.x);
                int round4 = Math.round(pointF3.y);
                ViewProperty propertyRegistry3 = PropertyRegistry.instance;
                view3.setLeftTopRightBottom(left, top, round3, round4);
                return;
            case 3:
                View view4 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                int round5 = Math.round(pointF4.x);
                int round6 = Math.round(pointF4.y);
                // Right and bottom stay fixed, so moving the top-left corner changes the width and
                // height.
                int right = view4.getRight();
                int bottom = view4.getBottom();
                ViewProperty propertyRegistry4 = PropertyRegistry.instance;
                view4.setLeftTopRightBottom(round5, round6, right, bottom);
                return;
            case 4:
                View view5 = (View) obj;
                PointF pointF5 = (PointF) obj2;
                int round7 = Math.round(pointF5.x);
                int round8 = Math.round(pointF5.y);
                // Width and height are read before the change and added to the new origin, which
                // keeps the size. Example: a 100x50 view moved to (30.5, 10.2) gets bounds (31,
                // 10, 131, 60).
                int width = view5.getWidth() + round7;
                int height = view5.getHeight() + round8;
                ViewProperty propertyRegistry5 = PropertyRegistry.instance;
                view5.setLeftTopRightBottom(round7, round8, width, height);
                return;
            case 5:
                ((View) obj).setTransitionAlpha(((Float) obj2).floatValue());
                return;
            default:
                View view6 = (View) obj;
                Rect rect = (Rect) obj2;
                WeakHashMap weakHashMap = ViewCompat.cache;
                view6.setClipBounds(rect);
                return;
        }
    }
}
