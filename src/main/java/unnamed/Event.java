package unnamed;

/**
 * The error that ends a tree read, handed to EventListener2.onEvent.
 */
public final class Event {
    public final String message;
    public final Throwable cause;

    public Event(String message) {
        this.message = message;
        this.cause = null;
    }

    public Event(Throwable cause) {
        this.message = cause instanceof PermissionDeniedException ? "Permission denied" : String.valueOf(cause.getMessage());
        this.cause = cause;
    }
}
