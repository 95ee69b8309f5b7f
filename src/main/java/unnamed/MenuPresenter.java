/*
 * Contract for menu presenters: set up against a context and menu builder, refresh the menu view,
 * flag action items, handle close and submenu events, and expand or collapse item action views.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter {
    boolean collapseItemActionView(MenuItemImpl menuItemImpl);

    boolean expandItemActionView(MenuItemImpl menuItemImpl);

    boolean flagActionItems();

    void initForMenu(Context context, MenuBuilder menuBuilder);

    void onCloseMenu(MenuBuilder menuBuilder, boolean z);

    boolean onSubMenuOpened(SubMenuNode subMenuNode);

    void onSubMenuSelected(SubMenuBuilder subMenuBuilder);

    void updateMenuView();
}
