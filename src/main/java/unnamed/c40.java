/*
 * Manages the error and helper captions shown beneath a TextInputLayout. addIndicatorView creates
 * the caption row lazily: error-type views go into a weighted FrameLayout, others are appended
 * beside it, and indicatorViewCount hides the row when removals empty it. The shown caption is
 * tracked as a state byte (1 error, 2 helper, 0 none). changeState moves from currentState to
 * pendingState either instantly or through an AnimatorSet built by addAnimators, then calls back
 * into the layout. Motion durations and easings are read from theme attributes once, in the
 * constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixnolia.kurye.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class c40 {
    public AnimatorSet animatorSet;
    public final Context context;
    /**
     * Caption now shown; changeState writes it only on the non-animated path.
     */
    public byte currentState;
    public CharSequence errorText;
    public boolean errorEnabled;
    public ColorStateList errorTextColor;
    public int errorTextAppearance;
    /**
     * Pixel distance an appearing caption slides from; used negated as the start of its
     * translationY animation.
     */
    public final float captionTranslationY;
    public final TextInputLayout inputLayout;
    /**
     * Number of views added to the caption row; reaching 0 on removal hides the row.
     */
    public int indicatorViewCount;
    public LinearLayout indicatorArea;
    public CharSequence hintText;
    public int hintTextAppearance;
    public Typeface errorTypeface;
    /**
     * Target caption state for the next changeState.
     */
    public byte pendingState;
    public final TimeInterpolator translationInterpolator;
    public final int translationDuration;
    public CompatTextView errorView;
    public FrameLayout errorFrame;
    public CompatTextView helperTextView;
    public CharSequence helperText;
    public ColorStateList helperTextColor;
    public boolean helperTextEnabled;
    public int helperTextAppearance;
    public final int showDuration;
    public final TimeInterpolator showInterpolator;
    public final int hideDuration;
    public final TimeInterpolator hideInterpolator;

    public c40(TextInputLayout inputLayout) {
        Context context = inputLayout.getContext();
        this.context = context;
        this.inputLayout = inputLayout;
        this.captionTranslationY = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // The third argument is the default handed to ResourceUtils.getInt: 217 ms for
        // translation, 167 ms for show and for hide. Translation and hide read the same attribute
        // with different defaults.
        this.translationDuration = ResourceUtils.getInt(context, R.attr.motionDurationShort4, 217);
        this.showDuration = ResourceUtils.getInt(context, R.attr.motionDurationMedium4, 167);
        this.hideDuration = ResourceUtils.getInt(context, R.attr.motionDurationShort4, 167);
        this.translationInterpolator = ListSetup.loadInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.EMPHASIZED_DECELERATE);
        LinearInterpolator timeInterpolator = Interpolators.LINEAR;
        this.showInterpolator = ListSetup.loadInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, timeInterpolator);
        this.hideInterpolator = ListSetup.loadInterpolator(context, R.attr.motionEasingLinearInterpolator, timeInterpolator);
    }

    /**
     * Adds animators for caption type i moving from state i2 to i3. Nothing is added if the view
     * is missing, its feature is off, or it is neither the outgoing nor the incoming caption. The
     * incoming caption fades to 1 with the show timing; the outgoing one fades to 0 with the hide
     * timing. When a caption replaces another (i2 != 0), it waits hideDuration and also slides
     * from -captionTranslationY to 0. From error to helper, the error fades out over 167 ms and
     * the helper starts after 167 ms.
     */
    public final void addAnimators(ArrayList arrayList, boolean enabled, CompatTextView view, int i, int i2, int i3) {
        long duration = this.hideDuration;
        long duration2 = this.translationDuration;
        TimeInterpolator interpolator = this.hideInterpolator;
        if (view == null || !enabled) {
            return;
        }
        if (i == i3 || i == i2) {
            boolean z = i3 == i;
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, z ? 1.0f : 0.0f);
            alpha.setDuration(z ? showDuration : duration);
            alpha.setInterpolator(z ? this.showInterpolator : interpolator);
            if (i == i3 && i2 != 0) {
                alpha.setStartDelay(duration);
            }
            arrayList.add(alpha);
            if (i3 != i || i2 == 0) {
                return;
            }
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -this.captionTranslationY, 0.0f);
            translationY.setDuration(duration2);
            translationY.setInterpolator(this.translationInterpolator);
            translationY.setStartDelay(duration);
            arrayList.add(translationY);
        }
    }

    /**
     * Maps a state to its caption view: 1 error, 2 helper, anything else null.
     */
    public final TextView getTextView(int i) {
        if (i == 1) {
            return this.errorView;
        }
        if (i != 2) {
            return null;
        }
        return this.helperTextView;
    }

    /**
     * Clears the error text and stops any running animation. Only while the error is showing does
     * it retarget: to the helper when that is enabled and non-empty, else to no caption.
     */
    public final void updateState() {
        this.errorText = null;
        cancelAnimator();
        if (this.currentState == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)) {
                this.pendingState = (byte) 2;
            } else {
                this.pendingState = (byte) 0;
            }
        }
        // If the error was not showing, pendingState keeps its earlier value, so this may still
        // apply a previously requested state.
        changeState(this.currentState, this.pendingState, canAnimate(this.errorView, ""));
    }

    /**
     * The row and frame are built only on the first call. The row spans the layout's width (-1)
     * with wrapped height (-2), and the frame takes all leftover row width through weight 1.
     */
    public final void addIndicatorView(CompatTextView textView, int i) {
        if (this.indicatorArea == null && this.errorFrame == null) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            this.indicatorArea = linearLayout;
            linearLayout.setOrientation(0);
            this.inputLayout.addView(this.indicatorArea, -1, -2);
            FrameLayout frameLayout = new FrameLayout(this.context);
            this.errorFrame = frameLayout;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.indicatorArea.addView(frameLayout, layoutParams);
            if (this.inputLayout.getEditText() != null) {
                updatePadding();
            }
        }
        // Types 0 and 1 share the frame and so occupy the same slot; other types sit after it at
        // their wrapped size.
        if (i == 0 || i == 1) {
            this.errorFrame.setVisibility(0);
            this.errorFrame.addView(textView);
        } else {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            this.indicatorArea.addView(textView, layoutParams2);
        }
        this.indicatorArea.setVisibility(0);
        this.indicatorViewCount++;
    }

    /**
     * Aligns the row with the EditText's start and end padding and the default top padding. When
     * MapConfig.isRtl(context) is true, fixed dimensions replace all three. Bottom padding is
     * always 0.
     */
    public final void updatePadding() {
        if (this.indicatorArea == null || this.inputLayout.getEditText() == null) {
            return;
        }
        TextInputLayout textInputLayout = this.inputLayout;
        Context context = this.context;
        View view = textInputLayout.getEditText();
        boolean z = MapConfig.isRtl(context);
        LinearLayout linearLayout = this.indicatorArea;
        WeakHashMap weakHashMap = x21.TAGS;
        int start = view.getPaddingStart();
        int start2 = z ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal) : start;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
        int top = z ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top) : dimensionPixelSize;
        int end = view.getPaddingEnd();
        linearLayout.setPaddingRelative(start2, top, z ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal) : end, 0);
    }

    /**
     * Does nothing before the first animated change.
     */
    public final void cancelAnimator() {
        Animator animator = this.animatorSet;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Animation needs the layout laid out and enabled, and something to change: a different target
     * state, a missing view, or text differing from charSequence. Same state and same text give
     * false, so the change is applied instantly.
     */
    public final boolean canAnimate(CompatTextView view, CharSequence charSequence) {
        WeakHashMap weakHashMap = x21.TAGS;
        return this.inputLayout.isLaidOut() && this.inputLayout.isEnabled() && (this.pendingState != this.currentState || view == null || !TextUtils.equals(view.getText(), charSequence));
    }

    public final void changeState(int currentState, int pendingState, boolean animate) {
        int i = currentState;
        // Matching states return before anything runs, layout calls included.
        if (i == pendingState) {
            return;
        }
        if (animate) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            ArrayList arrayList = new ArrayList();
            addAnimators(arrayList, this.helperTextEnabled, this.helperTextView, 2, i, pendingState);
            addAnimators(arrayList, this.errorEnabled, this.errorView, 1, i, pendingState);
            int size = arrayList.size();
            // The longest delay plus duration sets the length of a do-nothing ValueAnimator placed
            // first, so the set spans every child. A slide delayed 167 ms and lasting 217 ms makes
            // it 384 ms.
            long j = 0;
            for (int i2 = 0; i2 < size; i2++) {
                Animator animator = (Animator) arrayList.get(i2);
                long startDelay = animator.getStartDelay();
                j = Math.max(j, animator.getDuration() + startDelay);
            }
            Animator zeroDurationAnimator = ValueAnimator.ofInt(0, 0);
            zeroDurationAnimator.setDuration(j);
            arrayList.add(0, zeroDurationAnimator);
            animatorSet.playTogether(arrayList);
            // The outgoing and incoming views are resolved now and handed to the listener together
            // with both states.
            TextView textView = getTextView(i);
            TextView textView2 = getTextView(pendingState);
            AnimatorSet set2 = animatorSet;
            set2.addListener(new StateAnimationListener(this, pendingState, textView, i, textView2));
            set2.start();
        } else if (i != pendingState) {
            // The new caption becomes visible and opaque. The old one is made INVISIBLE (4) rather
            // than GONE, and an outgoing error view also loses its text.
            if (pendingState != 0) {
                TextView textView = getTextView(pendingState);
                if (textView != null) {
                    textView.setVisibility(0);
                    textView.setAlpha(1.0f);
                }
            }
            if (currentState != 0) {
                TextView textView2 = getTextView(currentState);
                if (textView2 != null) {
                    textView2.setVisibility(4);
                    if (currentState == 1) {
                        textView2.setText((CharSequence) null);
                    }
                }
            }
            this.currentState = (byte) pendingState;
        }
        // These layout calls run on both paths, right after the animation starts or after the
        // instant switch; only the second one gets the animate flag.
        TextInputLayout textInputLayout = this.inputLayout;
        textInputLayout.q();
        textInputLayout.t(animate, false);
        textInputLayout.w();
    }

    public final void removeIndicatorView(CompatTextView view, int type) {
        ViewGroup viewGroup;
        ViewGroup viewGroup2 = this.indicatorArea;
        if (viewGroup2 == null) {
            return;
        }
        // Types 0 and 1 come out of the error frame when it exists, others out of the row.
        if ((type == 0 || type == 1) && (viewGroup = this.errorFrame) != null) {
            viewGroup.removeView(view);
        } else {
            viewGroup2.removeView(view);
        }
        // The count drops on every call that gets past the null-row check, and the row is hidden
        // (GONE, 8) when it reaches 0.
        int i = this.indicatorViewCount - 1;
        this.indicatorViewCount = i;
        LinearLayout linearLayout = this.indicatorArea;
        if (i == 0) {
            linearLayout.setVisibility(8);
        }
    }
}
