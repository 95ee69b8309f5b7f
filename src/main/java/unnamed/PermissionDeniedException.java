/*
 * A checked exception, so callers must catch or declare it.
 */
package unnamed;

/** The server refused the call for this user (HTTP 401/403). */
public final class PermissionDeniedException extends Exception {
    public PermissionDeniedException(String message) {
        super(message);
    }
}
