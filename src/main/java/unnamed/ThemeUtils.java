/*
 * Resolves colors and color state lists from theme attributes and checks that a context uses an
 * AppCompat theme. Each lookup obtains a TypedArray and recycles it in a finally block. The
 * single-attribute lookups share one static int array, and its slot is overwritten before every
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
	public static final ThreadLocal typedValueCache = new ThreadLocal<>();
	public static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};
	public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
	public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
	public static final int[] STATE_CHECKED = {android.R.attr.state_checked};
	public static final int[] EMPTY_STATE = new int[0];
	public static final int[] SINGLE_STATE_BUFFER = new int[1];

	public static void checkAppCompatTheme(View view, Context context) {
		TypedArray a = context.obtainStyledAttributes(StyleableAttrs.APP_COMPAT_THEME);
		try {
			// Only logs the problem; no exception is thrown.
			if (!a.hasValue(117)) {
				Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
			}
		} finally {
			a.recycle();
		}
	}

	public static int resolveDisabledColor(Context context, int attr) {
		ColorStateList disabledCsl = resolveColorStateList(context, attr);
		// A stateful list already defines a disabled color, so it is used directly, falling back
		// to the list's default color.
		if (disabledCsl != null && disabledCsl.isStateful()) {
			return disabledCsl.getColorForState(STATE_DISABLED, disabledCsl.getDefaultColor());
		}
		ThreadLocal tv = typedValueCache;
		// One TypedValue is kept per thread and reused on later calls.
		TypedValue typedValue = (TypedValue)tv.get();
		if (typedValue == null) {
			typedValue = new TypedValue();
			tv.set(typedValue);
		}
		context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
		float disabledAlpha = typedValue.getFloat();
		int baseColor = resolveColor(context, attr);
		// Example: a base alpha of 255 with a disabledAlpha of 0.5 gives round(127.5) = 128.
		return ColorFactory.setAlpha(baseColor, Math.round(Color.alpha(baseColor) * disabledAlpha));
	}

	public static int resolveColor(Context context, int attr) {
		SINGLE_STATE_BUFFER[0] = attr;
		TypedArray a = context.obtainStyledAttributes(null, SINGLE_STATE_BUFFER);
		try {
			return a.getColor(0, 0);
		} finally {
			a.recycle();
		}
	}

	public static ColorStateList resolveColorStateList(Context context, int attr) {
		SINGLE_STATE_BUFFER[0] = attr;
		TypedArray a = context.obtainStyledAttributes(null, SINGLE_STATE_BUFFER);
		try {
			if (a.hasValue(0)) {
				// A resource id is preferred so that ColorResources can load the list. If there is
				// no id, or that lookup yields null, the TypedArray's own list is returned, which
				// may itself be null.
				int ressourceId = a.getResourceId(0, 0);
				if (ressourceId != 0) {
					ColorStateList list = ColorResources.getColorStateList(context, ressourceId);
					if (list != null) {
						ColorStateList colorStateList = list;
						return colorStateList;
					}
				}
			}
			return a.getColorStateList(0);
		} finally {
			a.recycle();
		}
	}
}
