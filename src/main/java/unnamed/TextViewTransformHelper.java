/*
 * Keeps a TextView's emoji handling in step with a single switch. When enabled, it wraps the
 * transformation method in an EmojiTransformationMethod and appends its own EmojiInputFilter. When
 * disabled, it unwraps the method and strips every EmojiInputFilter. setEnabled records the switch
 * and applies both steps, while setAllCaps only reapplies the transformation when caps are turned
 * on.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewTransformHelper extends MapConfig {
    public final TextView textView;
    public boolean transformEnabled;
    public final EmojiInputFilter emojiFilter;

    public TextViewTransformHelper(TextView tv) {
        super();
        this.textView = tv;
        this.transformEnabled = true;
        this.emojiFilter = new EmojiInputFilter(tv);
    }

    public final void applyTransformation() {
        TextView tv = this.textView;
        TransformationMethod existing = tv.getTransformationMethod();
        if (this.transformEnabled) {
            // Password methods stay unwrapped, and a method that is already wrapped is not wrapped
            // a second time.
            if (!(existing instanceof EmojiTransformationMethod)
                    && !(existing instanceof PasswordTransformationMethod)) {
                existing = new EmojiTransformationMethod(existing);
            }
        } else {
            if (existing instanceof EmojiTransformationMethod) {
                // Removes exactly one layer, restoring the method held inside the wrapper.
                existing = ((EmojiTransformationMethod) existing).wrapped;
            }
        }
        tv.setTransformationMethod(existing);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        if (this.transformEnabled) {
            for (InputFilter f : filters) {
                // This is an identity check, so only this helper's own filter counts; another
                // EmojiInputFilter does not stop the append.
                if (f == this.emojiFilter) {
                    return filters;
                }
            }
            // The filter is appended to a copy, so two filters in give three out with emojiFilter
            // last, and the input array is left as it was.
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = this.emojiFilter;
            return newFilters;
        } else {
            // Every EmojiInputFilter is removed, not just this helper's; indices are recorded
            // first, so [A, E, B] becomes [A, B].
            SparseArray<InputFilter> toRemove = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter f = filters[i];
                if (f instanceof EmojiInputFilter) {
                    toRemove.put(i, f);
                }
            }
            if (toRemove.size() == 0) {
                // When nothing matches, the same array is returned rather than a copy.
                return filters;
            }
            InputFilter[] newFilters = new InputFilter[filters.length - toRemove.size()];
            int j = 0;
            for (int i = 0; i < filters.length; i++) {
                if (toRemove.indexOfKey(i) < 0) {
                    newFilters[j++] = filters[i];
                }
            }
            return newFilters;
        }
    }

    @Override
    public final void setAllCaps(boolean enabled) {
        if (enabled) {
            applyTransformation();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.transformEnabled = enabled;
        applyTransformation();
        TextView tv = this.textView;
        // The current filters are read back and rewritten so the filter list follows the new
        // switch state, just as the transformation does.
        tv.setFilters(getFilters(tv.getFilters()));
    }
}
