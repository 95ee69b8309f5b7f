package unnamed;

/** A sign-in failure as handed to the screen: only its message is shown. */
public final class ApiError extends Exception {
    public ApiError(String message) {
        super(message);
    }
}
