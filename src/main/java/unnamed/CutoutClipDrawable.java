/*
 * Draws the inherited shape with an optional rectangular hole. setClipRect stores the hole in
 * clipState and invalidates, and drawShape clips the hole out before delegating to the base
 * drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CutoutClipDrawable extends ShapeDrawableBase {
    public CutoutState clipState;
    public static final int FLAG_NONE = 0;

    public CutoutClipDrawable(ShapeConstantState state) {
        super(state);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // Draw without the cutout rectangle when one is set.
        if (clipState.cutoutBounds.isEmpty()) {
            super.drawShape(canvas);
        } else {
            // Saving before the clip and restoring after it keeps the cut-out region from
            // affecting later drawing on the same canvas.
            canvas.save();
            canvas.clipOutRect(clipState.cutoutBounds);
            super.drawShape(canvas);
            canvas.restore();
        }
    }

    public final void setClipRect(float left, float top, float right, float bottom) {
        RectF rect = clipState.cutoutBounds;
        // Equal bounds return early, so an unchanged rectangle causes no invalidate and no redraw.
        if (left == rect.left && top == rect.top &&
                right == rect.right && bottom == rect.bottom) {
            return;
        }
        rect.set(left, top, right, bottom);
        invalidateSelf();
    }

    @Override
    public final Drawable mutate() {
        clipState = new CutoutState(clipState);
        return this;
    }
}
