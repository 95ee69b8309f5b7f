/*
 * Adapts a SocketProvider to the SocketAdapter interface by creating the real adapter lazily from
 * the first SSL socket the provider accepts. Later calls reuse that single delegate. When no
 * delegate exists, protocol lookup returns null and TLS configuration does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class SocketProviderWrapper implements SocketAdapter {
    public SocketAdapter delegate;
    public final SocketProvider provider;

    public SocketProviderWrapper(SocketProvider socketFactory) {
        this.provider = socketFactory;
    }

    @Override // unnamed.SocketAdapter
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.provider.matchesSocket(sslSocket);
    }

    @Override // unnamed.SocketAdapter
    public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        SocketAdapter socketAdapter = getDelegate(socket);
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(socket);
        }
        return null;
    }

    @Override // unnamed.SocketAdapter
    public final boolean isSupported() {
        return true;
    }

    @Override // unnamed.SocketAdapter
    public final void configureTlsSocket(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        SocketAdapter socketAdapter = getDelegate(socket);
        if (socketAdapter != null) {
            socketAdapter.configureTlsSocket(socket, hostname, protocols);
        }
    }

    /**
     * Synchronized so concurrent first calls create only one delegate. Once set, it is returned
     * for any socket, even one the provider would not match. If the provider rejects the socket
     * and nothing exists yet, null is returned and no delegate is created.
     */
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        if (this.delegate == null && this.provider.matchesSocket(sslSocket)) {
            this.delegate = this.provider.create(sslSocket);
        }
        return this.delegate;
    }
}
