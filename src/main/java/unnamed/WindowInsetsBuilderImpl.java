/*
 * Assembles window insets on the platform WindowInsets.Builder, which requires API 29. Each setter
 * converts its argument with d() and forwards it to the matching builder method. build() calls
 * applyInsetTypes, wraps the platform result with y41.g, then passes the base class's insetsByType
 * array to insetsCompat.a.o.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        this.builder = new WindowInsets.Builder();
    }

    public WindowInsetsBuilderImpl(y41 windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets platformInsets = windowInsetsCompat.f();
        // Starts from a copy of the existing platform insets when f() returns one, and otherwise
        // from an empty builder.
        this.builder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    @Override
    public void setSystemWindowInsets(i40 insets) {
        this.builder.setSystemWindowInsets(insets.d());
    }

    @Override
    public void setSystemGestureInsets(i40 insets) {
        this.builder.setSystemGestureInsets(insets.d());
    }

    @Override
    public void setMandatoryGestureInsets(i40 insets) {
        this.builder.setMandatorySystemGestureInsets(insets.d());
    }

    @Override
    public void setTappableElementInsets(i40 insets) {
        this.builder.setTappableElementInsets(insets.d());
    }

    @Override
    public y41 build() {
        // applyInsetTypes must run before builder.build(), so that its effects are included in the
        // snapshot.
        applyInsetTypes();
        y41 insetsCompat = y41.g(null, this.builder.build());
        i40[] insetsArr = this.insetsByType;
        insetsCompat.a.o(insetsArr);
        return insetsCompat;
    }
}
