/*
 * Carries the error text that ends a tree read.
 */
package unnamed;

/**
 * The error that ends a tree read, handed to EventListener2.onEvent.
 */
public final class Event {
    public final String message;

    public Event(Throwable cause) {
        String text = cause.getMessage();
        // A permission denial always reads "Permission denied"; any other cause uses its message,
        // or toString when the message is null.
        this.message = cause instanceof PermissionDeniedException ? "Permission denied" : text != null ? text : cause.toString();
    }
}
