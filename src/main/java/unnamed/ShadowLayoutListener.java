/*
 * A global-layout callback restyles the whole decor view tree every time layout completes, so
 * views added later also get the theme. openButtons chooses which ViewStyler fill is applied. The
 * shadow pass always follows the fill.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Layout listener of a screen with a plain (not neon, not moving) theme: after each layout it
 * gives new buttons, icon buttons and the status card the theme colour (light buttons when
 * "acikDugmeler" is on, solid ones otherwise) and white-text buttons their shadow.
 */
public final class ShadowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View decorView;
    public final Activity activity;
    public final boolean openButtons;
    public final float density;
    /** True when the theme has no gradient (solid fills). */
    public final boolean flat;

    public ShadowLayoutListener(View decorView, Activity activity, boolean openButtons, float density, boolean flat) {
        this.decorView = decorView;
        this.activity = activity;
        this.openButtons = openButtons;
        this.density = density;
        this.flat = flat;
    }

    @Override
    public final void onGlobalLayout() {
        // The light styling comes from applyPrimaryTheme, the solid styling from
        // applyButtonBackground.
        if (openButtons) {
            ViewStyler.applyPrimaryTheme(decorView, activity, density);
        } else {
            ViewStyler.applyButtonBackground(decorView, activity, density);
        }
        // The shadow pass runs on every layout, after the fill, so it is applied on top of the
        // background that was just set.
        ViewStyler.applyButtonShadow(decorView, density);
    }
}
