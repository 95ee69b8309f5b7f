/*
 * Rebuilds a peer's certificate chain into a path from its first certificate up to a trusted root.
 * cleanChain extends the path from its last certificate: it first asks trustRoots for a trusted
 * issuer, and otherwise searches the remaining sent certificates for one whose subject matches the
 * issuer and whose key verifies the signature. The path ends at a self-signed trusted root. It
 * fails with SSLPeerUnverifiedException when nothing trusted is reached or the path grows too
 * long. Equality and hashing depend only on the trust root lookup.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TrustChainCleaner extends ChainCleaner {
    public final TrustRootLookup trustRoots;

    @Override
    public final boolean equals(Object value) {
        if (value == this) {
            return true;
        }

        if (value instanceof TrustChainCleaner) {
            TrustChainCleaner cleaner = (TrustChainCleaner) value;
            TrustRootLookup thisRoot = cleaner.trustRoots;
            TrustRootLookup otherRoot = this.trustRoots;
            return EqualityUtils.areEqual(thisRoot, otherRoot);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.trustRoots.hashCode();
    }

    public TrustChainCleaner(TrustRootLookup root) {
        super(0);
        // getClass throws NullPointerException for a null lookup, so a null fails at construction.
        root.getClass();
        this.trustRoots = root;
    }

    @Override
    public final List cleanChain(String hostname, List chain) {
        try {
            chain.getClass();
            hostname.getClass();
            ArrayDeque certQueue = new ArrayDeque<>(chain);
            ArrayList cleaned = new ArrayList<>();
            // removeFirst throws NoSuchElementException on an empty chain; the first entry starts
            // the path.
            Object root = certQueue.removeFirst();
            root.getClass();
            cleaned.add(root);
            boolean usedBackup = false;
            // i counts each certificate added after the first, whether it came from the sent chain
            // or from trustRoots; reaching nine throws.
            int MAX_CHAIN_LENGTH = 9;
            int i = 0;
            chain:
            while (true) {
                if (i >= MAX_CHAIN_LENGTH) {
                    throw new SSLPeerUnverifiedException("Certificate chain too long: " + cleaned);
                }
                Object index;
                index = cleaned.get(cleaned.size() - 1);
                index.getClass();
                X509Certificate current = (X509Certificate) index;
                // A trusted issuer from the store is taken before anything in the sent chain is
                // considered.
                X509Certificate trustedRoot = this.trustRoots.findTrustedRoot(current);
                if (trustedRoot == null) {
                    Iterator iterator = certQueue.iterator();
                    iterator.getClass();
                    while (iterator.hasNext()) {
                        index = iterator.next();
                        index.getClass();
                        X509Certificate candidate = (X509Certificate) index;
                        // A name match whose key fails to verify the signature is skipped, and the
                        // search goes on to the next candidate.
                        if (EqualityUtils.areEqual(current.getIssuerDN(), candidate.getSubjectDN())) {
                            try {
                                current.verify(candidate.getPublicKey());
                            } catch (GeneralSecurityException ignored) {
                                continue;
                            }

                            // Removing the used candidate stops it from being matched again, so a
                            // cycle in the sent chain cannot repeat.
                            iterator.remove();
                            cleaned.add(candidate);
                            ++i;
                            continue chain;
                        }
                    }
                    // If a trusted certificate was appended on an earlier pass, a missing next
                    // issuer ends the path there; otherwise nothing trusted was found.
                    if (!usedBackup) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + current);
                    }
                    break;
                }
                // The trusted root is added unless the first certificate is that root itself; a
                // one-certificate chain holding a trusted self-signed cert returns just that one.
                if (cleaned.size() > 1 || !current.equals(trustedRoot)) {
                    cleaned.add(trustedRoot);
                }

                // A self-signed trusted root ends the chain once its signature checks out
                if (EqualityUtils.areEqual(trustedRoot.getIssuerDN(), trustedRoot.getSubjectDN())) {
                    try {
                        trustedRoot.verify(trustedRoot.getPublicKey());
                    } catch (GeneralSecurityException ignored) {
                        // A root whose subject and issuer match but whose self-signature fails is
                        // treated like an intermediate, and the loop looks for its issuer.
                        usedBackup = true;
                        ++i;
                        continue;
                    }
                    break;
                }
                usedBackup = true;
                ++i;
            }
            return cleaned;
        } catch (SSLPeerUnverifiedException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
