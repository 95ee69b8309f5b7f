/*
 * Snackbar record subclass that adds an AccessibilityManager, taken from the parent view's
 * context, and a hasAction flag that starts false.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.ixnolia.kurye.R;

public final class SnackbarLayoutHelper extends SnackbarRecord {
    /**
     * Two theme attribute ids: the button style first, then the text view style.
     */
    public static final int[] SNACKBAR_ATTRS =
            new int[]{R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;
    public boolean hasAction;

    public SnackbarLayoutHelper(Context context, ViewGroup parentView, SnackbarContentLayout content, SnackbarContentLayout callback) {
        super(context, parentView, content, callback);
        // "accessibility" is the Context.ACCESSIBILITY_SERVICE name, so the cast to
        // AccessibilityManager holds.
        this.accessibilityManager = (AccessibilityManager) parentView.getContext().getSystemService("accessibility");
    }
}
