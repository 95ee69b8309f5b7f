/*
 * Binder stub whose mode byte decides how incoming transactions are handled. In every mode, codes
 * above 16777215 are offered to Binder's own onTransact first; other codes must carry this stub's
 * interface token. Mode 0 reads fixed argument layouts for codes 3, 4, 6, 7, 8 and 9 and replies
 * with no exception. Mode 1 delegates to the abstract handleTransaction, and any other mode
 * delegates to handleOtherTransaction, which returns false unless a subclass overrides it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class RemoteCallbackStub extends Binder implements IInterface {

    public final byte mode;

    /**
     * Sets mode 0 and attaches no interface here.
     */
    public RemoteCallbackStub() {
        this.mode = (byte) 0;
    }

    /**
     * Both branches attach this stub under the descriptor str; the mode only matters later, in
     * onTransact.
     */
    public RemoteCallbackStub(String str, byte b) {
        this.mode = b;
        switch (b) {
            case 2:
                attachInterface(this, str);
                return;
            default:
                attachInterface(this, str);
                return;
        }
    }

    /**
     * Hook for modes other than 0 and 1; false tells the binder that the code was not handled.
     */
    public boolean handleOtherTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        byte b = this.mode;
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        byte b = this.mode;
        if (b == 0) {
            // 16777215 is the last code for user-defined calls; higher codes are system
            // transactions that Binder handles itself.
            if (code > 16777215) {
                if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
            } else {
                data.enforceInterface(getInterfaceDescriptor());
            }
            // Each case reads its typed arguments in parcel order and then checks that no unread
            // data remains.
            switch (code) {
                case 3:
                    AuthStatusResponse authStatusResponse = (AuthStatusResponse) ParcelUtils.createTypedObject(data, AuthStatusResponse.CREATOR);
                    IntentStatusResult intentStatusResult = (IntentStatusResult) ParcelUtils.createTypedObject(data, IntentStatusResult.CREATOR);
                    // Fails if the caller sent more data than the two objects read above.
                    ParcelUtils.enforceNoDataAvail(data);
                    break;
                case 4:
                    Status status = (Status) ParcelUtils.createTypedObject(data, Status.CREATOR);
                    ParcelUtils.enforceNoDataAvail(data);
                    break;
                case 6:
                    Status status2 = (Status) ParcelUtils.createTypedObject(data, Status.CREATOR);
                    ParcelUtils.enforceNoDataAvail(data);
                    break;
                case 7:
                    Status status3 = (Status) ParcelUtils.createTypedObject(data, Status.CREATOR);
                    GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelUtils.createTypedObject(data, GoogleSignInAccount.CREATOR);
                    ParcelUtils.enforceNoDataAvail(data);
                    break;
                case 8:
                    SignInRequest signInRequest = (SignInRequest) ParcelUtils.createTypedObject(data, SignInRequest.CREATOR);
                    ParcelUtils.enforceNoDataAvail(data);
                    // Code 8 requires this stub to be a SignInService, or the cast throws; the
                    // request is posted to its handler instead of being run on the binder thread.
                    SignInService outerInstance = (SignInService) this;
                    ServiceRunnable serviceRunnable = new ServiceRunnable(outerInstance, signInRequest, (byte) 7);
                    outerInstance.handler.post(serviceRunnable);
                    break;
                case 9:
                    StringListResult stringListResult = (StringListResult) ParcelUtils.createTypedObject(data, StringListResult.CREATOR);
                    ParcelUtils.enforceNoDataAvail(data);
                    break;
                default:
                    // Unknown codes return false without writing a reply.
                    return false;
            }
            // Handled codes get an empty reply whose header marks success.
            reply.writeNoException();
            return true;
        }
        if (b != 1) {
            if (code > 16777215) {
                if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
            } else {
                data.enforceInterface(getInterfaceDescriptor());
            }
            return handleOtherTransaction(code, data, reply);
        }
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply);
    }

    public abstract boolean handleTransaction(int i, Parcel parcel, Parcel parcel2);

}
