/*
 * Draws a vertical and a horizontal scrollbar, each a track plus a thumb, over a RecyclerView and
 * shows or hides them through states 0, 1 and 2. The constructor sizes the drawables, wires the
 * show animator and attaches itself to the view. setState toggles the thumb's pressed look, starts
 * the show animation for nonzero states and posts hideRunnable after a delay. onDrawOver paints
 * while animationState is nonzero, placing each thumb around its stored center offset; the
 * isPointOn methods hit-test that same geometry, and interpolate turns a thumb drag into a scroll
 * delta.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Item decoration that draws a vertical and a horizontal scrollbar (track and thumb) over a {@link RecyclerView}.
 */
public final class ScrollbarDecoration extends ItemDecoration {
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Thumb offsets are the thumb's center along its axis; drawing and hit-testing both subtract
     * half the length to find its start.
     */
    public int verticalThumbLength;
    public int verticalThumbOffset;
    public float verticalPointerPos;
    public int horizontalThumbLength;
    public int horizontalThumbOffset;
    public float horizontalPointerPos;
    public int viewWidth;
    public int viewHeight;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public byte state;
    public byte pendingState;
    /**
     * Two-element arrays read by interpolate as range[0] and range[1], the track span a drag is
     * measured against.
     */
    public final int horizontalRange[];
    public final int verticalRange[];
    public final ValueAnimator showAnimator;
    /**
     * 0 means hidden and nothing is drawn; startAnimation sets 1 when a show starts and restarts
     * only from 0 or 3.
     */
    public byte animationState;
    public final HideRunnable hideRunnable;
    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final int minWidth;
    public final int minHeight;
    public RecyclerView recyclerView;

    public ScrollbarDecoration(RecyclerView recyclerView,
                               StateListDrawable verticalThumb,
                               Drawable verticalTrack,
                               StateListDrawable horizontalThumb,
                               Drawable horizontalTrack,
                               int defaultWidth,
                               int scrollbarMinimumRange,
                               int margin) {
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.verticalVisible = false;
        this.horizontalVisible = false;
        this.state = 0;
        this.pendingState = 0;
        this.horizontalRange = new int[2];
        this.verticalRange = new int[2];
        this.showAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.animationState = 0;
        this.hideRunnable = new HideRunnable(this, (byte) 6);
        ScrollbarScrollListener scrollListener = new ScrollbarScrollListener(this);

        this.verticalThumbDrawable = verticalThumb;
        this.verticalTrackDrawable = verticalTrack;
        this.horizontalThumbDrawable = horizontalThumb;
        this.horizontalTrackDrawable = horizontalTrack;
        // Each size is defaultWidth or the drawable's intrinsic width, whichever is larger;
        // defaultWidth 8 with an intrinsic width 12 gives 12.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumb.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrack.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumb.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrack.getIntrinsicWidth());
        this.minWidth = scrollbarMinimumRange;
        this.minHeight = margin;
        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);
        this.showAnimator.addListener(new AnimatorListener(this));

