/*
 * Reacts to the end of an animation on a SwipeRefreshLayout, with type picking the action. Type 0
 * either starts B at full alpha, optionally refreshes the packages through listener d, and records
 * v's top in p, or calls l(). Every other type starts a 150 ms ScaleDownAnimation on v. Start and
 * repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolia.kurye.PaketlerimActivity;

public final class SwipeAnimationListener implements Animation.AnimationListener {
    public final byte type;
    public final SwipeRefreshLayout layout;

    public SwipeAnimationListener(SwipeRefreshLayout swipeRefreshLayout, byte b) {
        this.type = b;
        this.layout = swipeRefreshLayout;
    }

    private final void onEndNoop(Animation animation) {
    }

    private final void onExtraNoop(Animation animation) {
    }

    private final void onRepeatNoop(Animation animation) {
    }

    private final void onStartNoop(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (type) {
            case 0:
                // While refreshing, show the spinner and notify the refresh listener; otherwise reset.
                if (layout.e) {
                    layout.B.setAlpha(255);
                    layout.B.start();
                    if (layout.G) {
                        RefreshListener listener = layout.d;
                        if (listener != null) {
                            // The listener must be an ErrorHandler, or this cast throws; its
                            // activity then reloads packages with true.
                            PaketlerimActivity paketlerimActivity = ((ErrorHandler) listener).activity;
                            int defaultFlag = PaketlerimActivity.DEFAULT_FLAG;
                            paketlerimActivity.refreshPackets(true);
                        }
                    }
                    layout.p = layout.v.getTop();
                } else {
                    layout.l();
                }
                return;
            default:
                // Start the scale-down animation on the circle view.
                layout.D = new ScaleDownAnimation(layout, (byte) 1);
                layout.D.setDuration(150L);
                CircleView element2 = layout.v;
                // The view's listener and any running animation are cleared first, so only the new
                // scale-down runs on it.
                element2.listener = null;
                element2.clearAnimation();
                layout.v.startAnimation(layout.D);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
