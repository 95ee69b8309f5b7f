package unnamed;

/** Stand-in (stubs/): a request for a Google ID token bound to the given (hashed) nonce. */
public final class NonceRequest extends CredentialOption {
    public final String nonce;

    public NonceRequest(String nonce) {
        this.nonce = nonce;
    }
}