        this.showAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, (byte) 2));
        // A new decoration has recyclerView null, so old equals the argument only when the
        // argument is null, which returns before anything is attached.
        RecyclerView old = this.recyclerView;
        if (old == recyclerView) {
            return;  // nothing to do
        }
        if (old != null) {
            ArrayList decorations = old.o;
            Logger2 listener = old.n;
            if (listener != null) {
                listener.warn("Cannot remove item decoration during a scroll  or layout");
            }
            decorations.remove(this);
            if (decorations.isEmpty()) {
                old.setWillNotDraw(old.getOverScrollMode() == View.OVER_SCROLL_NEVER);
            }
            old.M();
            old.requestLayout();
            this.recyclerView.p.remove(this);
            if (this.recyclerView.q == this) {
                this.recyclerView.q = null;
            }
            ArrayList scrollListenerList = this.recyclerView.g0;
            if (scrollListenerList != null) {
                scrollListenerList.remove(scrollListener);
            }
            this.recyclerView.removeCallbacks(this.hideRunnable);
        }
        this.recyclerView = recyclerView;
        recyclerView.g(this);
        this.recyclerView.p.add(this);
        ArrayList scrollListeners = this.recyclerView.g0;
        if (scrollListeners == null) {
            scrollListeners = new ArrayList<>();
            this.recyclerView.g0 = scrollListeners;
        }
        scrollListeners.add(scrollListener);
    }

    /**
     * Converts a pointer move along the track into a scroll delta: the move's share of the track
     * length times the scrollable distance. With range {0, 100}, scrollRange 1000 and viewLength
     * 200, maxScroll is 800; a move from 10 to 35 gives 25 / 100 * 800 = 200, and from
     * scrollOffset 300 the new offset 500 is in range, so 200 is returned. A zero-length range, or
     * a new offset below 0 or at or past maxScroll, returns 0 instead of clamping.
     */
    public static int interpolate(float oldPos, float newPos, int[] range, int scrollRange, int scrollOffset, int viewLength) {
        int rangeLength = range[1] - range[0];
        if (rangeLength != 0) {
            int maxScroll = scrollRange - viewLength;
            int delta = (int) ((newPos - oldPos) / rangeLength * maxScroll);
            int newOffset = scrollOffset + delta;
            if (newOffset < maxScroll && newOffset >= 0) {
                return delta;
            }
        }
        return 0;
    }

    /**
     * Hit area is the bottom band as tall as the horizontal thumb, spanning its center offset plus
     * or minus half its length; offset 100 and length 40 accept x from 80 to 120.
     */
    public final boolean isPointOnHorizontalThumb(float x, float y) {
        if (y >= this.viewHeight - this.horizontalThumbHeight) {
            int off = this.horizontalThumbOffset;
            int half = this.horizontalThumbLength / 2;
            if (x >= off - half && x <= half + off) {
                return true;
            }
        }
        return false;
    }

    /**
     * Under layout direction 1 the band is at the left edge, x at most half the thumb width;
     * otherwise it is the rightmost verticalThumbWidth pixels. The y test mirrors the horizontal
     * one around verticalThumbOffset.
     */
    public final boolean isPointOnVerticalThumb(float x, float y) {
        WeakHashMap views = ViewRegistry.views;
        int layoutDirection = this.recyclerView.getLayoutDirection();
        int width = this.verticalThumbWidth;
        if (layoutDirection == 1 ? x <= width / 2 : x >= this.viewWidth - width) {
            int off = this.verticalThumbOffset;
            int half = this.verticalThumbLength / 2;
            if (y >= off - half && y <= half + off) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView view) {
        // A size change only records the new size and resets to state 0, which invalidates the
        // view, so the scrollbars are drawn on the next pass.
        if (this.viewWidth != this.recyclerView.getWidth() || this.viewHeight != this.recyclerView.getHeight()) {
            this.viewWidth = this.recyclerView.getWidth();
            this.viewHeight = this.recyclerView.getHeight();
            this.setState(0);
            return;
        }
        if (this.animationState != 0) {
            if (this.verticalVisible) {
                int verticalX = this.viewWidth - this.verticalThumbWidth;
                int verticalY = this.verticalThumbOffset - (this.verticalThumbLength / 2);
                this.verticalThumbDrawable.setBounds(0, 0, this.verticalThumbWidth, this.verticalThumbLength);
                this.verticalTrackDrawable.setBounds(0, 0, this.verticalTrackWidth, this.viewHeight);
                WeakHashMap views = ViewRegistry.views;
                // With layout direction 1 the track stays at the left edge, and the thumb is
                // mirrored by scaling x by -1 after moving right by its width, so it still covers
                // 0 to the thumb width; scale and move are undone in reverse order.
                if (this.recyclerView.getLayoutDirection() == 1) {
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate((float) this.verticalThumbWidth, (float) verticalY);
                    canvas.scale(-1f, 1f);
                    this.verticalThumbDrawable.draw(canvas);
                    canvas.scale(-1f, 1f);
                    canvas.translate(-this.verticalThumbWidth, -verticalY);
                } else {
                    // Otherwise the canvas moves to the right edge for the track, then down to the
                    // thumb top, and both moves are undone together so later drawing is not
                    // shifted.
                    canvas.translate(verticalX, 0f);
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate(0f, verticalY);
                    this.verticalThumbDrawable.draw(canvas);
                    canvas.translate(-verticalX, -verticalY);
                }
            }
            if (this.horizontalVisible) {
                // horizontalX is the vertical offset of the bottom band and horizontalY the
                // thumb's left edge; the canvas moves down, draws the full-width track, moves
                // right, draws the thumb, then undoes both moves.
                int horizontalX = this.viewHeight - this.horizontalThumbHeight;
                int horizontalY = this.horizontalThumbOffset - (this.horizontalThumbLength / 2);
                this.horizontalThumbDrawable.setBounds(0, 0, this.horizontalThumbLength, this.horizontalThumbHeight);
                this.horizontalTrackDrawable.setBounds(0, 0, this.viewWidth, this.horizontalTrackHeight);
                canvas.translate(0f, (float) horizontalX);
                this.horizontalTrackDrawable.draw(canvas);
                canvas.translate((float) horizontalY, 0f);
                this.horizontalThumbDrawable.draw(canvas);
                canvas.translate(-horizontalY, -horizontalX);
            }
        }
    }

    public final void setState(final int state) {
        final RecyclerView recyclerView = this.recyclerView;
        Runnable runnable = this.hideRunnable;
        final Drawable verticalThumbDrawable = this.verticalThumbDrawable;
        // Entering state 2 shows the thumb as pressed and cancels any pending hide.
        if (state == 2 && this.state != 2) {
            verticalThumbDrawable.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(runnable);
        }
        if (state == 0) {
            recyclerView.invalidate();
        } else {
            this.startAnimation();
        }
        // Leaving state 2 restores the normal thumb and schedules a hide after 1200 ms; because of
        // the else, going from 2 to 1 uses 1200 ms rather than 1500 ms. Each post follows
        // removeCallbacks, so at most one hide is pending.
        if (this.state == 2 && state != 2) {
            verticalThumbDrawable.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(runnable);
            recyclerView.postDelayed(runnable, 1200L);
        } else if (state == 1) {
            recyclerView.removeCallbacks(runnable);
            recyclerView.postDelayed(runnable, 1500L);
        }
        this.state = (byte) state;
    }

    /**
     * Starts the show only from animationState 0, or from 3 after cancelling the running animator;
     * any other state returns and leaves a running show alone. The animator then runs for 500 ms
     * from its current value to 1.
     */
    public final void startAnimation() {
        switch (animationState) {
            case 3:
                showAnimator.cancel();
                // falls through to restart the animation
            case 0:
                break;
            default:
                return;
        }
        animationState = 1;
        showAnimator.setFloatValues((Float) showAnimator.getAnimatedValue(), 1.0f);
        showAnimator.setDuration(500L);
        showAnimator.setStartDelay(0L);
        showAnimator.start();
    }
}
