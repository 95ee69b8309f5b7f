/*
 * An animator listener whose behaviour depends on which constructor built it. Kind 0 keeps an
 * AnimatorTracker's animators collection in step with the running animators: it adds each one on
 * start and, on end, removes it from both the tracker and an AnimatorList. Kind 1 sets an
 * AnimationHost's animation to fraction 1 on end and then dispatches the end to the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationTrackingListener extends AnimatorListenerAdapter {
    /**
     * Chooses the branch in both callbacks. Any value other than 0 takes the default branch, and
     * the constructors only ever set 0 or 1.
     */
    public final byte kind;
    public final Object target;
    public final Object owner;

    public AnimationTrackingListener(AnimationHost animationHost, View view) {
        this.kind = (byte) 1;
        this.owner = animationHost;
        this.target = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((AnimatorList) this.owner).remove(animator);
                ((AnimatorTracker) this.target).animators.remove(animator);
                return;
            default:
                ((AnimationHost) this.owner).animation.setFraction(1.0f);
                ViewAnimations.dispatchEnd((View) this.target);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((AnimatorTracker) this.target).animators.add(animator);
                return;
            default:
                // Kind 1 has no start behaviour of its own beyond the adapter's default.
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Builds the kind 0 listener. Here target is the tracker and owner is the list, the reverse of
     * the casts the kind 1 constructor sets up.
     */
    public AnimationTrackingListener(AnimatorTracker animatorTracker, AnimatorList animatorList) {
        this.kind = (byte) 0;
        this.target = animatorTracker;
        this.owner = animatorList;
    }
}
