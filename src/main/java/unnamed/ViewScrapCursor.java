/*
 * A cursor that supplies the next item view for layout, either from a list of scrapped holders or
 * from a recycler, stepping through positions in the current direction.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ViewScrapCursor {
    public boolean wrap;
    public int offset;
    public int count;
    public int position;
    public int direction;
    public int start;
    public int end;
    public int step;
    public int extra;
    public int limit;
    public List holders;
    public boolean atEnd;

    // Moves position to the nearest non-removed scrapped item ahead in the current direction, or -1 if there is none
    public final void updateNearestPosition(View view) {
        // Starting at the largest int lets the first holder found ahead win, and smaller distances
        // then replace it.
        int closest = Integer.MAX_VALUE;
        View closestView = null;
        int holdersCount = this.holders.size();

        for (int i = 0; i < holdersCount; ++i) {
            View itemView = ((ItemHolder) this.holders.get(i)).view;
            MarginLayoutParamsBase params = (MarginLayoutParamsBase) itemView.getLayoutParams();

            if (itemView != view && !params.holder.isRemoved()) {
                // Multiplying by direction makes items ahead non-negative. With position 5 and
                // direction -1, a holder at 3 gives 2, and a holder at 7 gives -2 and is skipped.
                int distance = (params.holder.getPosition() - this.position) * this.direction;
                if (distance >= 0 && distance < closest) {
                    closestView = itemView;
                    // An exact match cannot be beaten, so the search stops at once.
                    if (distance == 0) {
                        break;
                    }

                    closest = distance;
                }
            }
        }

        if (closestView == null) {
            this.position = -1;
        } else {
            this.position = ((MarginLayoutParamsBase) closestView.getLayoutParams()).holder.getPosition();
        }

    }

    public final View nextView(RecyclerHandle recycler) {
        // When holders is set, views come only from it, and null is returned if no non-removed
        // holder sits at position. Otherwise the recycler supplies the view and position moves one
        // step in direction.
        if (this.holders != null) {
            int holdersCount = this.holders.size();

            for (int i = 0; i < holdersCount; ++i) {
                View itemView = ((ItemHolder) this.holders.get(i)).view;
                MarginLayoutParamsBase params = (MarginLayoutParamsBase) itemView.getLayoutParams();

                if (!params.holder.isRemoved() && this.position == params.holder.getPosition()) {
                    // Passing the returned view leaves it out of the search, so position moves on
                    // to the next scrapped item ahead.
                    this.updateNearestPosition(itemView);
                    return itemView;
                }
            }

            return null;
        } else {
            View view = recycler.getViewForPosition(this.position, Long.MAX_VALUE).view;
            this.position += this.direction;
            return view;
        }
    }
}
