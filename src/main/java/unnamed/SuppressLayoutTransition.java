/*
 * A transition listener that keeps the scene root's layout suppressed while a transition runs.
 * Cancelling lifts the suppression and marks the listener, so a later end leaves the layout alone.
 */
package unnamed;

import android.view.ViewGroup;

public final class SuppressLayoutTransition extends TransitionBase {
   public final ViewGroup sceneRoot;
   public boolean canceled;

   public SuppressLayoutTransition(ViewGroup sceneRoot) {
      this.sceneRoot = sceneRoot;
      this.canceled = false;
   }

   @Override
   public final void onPause() {
      this.sceneRoot.suppressLayout(false);
   }

   @Override
   public final void onResume() {
      this.sceneRoot.suppressLayout(true);
   }

   @Override
   public final void onEnd(AnimatorTracker transition) {
      if (!this.canceled) {
         this.sceneRoot.suppressLayout(false);
      }

      // Detaching here stops a finished transition from calling this listener again.
      transition.removeListener(this);
   }

   @Override
   public final void onCancel() {
      this.sceneRoot.suppressLayout(false);
      this.canceled = true;
   }
}
