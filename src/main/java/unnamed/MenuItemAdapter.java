/*
 * Adapts a menu's items to a list view, hiding one item from positions and count.
 * updateExcludedPosition finds the menu's v item in its j list and stores its index. getItem and
 * getCount then skip that index. notifyDataSetChanged recomputes it before the views refresh, so
 * the exclusion follows menu changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public boolean forceShowIcon;
    public int excludedPosition = -1;
    public final boolean useVisibleItems;
    public final LayoutInflater inflater;
    public final bd0 menu;
    public final int itemLayoutRes;

    public MenuItemAdapter(bd0 menuBuilder, LayoutInflater layoutInflater, boolean z, int i) {
        this.useVisibleItems = z;
        this.inflater = layoutInflater;
        this.menu = menuBuilder;
        this.itemLayoutRes = i;
        updateExcludedPosition();
    }

    /**
     * Searches j after calling i(), even when the adapter reads l(). The stored index is -1 when v
     * is null or not found.
     */
    public final void updateExcludedPosition() {
        bd0 menuBuilder = this.menu;
        ed0 menuItemImpl = menuBuilder.v;
        if (menuItemImpl != null) {
            menuBuilder.i();
            ArrayList arrayList = menuBuilder.j;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((ed0) arrayList.get(i)) == menuItemImpl) {
                    this.excludedPosition = i;
                    return;
                }
            }
        }
        this.excludedPosition = -1;
    }

    @Override
    public final ed0 getItem(int i) {
        ArrayList items;
        boolean z = this.useVisibleItems;
        bd0 menuBuilder = this.menu;
        if (z) {
            menuBuilder.i();
            items = menuBuilder.j;
        } else {
            items = menuBuilder.l();
        }
        // Positions at or after the excluded item shift by one to skip it.
        int excluded = this.excludedPosition;
        // Example: with excludedPosition 2, positions 0 and 1 map directly, and position 2 returns
        // the item at index 3.
        if (excluded >= 0 && i >= excluded) {
            i++;
        }
        return (ed0) items.get(i);
    }

    @Override
    public final int getCount() {
        ArrayList items;
        boolean z = this.useVisibleItems;
        bd0 menuBuilder = this.menu;
        if (z) {
            menuBuilder.i();
            items = menuBuilder.j;
        } else {
            items = menuBuilder.l();
        }
        if (this.excludedPosition < 0) {
            return items.size();
        }
        // One item is hidden whenever an index was found, so the count drops by exactly one.
        return items.size() - 1;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        int previousGroupId;
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int groupId = getItem(i).b;
        // The first row compares its group with itself, so it never gets a divider. A later row
        // gets one only when m() is true and its group differs from the row above.
        int previous = i - 1;
        if (previous >= 0) {
            previousGroupId = getItem(previous).b;
        } else {
            previousGroupId = groupId;
        }
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        boolean dividerEnabled = false;
        if (this.menu.m() && groupId != previousGroupId) {
            dividerEnabled = true;
        }
        listMenuItemView.setGroupDividerEnabled(dividerEnabled);
        MenuItemView menuItemView = (MenuItemView) view;
        // forceShowIcon is only ever turned on here, never set back to false on a reused view.
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        menuItemView.bind(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The index must be refreshed before super notifies observers, or they would read a count
        // and positions based on the old exclusion.
        updateExcludedPosition();
        super.notifyDataSetChanged();
    }
}
