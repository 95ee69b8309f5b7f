/*
 * Item decoration that acts only when the RecyclerView has both a YearGridAdapter and a
 * GridLayoutManager. With any other adapter or layout manager, decorate returns without effect.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridAdapterDecorator extends ItemDecoration {
    @Override // unnamed.ItemDecoration
    public final void decorate(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() instanceof YearGridAdapter && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            YearGridAdapter yearGridAdapter = (YearGridAdapter) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            throw null;
        }
    }
}
