/*
 * Stores the left and top edges of a holder's item view, in pixels relative to its parent, in
 * public fields that callers can read after captureBounds runs.
 */
package unnamed;

import android.view.View;

public final class ViewBoundsSnapshot {

    public int top;
    public int left;

    public void captureBounds(ItemHolder holder) {
        View view = holder.itemView;

        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
