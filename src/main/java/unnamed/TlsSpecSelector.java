/*
 * Picks the next TlsSpec from an ordered list that the given SSLSocket can use, narrows it to what
 * the socket enables and applies the result to the socket. nextIndex persists between calls, so
 * each later call resumes after the spec chosen last time. fallbackPossible tells the caller
 * whether any later spec would still match. When no spec is left, it throws
 * UnknownServiceException.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class TlsSpecSelector {
    /**
     * When true, TLS_FALLBACK_SCSV is appended to the chosen suites if the socket supports it.
     */
    public boolean fallback;
    public boolean fallbackPossible;
    public int nextIndex;
    public final List connectionSpecs;

    public TlsSpecSelector(List connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public final TlsSpec selectConnectionSpec(SSLSocket sslSocket) throws UnknownServiceException {
        TlsSpec connectionSpec;
        List connectionSpecs = this.connectionSpecs;
        int size = connectionSpecs.size();
        int index = this.nextIndex;
        while (true) {
            if (index >= size) {
                connectionSpec = null;
                break;
            }
            TlsSpec connectionSpec2 = (TlsSpec) connectionSpecs.get(index);
            if (connectionSpec2.isCompatible(sslSocket)) {
                // nextIndex moves past the chosen spec. With specs [A, B, C], where A does not
                // fit, the first call returns B, sets nextIndex to 2 and sets fallbackPossible to
                // true. A second call returns C, and a third throws.
                this.nextIndex = index + 1;
                connectionSpec = connectionSpec2;
                break;
            }
            index++;
        }
        if (connectionSpec != null) {
            int i2 = this.nextIndex;
            int size2 = connectionSpecs.size();
            boolean z;
            // This scan of the specs after the chosen one only sets fallbackPossible and leaves
            // nextIndex alone.
            while (true) {
                if (i2 >= size2) {
                    z = false;
                    break;
                }
                if (((TlsSpec) connectionSpecs.get(i2)).isCompatible(sslSocket)) {
                    z = true;
                    break;
                }
                i2++;
            }
            this.fallbackPossible = z;
            boolean z2 = this.fallback;
            String[] tlsVersions = connectionSpec.tlsVersions;
            String[] cipherSuites = connectionSpec.cipherSuites;
            String[] selectedCipherSuites;
            // A null list in the spec means no restriction, so the socket's enabled suites are
            // kept whole.
            if (cipherSuites != null) {
                String[] enabledCipherSuites = sslSocket.getEnabledCipherSuites();
                enabledCipherSuites.getClass();
                selectedCipherSuites = IpAddressChecker.intersect(enabledCipherSuites, cipherSuites, CipherSuiteRegistry.NAME_ORDER);
            } else {
                selectedCipherSuites = sslSocket.getEnabledCipherSuites();
            }
            String[] selectedTlsVersions = tlsVersions != null ? IpAddressChecker.intersect(sslSocket.getEnabledProtocols(), tlsVersions, NaturalOrdering.COMPARATOR) : sslSocket.getEnabledProtocols();
            String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
            supportedCipherSuites.getClass();
            NameComparator nameOrder = CipherSuiteRegistry.NAME_ORDER;
            byte[] emptyBytes = IpAddressChecker.EMPTY_BYTES;
            int length = supportedCipherSuites.length;
            int i3 = 0;
            while (true) {
                if (i3 >= length) {
                    i3 = -1;
                    break;
                }
                if (nameOrder.compare(supportedCipherSuites[i3], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                }
                i3++;
            }
            // The signaling suite is looked up among the supported suites, not the enabled ones,
            // and added at the end.
            if (z2 && i3 != -1) {
                String str = supportedCipherSuites[i3];
                selectedCipherSuites.getClass();
                String[] strArr3 = Arrays.copyOf(selectedCipherSuites, selectedCipherSuites.length + 1);
                strArr3[strArr3.length - 1] = str;
                selectedCipherSuites = strArr3;
            }
            // The builder starts from the chosen spec, then its suites and versions are replaced
            // by the intersected copies.
            TlsSpecBuilder builder = new TlsSpecBuilder(0);
            builder.tls = connectionSpec.tls;
            builder.cipherSuites = cipherSuites;
            builder.tlsVersions = tlsVersions;
            builder.supportsTlsExtensions = connectionSpec.supportsTlsExtensions;
            selectedCipherSuites.getClass();
            builder.setCipherSuites(Arrays.copyOf(selectedCipherSuites, selectedCipherSuites.length));
            selectedTlsVersions.getClass();
            builder.setTlsVersions(Arrays.copyOf(selectedTlsVersions, selectedTlsVersions.length));
            TlsSpec specToApply = builder.build();
            // Each list is applied only when the built spec has one.
            if (specToApply.tlsVersionList() != null) {
                sslSocket.setEnabledProtocols(specToApply.tlsVersions);
            }
            if (specToApply.cipherSuiteList() != null) {
                sslSocket.setEnabledCipherSuites(specToApply.cipherSuites);
            }
            // The chosen spec is returned unchanged, not the narrowed one applied to the socket.
            return connectionSpec;
        }
        boolean isFallback = this.fallback;
        String obj = String.valueOf(connectionSpecs);
        String arrays = Arrays.toString(sslSocket.getEnabledProtocols());
        throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + obj + ", supported protocols=" + arrays);
    }
}
