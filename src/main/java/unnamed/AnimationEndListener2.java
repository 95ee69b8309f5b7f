/*
 * Reports the end of a list item's view animation back to the owning ListItemAnimator. The
 * constructor used fixes the mode: the first one (animator before view) gives mode 0, and the
 * second (view before animator) gives mode 1. On end, both modes detach the listener, report the
 * holder as finished, drop it from the matching pending list and let the owner check whether all
 * animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
    /**
     * 0 selects the removeAnimations bookkeeping; any other value selects addAnimations.
     */
    public final byte mode;
    public final ViewPropertyAnimator animator;
    public final ItemHolder holder;
    public final ListItemAnimator owner;
    public final View view;

    public AnimationEndListener2(ListItemAnimator itemAnimator, ItemHolder itemHolder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.mode = (byte) 0;
        this.owner = itemAnimator;
        this.holder = itemHolder;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 1:
                // A cancelled mode 1 animation restores full opacity, so the view is not left
                // partly transparent.
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Clearing the listener first keeps it from firing again if the same
                // ViewPropertyAnimator is reused for the view.
                this.animator.setListener(null);
                this.view.setAlpha(1.0f);
                ListItemAnimator itemAnimator = this.owner;
                ItemHolder finishedHolder = this.holder;
                itemAnimator.dispatchAnimationFinished(finishedHolder);
                this.owner.removeAnimations.remove(this.holder);
                // This runs after the holder is removed from the list, so the owner no longer sees
                // it as running.
                this.owner.dispatchFinishedWhenDone();
                return;
            default:
                this.animator.setListener(null);
                ListItemAnimator itemAnimator2 = this.owner;
                ItemHolder finishedHolder2 = this.holder;
                itemAnimator2.dispatchAnimationFinished(finishedHolder2);
                this.owner.addAnimations.remove(this.holder);
                this.owner.dispatchFinishedWhenDone();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                this.owner.getClass();
                return;
            default:
                this.owner.getClass();
                return;
        }
    }

    public AnimationEndListener2(ListItemAnimator moveAnimator, ItemHolder itemHolder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.mode = (byte) 1;
        this.owner = moveAnimator;
        this.holder = itemHolder;
        this.view = view;
        this.animator = viewPropertyAnimator;
    }
}
