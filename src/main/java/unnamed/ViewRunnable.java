/*
 * Runnable that applies one of two view updates, chosen by kind. Kind 0 casts the view to TextView
 * and applies BannerManager's top padding, so it needs a TextView or the cast throws
 * ClassCastException. Any other kind resets the view's text style through ViewStyler.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ViewRunnable implements Runnable {
    public final byte kind;
    public final View view;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                boolean z = BannerManager.fastTicker;
                View child = view;
                BannerManager.applyTopPadding((TextView) child);
                return;
            default:
                ViewStyler viewStyler = ViewStyler.INSTANCE;
                ViewStyler.resetTextStyle(view);
                return;
        }
    }

    public ViewRunnable(View view, byte b) {
        this.kind = b;
        this.view = view;
    }
}
