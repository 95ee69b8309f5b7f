/*
 * Routes ValueAnimator update ticks to one of four UI targets, chosen by a kind byte fixed at
 * construction, so one listener class serves several animations. Kind 0 drives the interpolation
 * of a bottom sheet's shape drawable, kind 1 advances a ripple, kind 2 fades a scrollbar's thumbs,
 * and any other value sets a text input layout's hint expansion. Each branch casts the animated
 * value to Float, so the animator must produce floats. Each branch also casts target to the type
 * its kind expects.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    /**
     * The kind byte must match the type of obj, because onAnimationUpdate casts target by kind; a
     * mismatch throws ClassCastException on the first tick.
     */
    public AnimatorUpdateDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MaterialShapeDrawable materialShapeDrawable = ((BottomSheetBehavior) target).materialShapeDrawable;
                if (materialShapeDrawable != null) {
                    MaterialShapeDrawableState drawableState = materialShapeDrawable.drawableState;
                    // Skips the work when the value has not changed. Otherwise it marks the path
                    // dirty so the shape is rebuilt with the new interpolation before the redraw.
                    if (drawableState.interpolation != floatValue) {
                        drawableState.interpolation = floatValue;
                        materialShapeDrawable.pathDirty = true;
                        materialShapeDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RippleAnimationState rippleAnimationState = (RippleAnimationState) target;
                // A cancelled ripple cancels its own animation on the next tick instead of
                // updating progress.
                if (rippleAnimationState.cancelled) {
                    rippleAnimationState.animation.cancel();
                    return;
                }
                // Progress runs opposite to the animated value, so 0.25 gives 0.75.
                rippleAnimationState.progress = 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Checked a second time before a redraw is requested; postInvalidate queues the
                // redraw on the view's UI thread.
                if (rippleAnimationState.cancelled) {
                    return;
                }
                rippleAnimationState.view.postInvalidate();
                return;
            case 2:
                // Maps the 0..1 fraction to an 8-bit alpha: 0.5 gives (int) 127.5 = 127. Both
                // thumbs share that alpha, and the RecyclerView is invalidated to show it.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                ScrollbarDecoration scrollbarDecoration = (ScrollbarDecoration) target;
                scrollbarDecoration.verticalThumbDrawable.setAlpha(alpha);
                scrollbarDecoration.horizontalThumbDrawable.setAlpha(alpha);
                scrollbarDecoration.recyclerView.invalidate();
                return;
            default:
                ((TextInputLayout) target).collapsingTextHelper.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
