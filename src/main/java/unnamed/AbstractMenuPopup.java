/*
 * Base for popup menus that show a menu's items in a list. It sends each item click back to the
 * menu that owns the item, keeps the presenter hooks as no-ops, and offers a helper that measures
 * item widths to size the popup. Subclasses supply the anchor, gravity, offsets, title, icon and
 * dismiss settings through the abstract setters. Clicks reach the menu through the list adapter,
 * so that adapter, or the one wrapped inside a header adapter, must be a MenuItemAdapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class AbstractMenuPopup implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    @Override // unnamed.MenuPresenter
    public final boolean c(ActionMenuPresenterItem actionMenuPresenterItem) {
        return false;
    }

    @Override // unnamed.MenuPresenter
    public final boolean f(ActionMenuPresenterItem actionMenuPresenterItem) {
        return false;
    }

    @Override // unnamed.MenuPresenter
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        MenuItem menuItem;
        // A list with header or footer views wraps the real adapter, so the item is read through
        // the wrapper, where position i counts the headers, and then the wrapped adapter is taken
        // to reach its menu.
        Adapter adapter = (ListAdapter) adapterView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
            menuItem = (MenuItem) headerViewListAdapter.getItem(i);
            adapter = headerViewListAdapter.getWrappedAdapter();
        } else {
            menuItem = (MenuItem) adapter.getItem(i);
        }
        ((MenuItemAdapter) adapter).menu.performItemAction(menuItem, this, !(this instanceof CascadingMenuPopup) ? 0 : 4);
    }

    public void onMenuClosed(MenuBuilder menuBuilder) {
    }

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setGravity(int i);

    public abstract void setHorizontalOffset(int i);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean z);

    public abstract void setVerticalOffset(int i);

    /**
     * Measures each item with no size limit and returns the widest one, capped at maxAllowedWidth,
     * or 0 for an empty adapter. For example, widths 120, 300 and 250 with a cap of 280 return 280
     * as soon as 300 is measured, and the later items are never measured.
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int maxAllowedWidth) {
        // Both specs have size 0 and mode UNSPECIFIED (0), so each item reports its natural size.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int maxWidth = 0;
        int itemType = 0;
        FrameLayout parent = null;
        View itemView = null;
        for (int i2 = 0; i2 < count; i2++) {
            int itemViewType = listAdapter.getItemViewType(i2);
            // A recycled view can only be reused for items of the same type
            if (itemViewType != itemType) {
                itemView = null;
                itemType = itemViewType;
            }
            // One FrameLayout is made on the first item and then shared, which gives getView a
            // parent without attaching the views to anything.
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            // itemView is passed back as the convertView, so the adapter can reuse one view across
            // items of the same type.
            itemView = listAdapter.getView(i2, itemView, parent);
            itemView.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = itemView.getMeasuredWidth();
            if (measuredWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        return maxWidth;
    }
}
