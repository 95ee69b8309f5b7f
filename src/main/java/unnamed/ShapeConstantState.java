/*
 * Shared drawable state for MaterialShapeDrawable, holding tints, tint mode, bounds, scale, alpha,
 * translation, gravity, a mode value, paint style, a shape builder, an overlay and a radius.
 * newDrawable hands this state to a new MaterialShapeDrawable and sets that drawable's pathDirty
 * flag. The copy constructor duplicates every field, sharing the builder, overlay and color lists
 * by reference but giving the copy its own bounds Rect.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeConstantState extends Drawable.ConstantState {
    public ColorStateList tintList;
    public ColorStateList backgroundTint;
    public ColorStateList strokeTint;
    public PorterDuff.Mode tintMode;
    public Rect bounds;
    public float scaleX;
    public float scaleY;
    public int alpha;
    public float translateX;
    public float translateY;
    public int gravity;
    public int mode;
    public Paint.Style paintStyle;
    public ShapeAppearanceBuilder shape;
    public DrawableOverlay path;
    public float radius;

    /**
     * Radius is never assigned here, so it starts at 0; the other defaults are SRC_IN, alpha 255,
     * scale 1, no offset and FILL_AND_STROKE.
     */
    public ShapeConstantState(ShapeAppearanceBuilder shapeAppearanceBuilder) {
        this.tintList = null;
        this.backgroundTint = null;
        this.strokeTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.bounds = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.gravity = 0;
        this.mode = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = shapeAppearanceBuilder;
        this.path = null;
    }

    /**
     * Defaults are written first and then overwritten from the source, so after construction every
     * field equals the source's.
     */
    public ShapeConstantState(ShapeConstantState shapeConstantState) {
        this.tintList = null;
        this.backgroundTint = null;
        this.strokeTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.bounds = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.gravity = 0;
        this.mode = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = shapeConstantState.shape;
        this.path = shapeConstantState.path;
        this.radius = shapeConstantState.radius;
        this.tintList = shapeConstantState.tintList;
        this.backgroundTint = shapeConstantState.backgroundTint;
        this.tintMode = shapeConstantState.tintMode;
        this.strokeTint = shapeConstantState.strokeTint;
        this.alpha = shapeConstantState.alpha;
        this.scaleX = shapeConstantState.scaleX;
        this.mode = shapeConstantState.mode;
        this.scaleY = shapeConstantState.scaleY;
        this.translateX = shapeConstantState.translateX;
        this.translateY = shapeConstantState.translateY;
        this.gravity = shapeConstantState.gravity;
        this.paintStyle = shapeConstantState.paintStyle;
        // A null source bounds stays null; otherwise the new Rect keeps edits to one state's
        // bounds from moving the other's.
        if (shapeConstantState.bounds != null) {
            this.bounds = new Rect(shapeConstantState.bounds);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this);
        materialShapeDrawable.pathDirty = true;
        return materialShapeDrawable;
    }
}
