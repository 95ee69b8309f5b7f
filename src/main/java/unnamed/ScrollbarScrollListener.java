/*
 * On each scroll, recomputes the scrollbar decoration from the RecyclerView's offsets and ranges
 * and the view size stored in the decoration. An axis shows only when its content range exceeds
 * the view size and that size is at least minWidth. Visible axes get a new thumb offset and
 * length. The decoration's state moves to 1 when something is visible, or to 0 when nothing is.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarScrollListener extends BaseScrollListener {
    public final ScrollbarDecoration scrollbar;

    public ScrollbarScrollListener(ScrollbarDecoration scrollbar) {
        this.scrollbar = scrollbar;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int offsetX, int offsetY) {
        int scrolledX = recyclerView.computeHorizontalScrollOffset();
        int scrolledY = recyclerView.computeVerticalScrollOffset();
        ScrollbarDecoration scrollbar = this.scrollbar;
        int minLength = scrollbar.minWidth;
        int extentY = scrollbar.recyclerView.computeVerticalScrollRange();
        int viewHeight = scrollbar.viewHeight;
        // Example: a range of 1000 in a view of 1000 hides the bar, as does a view shorter than
        // minWidth.
        scrollbar.verticalVisible = ((extentY - viewHeight > 0) && (viewHeight >= minLength));
        int extentX = scrollbar.recyclerView.computeHorizontalScrollRange();
        int viewWidth = scrollbar.viewWidth;
        scrollbar.horizontalVisible = ((extentX - viewWidth > 0) && (viewWidth >= minLength));
        boolean showVertical = scrollbar.verticalVisible;
        if (showVertical || scrollbar.horizontalVisible) {
            if (showVertical) {
                float height = viewHeight;
                // Example: view 1000, range 4000, scrolled 1000 gives (500 + 1000) × 1000 / 4000 =
                // 375.
                scrollbar.verticalThumbOffset = (int) ((height / 2.0F + scrolledY) * height / extentY);
                // In the same example, 1000 × 1000 / 4000 = 250, and the min caps the thumb at the
                // view height when the range is smaller.
                scrollbar.verticalThumbLength = Math.min(viewHeight, viewHeight * viewHeight / extentY);
            }
            if (scrollbar.horizontalVisible) {
                float width = viewWidth;
                scrollbar.horizontalThumbOffset = (int) ((width / 2.0F + scrolledX) * width / extentX);
                scrollbar.horizontalThumbLength = Math.min(viewWidth, viewWidth * viewWidth / extentX);
            }
            byte state = scrollbar.state;
            // Only states 0 and 1 are moved to 1; any other state is left as it is.
            if (state != 0 && state != 1) {
                return;
            }
            scrollbar.setState(1);
            return;
        }
        // With no visible axis, state falls back to 0, and setState is skipped when it is already
        // 0.
        if (scrollbar.state != 0) {
            scrollbar.setState(0);
        }
    }
}
