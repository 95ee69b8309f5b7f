/*
 * Builds the public map a once, at class load, from twelve rr error-code constants, each paired in
 * an si0 with its own h made from a distinct byte. Because a is a LinkedHashMap, iterating it
 * follows the order in which the pairs are written, from UNKNOWN_ERR to TIMEOUT_ERR.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class cm0 {
    public static final LinkedHashMap a;

    // Maps each error code to the factory for its error
    static {
        // The array length must equal the number of pairs filled below; a slot left unfilled would
        // stay null.
        si0[] pairs = new si0[12];
        h unknownErr = new h((byte) 26);
        pairs[0] = new si0(rr.UNKNOWN_ERR, unknownErr);
        h abortErr = new h((byte) 0);
        pairs[1] = new si0(rr.ABORT_ERR, abortErr);
        h attestationErr = new h((byte) 16);
        pairs[2] = new si0(rr.ATTESTATION_NOT_PRIVATE_ERR, attestationErr);
        h constraintErr = new h((byte) 1);
        pairs[3] = new si0(rr.CONSTRAINT_ERR, constraintErr);
        h dataErr = new h((byte) 3);
        pairs[4] = new si0(rr.DATA_ERR, dataErr);
        h invalidStateErr = new h((byte) 10);
        pairs[5] = new si0(rr.INVALID_STATE_ERR, invalidStateErr);
        h encodingErr = new h((byte) 4);
        pairs[6] = new si0(rr.ENCODING_ERR, encodingErr);
        h networkErr = new h((byte) 12);
        pairs[7] = new si0(rr.NETWORK_ERR, networkErr);
        h notAllowedErr = new h((byte) 14);
        pairs[8] = new si0(rr.NOT_ALLOWED_ERR, notAllowedErr);
        h notSupportedErr = new h((byte) 17);
        pairs[9] = new si0(rr.NOT_SUPPORTED_ERR, notSupportedErr);
        h securityErr = new h((byte) 22);
        pairs[10] = new si0(rr.SECURITY_ERR, securityErr);
        h timeoutErr = new h((byte) 24);
        pairs[11] = new si0(rr.TIMEOUT_ERR, timeoutErr);
        // The 12 passed to ub0.I matches the pair count, so adding a code means updating this
        // number as well as the array.
        LinkedHashMap map = new LinkedHashMap<>(ub0.I(12));
        ub0.L(map, pairs);
        a = map;
    }
}
