/*
 * Binds to the identity sign-in service of the Play services library through the base client in
 * com.google.android.gms.common.internal. The overrides supply the interface descriptor, the start
 * action, the feature list and an extras Bundle, and m turns the returned binder into a
 * RemoteServiceProxy for calls.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SignInClient2 extends com.google.android.gms.common.internal.a {

    /**
     * One Bundle created per client and returned by p on every call, so anything put in it is seen
     * by later calls.
     */
    public final Bundle extras = new Bundle();

    public SignInClient2(Context context, Looper looper, RegistrarArgs args,
            ConnectionListener connectedListener, ConnectionListener connectionFailedListener) {
        super(context, looper, 212, args, connectedListener, connectionFailedListener);
    }

    @Override
    public final String r() {
        // Must match the descriptor passed to queryLocalInterface and to the proxy in m.
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    @Override
    public final int e() {
        return 17895000;
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final Bundle p() {
        return extras;
    }

    @Override
    public final boolean u() {
        return true;
    }

    @Override
    public final TelemetryKey[] o() {
        return CommonUtils.features;
    }

    @Override
    public final IInterface m(IBinder iBinder) {
        // A null binder gives null; a local interface that is already a RemoteServiceProxy is
        // reused, otherwise a new proxy wraps the binder with the same descriptor.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
        if (iInterfaceQueryLocalInterface instanceof RemoteServiceProxy) {
            return (RemoteServiceProxy) iInterfaceQueryLocalInterface;
        }
        return new RemoteServiceProxy(iBinder, "com.google.android.gms.auth.api.identity.internal.ISignInService", (byte) 1);
    }
}
