/*
 * Runs one of three snackbar actions on a SnackbarRecord, picked by the type byte. Type 0 measures
 * the space from the anchor's bottom to the screen's bottom and, when that space is short of
 * maxInset, raises the anchor by the difference. Type 1 hides the record. Any other type makes the
 * anchor visible and animates it in. Animation mode 1 fades and scales the anchor, and any other
 * mode slides it up from below. Each animation reports back through AnimationEndListener and
 * SnackbarAnimatorUpdateListener objects that share the same record.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class SnackbarRunnable implements Runnable {
    public final byte type;
    public final SnackbarRecord snackbarRecord;

    public SnackbarRunnable(SnackbarRecord record, byte type) {
        this.type = type;
        this.snackbarRecord = record;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                if (this.snackbarRecord.anchor != null) {
                    WindowManager windowManager = (WindowManager) this.snackbarRecord.context.getSystemService("window");
                    Rect windowBounds;
                    // On API 30 and above the bounds come from the current window metrics. Older
                    // versions use the display's real size, which includes the system bars, as a
                    // rectangle from the origin.
                    if (Build.VERSION.SDK_INT >= 30) {
                        windowBounds = windowManager.getCurrentWindowMetrics().getBounds();
                    } else {
                        Display display = windowManager.getDefaultDisplay();
                        Point realSize = new Point();
                        display.getRealSize(realSize);
                        windowBounds = new Rect(0, 0, realSize.x, realSize.y);
                    }

                    int screenHeight = windowBounds.height();
                    int[] location = new int[2];
                    this.snackbarRecord.anchor.getLocationOnScreen(location);
                    int viewBottom = location[1] + this.snackbarRecord.anchor.getHeight();
                    int translationY = (int) this.snackbarRecord.anchor.getTranslationY();
                    // getLocationOnScreen includes the translation, so adding translationY back
                    // measures from the anchor's resting place. For example, a 2000 px screen with
                    // an anchor top at 1800, height 150 and translation 0 gives 50 px of space.
                    int bottomSpace = screenHeight - viewBottom + translationY;
                    // Raise the bar when the space below it is smaller than the gesture inset
                    if (bottomSpace < this.snackbarRecord.maxInset) {
                        ViewGroup.LayoutParams layoutParams = this.snackbarRecord.anchor.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            // appliedInset is set when the margin is adjusted or when no change is
                            // needed. Without margin params it keeps its previous value.
                            this.snackbarRecord.appliedInset = this.snackbarRecord.maxInset;
                            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin += this.snackbarRecord.maxInset - bottomSpace;
                            this.snackbarRecord.anchor.requestLayout();
                        } else {
                            Log.w(SnackbarRecord.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                        }
                    } else {
                        this.snackbarRecord.appliedInset = this.snackbarRecord.maxInset;
                    }
                }

                return;
            case 1:
                this.snackbarRecord.hide();
                return;
            default:
                if (this.snackbarRecord.anchor != null) {
                    // 0 is View.VISIBLE, and only an anchor that is attached to a parent is shown.
                    if (this.snackbarRecord.anchor.getParent() != null) {
                        this.snackbarRecord.anchor.setVisibility(0);
                    }

                    // Mode 1 plays an alpha fade from 0 to 1 and a scale from 0.8 to 1 together
                    // over one duration. AnimationEndListener type 3 handles the end.
                    if (this.snackbarRecord.anchor.getAnimationMode() == 1) {
                        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        fadeAnimator.setInterpolator(this.snackbarRecord.fadeInterpolator);
                        fadeAnimator.addUpdateListener(new SnackbarAnimatorUpdateListener(this.snackbarRecord, (byte) 0));
                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
                        scaleAnimator.setInterpolator(this.snackbarRecord.scaleInterpolator);
                        scaleAnimator.addUpdateListener(new SnackbarAnimatorUpdateListener(this.snackbarRecord, (byte) 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(fadeAnimator, scaleAnimator);
                        animatorSet.setDuration(this.snackbarRecord.duration);
                        animatorSet.addListener(new AnimationEndListener(this.snackbarRecord, (byte) 3));
                        animatorSet.start();
                    } else {
                        // The slide distance is the anchor's height plus its bottom margin, so the
                        // anchor starts fully below its resting place. For example, height 120
                        // with margin 16 starts at translation 136 and animates to 0.
                        int viewHeight = this.snackbarRecord.anchor.getHeight();
                        ViewGroup.LayoutParams layoutParams = this.snackbarRecord.anchor.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            viewHeight += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                        }

                        // Setting the start offset before the animator runs keeps the anchor from
                        // showing at its resting place before the first frame.
                        this.snackbarRecord.anchor.setTranslationY(viewHeight);
                        ValueAnimator slideAnimator = new ValueAnimator();
                        slideAnimator.setIntValues(new int[]{viewHeight, 0});
                        slideAnimator.setInterpolator(this.snackbarRecord.slideInterpolator);
                        slideAnimator.setDuration(this.snackbarRecord.slideDuration);
                        slideAnimator.addListener(new AnimationEndListener(this.snackbarRecord, (byte) 1));
                        // The update listener gets the starting offset so it can relate each
                        // animated value to the full slide distance.
                        slideAnimator.addUpdateListener(new SnackbarAnimatorUpdateListener(this.snackbarRecord, viewHeight));
                        slideAnimator.start();
                    }
                }

        }
    }
}
