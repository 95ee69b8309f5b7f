/*
 * Wraps an IBinder and an interface descriptor for subclasses that make remote calls. A subclass
 * gets a request parcel already stamped with the descriptor, fills it, and passes it with a
 * transaction code to one of the two transact helpers. Both helpers recycle the request parcel, so
 * it must not be used after the call. transactVoid also recycles the reply, while transactForReply
 * returns the reply to the caller, who then owns it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

// Base for binder proxies; the kind byte tells the proxy variants apart.
public abstract class RemoteProxy implements IInterface {
    public final byte kind;
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor, byte kind) {
        this.kind = kind;
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        byte t = this.kind;
        // Every branch returns the same binder, whatever the kind.
        switch (t) {
            case 0: return this.binder;
            case 1: return this.binder;
            default: return this.binder;
        }
    }

    public Parcel obtainRequestParcel() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(this.descriptor);
        return p;
    }

    public void transactVoid(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make a two-way call that waits for the reply.
                this.binder.transact(code, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Parcel transactForReply(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(code, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                // On a runtime failure the reply is recycled here; on success it is returned
                // unrecycled.
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
