/*
 * Binder proxy that passes its remote binder, descriptor and kind unchanged to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends RemoteProxy {
    public BinderConnection(IBinder remoteBinder, String descriptor, byte kind) {
        super(remoteBinder, descriptor, kind);
    }
}
