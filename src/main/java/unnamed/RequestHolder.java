/*
 * A mutable holder for a single CloseableRegistry, which is read and written directly through its
 * public field.
 */
package unnamed;

public final class RequestHolder {
    public CloseableRegistry request;
}
