/*
 * draw always fills the whole bounds with the base colour and then, only when motion is non-null,
 * paints a gradient band over the top. Each draw schedules this drawable as a Runnable, and run
 * invalidates it, which calls draw again. The repaint loop therefore keeps going while the
 * drawable is being drawn and has a motion.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * The window background of a themed screen: black for neon, else light grey (dark grey in night
 * mode). With a moving effect the top band (behind the see-through action bar) shows the effect's
 * current colour fading into the background, repainted like the other effects (every 50 ms, every
 * 250 ms within 10 s of a touch).
 */
public final class ThemedBackgroundDrawable extends Drawable implements Runnable {
    public final Activity activity;
    public final String motion;
    public final boolean neon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThemedBackgroundDrawable(Activity activity, String motion, boolean neon) {
        this.activity = activity;
        this.motion = motion;
        this.neon = neon;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int base = neon ? 0xFF000000 : ThemeHelper.isDarkMode(activity) ? 0xFF121212 : 0xFFF4F6F5;
        // The shader left from the previous band must be cleared, or the base fill would be
        // painted with the old gradient.
        paint.setShader(null);
        paint.setColor(base);
        canvas.drawRect(bounds, paint);
        if (motion == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        int color = RgbEffects.computeColor(RgbEffects.adjustTimestamp(now), motion);
        // The band is at least 25% of the height or 96 dp. At 2000 px high and density 3 that is
        // max(500, 288), so 500 px.
        float band = bounds.top + Math.max(bounds.height() * 0.25f, 96.0f * activity.getResources().getDisplayMetrics().density);
        // The effect colour is forced opaque with 0xFF000000 so the band fades from a solid colour
        // into the base colour.
        paint.setShader(new LinearGradient(0.0f, bounds.top, 0.0f, band, color | 0xFF000000, base, Shader.TileMode.CLAMP));
        canvas.drawRect(bounds.left, bounds.top, bounds.right, band, paint);
        // Removing the pending repaint first keeps only one scheduled at a time, however often
        // draw is called.
        unscheduleSelf(this);
        // Within 10 s of RgbEffects.lastTime the next frame comes after 250 ms, otherwise after 50
        // ms.
        scheduleSelf(this, now + (now - RgbEffects.lastTime < 10000L ? 250L : 50L));
    }

    @Override
    public final void run() {
        invalidateSelf();
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return -1;
    }
}
