/*
 * Keeps the binder passed in and hands it back from asBinder, so the proxy can serve as an
 * IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/* Client-side proxy around a remote binder. */
public final class RemoteServiceProxy implements RemoteServiceApi, IInterface {
    public final IBinder remote;

    public RemoteServiceProxy(IBinder iBinder) {
        IBinder service = iBinder;
        this.remote = service;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
