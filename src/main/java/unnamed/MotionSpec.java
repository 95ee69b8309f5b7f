/*
 * Builds a per-property table of animation timing from an animator resource. a loads the resource
 * and hands its ObjectAnimators to b. For each property, b records the PropertyValuesHolder values
 * in field b and a TimingInfo of delay, duration, interpolator and repeat settings in field a.
 * Equality and hashing use only the timing table in a.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

public final class MotionSpec {
    public final SimpleMap a = new SimpleMap(0);
    public final SimpleMap b = new SimpleMap(0);

    /**
     * Returns null when the resource yields no animator or loading throws. A set contributes only
     * its direct child animations; a single animator is wrapped in a one-element list.
     */
    public static MotionSpec a(Context context, int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            if (loadAnimator instanceof AnimatorSet) {
                return b(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return b(arrayList);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(i), e);
            return null;
        }
    }

    /**
     * Each element must be an ObjectAnimator. The first one that is not goes to
     * ErrorHelper.throwIllegalArgument, and if that call returns, b returns null instead of a
     * partial spec.
     */
    public static MotionSpec b(ArrayList arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                ErrorHelper.throwIllegalArgument(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
            ObjectAnimator objectAnimator2 = (ObjectAnimator) animator;
            String propertyName = objectAnimator2.getPropertyName();
            PropertyValuesHolder[] values = objectAnimator2.getValues();
            motionSpec.b.put(propertyName, values);
            String propertyName2 = objectAnimator2.getPropertyName();
            long startDelay = objectAnimator2.getStartDelay();
            long duration = objectAnimator2.getDuration();
            TimeInterpolator interpolator = objectAnimator2.getInterpolator();
            // Platform interpolators are replaced by shared StandardInterpolators instances, and
            // null is treated as accelerate-decelerate, the ValueAnimator default. Any other
            // interpolator type is kept as it is.
            if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = StandardInterpolators.ACCELERATE;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = StandardInterpolators.DECELERATE;
                }
            } else {
                interpolator = StandardInterpolators.ACCELERATE_DECELERATE;
            }
            TimingInfo timing = new TimingInfo();
            // Defaults are set first and then overwritten by the animator's own repeat count and
            // mode.
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.delay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objectAnimator2.getRepeatCount();
            timing.repeatMode = objectAnimator2.getRepeatMode();
            motionSpec.a.put(propertyName2, timing);
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        return this.a.equals(((MotionSpec) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the timing table, tagged with the identity hash so instances can be told
        // apart.
        return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.a + "}\n";
    }
}
