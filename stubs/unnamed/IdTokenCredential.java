package unnamed;

/** Stand-in (stubs/): a Google ID-token credential (text = the token); the stand-in never yields one. */
public final class IdTokenCredential {
    public final String text;

    public IdTokenCredential(String text) {
        this.text = text;
    }
}
