/*
 * Forwards font-load events into a TextAppearance and then to a ResourceUtils callback. Both
 * events set the appearance's m flag before notifying. A retrieved typeface is first rebuilt with
 * style c and stored in n.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRequestCallback extends Utils {
    public final TextAppearance textAppearance;
    public final ResourceUtils callback;

    public FontRequestCallback(TextAppearance textAppearance, ResourceUtils resourceUtils) {
        this.textAppearance = textAppearance;
        this.callback = resourceUtils;
    }

    @Override
    public final void onProgress(int i) {
        this.textAppearance.m = true;
        this.callback.onFontResult(i);
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        // Rebuilds the delivered typeface with the appearance's style c, so the value stored in n
        // and the value forwarded both carry that style.
        Typeface create = Typeface.create(typeface, textAppearance.c);
        textAppearance.n = create;
        textAppearance.m = true;
        this.callback.onFontRetrieved(create, false);
    }
}
