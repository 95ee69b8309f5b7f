/*
 * Wraps an action-expand listener so that, for both expand and collapse, the menu item is first
 * passed through itemConverter and the converted item is handed to the delegate, whose boolean
 * answer is returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ExpandListenerWrapper
        implements MenuItem.OnActionExpandListener {

    public final MenuItemConverter itemConverter;
    public final MenuItem.OnActionExpandListener delegate;

    public ExpandListenerWrapper(MenuItemConverter itemConverter, MenuItem.OnActionExpandListener delegate) {
        this.itemConverter = itemConverter;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        return delegate.onMenuItemActionCollapse(itemConverter.convert(item));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return delegate.onMenuItemActionExpand(itemConverter.convert(item));
    }
}
