/*
 * Margin-based layout parameters that add a row and a column index. Only the width/height
 * constructor sets them explicitly, to row -1 and column 0, while the other three constructors
 * leave both at Java's default of 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends MarginLayoutParamsBase {
    public int column;
    public int row;

    public GridLayoutParams(int i, int i2) {
        super(i, i2);
        this.row = -1;
        this.column = 0;
    }

    public GridLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GridLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
