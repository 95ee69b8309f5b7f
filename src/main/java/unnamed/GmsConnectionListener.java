/*
 * Bridges service binding callbacks to the client's Handler e. Each callback first updates the
 * client under one of its lock objects and then posts a message that carries clientId or a value
 * read from the client. A non-null binder stores a ServiceBrokerProxy in h and posts code 7; a
 * disconnect clears h and posts code 6; a null binder posts code 4 or 5 instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsConnectionListener implements ServiceConnection {

    public GmsConnectionListener(com.google.android.gms.common.internal.a gmsClient, int clientId) {
        super();
        this.client = gmsClient;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        com.google.android.gms.common.internal.a gmsClient;
        com.google.android.gms.common.internal.a gmsClient2;
        int code;
        if (binder == null) {
            gmsClient = this.client;
            synchronized(gmsClient.f) {
                // m is read under the lock on f; when it equals 3, t is set and code 5 is posted,
                // otherwise code 4, with v.get() and 16 as the two int arguments.
                code = gmsClient.m;
            }

            gmsClient2 = this.client;
            if (code == 3) {
                gmsClient2.t = true;
                code = 5;
            } else {
                code = 4;
            }

            Handler handler = gmsClient2.e;
            handler.sendMessage(handler.obtainMessage(code, gmsClient2.v.get(), 16));
        } else {
            synchronized(this.client.g) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                // A local object that is already a ServiceBrokerProxy is reused; anything else
                // leads to the binder being wrapped in a new proxy.
                this.client.h = localInterface != null && localInterface instanceof ServiceBrokerProxy ? (ServiceBrokerProxy) localInterface : new ServiceBrokerProxy(binder);
            }

            gmsClient2 = this.client;
            code = this.clientId;
            ConnectedCallback callback = new ConnectedCallback(gmsClient2, 0);
            Handler handler = gmsClient2.e;
            handler.sendMessage(handler.obtainMessage(7, code, -1, callback));
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized(this.client.g) {
            com.google.android.gms.common.internal.a gmsClient = this.client;
            // h is cleared under the same lock on g that onServiceConnected holds while setting
            // it, before message 6 is posted with clientId.
            gmsClient.h = null;
        }

        com.google.android.gms.common.internal.a gmsClient = this.client;
        int code = this.clientId;
        Handler handler = gmsClient.e;
        handler.sendMessage(handler.obtainMessage(6, code, 1));
    }

    public final com.google.android.gms.common.internal.a client;
    public final int clientId;
}
