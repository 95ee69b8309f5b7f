/*
 * Single-method callback that takes a view and its insets and returns insets.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
	WindowInsetsData onApplyWindowInsets(View v, WindowInsetsData insets);
}
