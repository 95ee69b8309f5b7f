/*
 * Handles two snackbar messages that carry a SnackbarRecord in obj. Message 0 attaches the view to
 * its parent if it is detached, giving it a new bottom-bar behavior when the params are
 * CoordinatorLayoutParams, then shows it now or marks it to show later. Message 1 hides the view.
 * It hides at once when spoken-feedback services may be on or the view is not visible, and
 * otherwise with a fade or slide animation whose end listener gets message.arg1. Other codes
 * return false, so the Handler's own handleMessage runs.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;

import java.util.List;
import java.util.WeakHashMap;

public final class SnackbarMessageHandler implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                return false;
            }
            SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
            int arg1 = message.arg1;
            AnchorView anchorView = snackbarRecord.view;
            AccessibilityManager accessibilityManager = snackbarRecord.manager;
            if (accessibilityManager != null) {
                // Hide without animation unless the enabled service list is known to be empty.
                List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                // Flag 1 is FEEDBACK_SPOKEN. A null list is treated like a non-empty one.
                if (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty()) {
                    snackbarRecord.hideImmediately();
                    return true;
                }
            }
            int visibility = anchorView.getVisibility();
            // 0 is View.VISIBLE. An invisible or gone view is hidden with no animation.
            if (visibility == 0) {
                // Animation mode 1 fades from 1 to 0. Any other mode animates an int from 0 to the
                // height plus bottom margin, e.g. 48 + 16 gives 0..64.
                if (anchorView.getAnimationMode() == 1) {
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                    ofFloat.setInterpolator(snackbarRecord.showInterpolator);
                    ofFloat.addUpdateListener(new AnimationUpdateListener2(snackbarRecord, (byte) 0));
                    ofFloat.setDuration(snackbarRecord.fadeDuration);
                    // The message's arg1 goes to the end listener.
                    ofFloat.addListener(new AnimationEndListener(snackbarRecord, arg1, (byte) 0));
                    ofFloat.start();
                } else {
                    ValueAnimator valueAnimator = new ValueAnimator();
                    View view = snackbarRecord.view;
                    int height = view.getHeight();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        height += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                    }
                    valueAnimator.setIntValues(0, height);
                    valueAnimator.setInterpolator(snackbarRecord.hideInterpolator);
                    valueAnimator.setDuration(snackbarRecord.slideDuration);
                    valueAnimator.addListener(new AnimationEndListener(snackbarRecord, arg1, (byte) 2));
                    valueAnimator.addUpdateListener(new AnimationUpdateListener2(snackbarRecord, (byte) 3));
                    valueAnimator.start();
                }
                return true;
            }
            snackbarRecord.hideImmediately();
            return true;
        }
        SnackbarRecord snackbarRecord2 = (SnackbarRecord) message.obj;
        AnchorView anchorView2 = snackbarRecord2.view;
        // Only a detached view is added. A view already in the hierarchy goes straight to the show
        // step.
        if (anchorView2.getParent() == null) {
            ViewGroup.LayoutParams layoutParams2 = anchorView2.getLayoutParams();
            if (layoutParams2 instanceof CoordinatorLayoutParams) {
                CoordinatorLayoutParams coordinatorLayoutParams = (CoordinatorLayoutParams) layoutParams2;
                BaseTransientBottomBar$Behavior baseTransientBottomBar$Behavior = new BaseTransientBottomBar$Behavior();
                DismissHelper dismissHelper = baseTransientBottomBar$Behavior.i;
                dismissHelper.getClass();
                dismissHelper.swipeThreshold = snackbarRecord2.swipeThreshold;
                baseTransientBottomBar$Behavior.b = new CallbackWrapper(snackbarRecord2, (byte) 4);
                CoordinatorBehavior coordinatorBehavior = coordinatorLayoutParams.behavior;
                // A different existing behavior is reset before it is replaced, and the class flag
                // marks the new one as set.
                if (coordinatorBehavior != baseTransientBottomBar$Behavior) {
                    if (coordinatorBehavior != null) {
                        coordinatorBehavior.resetState();
                    }
                    coordinatorLayoutParams.behavior = baseTransientBottomBar$Behavior;
                    coordinatorLayoutParams.hasBehaviorClass = true;
                }
                // 80 is Gravity.BOTTOM.
                coordinatorLayoutParams.dodgeInsetEdges = 80;
            }
            ViewGroup viewGroup = snackbarRecord2.parentView;
            // addingView is true only while addView runs.
            anchorView2.addingView = true;
            viewGroup.addView(anchorView2);
            anchorView2.addingView = false;
            snackbarRecord2.onViewAdded();
            // 4 is View.INVISIBLE, so the view stays hidden until show runs.
            anchorView2.setVisibility(4);
        }
        WeakHashMap weakHashMap = x21.a;
        // A view that has not been laid out yet gets pendingShow instead of an immediate show.
        if (anchorView2.isLaidOut()) {
            snackbarRecord2.show();
            return true;
        }
        snackbarRecord2.pendingShow = true;
        return true;
    }
}
