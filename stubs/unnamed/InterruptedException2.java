package unnamed;

/** Stand-in (stubs/): a credential request that was interrupted (kind 0) or failed otherwise. */
public final class InterruptedException2 extends CodedException {
    public InterruptedException2(CharSequence message, byte kind) {
        super(message, kind == 0 ? "GET_INTERRUPTED" : "GET_UNKNOWN");
    }
}
