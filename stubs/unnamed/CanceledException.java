package unnamed;

/** Stand-in (stubs/): the user closed the credential request. */
public final class CanceledException extends CodedException {
    public CanceledException(CharSequence message) {
        super(message, "GET_CANCELED");
    }
}
