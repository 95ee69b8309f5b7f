/*
 * Applies the top window inset to a view. When heightOffset is not negative, the view's height
 * becomes heightOffset plus the inset. The top padding becomes paddingTop plus the inset, and the
 * other paddings stay as they are.
 */
package unnamed;

import android.view.View;

public final class WindowInsetsPadding implements WindowInsetsListener {
    public int heightOffset;
    public int paddingTop;
    public final View view;

    public WindowInsetsPadding(View view, int i, int i2) {
        this.heightOffset = i;
        this.view = view;
        this.paddingTop = i2;
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsetsCompat) {
        // Example: heightOffset 56, paddingTop 8 and an inset of 24 give a height of 80 and a top
        // padding of 32; a heightOffset of -1 leaves the height unchanged.
        int i = windowInsetsCompat.a.f(7).top;
        int i2 = this.heightOffset;
        if (i2 >= 0) {
            this.view.getLayoutParams().height = i2 + i;
            this.view.setLayoutParams(this.view.getLayoutParams());
        }
        View view2 = this.view;
        view2.setPadding(view2.getPaddingLeft(), this.paddingTop + i, this.view.getPaddingRight(), this.view.getPaddingBottom());
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsetsCompat;
    }

    /**
     * Leaves both ints at 0, so the height is set to the bare inset and the top padding equals it.
     */
    public WindowInsetsPadding(View view) {
        this.view = view;
    }
}
