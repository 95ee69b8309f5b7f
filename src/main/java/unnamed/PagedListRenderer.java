/*
 * Appends rows page by page to a container, and the caller's holder keeps track of progress
 * between calls.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Shows a long list a page at a time: each call adds the next page of rows (built by renderItem)
 * to the container and keeps the "more" button after them while rows remain. holder.count is the
 * number of rows shown so far.
 */
public final class PagedListRenderer {
    public static final int PAGE_SIZE = 10;

    private PagedListRenderer() {
    }

    public static void renderPage(LinearLayout container, Button moreButton, List items, Holder holder, ResultCallback3 renderItem) {
        // Taking the button out first lets it be re-added after the new rows, so it always ends up
        // last.
        container.removeView(moreButton);
        // Example: with 23 items and count 0, rows 0–9 are added and the button shows 13; the next
        // call adds rows 10–19 and shows 3; then rows 20–22 are added and no button.
        int end = Math.min(items.size(), holder.count + PAGE_SIZE);
        for (int i = holder.count; i < end; i++) {
            container.addView((View) renderItem.invoke(items.get(i)));
        }
        holder.count = end;
        int remaining = items.size() - end;
        if (remaining > 0) {
            moreButton.setText("Daha fazla göster (" + remaining + ")");
            container.addView(moreButton);
        }
    }
}
