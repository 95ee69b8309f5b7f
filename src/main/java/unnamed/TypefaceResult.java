/*
 * Holds either a typeface with code 0, or no typeface and only the given int code.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface a;
    public final int b;

    public TypefaceResult(int i) {
        this.a = null;
        this.b = i;
    }

    public TypefaceResult(Typeface typeface) {
        this.a = typeface;
        this.b = 0;
    }
}
