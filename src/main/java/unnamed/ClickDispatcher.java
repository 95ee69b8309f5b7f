/*
 * Routes a View click to one of five actions chosen by the kind byte fixed at construction,
 * casting target to the type that kind expects. Kinds 0 to 3 close a mode, forward an alert dialog
 * button, swap a two-state mode or call a click target; every other kind collapses a toolbar's
 * expanded item.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/// Click listener whose action is chosen by a kind code.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Must match the type of target; a mismatch throws ClassCastException when the view is
     * clicked.
     */
    public final byte kind;
    public final Object target;

    public ClickDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /// Callback dispatcher entry point.
    ///
    /// @param view clicked view
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                var mode = (ModeCloser) target;
                mode.close();
            }
            case 1 -> {
                var dialog = (AlertDialogController) target;
                android.os.Message m = null;
                if (view == dialog.firstButton && dialog.firstMessage != null) {
                    // Message.obtain copies the stored message, so the template stays reusable for
                    // later clicks.
                    m = android.os.Message.obtain(dialog.firstMessage);
                } else if (view == dialog.secondButton && dialog.secondMessage != null) {
                    m = android.os.Message.obtain(dialog.secondMessage);
                } else if (view == dialog.thirdButton && dialog.thirdMessage != null) {
                    m = android.os.Message.obtain(dialog.thirdMessage);
                }
                if (m != null) m.sendToTarget();
                // Sent on every click, even when no button message matched.
                dialog.handler.obtainMessage(1, dialog.dialogInterface).sendToTarget();
            }
            case 2 -> {
                var toggle = (ModeSwitcher) target;
                int mode = toggle.mode;
                // Swaps modes 1 and 2; any other mode value is left as it is.
                if (mode == 2) {
                    toggle.setMode(1);
                } else if (mode == 1) {
                    toggle.setMode(2);
                }
            }
            case 3 -> {
                var clickTarget = (ClickTarget) target;
                clickTarget.handleClick();
                throw null;
            }
            default -> {
                var toolbar = (Toolbar) target;
                var menuView = toolbar.N;
                // Collapses only when both the holder and its expandedItem are present.
                var item = menuView == null ? null : menuView.expandedItem;
                if (item != null) item.collapseActionView();
            }
        }
    }
}
