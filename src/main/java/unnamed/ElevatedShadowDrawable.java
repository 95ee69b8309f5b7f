/*
 * Draws a filled shape (an oval, a rounded rectangle or a full-bounds rectangle) with a glowing
 * outline tinted from a theme colour. When a colour attribute is set, it keeps redrawing itself on
 * a timer. draw fills the shape, then stacks 14 translucent strokes from wide to narrow, then a
 * solid stroke, and when enabled a thin highlight stroke. All strokes go through drawStrokeLayer,
 * which shares rect and strokePaint with draw. onStateChange tracks the enabled and pressed states
 * and invalidates on change, which switches the stroke colour and the fill. A zero radius on a
 * non-circular shape turns the strokes into a gradient line along the bottom edge.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class ElevatedShadowDrawable extends Drawable {
    public final Activity activity;
    /**
     * When non-null, the stroke colour is resolved from this attribute on each enabled draw, and
     * draw reschedules the invalidator.
     */
    public final String colorAttr;
    public boolean enabled;
    public final boolean circular;
    public final Paint fillPaint;
    public final float inset;
    public final TaskDispatchRunnable invalidator;
    public boolean pressed;
    public final float radius;
    public final float density;
    public final Paint strokePaint;
    /**
     * Shared with drawStrokeLayer and getOutline; holds the shape rectangle computed by the last
     * draw.
     */
    public final RectF rect = new RectF();

    // Draws one stroke layer: a gradient line along the bottom when flat, otherwise the shape outline
    public static final void drawStrokeLayer(ElevatedShadowDrawable drawable, boolean flat, Canvas canvas, float width, int alpha, int color) {
        Paint paint = drawable.strokePaint;
        RectF rectF = drawable.rect;
        // Widths are given in dp and scaled here: 2.4 at density 2 gives a 4.8 px stroke.
        paint.setStrokeWidth(width * drawable.density);
        if (flat) {
            // Opaque black is set so the paint's own alpha is 255 and does not fade the gradient,
            // whose stops carry their alpha.
            paint.setColor(-16777216);
            int rgb = color & 16777215;
            // The gradient runs left to right: 35% of alpha at the left edge, full alpha from 5%
            // to 50% of the width, 15% at 78%, and transparent at the right edge.
            paint.setShader(new LinearGradient(rectF.left, 0.0f, rectF.right, 0.0f, new int[]{withAlpha(rgb, alpha, 0.35f), withAlpha(rgb, alpha, 1.0f), withAlpha(rgb, alpha, 1.0f), withAlpha(rgb, alpha, 0.15f), withAlpha(rgb, alpha, 0.0f)}, new float[]{0.0f, 0.05f, 0.5f, 0.78f, 1.0f}, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            // Replaces the colour's alpha byte with alpha, which is expected in 0..255.
            paint.setColor((color & 16777215) | (alpha << 24));
        }
        if (flat) {
            canvas.drawLine(rectF.left, rectF.bottom, rectF.right, rectF.bottom, paint);
        } else if (drawable.circular) {
            canvas.drawOval(rectF, paint);
        } else {
            float cornerRadius = drawable.radius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }
    }

    public static final int withAlpha(int rgb, int alpha, float fraction) {
        // Scales alpha by fraction, clamps the result to 0..255 and places it in the top byte.
        // Alpha 160 with fraction 0.35 gives 56, so 56 << 24 is ORed into rgb, whose top byte
        // callers have masked to zero.
        return rgb | CharCaseKt.coerceIn((int) (alpha * fraction), 0, 255) << 24;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        int color;
        canvas.getClass();
        if (this.enabled) {
            int baseColor = ErrorClassifier.colorFor(this.activity, this.colorAttr);
            float[] hsv = new float[3];
            Color.colorToHSV(baseColor, hsv);
            float hue = hsv[0];
            // Hues from 40 to 80 degrees get lower caps on saturation and value (0.7 and 0.85)
            // than other hues (0.8 and 0.93).
            boolean yellowHue = 40.0f <= hue && hue <= 80.0f;
            if (yellowHue) {
                hsv[1] = Math.min(hsv[1], 0.7f);
                hsv[2] = Math.min(hsv[2], 0.85f);
            } else {
                hsv[1] = Math.min(hsv[1], 0.8f);
                hsv[2] = Math.min(hsv[2], 0.93f);
            }
            color = Color.HSVToColor(hsv);
        } else {
            // When disabled, a fixed colour replaces the theme colour.
            color = -11840157;
        }
        float edge = 10.0f * this.density;
        RectF rectF = this.rect;
        // The shape is inset by 10 dp on the left and right, and by inset plus 5 dp at top and
        // bottom, leaving room for the glow. A zero radius then resets it to the full bounds.
        rectF.set(getBounds().left + edge, getBounds().top + this.inset + (edge / 2.0f), getBounds().right - edge, (getBounds().bottom - this.inset) - (edge / 2.0f));
        if (this.radius == 0.0f) {
            rectF.set(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom);
        }
        float halfSize = 0.0f;
        if (this.circular) {
            // A circular shape becomes a centred square whose side is the smaller bound minus 10
            // dp. Bounds of 100x80 px at density 1 give halfSize 40 - 5 = 35, so a 70 px square.
            halfSize = (Math.min(getBounds().width(), getBounds().height()) / 2.0f) - (edge / 2.0f);
        }
        if (this.circular) {
            rectF.set(getBounds().exactCenterX() - halfSize, getBounds().exactCenterY() - halfSize, getBounds().exactCenterX() + halfSize, getBounds().exactCenterY() + halfSize);
        }
        Paint paint = this.fillPaint;
        // Pressed fills with rgb(30, 38, 60); otherwise the fill is opaque black.
        paint.setColor(this.pressed ? Color.argb(255, 30, 38, 60) : (this.radius == 0.0f || this.circular) ? -16777216 : -16777216);
        if (this.circular) {
            canvas.drawOval(rectF, this.fillPaint);
        } else {
            float cornerRadius = this.radius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, this.fillPaint);
        }
        boolean flat = this.radius == 0.0f && !this.circular;
        // Glow: 14 layers from wide and faint to narrow and strong
        for (int step = 0; step < 14; step++) {
            // Step 0 draws an 11.4 dp stroke at alpha 8, and step 13 a 3.04 dp stroke at alpha 137
            // (150 * 0.9286² + 8). Later, narrower layers are therefore stronger.
            float remaining = 1.0f - (step / 14.0f);
            float progress = 1.0f - remaining;
            drawStrokeLayer(this, flat, canvas, (remaining * 9.0f) + 2.4f, CharCaseKt.coerceIn((int) (150.0f * progress * progress + 8.0f), 8, 160), color);
        }
        drawStrokeLayer(this, flat, canvas, 2.4f, 255, color);
        if (this.enabled) {
            boolean darkMode = ThemeHelper.isDarkMode(this.activity);
            // The highlight is white in dark mode. In light mode it is the stroke colour moved 60%
            // toward white: a channel of 100 becomes 100 + 155 * 6 / 10 = 193.
            drawStrokeLayer(this, flat, canvas, darkMode ? 0.9f : 1.1f, 255, darkMode ? -1 : Color.rgb(Color.red(color) + (255 - Color.red(color)) * 6 / 10, Color.green(color) + (255 - Color.green(color)) * 6 / 10, Color.blue(color) + (255 - Color.blue(color)) * 6 / 10));
        }
        // Clears the gradient that flat layers leave on the shared paint.
        this.strokePaint.setShader(null);
        if (this.colorAttr != null) {
            // Removing the pending callback first keeps at most one invalidator queued.
            unscheduleSelf(this.invalidator);
            long uptimeMillis = SystemClock.uptimeMillis();
            // The next redraw comes 250 ms later while less than 10 s have passed since
            // RgbEffects.lastTime, and 50 ms later once that much time has passed.
            scheduleSelf(this.invalidator, uptimeMillis + (((uptimeMillis - RgbEffects.lastTime) > 10000L ? 1 : ((uptimeMillis - RgbEffects.lastTime) == 10000L ? 0 : -1)) < 0 ? 250L : 50L));
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        outline.getClass();
        if (this.circular || this.radius == 0.0f) {
            outline.setRect(getBounds());
        } else {
            RectF rectF = this.rect;
            // Uses rect from the last draw, so before the first draw this outline is empty.
            outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, this.radius);
        }
        // An outline alpha of 0 keeps the view from casting an elevation shadow.
        outline.setAlpha(0.0f);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] iArr) {
        iArr.getClass();
        boolean nowEnabled = ArrayUtils.contains(iArr, android.R.attr.state_enabled);
        boolean nowPressed = ArrayUtils.contains(iArr, android.R.attr.state_pressed);
        // Returning false when neither state changed avoids a needless redraw.
        if (nowEnabled == this.enabled && nowPressed == this.pressed) {
            return false;
        }
        this.enabled = nowEnabled;
        this.pressed = nowPressed;
        invalidateSelf();
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        // Only the fill follows setAlpha; strokes keep their computed alpha.
        this.fillPaint.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
        this.strokePaint.setColorFilter(colorFilter);
    }

    // flags: 0x8 drops the inset, 0x10 turns off the circular shape
    public ElevatedShadowDrawable(Activity activity, String colorAttr, float radius, float inset, int flags) {
        float effectiveInset = (flags & 8) != 0 ? 0.0f : inset;
        // Circular is the default; the 0x10 flag must be set to get a rectangle.
        boolean isCircular = (flags & 0x10) == 0;
        this.activity = activity;
        this.colorAttr = colorAttr;
        this.radius = radius;
        this.inset = effectiveInset;
        this.circular = isCircular;
        this.density = activity.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(1);
        paint.setColor(-15722970);
        this.fillPaint = paint;
        Paint stroke = new Paint(1);
        stroke.setStyle(Paint.Style.STROKE);
        this.strokePaint = stroke;
        // Starts enabled, so draws before any state change use the theme colour.
        this.enabled = true;
        // Posted by draw through scheduleSelf to trigger the next animation frame.
        this.invalidator = new TaskDispatchRunnable(this, (byte) 16);
    }
}
