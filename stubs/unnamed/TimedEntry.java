package unnamed;

/** Stand-in (stubs/): the "Sign in with Google" button request, bound to the given (hashed) nonce. */
public final class TimedEntry extends CredentialOption {
    public final String nonce;

    public TimedEntry(String nonce) {
        this.nonce = nonce;
    }
}
