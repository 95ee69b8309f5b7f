/*
 * Adapts a menu item click, depending on which constructor built it, either to a reflectively
 * invoked method or to another listener that receives a converted item.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickBridge implements MenuItem.OnMenuItemClickListener {
	public static final Class[] PARAM_TYPES = {MenuItem.class};
	public final byte mode;
	public Object target;
	public Object listener;

	/**
	 * Mode 0 leaves target and listener null; they must be set to a Method and its receiver before
	 * any click.
	 */
	public MenuItemClickBridge() {
		this.mode = 0;
	}

	public MenuItemClickBridge(MenuItemConverter converter, MenuItem.OnMenuItemClickListener listener) {
		this.mode = 1;
		this.target = converter;
		this.listener = listener;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		switch (mode) {
			case 0:
				// Reflective handler: target is the method, listener the receiver
				try {
					boolean result = true;
					Method m = (Method)this.target;
					// Methods that do not return boolean are invoked only for their side effects,
					// and the click counts as handled.
					if (m.getReturnType() == boolean.class)
						result = ((Boolean)m.invoke(this.listener, item)).booleanValue();
					else
						m.invoke(this.listener, item);
					return result;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
		}
		return ((MenuItem.OnMenuItemClickListener)this.listener).onMenuItemClick(((MenuItemConverter)this.target).convert(item));
	}
}
