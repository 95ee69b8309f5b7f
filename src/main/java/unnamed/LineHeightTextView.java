/*
 * A text view that also applies a line height when a text appearance style is set, unless the
 * theme's textAppearanceLineHeightEnabled is false (it counts as true when unresolved). The pixel
 * size comes from indices 1 and then 2 of StyleableIds.TEXT_APPEARANCE_ATTRS, through
 * resolveDimensionPixelSize.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ixnolia.kurye.R;

public final class LineHeightTextView extends a6 {
    // Returns the first non-negative dimension among the given indices, resolving theme attribute references.
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... iArr) {
        // -1 marks "not found". The loop stops at the first value of 0 or more, and returns -1
        // when the index list is empty or no index gives a size.
        int dimensionPixelSize = -1;
        for (int i = 0; i < iArr.length && dimensionPixelSize < 0; i++) {
            int index = iArr[i];
            TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, a reference to a theme attribute, so the size
            // is read from the current theme instead of from the array.
            if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (ResourceUtils.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, StyleableIds.TEXT_APPEARANCE_ATTRS);
            // Resolves theme references against the view's own context, not against the context
            // passed in.
            int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // A negative result means neither index supplied a size, so the current line height is
            // kept.
            if (resolveDimensionPixelSize >= 0) {
                setLineHeight(resolveDimensionPixelSize);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
