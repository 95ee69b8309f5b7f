/*
 * Contract for a TLS socket helper: report whether it can run, whether it handles a given
 * SSLSocket, configure that socket for a host and protocol list, and read back the protocol chosen
 * on it.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public abstract interface SocketAdapter {
    abstract boolean isSupported();
    abstract boolean matchesSocket(SSLSocket sslSocket);
    abstract void configureTlsSocket(SSLSocket sslSocket, String hostname, List protocols)
            throws IOException, NoSuchMethodException;
    abstract String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
}
