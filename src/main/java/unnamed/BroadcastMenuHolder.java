/*
 * Holds two untyped slots whose meaning depends on which constructor was used. They hold a
 * receiver and activity delegate for broadcast registration, a context and a cache for wrapping
 * menu items, a registry and listener for removal, or a string and a bundle. Each method casts the
 * slots to the types of its own role, so it must only be called on an instance built for that
 * role. Subclasses supply the intent filter used for registration.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;

public abstract class BroadcastMenuHolder {
    public Object first;
    public Object second;

    public BroadcastMenuHolder(String str, Bundle bundle) {
        // Calling getClass throws NullPointerException for a null bundle before any field is set.
        bundle.getClass();
        this.first = str;
        this.second = bundle;
    }

    /**
     * Clears first after unregistering so that the next registerReceiver builds a new receiver. An
     * IllegalArgumentException for a receiver that is not registered is ignored.
     */
    public void unregisterReceiver() {
        MenuReceiver menuReceiver = (MenuReceiver) this.first;
        if (menuReceiver != null) {
            try {
                ((ActivityDelegate) this.second).context.unregisterReceiver(menuReceiver);
            } catch (IllegalArgumentException unused) {
                // The receiver was not registered.
            }
            this.first = null;
        }
    }

    public void removeListener() {
        ListenerRegistry listenerRegistry = (ListenerRegistry) this.first;
        Listener listener = (Listener) this.second;
        // notifyEmpty runs only when this call actually removed the listener and left the list
        // empty, so repeating the call does not notify twice.
        if (listenerRegistry.listeners.remove(listener) && listenerRegistry.listeners.isEmpty()) {
            listenerRegistry.notifyEmpty();
        }
    }

    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof CompatMenuItem) {
            CompatMenuItem compatMenuItem = (CompatMenuItem) item;
            // The cache is created on first use. Each CompatMenuItem then maps to one wrapper, so
            // the same item always yields the same MenuItem object. Items of other types are
            // returned unwrapped.
            if ((MenuItemCache) this.second == null) {
                this.second = new MenuItemCache(0);
            }
            MenuItem menuItem = (MenuItem) ((MenuItemCache) this.second).get(compatMenuItem);
            if (menuItem == null) {
                menuItem = new MenuItemConverter((Context) this.first, compatMenuItem);
                ((MenuItemCache) this.second).put(compatMenuItem, menuItem);
            }
            return menuItem;
        }
        return item;
    }

    public void registerReceiver() {
        // Unregistering first keeps a receiver from being registered twice. If the filter has no
        // actions, the method stops there and nothing stays registered.
        unregisterReceiver();
        IntentFilter createIntentFilter = createIntentFilter();
        if (createIntentFilter.countActions() == 0) {
            return;
        }
        if (((MenuReceiver) this.first) == null) {
            this.first = new MenuReceiver(this, (byte) 0);
        }
        ((ActivityDelegate) this.second).context.registerReceiver((MenuReceiver) this.first, createIntentFilter);
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getFlags();

    public abstract void prepare();

    public BroadcastMenuHolder(Context context) {
        this.first = context;
    }

    public BroadcastMenuHolder(ListenerRegistry listenerRegistry, Listener listener) {
        this.first = listenerRegistry;
        this.second = listener;
    }

    public BroadcastMenuHolder(ActivityDelegate activityDelegate) {
        this.second = activityDelegate;
    }
}
