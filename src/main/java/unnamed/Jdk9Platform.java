/*
 * Offers and reads back TLS application protocols (ALPN) through the
 * SSLParameters.setApplicationProtocols and SSLSocket.getApplicationProtocol methods of Java 9 and
 * later. A static check records whether those methods can be used. configureProtocols sends the
 * filtered list of protocol names, and selectProtocol returns the negotiated name or null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9Platform extends PlatformProvider {
    public static final boolean hasApplicationProtocolSupport;

    static {
        Integer version;
        // A parsed version of 9 or more means support and a lower one means none; only when the
        // property is absent or IntParser yields null is getApplicationProtocol probed by
        // reflection.
        String property = System.getProperty("java.specification.version");
        boolean supported = false;
        if (property != null) {
            version = IntParser.toIntOrNull(property);
        } else {
            version = null;
        }
        if (version != null) {
            if (version.intValue() >= 9) {
                supported = true;
            }
        } else {
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
                supported = true;
            } catch (NoSuchMethodException ignored) {
            }
        }
        hasApplicationProtocolSupport = supported;
    }

    @Override // unnamed.PlatformProvider
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        ArrayList filteredProtocols = new ArrayList();
        for (Object protocol : protocols) {
            // HTTP_1_0 is left out of the offered list; the rest are sent by protocolName in their
            // original order.
            if (((ApplicationProtocol) protocol) != ApplicationProtocol.HTTP_1_0) {
                filteredProtocols.add(protocol);
            }
        }
        ArrayList protocolNames = new ArrayList(ListUtils.sizeOrDefault(filteredProtocols));
        Iterator it = filteredProtocols.iterator();
        while (it.hasNext()) {
            protocolNames.add(((ApplicationProtocol) it.next()).protocolName);
        }
        sslParameters.setApplicationProtocols((String[]) protocolNames.toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override // unnamed.PlatformProvider
    public final String selectProtocol(SSLSocket sslSocket) {
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // A null or empty negotiated value and an UnsupportedOperationException all yield
            // null.
            return applicationProtocol == null || applicationProtocol.equals("") ? null : applicationProtocol;
        } catch (UnsupportedOperationException ignored) {
            return null;
        }
    }
}
