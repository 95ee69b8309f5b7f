/*
 * A text span that draws a coloured glow around letters. Implementing UpdateAppearance marks it as
 * changing only how text is drawn, not its size, so a new color needs only a redraw.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * The neon glow of a text (ViewStyler.applyLetterSpans): a shadow of color with radius around the
 * letters; with flag the letters take the colour too. color is updated in place as the colours
 * cycle (PeriodicTask 4).
 */
public final class ColorSpan extends CharacterStyle implements UpdateAppearance {
    /**
     * Not final, so the colour can change without replacing the span; it shows on the next redraw.
     */
    public int color;
    public final float radius;
    public final boolean flag;

    public ColorSpan(int color, float radius, boolean flag) {
        this.color = color;
        this.radius = radius;
        this.flag = flag;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Zero offsets centre the shadow under each letter, so it spreads evenly as a glow.
        paint.setShadowLayer(radius, 0.0f, 0.0f, color);
        if (flag) {
            paint.setColor(color);
        }
    }
}
