/*
 * Forwards each frame of a ValueAnimator to a ProgressDrawable. The animated Float is first passed
 * to the static updateState along with the shared DrawableState, and then applied to the drawable
 * as a frame. Finally the drawable is invalidated so the change gets redrawn.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressDrawable drawable;

    public final DrawableState state;

    public AnimationUpdateListener(ProgressDrawable progressDrawable, DrawableState drawableState) {
        this.drawable = progressDrawable;
        this.state = drawableState;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        DrawableState drawableState = this.state;
        ProgressDrawable.updateState(floatValue, drawableState);
        ProgressDrawable progressDrawable = this.drawable;
        progressDrawable.applyFrame(floatValue, drawableState, false);
        // Without this call the new frame would stay undrawn until something else triggered a
        // redraw.
        progressDrawable.invalidateSelf();
    }
}
