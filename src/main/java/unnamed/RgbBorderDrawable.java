/*
 * Draws an animated rounded-rectangle gradient whose colours are computed each frame from shared
 * RgbEffects state and the mode string, then reschedules itself to keep animating. draw insets the
 * bounds vertically and builds a gradient from HSV colours, or a flat grey when disabled. It adds
 * a dark overlay while pressed, then posts frameUpdater with a delay that depends on time since
 * RgbEffects.lastTime and on the mode. onStateChange tracks enabled and pressed and invalidates
 * only when either changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

//  RGB sınır çizimi için Drawable
public final class RgbBorderDrawable extends Drawable {
    public final String mode;
    public boolean enabled;
    public final RectF bounds;
    public final float cornerRadius;
    public final float verticalInset;
    public final Paint gradientPaint;
    public boolean pressed;
    public final Paint borderPaint;

    /**
     * Runnable that draw cancels and reposts after every frame.
     */
    public final TaskDispatchRunnable frameUpdater = new TaskDispatchRunnable(this, (byte) 22);

    public RgbBorderDrawable(String demoMode, float radius, float inset) {
        mode = demoMode;

        cornerRadius = radius;
        verticalInset = inset;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        gradientPaint = new Paint(1);

        Paint borderPaint = new Paint(1);
        // Black at alpha 0x33, about 20%, drawn over the gradient while pressed.
        borderPaint.setColor(0x33000000);
        this.borderPaint = borderPaint;

        bounds = new RectF();

        // Starts enabled so the gradient shows before the first state change arrives.
        enabled = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null canvas fails here before any drawing.
        canvas.getClass();

        long t = SystemClock.uptimeMillis();
        // t drives frame scheduling, while the adjusted continuous time drives the colour phase
        // and the mode-based delay choice.
        long continuous = RgbEffects.adjustTimestamp(t);

        // The shape keeps full width but loses verticalInset at top and bottom; for example,
        // bounds 0 to 100 tall with inset 8 draw from 8 to 92.
        bounds.set(
                getBounds().left,
                getBounds().top + verticalInset,
                getBounds().right,
                getBounds().bottom - verticalInset
        );

        if (!enabled) {
            // Clearing the shader is needed, or the last gradient would hide the flat grey
            // 0xFFD1D5DB.
            gradientPaint.setShader(null);
            gradientPaint.setColor(0xFFD1D5DB);
        } else {
            float phase = RgbEffects.computePhase(continuous, mode);

            int[] colors;

            // While paused, a two-stop gradient of one colour renders as a solid fill.
            if (RgbEffects.paused) {
                int c = RgbEffects.computeColor(continuous, mode);
                colors = new int[]{c, c};
            } else {
                // rgb_alev gets four stops, every other mode three.
                int size = Intrinsics.areEqual(mode, "rgb_alev") ? 4 : 3;
                colors = new int[size];

                for (int i = 0; i < size; i++) {
                    float hue;
                    float sat;
                    float val;

                    // In HSV mode stops sit 40 degrees apart and the set turns one full circle per
                    // 2π of phase, so phase π adds 180 degrees; otherwise hue sways up to ±28
                    // degrees around hueBase.
                    if (RgbEffects.useHsv) {
                        hue = i * 40.0f
                                + ((phase / 6.2831855f) * 360.0f
                                + RgbEffects.hueBase);
                    } else {
                        hue = (RgbEffects.hueBase
                                + (float) Math.sin(i * 0.8f + phase) * 28f);
                    }
                    sat = RgbEffects.saturationBase;

                    // The empty mode alternates value 0.3 and 0.42 by stop index, and rgb_alev
                    // flickers ±0.08 around valueBase at three times the phase rate.
                    if (mode.equals("")) {
                        val = i % 2 * 0.12f + 0.3f;
                    } else if (mode.equals("rgb_alev")) {
                        val = RgbEffects.valueBase + (float) Math.sin(3.0f * phase + i) * 0.08f;
                    } else {
                        val = RgbEffects.valueBase;
                    }

                    // normalize hue
                    float hNormalized = ((hue % 360f) + 360f) % 360f;

                    // clamp val
                    val = CharCaseKt.coerceIn(val, 0.2f, 0.95f);

                    // Hue was wrapped into 0 to 360 first, so -30 becomes 330, and value was
                    // clamped to 0.2 to 0.95.
                    int col = Color.HSVToColor(new float[]{hNormalized, sat, val});
                    colors[i] = col;
                }
            }

            gradientPaint.setColor(0xFF000000);
            // The gradient runs diagonally from bottom-left to top-right and clamps beyond its
            // ends.
            gradientPaint.setShader(new LinearGradient(
                    bounds.left, bounds.bottom,
                    bounds.right, bounds.top,
                    colors, null, Shader.TileMode.CLAMP));
        }

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, gradientPaint);

        if (pressed) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
        }

        // Cancelling first keeps at most one pending frame callback even when draw runs for other
        // invalidations.
        unscheduleSelf(frameUpdater);

        long delay;
        // Within 10 s of RgbEffects.lastTime, frames slow to one every 250 ms.
        if ((t - RgbEffects.lastTime) < 10000L) {
            delay = 250L;
        } else {
            // Otherwise rgb_alev and rgb_hizli use 33 ms, rgb_dalga and the empty mode use 50 ms,
            // and any other mode uses 33 ms for 2.5 s after RgbEffects.baseTime, then 120 ms.
            if (Intrinsics.areEqual(mode, "rgb_alev")
                    || Intrinsics.areEqual(mode, "rgb_hizli")) {
                delay = 33L;
            } else if (Intrinsics.areEqual(mode, "rgb_dalga")
                    || Intrinsics.areEqual(mode, "")) {
                delay = 50L;
            } else {
                if ((continuous - RgbEffects.baseTime) < 2500L) {
                    delay = 33L;
                } else {
                    delay = 120L;
                }
            }
        }

        // The delay is added to t, the uptime read at the start of draw, which matches the uptime
        // base scheduleSelf expects.
        scheduleSelf(frameUpdater, t + delay);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Must be true so the framework forwards state changes to onStateChange.
        return true;
    }

    @Override
    public boolean onStateChange(int[] states) {
        states.getClass();
        // state_enabled missing from the set means disabled.
        boolean newEnabled = ArrayUtils.contains(states, android.R.attr.state_enabled);
        boolean newPressed = ArrayUtils.contains(states, android.R.attr.state_pressed);

        // Returning false when nothing changed avoids a redraw.
        if (newEnabled == enabled && newPressed == pressed) {
            return false;
        }

        enabled = newEnabled;
        pressed = newPressed;
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter reach only the gradient paint, not the pressed overlay.
        gradientPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        gradientPaint.setColorFilter(cf);
    }
}
