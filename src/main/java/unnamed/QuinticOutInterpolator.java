/*
 * Quintic ease-out curve f(x) = (x - 1)^5 + 1: input 0 gives 0, input 1 gives 1, and 0.5 gives
 * 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticOutInterpolator implements Interpolator {
    public final byte mode;

    public QuinticOutInterpolator(byte b) {
        this.mode = b;
    }

    @Override
    public final float getInterpolation(float f2) {
        float f3;
        // Every mode value takes the same default branch.
        switch (this.mode) {
            default:
                f3 = f2 - 1.0f;
                return (f3 * f3 * f3 * f3 * f3) + 1.0f;
        }
    }
}
