/*
 * Supplies TLS through a Conscrypt provider held by each instance. It builds SSL contexts and
 * socket factories from that provider and returns the platform's default X509 trust manager with a
 * hostname verifier attached. On Conscrypt sockets it enables session tickets and offers ALPN
 * protocols. The static flag d is computed once, when the class loads, from the presence of the
 * Conscrypt classes and two availability checks. Methods given a socket that is not a Conscrypt
 * socket do nothing Conscrypt-specific.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class cj extends ik0 {
    public static final boolean d;
    public final Provider c;

    public cj() {
        // Each instance gets its own provider, which k names explicitly so the context comes from
        // it.
        Provider provider = Conscrypt.newProvider();
        this.c = provider;
    }

    @Override
    public final void d(SSLSocket sslSocket, String str, List list) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            // HTTP/1.0 is not offered through ALPN.
            ArrayList filtered = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object protocol = iterator.next();
                // For example, a list of HTTP_1_0 followed by two other protocols yields just
                // those two protocols' c strings, in their original order.
                if ((yl0) protocol != yl0.HTTP_1_0) {
                    filtered.add(protocol);
                }
            }
            ArrayList protocolNames = new ArrayList<>(mh.C(filtered));
            int size = filtered.size();
            int i = 0;
            while (i < size) {
                Object protocol = filtered.get(i);
                i++;
                protocolNames.add(((yl0) protocol).c);
            }
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) protocolNames.toArray(new String[0]));
        }
    }

    @Override
    public final String f(SSLSocket sslSocket) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            // Returns the protocol agreed through ALPN. A non-Conscrypt socket gives null.
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final SSLContext k() throws NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS", this.c);
        return sslContext;
    }

    @Override
    public final SSLSocketFactory l(X509TrustManager trustManager) {
        try {
            // The context gets no key managers, only the given trust manager, and the default
            // randomness source. The factory therefore checks servers against that trust manager
            // alone.
            SSLContext context = k();
            TrustManager[] trustManagers = {trustManager};
            context.init(null, trustManagers, null);
            SSLSocketFactory sSLSocketFactory = context.getSocketFactory();
            return sSLSocketFactory;
        } catch (Throwable thrown) {
            // NoSuchAlgorithmException from k and KeyManagementException from init leave through
            // here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final X509TrustManager m() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one trust manager is required, and it must be an X509TrustManager. Anything
            // else fails with an IllegalStateException that lists what was found.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                String joinToString = Arrays.toString(trustManagers);
                String errorMessage = "Unexpected default trust managers: ".concat(joinToString);
                throw new IllegalStateException(errorMessage.toString());
            }
            X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
            Conscrypt.setHostnameVerifier(x509TrustManager, (ConscryptHostnameVerifier) bj.a);
            return x509TrustManager;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        boolean conscryptAvailable = false;
        try {
            // Loads the version class without initializing it, only to test that Conscrypt is on
            // the class path. If the class is missing, either catch leaves d false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, aj.class.getClassLoader());
            if (Conscrypt.isAvailable() && aj.a()) {
                conscryptAvailable = true;
            }
        } catch (ClassNotFoundException e) {
        } catch (NoClassDefFoundError e2) {}
        d = conscryptAvailable;
    }
}
