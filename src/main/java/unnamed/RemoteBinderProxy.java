/*
 * Passes a binder, a string and a byte unchanged to RemoteProxy's constructor.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends RemoteProxy {
    public RemoteBinderProxy(final IBinder binder, final String s, final byte b) {
        super(binder, s, b);
    }
}
