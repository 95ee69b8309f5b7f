/*
 * isSupported reports false for every socket, since both branches of its flag test assign false.
 * createAdapter ignores its socket argument and returns a new SocketDelegate on each call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterFactory implements SocketProvider {

    @Override
    public final boolean isSupported(SSLSocket socket) {
        boolean z;

        if (SslFlags.DEFAULT_FLAG) {
            z = false;
        } else {
            z = false;
        }

        return z;
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new SocketDelegate();
    }
}
