/*
 * Reads one boolean style attribute of a TextView and passes it on to the object in the
 * ProxyHolder's d field, cast to MapConfig. Later direct calls to b and c reach the same object.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class AllCapsTextHelper {
    public final TextView textView;
    public final ProxyHolder helper;

    public AllCapsTextHelper(TextView textView) {
        this.textView = textView;
        this.helper = new ProxyHolder(((TextView) textView));
    }


    /**
     * Reads index 14 of the fn0.i styleable and defaults to true when that index is absent. The
     * TypedArray is recycled in finally, even if reading throws, and only after that is the value
     * handed to c.
     */
    public final void a(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = this.textView.getContext().obtainStyledAttributes(attrs, fn0.i, defStyleAttr, 0);
        boolean z = true;

        try {
            if (a.hasValue(14)) {
                z = a.getBoolean(14, true);

            }
        } finally {
            a.recycle();
        }

        c(z);
    }

    public final void b(boolean all) {
        ((MapConfig) this.helper.d).w(all);
    }

    public final void c(boolean enabled) {
        ((MapConfig) this.helper.d).x(enabled);
    }
}
