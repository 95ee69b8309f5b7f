/*
 * Runs on each global layout pass of the view tree it is registered with and restyles the anchor
 * view. With useAlternate set it applies only the neon effect; otherwise it uses the primary theme
 * when ThemeHelper reports open buttons enabled, else a gradient built from message, and then adds
 * a shadow with the same offset.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {
	public final boolean useAlternate;
	public final View anchorView;
	public final Activity activity;
	public final String message;
	public final float offset;

	public GlobalLayoutAction(boolean useAlternate, View anchorView, Activity activity, String message, float offset) {
		this.useAlternate = useAlternate;
		this.anchorView = anchorView;
		this.activity = activity;
		this.message = message;
		this.offset = offset;
	}

	@Override
	public final void onGlobalLayout() {
		ViewStyler viewStyler = ViewStyler.INSTANCE;
		boolean useAlternate = this.useAlternate;
		View anchorView = this.anchorView;
		Activity activity = this.activity;
		String message = this.message;
		float offset = this.offset;
		if (useAlternate) {
			viewStyler.applyNeonEffect(anchorView, activity, message, offset);
			return;
		}
		if (ThemeHelper.isOpenButtonsEnabled(activity)) {
			ViewStyler.applyPrimaryTheme(anchorView, activity, offset);
		} else {
			// A null message throws NullPointerException here, before the gradient is applied.
			message.getClass();
			ViewStyler.applyGradientBackground(anchorView, message, offset);
		}
		ViewStyler.applyButtonShadow(anchorView, offset);
	}
}
