/*
 * Adds no state to LinearLayout.LayoutParams. Each of its three constructors forwards its
 * arguments to the matching superclass constructor: explicit width and height, XML attributes, or
 * another ViewGroup.LayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutParams extends LinearLayout.LayoutParams {
    public LinearLayoutParams(int n, int n2) {
        super(n, n2);
    }

    public LinearLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LinearLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
