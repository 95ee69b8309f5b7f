/*
 * Runnable for a ContextHolder popup, chosen by kind. Kind 0 applies the pending flag bits and
 * resets the shown state. Any other kind shows the popup, then either fades its content in or
 * shows it at once.
 */
package unnamed;

public final class PopupShowTask implements Runnable {
    public final byte kind;
    public final ContextHolder owner;

    public PopupShowTask(ContextHolder contextHolder, byte b) {
        this.kind = b;
        this.owner = contextHolder;
    }

    @Override
    public final void run() {
        ContextHolder contextHolder = this.owner;
        switch (this.kind) {
            case 0:
                // Only bits 1 and 4096 of pendingFlags lead to an applyFlag call; all bits are
                // cleared afterwards whatever was set.
                if ((contextHolder.pendingFlags & 1) != 0) {
                    contextHolder.applyFlag(0);
                }
                if ((contextHolder.pendingFlags & 4096) != 0) {
                    contextHolder.applyFlag(108);
                }
                contextHolder.shown = false;
                contextHolder.pendingFlags = 0;
                return;
            default:
                contextHolder.popup.showAtLocation(contextHolder.contentView, 55, 0, 0);
                ViewPropertyAnimation viewPropertyAnimation = contextHolder.animator;
                if (viewPropertyAnimation != null) {
                    // A running animation is cancelled before the new alpha is set, so it cannot
                    // overwrite the value chosen below.
                    viewPropertyAnimation.cancel();
                }
                // The fade runs only when animateIn is set and the anchor view exists and is laid
                // out. Otherwise the content is made fully opaque and visible straight away.
                if (!contextHolder.animateIn || contextHolder.anchorView == null || !contextHolder.anchorView.isLaidOut()) {
                    contextHolder.contentView.setAlpha(1.0f);
                    contextHolder.contentView.setVisibility(0);
                    return;
                } else {
                    contextHolder.contentView.setAlpha(0.0f);
                    ViewPropertyAnimation animate = ViewHelper.animate(contextHolder.contentView);
                    animate.alpha(1.0f);
                    contextHolder.animator = animate;
                    animate.setListener(new ShowAnimationListener(this, (byte) 0));
                    return;
                }
        }
    }
}
