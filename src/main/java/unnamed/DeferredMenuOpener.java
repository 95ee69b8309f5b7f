/*
 * When the Runnable runs, it first closes the popup, if one was given, while the presenter's B
 * flag is held true. It then performs the menu item's action with flag 4, but only if the item is
 * enabled and has a submenu.
 */
package unnamed;

public final class DeferredMenuOpener implements Runnable
{
	public final sj1 host;
	public final we popup;
	public final MenuItemImpl menuItem;
	public final MenuBuilder menu;

	public DeferredMenuOpener(sj1 host, we popup, MenuItemImpl menuItem, MenuBuilder menu)
	{
		this.host = host;
		this.popup = popup;
		this.menuItem = menuItem;
		this.menu = menu;
	}

	@Override
	public final void run()
	{
		xe presenter = (xe) host.d;
		we popup = this.popup;

		if (popup != null)
		{
			presenter.B = true;
			popup.b.c(false);
			// B stays true only for the duration of the close call.
			presenter.B = false;
		}

		MenuItemImpl menuItem = this.menuItem;

		if (menuItem.isEnabled() && menuItem.hasSubMenu())
		{
			menu.performItemAction(menuItem, null, 4);
		}
	}
}
