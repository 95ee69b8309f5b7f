/*
 * Wraps a SHA-256 MessageDigest and records its digest length and whether it can be cloned;
 * toString reports the fixed name "Hashing.sha256()". Construction throws AssertionError if the
 * platform provides no SHA-256 implementation, which treats that case as impossible rather than
 * recoverable.
 */
package unnamed;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256HashFunction extends AbstractHashFunction implements Serializable {
    public final MessageDigest digest;
    public final int digestLength;
    public final String name;
    public final boolean supportsClone;

    public Sha256HashFunction() {
        super(0);
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
        this.digest = messageDigest;
        this.digestLength = messageDigest.getDigestLength();
        this.name = "Hashing.sha256()";
        boolean supportsClone = false;
        try {
            // This is only a probe: the clone is discarded, and reaching the next line proves that
            // cloning works.
            messageDigest.clone();
            supportsClone = true;
        } catch (CloneNotSupportedException e) {
            // the digest cannot be cloned
        }
        this.supportsClone = supportsClone;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
