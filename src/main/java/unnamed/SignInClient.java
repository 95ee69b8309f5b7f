/*
 * Play services client subclass that keeps sign-in settings and an options bundle. It reports a
 * fixed version number and that sign-in is required. Its request bundle gets the real client
 * package name whenever that name differs from this app's own package.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class SignInClient extends com.google.android.gms.common.internal.a {
    public final boolean signInRequired = true;
    public final RegistrarArgs settings;
    public final Bundle options;
    public final Integer sessionId;

    public SignInClient(Context context, Looper looper, RegistrarArgs registrarArgs, Bundle bundle, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, 44, registrarArgs, connectionListener, failureListener);
        this.settings = registrarArgs;
        this.options = bundle;
        // clientSessionId is cast to Integer, so any other non-null type fails here at
        // construction.
        this.sessionId = (Integer) registrarArgs.clientSessionId;
    }

    @Override // com.google.android.gms.common.internal.a
    public final int e() {
        return 12451000;
    }

    @Override // com.google.android.gms.common.internal.a
    public final boolean k() {
        return this.signInRequired;
    }

    @Override // com.google.android.gms.common.internal.a
    public final Bundle p() {
        RegistrarArgs registrarArgs = this.settings;
        // Compares this app's package name with the package name from the settings.
        boolean equals = c.getPackageName().equals((String) registrarArgs.realClientPackageName);
        Bundle bundle = this.options;
        // Only report the real client package when it differs from this app's package
        if (!equals) {
            bundle.putString("com.google.android.gms.signin.internal.realClientPackageName", (String) registrarArgs.realClientPackageName);
        }
        // The same options bundle is changed and returned on each call, so once the key is added
        // it stays in the bundle.
        return bundle;
    }
}
