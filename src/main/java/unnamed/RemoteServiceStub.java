/*
 * Base for a Binder service that is its own IInterface. The constructor attaches this object under
 * the descriptor. onTransact checks the caller's interface token on app-defined codes before
 * passing them to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceStub extends Binder implements IInterface {
    public RemoteServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply) throws RemoteException;

    @Override // android.os.Binder
    public boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF (LAST_CALL_TRANSACTION) are system transactions. The framework
        // handles them first, and only unhandled ones reach dispatchTransaction, without a token
        // check.
        if (transactionCode > 16777215) {
            if (super.onTransact(transactionCode, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(transactionCode, data, reply);
    }
}
