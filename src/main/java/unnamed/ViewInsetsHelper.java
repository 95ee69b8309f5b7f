/*
 * Static pass-throughs to View's window-insets methods (API 20+), so dispatching, applying and
 * requesting insets all go through one class.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    public static WindowInsets dispatchApplyInsets(View view, WindowInsets windowInsets) { return view.dispatchApplyWindowInsets(windowInsets); }
    public static WindowInsets onApplyInsets(View view, WindowInsets windowInsets) { return view.onApplyWindowInsets(windowInsets); }
    public static void requestApplyInsets(View view) { view.requestApplyInsets(); }
}
