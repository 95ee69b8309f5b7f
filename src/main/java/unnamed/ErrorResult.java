package unnamed;

/**
 * A failed server call or tree operation as the callers see it: the message to show, the cause,
 * and whether the failure is temporary (actionRequired: the call may succeed once the connection
 * is back, so the caller keeps its work queued).
 */
public final class ErrorResult extends Exception {
    /**
     * 0 unless the int constructor set it; the boolean constructor always leaves it 0.
     */
    public final int code;
    public final boolean actionRequired;

    public ErrorResult(String message) {
        // The int literal 0 picks the int constructor, so code is 0 and actionRequired is false.
        this(message, null, 0);
    }

    public ErrorResult(String message, Throwable cause, boolean retryable) {
        super(message, cause);
        this.code = 0;
        this.actionRequired = retryable;
    }

    public ErrorResult(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
        // A coded error is never marked temporary.
        this.actionRequired = false;
    }
}
