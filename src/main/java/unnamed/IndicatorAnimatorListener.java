/*
 * Drives the spinner ring across animation cycles. On each repeat it finishes the current arc and
 * stores it as the next starting point, then moves to the next color. It then either restarts the
 * animator when the drawable asked for it or bumps the rotation count.
 */
package unnamed;

import android.animation.Animator;

public final class IndicatorAnimatorListener implements Animator.AnimatorListener {
   public final SpinnerDrawable indicator;
   public final SpinnerRing ring;

   public IndicatorAnimatorListener(SpinnerDrawable indicator, SpinnerRing ring) {
      this.indicator = indicator;
      this.ring = ring;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      SpinnerDrawable drawable = this.indicator;
      SpinnerRing currentRing = this.ring;
      drawable.updateRing(1.0F, currentRing, true);
      currentRing.prevStart = currentRing.startValue;
      currentRing.prevEnd = currentRing.endValue;
      currentRing.prevSweep = currentRing.sweepValue;
      // The modulo wraps the color index; with 4 colors, index 3 moves to 0.
      currentRing.setColorIndex((currentRing.colorIndex + 1) % currentRing.colors.length);
      if (drawable.restartPending) {
         drawable.restartPending = false;
         // The restart cancels and starts again with a fresh duration. Starting again also resets
         // rotation to zero through onAnimationStart.
         animator.cancel();
         animator.setDuration(1332L);
         animator.start();
         if (currentRing.restart) {
            currentRing.restart = false;
         }
      } else {
         drawable.rotation += 1.0F;
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      this.indicator.rotation = 0.0F;
   }
}
